/*
 * Draws a navigation traffic bar, vertical or horizontal, as a white rounded frame holding
 * coloured traffic segments, a grey overlay for the distance already covered, and a car icon at
 * the current position. Segment data comes from one of two paths. colors() takes a point count and
 * index triples, and handlePoints turns them into fixed colours and point counts. onUpdateTraffic
 * takes traffic items, stores their codes and distances, and switches to the navigating mode.
 * onUpdateNavigationData moves the car as a share of the total distance summed in onUpdateTraffic,
 * so it does nothing until that call has run. onMeasure matches the bar size to the layout specs,
 * and most other INaviView callbacks are left empty.
 */
package com.tencent.map.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.map.util.AssetBitmapLoader;
import com.tencent.map.util.BitmapUtils;
import com.tencent.map.navi.INaviView;
import com.tencent.map.navi.data.GuidedLaneInfo;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.RecommendRouteInfo;
import com.tencent.map.navi.data.RouteChangedReason;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.data.RouteTrafficStatus;
import com.tencent.map.navi.data.TrafficItem;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TrafficColorBar extends View implements INaviView {
    private Paint mRoundRectPaint;
    private RectF rectF;
    /**
     * Traffic codes per item from onUpdateTraffic, turned into colours only at draw time, so
     * setTrafficColor changes show on the next draw.
     */
    private int[] mTrafficColors;
    /**
     * Distance of each traffic item, index-aligned with mTrafficColors; the two arrays always have
     * the same length.
     */
    private int[] mTrafficColorDistances;
    private Paint mTrafficBarPaint;
    private Path mPath;
    private Paint mCarIconAreaPrint;
    private Paint mCarIconPrint;
    private Bitmap mCarBitmap;
    private int unimpededColor = 0xff00cc66; // 畅通
    private int slowColor = 0xfff5cc00; // 缓行
    private int congistionColor = 0xfff24854; // 拥堵
    private int noneColor = 0xff4e8cff;
    private int veryCongistionColor = 0xff992529; // 非常拥堵
    private int hasPassedColor = 0xffc2c2c2; // 已经走过的路线 颜色
    /**
     * Inner bar size in pixels, excluding stroke, padding and reserve; onMeasure overwrites the
     * matching one under an EXACTLY spec.
     */
    public int mTrafficHight; // 组件的 中间交通 灰色背景的 高度
    public int mTrafficWidth; // 组件的 中间交通 灰色背景的 宽度
    public int mCarIconWidth;
    public int mCarIconHight;

    /**
     * Fraction 0..1 of the route already driven; it positions the car and the edge of the grey
     * overlay.
     */
    public double mCarHasPassedProportion; // 已经走过的距离的比例
    private double mLeftDistance; // 总剩余距离
    /**
     * Sum of the item distances from the last onUpdateTraffic; zero means no traffic data yet, and
     * onUpdateNavigationData then returns early.
     */
    private double mToaleDiatance; // 总距离
    /**
     * Extra length added to the vertical frame's height and clip area, below the bar.
     */
    public int mReserveHeighLength; // 组件上下留白
    /**
     * Extra length added to the horizontal frame's width; traffic segments in horizontal mode
     * start after this offset.
     */
    public int mReserveLength; // 组件左右留白
    public boolean isVertial = true; // 是否 竖直方向

    public TrafficColorBar(Context context) {
        this(context, null);
    }

    public TrafficColorBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrafficColorBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init runs after the field initializers, so the zero checks inside it see the declared
        // defaults.
        init(context);
    }

    /**
     * 带圆角的组件
     */
    private boolean isStroke = true;
    public int mStrokeWith = 0; // 默认 3dp ,圆圈的粗细
    private int mRectRound; // 默认 9dp 组件圆角 弧度

    /**
     * 组件圆圈边框 画笔color
     */
    private int mRoundRectStrokeColor = 0xffffffff;
    /**
     * 路线交通点
     */
    // 路线上点的 总个数
    private int mRoutePointsSize;
    // 规划好的路线信息
    private ArrayList<Integer> mRouteIndexs;
    // 路区域颜色 数组
    private int[] corlorAreaSizes = new int[] {};

    /**
     * Resolved ARGB colour per segment in colors() mode, index-aligned with corlorAreaSizes.
     */
    private int[] routeIndexColors = new int[] {};
    /**
     * Point count that the segment sizes are divided by; it must be nonzero before a draw in
     * colors() mode.
     */
    private int routeSize;
    /**
     * Selects the drawing path in onDraw: true after onUpdateTraffic, false after colors().
     */
    private boolean isNaving = false;

    /**
     * 是否将 车的图标 与 最上方红线对齐
     */
    public boolean isCarIconAlignTopLine = false;
    private boolean isDefaultCarIcon = true;
    // 正在绘制时不再重复 invalidate
    private boolean isDrawing = false;

    /**
     * Fills in dp defaults for any size still zero, loads and scales the car bitmap, and builds
     * the paints that onDraw reuses on every frame.
     */
    private void init(Context context) {

        if (mTrafficWidth == 0) {
            mTrafficWidth = dip2px(context, 12); // 组件的 中间交通 灰色背景的 宽度
        }
        if (mTrafficHight == 0) {
            mTrafficHight = dip2px(context, 350); // 组件的 中间交通 灰色背景的 高度
        }
        if (mCarIconWidth == 0) {
            mCarIconWidth = dip2px(context, 26);
        }
        if (mCarIconHight == 0) {
            mCarIconHight = dip2px(context, 26);
        }
        // The flag chooses the asset variant; setCarIcon and isDefaultCarIcon reload through this
        // same call when size or variant changes.
        Bitmap temp = AssetBitmapLoader.load(getContext(), "tnk_icon_navigate_traffic_bar_car.png", isDefaultCarIcon);
        mCarBitmap = conversionBitmap(temp, mCarIconWidth, mCarIconHight);

        mCarHasPassedProportion = 0; // 已经走过的距离的比例

        if (mStrokeWith == 0) {
            mStrokeWith = dip2px(context, 3);
        }
        if (mRectRound == 0) {
            mRectRound = dip2px(context, 9);
        }
        mRoundRectPaint = new Paint();
        mRoundRectPaint.setColor(mRoundRectStrokeColor);
        mRoundRectPaint.setAntiAlias(true);
        rectF = new RectF();

        mTrafficBarPaint = new Paint();
        mTrafficBarPaint.setAntiAlias(true);
        mTrafficBarPaint.setStrokeCap(Paint.Cap.ROUND);

        mCarIconAreaPrint = new Paint();
        mCarIconAreaPrint.setAntiAlias(true);
        // The passed-area paint caches hasPassedColor, so setTrafficColor must update this paint
        // as well as the field.
        mCarIconAreaPrint.setColor(hasPassedColor);

        mCarIconPrint = new Paint();
        mCarIconPrint.setDither(true);
        mCarIconPrint.setFilterBitmap(true);
        mCarIconPrint.setAntiAlias(true);
    }

    /**
     * Scales the bitmap to exactly w by h, so the aspect ratio is not kept; for example, a 52px
     * icon scaled to 78px gives sx = 1.5.
     */
    private Bitmap conversionBitmap(Bitmap bitmap, int w, int h) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        float sx = ((float) w / bitmapWidth);// 强制转换为 float，避免整数除法
        float sy = ((float) h / bitmapHeight);
        Matrix matrix = new Matrix();
        matrix.postScale(sx, sy);// 画布缩放
        return Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);// 开启过滤

    }

    /**
     * Adding 0.5 before truncation rounds to the nearest pixel; at density 3, 12dp gives 36.5,
     * which becomes 36.
     */
    public int dip2px(Context context, float dpVal) {
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public int sp2px(Context context, float spVal) {
        return (int) (spVal * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * 绘制组件圆角边框
     *
     * @param canvas
     */
    private void drawRoundRect(Canvas canvas) {
        // The paint colour is reset on each draw, so setBorderColor takes effect at the next
        // invalidate without rebuilding the paint.
        mRoundRectPaint.setColor(mRoundRectStrokeColor);
        // The paint uses the default fill style, so this draws a solid white rounded rectangle;
        // the bar, inset by mStrokeWith on each side, covers its middle and leaves a border
        // visible.
        if (isStroke) {
            if (isVertial) {
                rectF.left = getPaddingLeft();
                rectF.top = getPaddingTop();
                // Frame width is the bar plus one stroke on each side, offset by the left padding.
                rectF.right = mTrafficWidth + 2 * mStrokeWith + getPaddingLeft();
                rectF.bottom = mTrafficHight + 2 * mStrokeWith + mReserveHeighLength + getPaddingTop();
                canvas.drawRoundRect(rectF, mRectRound, mRectRound, mRoundRectPaint);
            } else {
                rectF.left = getPaddingLeft();
                rectF.top = getPaddingTop();
                rectF.right = mTrafficWidth + mReserveLength + 2 * mStrokeWith + getPaddingLeft();
                rectF.bottom = mTrafficHight + 2 * mStrokeWith + getPaddingTop();
                canvas.drawRoundRect(rectF, mRectRound, mRectRound, mRoundRectPaint);
            }
        }
    }

    /**
     * 绘制组件
     *
     * @param canvas
     *            画布
     */
    private void drawBg(Canvas canvas) {

        if (isStroke) { // 是否带圆圈

            if (isVertial) {

                rectF.left = getPaddingLeft(); // 距离左边距
                rectF.top = getPaddingTop();
                rectF.right = mTrafficWidth + 2 * mStrokeWith + getPaddingLeft();
                rectF.bottom = mTrafficHight + 2 * mStrokeWith + mReserveHeighLength + getPaddingTop();
                canvas.drawRoundRect(rectF, mRectRound, mRectRound, mRoundRectPaint);
            } else {

                rectF.left = getPaddingLeft(); // 距离左边距
                rectF.top = getPaddingTop();
                rectF.right = mTrafficWidth + mReserveLength + 2 * mStrokeWith + getPaddingLeft();
                rectF.bottom = mTrafficHight + 2 * mStrokeWith + getPaddingTop();
                canvas.drawRoundRect(rectF, mRectRound, mRectRound, mRoundRectPaint);
            }
        }

    }

    /**
     * 用 clip 裁剪出圆角区域
     *
     * @param canvas
     *            画布
     */
    private void drawRoundRectByPath(Canvas canvas) {

        if (isVertial) {

            if (mPath == null) {
                mPath = new Path();
                // The clip rectangle is the bar area inset by the stroke, including the reserve
                // height, so segments and the grey overlay cannot paint over the frame.
                RectF rect = new RectF(mStrokeWith + getPaddingLeft(), mStrokeWith + getPaddingTop(),
                        mStrokeWith + mTrafficWidth + getPaddingLeft(), mStrokeWith + mTrafficHight
                                + mReserveHeighLength + getPaddingTop());

                float radii[] = { mRectRound, mRectRound, mRectRound, mRectRound, mRectRound, mRectRound, mRectRound,
                        mRectRound };
                mPath.addRoundRect(rect, radii, Path.Direction.CW);
            }

            // Clipping to the rounded path makes the square segment rectangles show rounded ends.
            canvas.clipPath(mPath);

        } else {

            if (mPath == null) {
                mPath = new Path();
                RectF rect = new RectF(mStrokeWith + getPaddingLeft(),
                        mStrokeWith + getPaddingTop(),
                        mStrokeWith + mTrafficWidth + mReserveLength
                                + getPaddingLeft(), mStrokeWith + mTrafficHight
                                + getPaddingTop());
                // 绘制交通条背景的圆角
                float radii[] = { mRectRound, mRectRound, mRectRound,
                        mRectRound, mRectRound, mRectRound, mRectRound,
                        mRectRound };
                mPath.addRoundRect(rect, radii, Path.Direction.CW);
            }

            canvas.clipPath(mPath);
        }

    }

    /**
     * 绘制 车 图标
     *
     * @param canvas
     */
    private void drawCarAndArea(Canvas canvas) {

        if (isVertial) {

            long carIcoLocationX = 0;
            long carIcoLocationY = 0;

            if (mCarIconWidth > mTrafficWidth) {

                // With a 36px bar and a 78px icon, (36 - 78) / 2 = -21, so the icon starts 21px
                // left of the bar.
                carIcoLocationX = mStrokeWith + (mTrafficWidth - mCarIconWidth) / 2;
                // The route runs bottom to top: at p = 0.6 and height 1050, the centre is stroke +
                // 420, and the icon top is half the icon height above that.
                carIcoLocationY = Math.round(mStrokeWith + mTrafficHight
                        * (1 - mCarHasPassedProportion) - mCarIconHight
                        / 2);
            } else {

                carIcoLocationX = mStrokeWith + (mTrafficWidth - mCarIconWidth) / 2;
                carIcoLocationY = Math.round(mStrokeWith + mTrafficHight
                        * (1 - mCarHasPassedProportion) - mCarIconHight
                        / 2);
            }

            canvas.drawBitmap(mCarBitmap, carIcoLocationX + getPaddingLeft(), carIcoLocationY + getPaddingTop(),
                    mCarIconPrint);

        } else { // 调整 车的 位置 ， 使其 在 中点 。。。
            long carIcoLocationX = 0;
            long carIcoLocationY = 0;
            // By default the icon is shifted back by half its width, so its centre sits on the
            // progress point; isCarIconAlignTopLine puts its left edge there instead.
            int cardelayXspaceVariable = mCarIconWidth / 2;

            if (isCarIconAlignTopLine) {
                cardelayXspaceVariable = 0;
            }
            // The reserve terms cancel, so X is mTrafficWidth times the proportion plus the
            // stroke, minus the shift; for example 600 * 0.5 + 9 - 39 = 270.
            carIcoLocationX = Math.round(mTrafficWidth * mCarHasPassedProportion
                    - mReserveLength + mReserveLength + mStrokeWith
                    - cardelayXspaceVariable);
            carIcoLocationY = mStrokeWith + (mTrafficHight - mCarIconHight) / 2;

            canvas.drawBitmap(mCarBitmap, carIcoLocationX + getPaddingLeft(), carIcoLocationY + getPaddingTop(),
                    mCarIconPrint);

        }

    }

    /**
     * 绘制 车位置之前已经经过的区域
     *
     */
    private void drwaCarHasArea(Canvas canvas) {
        // 已经经过的区域
        if (isVertial) {
            canvas.drawRect(mStrokeWith + getPaddingLeft(), Math.round(mStrokeWith + getPaddingTop()
                    + mTrafficHight * (1 - mCarHasPassedProportion)), mTrafficWidth + mStrokeWith
                    + getPaddingLeft(), mStrokeWith + mTrafficHight + mReserveHeighLength + getPaddingTop(),
                    mCarIconAreaPrint);

        } else {
            // Horizontal grey area runs from the left inner edge to the progress point, adding
            // mReserveLength to match the segment offset.
            canvas.drawRect(mStrokeWith + getPaddingLeft(), mStrokeWith + getPaddingTop(),
                    Math.round(mReserveLength + mStrokeWith + mTrafficWidth * mCarHasPassedProportion
                            + getPaddingLeft()), mStrokeWith + mTrafficHight + getPaddingTop(), mCarIconAreaPrint);

        }

    }

    /**
     * 绘制带有不同色彩的交通状况的路线
     *
     * @param canvas
     *            画布
     */
    private void drawTrafficBar(Canvas canvas) {

        long sum = 0; // 当前 的y坐标

        if (isVertial) {
            for (int i = 0; i < corlorAreaSizes.length; i++) {

                // Each segment takes its share of points times the bar length; for example, 25 of
                // 100 points on a 350px bar gives 87.5, rounded to 88.
                float areaHigt = Math.round((corlorAreaSizes[i]) * 1.0f
                        / routeSize * mTrafficHight);

                mTrafficBarPaint.setColor(routeIndexColors[i]);
                // sum is the length already drawn, so each segment's bottom edge is the top edge
                // of the one before.
                float bottom = mStrokeWith + mTrafficHight - sum;
                // Rounding can push the running total past the bar length, so both edges are
                // clamped to the inner top at mStrokeWith.
                if (bottom < mStrokeWith) {
                    bottom = mStrokeWith;
                }
                float right = mStrokeWith + mTrafficWidth;
                float left = mStrokeWith;
                float top = mStrokeWith + mTrafficHight - sum - areaHigt;
                if (top < mStrokeWith) {
                    top = mStrokeWith;
                }

                canvas.drawRect(left + getPaddingLeft(), top + getPaddingTop(), right + getPaddingLeft(), bottom
                        + getPaddingTop(), mTrafficBarPaint);
                // The rounded length is added, not the exact one, so later segments stay flush
                // with no gaps between them.
                sum += areaHigt;
            }
        } else {


            for (int i = 0; i < corlorAreaSizes.length; i++) {

                long areaHigt = Math.round((corlorAreaSizes[i]) * 1.0
                        / routeSize * mTrafficWidth);

                mTrafficBarPaint.setColor(routeIndexColors[i]);
                long right = mReserveLength + sum + mStrokeWith
                        + areaHigt;
                // Both horizontal edges are clamped to the inner right edge, so rounding overflow
                // cannot draw past the bar.
                if (right > mReserveLength + mTrafficWidth + mStrokeWith) {
                    right = mReserveLength + mTrafficWidth + mStrokeWith;
                }
                long left = mReserveLength + sum + mStrokeWith;
                if (left > mReserveLength + mTrafficWidth + mStrokeWith) {
                    left = mReserveLength + mTrafficWidth + mStrokeWith;
                }

                canvas.drawRect(left + getPaddingLeft(), mStrokeWith + getPaddingTop(), right + getPaddingLeft(),
                        mStrokeWith + mTrafficHight + getPaddingTop(), mTrafficBarPaint);
                sum += areaHigt;
            }
        }

    }

    /*
     * 正在导航时传入的数据集
     * /////////////////////////////////////////////////////////////////////////////////////
     */
    private void drawAreaInNaving(Canvas canvas) {

        long sum = 0; // 当前 的y坐标

        if (isVertial) {
            for (int i = 0; i < mTrafficColorDistances.length; i++) {

                // With distances 300 and 700 (total 1000) on a 350px bar, this gives 105px and
                // then 245px.
                long areaHigt = Math.round((mTrafficColorDistances[i] * 1.0
                        / mToaleDiatance * mTrafficHight));

                mTrafficBarPaint.setColor(getTrafficColorByCode(mTrafficColors[i]));
                long bottom = mStrokeWith + mTrafficHight - sum;
                if (bottom < mStrokeWith) {
                    bottom = mStrokeWith;
                }
                long right = mStrokeWith + mTrafficWidth;
                long left = mStrokeWith;
                long top = mStrokeWith + mTrafficHight - sum - areaHigt;
                if (top < mStrokeWith) {
                    top = mStrokeWith;
                }

                canvas.drawRect(left + getPaddingLeft(), top + getPaddingTop(), right + getPaddingLeft(), bottom
                        + getPaddingTop(), mTrafficBarPaint);
                sum += areaHigt;
            }
        } else {


            for (int i = 0; i < mTrafficColorDistances.length; i++) {

                long areaHigt = Math.round((mTrafficColorDistances[i]) * 1.0
                        / mToaleDiatance * mTrafficWidth);

                mTrafficBarPaint.setColor(getTrafficColorByCode(mTrafficColors[i]));
                long right = mReserveLength + sum + mStrokeWith
                        + areaHigt;
                if (right > mReserveLength + mTrafficWidth + mStrokeWith) {
                    right = mReserveLength + mTrafficWidth + mStrokeWith;
                }
                long left = mReserveLength + sum + mStrokeWith;
                if (left > mReserveLength + mTrafficWidth + mStrokeWith) {
                    left = mReserveLength + mTrafficWidth + mStrokeWith;
                }

                canvas.drawRect(left + getPaddingLeft(), mStrokeWith + getPaddingTop(), right + getPaddingLeft(),
                        mStrokeWith + mTrafficHight + getPaddingTop(), mTrafficBarPaint);
                sum += areaHigt;
            }
        }

    }

    @Override
    public void onDraw(Canvas canvas) {
        // Drawing order matters: frame first, then the clipped segments with the grey overlay
        // above them, then the unclipped car on top.
        super.onDraw(canvas);

        // While this flag is set, onUpdateNavigationData skips invalidate.
        isDrawing = true;

        drawRoundRect(canvas);

        // 在裁剪出的圆角区域内绘制交通条与已经经过的区域
        canvas.save();
        drawRoundRectByPath(canvas);

        if (!isNaving) {

            drawTrafficBar(canvas);

        } else {

            drawAreaInNaving(canvas);
        }
        drwaCarHasArea(canvas);
        canvas.restore();

        drawCarAndArea(canvas);

        isDrawing = false;
    }

    /**
     * 按照给定的 组件中间交通部分的 宽 高 返回 组件总的 宽高
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Under EXACTLY, the bar size is derived from the given size; otherwise the view asks for
        // the bar plus strokes, reserve and padding.
        int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        switch (widthModel) {
            case MeasureSpec.EXACTLY:
                if (isVertial) {
                    // For example, 60px wide with a 9px stroke and 6px of padding on each side
                    // gives a bar of 60 - 18 - 12 = 30px.
                    mTrafficWidth = widthSize - 2 * mStrokeWith - getPaddingLeft() - getPaddingRight();
                } else {
                    mTrafficWidth = widthSize - 2 * mStrokeWith - getPaddingLeft() - getPaddingRight()
                            - mReserveLength;
                }

                break;

            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:

                if (isVertial) {
                    // AT_MOST is treated like UNSPECIFIED: the requested size ignores the parent's
                    // limit and uses the current bar width.
                    widthSize = mTrafficWidth + 2 * mStrokeWith + getPaddingLeft() + getPaddingRight();
                } else {
                    widthSize = mTrafficWidth + 2 * mStrokeWith + mReserveLength + getPaddingLeft() + getPaddingRight();
                }

                break;

            default:

                break;
        }
        switch (heightModel) {
            case MeasureSpec.EXACTLY:
                if (isVertial) {
                    mTrafficHight = heightSize - 2 * mStrokeWith - getPaddingTop() - getPaddingBottom()
                            - mReserveHeighLength;
                } else {
                    mTrafficHight = heightSize - 2 * mStrokeWith - getPaddingTop() - getPaddingBottom();
                }

                break;

            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                if (isVertial) {
                    heightSize = mTrafficHight + 2 * mStrokeWith + mReserveHeighLength + getPaddingBottom()
                            + getPaddingTop();
                } else {
                    heightSize = mTrafficHight + 2 * mStrokeWith + getPaddingBottom() + getPaddingTop();
                }

                break;

            default:

                break;
        }

        // Any other mode keeps the spec size unchanged.
        setMeasuredDimension(widthSize, heightSize);
    }

    /**
     * 获取导航触发的位置
     */
    @Override
    public void onUpdateNavigationData(NavigationData navData) {
        // Only the remaining distance from the update is used; mLeftDistance from the traffic
        // status is not consulted here.
        int leftDistance = navData.getLeftDistance();
        // The proportion divides by mToaleDiatance, so the update is ignored until onUpdateTraffic
        // has supplied a nonzero total.
        if (mToaleDiatance == 0) {
            return;
        }
        // A remaining distance equal to or above the total leaves the car where it was; otherwise,
        // for example, 400 remaining of 1000 gives 0.6 passed.
        if (mToaleDiatance > leftDistance) {

            mCarHasPassedProportion = (mToaleDiatance - leftDistance) * 1.0 / mToaleDiatance;
            if (!isDrawing)
                invalidate();

        }

    }

    @Override
    public void onUpdateTraffic(RouteTrafficStatus trafficStatus) {
        if (trafficStatus == null) {
            return;
        }
        // A status whose item list is null is ignored and leaves the current mode and data as they
        // are.
        ArrayList<TrafficItem> trafficItems = trafficStatus.getTrafficItems();
        if (trafficItems != null) {
            isNaving = true;

            mLeftDistance = trafficStatus.getLeftDistance();
            // The total is rebuilt from scratch on each update, so it always equals the sum of the
            // current items' distances.
            mToaleDiatance = 0;

            int length = trafficItems.size();
            mTrafficColors = null;
            mTrafficColorDistances = null;
            // Fresh arrays are allocated so the code and distance arrays stay the same length as
            // the new item list.
            mTrafficColors = new int[length];
            mTrafficColorDistances = new int[length];
            for (int i = 0; i < length; i++) {
                TrafficItem trafficItem = trafficItems.get(i);
                int index = trafficItem.getTraffic();
                mTrafficColors[i] = index;
                int distance = trafficItem.getDistance();
                mTrafficColorDistances[i] = distance;
                mToaleDiatance += distance;
            }

            invalidate();
        }
    }

    /**
     * 设置 isCarIconAlignTopLine
     */
    public void isCarIconAlignTopLine(boolean isCarIconAlignTopLine) {
        this.isCarIconAlignTopLine = isCarIconAlignTopLine;
    }

    /**
     * 设置 isDefaultCarIcon
     */
    public void isDefaultCarIcon(boolean isDefaultCarIcon) {
        // Frees the old bitmap, then reloads the chosen variant at the current icon size; the new
        // icon appears on the next draw.
        this.isDefaultCarIcon = isDefaultCarIcon;
        BitmapUtils.recycle(mCarBitmap);
        mCarBitmap = conversionBitmap(AssetBitmapLoader.load(getContext(), "tnk_icon_navigate_traffic_bar_car.png",
                this.isDefaultCarIcon), mCarIconWidth, mCarIconHight);

    }

    /**
     * 设置 车 距离起点的比例 （已经走了多少）
     */
    private void setmCarHasPassedProportion(double mCarProportion) {
        if (mCarProportion > mToaleDiatance) {
            mToaleDiatance = mCarProportion;
        }
        mCarHasPassedProportion = (mToaleDiatance - mCarProportion) * 1.0 / mToaleDiatance;
        invalidate();
    }

    /**
     * 获取交通色彩 color
     */
    private int getTrafficColorByCode(int code) {
        // Codes 0 to 4 map to the configurable colours; any other code draws opaque white.
        int color = 0xffffffff;
        switch (code) {
            case 0:
                color = unimpededColor;
                break;
            case 1:
                color = slowColor;
                break;
            case 2:
                color = congistionColor;
                break;
            case 3:
                color = noneColor;
                break;
            case 4:
                color = veryCongistionColor;
                break;
            default:
                break;
        }
        return color;
    }

    /**
     * 设置不同的 交通色彩
     */
    public void setTrafficColor(HashMap<Integer, Integer> colorMap) {
        if (colorMap == null || colorMap.size() <= 0) {
            return;
        }

        for (Map.Entry<Integer, Integer> entryItem : colorMap.entrySet()) {
            int trafficType = entryItem.getKey();
            switch (trafficType) {
                case 0: // 畅通状态
                    unimpededColor = entryItem.getValue();
                    break;
                case 1:
                    slowColor = entryItem.getValue();
                    break;
                case 2:
                    congistionColor = entryItem.getValue();
                    break;
                case 3:
                    noneColor = entryItem.getValue();
                    break;
                case 4:
                    veryCongistionColor = entryItem.getValue();
                    break;
                case -1: // 已经走过的路线
                    hasPassedColor = entryItem.getValue();
                    // Only the passed colour needs the paint updated, because the segment colours
                    // are read again when used.
                    mCarIconAreaPrint.setColor(hasPassedColor);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onUpdateBackupRoutesTraffic(ArrayList<RouteTrafficStatus> backupRoutesTraffic) {

    }

    /*
     * 直接使用点的集合 绘制路线
     * //////////////////////////////////////////////////////////////////////////////
     */

    /**
     * 通过传入的 路线点数 与 路况索引，绘制 交通色彩
     */
    public void colors(Integer routePointSize, ArrayList<Integer> routeTrafficIndexs) {
        isNaving = false;
        mRoutePointsSize = routePointSize;
        mRouteIndexs = routeTrafficIndexs;
        handlePoints();
        invalidate();
    }

    private void handlePoints() {
        // Throws IndexOutOfBounds if the list length is not a multiple of three, because each
        // triple is read in full.
        final ArrayList<TrafficItem> temItemArray = getTrafficItemsFromList(mRouteIndexs);

        int mRouteCount = mRoutePointsSize;
        final int trafficItemCount = temItemArray.size();
        // Colours are resolved now and stored, not looked up at draw time as in navigating mode.
        final int[] routeColors = new int[trafficItemCount];
        final int[] areaSizes = new int[trafficItemCount];
        for (int i = 0; i < trafficItemCount; i++) {
            int beginIndex = temItemArray.get(i).getFromIndex();
            int endIndex = temItemArray.get(i).getToIndex();
            routeColors[i] = getTrafficColorByCode(temItemArray.get(i).getTraffic());

            int areaSize = 0;
            // Counts the points from beginIndex to endIndex inclusive; if the next point is the
            // route's last point, it is counted too, so 0..8 of 10 points counts 10 instead of 9.
            for (int j = beginIndex; j <= endIndex || j == mRouteCount - 1; j++) {
                areaSize++;
            }
            areaSizes[i] = areaSize;
        }
        // The three fields are assigned together after the loop, so onDraw never sees new sizes
        // with old colours.
        routeSize = mRoutePointsSize;
        routeIndexColors = routeColors;
        corlorAreaSizes = areaSizes;

    }

    // 每三个整数为一组：路况、起点索引、终点索引
    private ArrayList<TrafficItem> getTrafficItemsFromList(ArrayList<Integer> idxs) {
        ArrayList<TrafficItem> trafficItems = new ArrayList<TrafficItem>();
        for (int i = 0; i < idxs.size(); i += 3) {
            TrafficItem type = new TrafficItem();
            int traffic = idxs.get(i);
            int fromIndex = idxs.get(i + 1);
            int toIndex = idxs.get(i + 2);
            type.setTraffic(traffic);
            type.setFromIndex(fromIndex);
            type.setToIndex(toIndex);
            trafficItems.add(type);
        }

        return trafficItems;
    }

    /*
     * 设置组件属性
     * //////////////////////////////////////////////////////////////////////////////
     */
    /**
     * 设置组件圆角弧度
     */
    public void setBorderRadius(int radius) {
        // Border setters only store the value and do not redraw or remeasure; the clip path built
        // on the first draw keeps its old geometry.
        mRectRound = radius;
    }

    /**
     * 设置组件圆圈粗细
     */
    public void setBorderWith(int with) {
        mStrokeWith = with;
    }

    /**
     * 设置组件圆圈颜色
     */
    public void setBorderColor(int color) {
        mRoundRectStrokeColor = color;
    }

    /**
     * 设置组件显示 长度
     */
    public void setTrafficBarSize(int width, int height) {
        // Under an EXACTLY measure spec, onMeasure overwrites the matching dimension.
        mTrafficWidth = width;
        mTrafficHight = height;
    }

    /**
     * 设置车的 宽度
     */
    public void setCarIcon(int width, int height) {
        mCarIconWidth = width;
        mCarIconHight = height;
        // The old bitmap is recycled before the rescaled one replaces it; the icon's position
        // maths uses these new sizes on the next draw.
        BitmapUtils.recycle(mCarBitmap);
        mCarBitmap = conversionBitmap(AssetBitmapLoader.load(getContext(), "tnk_icon_navigate_traffic_bar_car.png",
                isDefaultCarIcon), mCarIconWidth, mCarIconHight);

    }

    /**
     * 设置组件走线方向 方向：1 横 ，２ 竖
     */
    public void setDirection(int direction) {
        // Any value other than 1 or 2 leaves the direction unchanged; the call does not remeasure
        // or redraw.
        if (direction == 1) {
            isVertial = false;
        } else if (direction == 2) {
            isVertial = true;
        }
    }

    @Override
    public void onUpdateTraffic(String traceId, int segNo, int segOffset, ArrayList<LatLng> points,
                                ArrayList<TrafficItem> trafficStatus, boolean isSmooth) {

    }

    @Override
    public void onRouteDidChange(RouteData routeData, ArrayList<TrafficItem> list) {

    }

    @Override
    public void onRouteDidChange(RouteData routeData, ArrayList<TrafficItem> list, RouteChangedReason reason) {

    }

    @Override
    public void onAddBackupRoutes(ArrayList<RouteData> backupRoutesData) {

    }

    @Override
    public void onDeleteBackupRoutes(ArrayList<String> routeIds) {

    }

    @Override
    public void onGpsWeakNotify() {

    }

    @Override
    public void onGpsStrongNotify() {

    }

    @Override
    public void onSmartLocStart() {

    }

    @Override
    public void onSmartLocEnd() {

    }

    @Override
    public void onGpsRssiChanged(int gpsRssi) {

    }

    @Override
    public void onShowGuidedLane(Bitmap bitmap) {

    }

    @Override
    public void onHideGuidedLane() {

    }

    @Override
    public void onShowGuidedLaneInfo(GuidedLaneInfo guidedLaneInfo) {

    }

    @Override
    public void onRouteRecommend(RecommendRouteInfo info) {

    }

    @Override
    public void onShowEnlargedIntersection(Bitmap intersection) {

    }

    @Override
    public void onHideEnlargedIntersection() {

    }
}
