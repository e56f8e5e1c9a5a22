/*
 * Draws a pill-shaped countdown button made of a rounded stroke outline, a fill that grows from
 * left to right, a square or circle marker, and a label that is either an idle prompt or a
 * counting text with the remaining seconds. start(duration) launches a CountDownTimer that ticks
 * once a second. Each tick updates the remaining count and the passed fraction, invalidates the
 * view and reports elapsed seconds to the listener, which also hears onStart at launch and onStop
 * when the timer finishes. stop() resets the count, fraction, flag and timer that the drawing and
 * the timer share. All drawing uses fixed pixel sizes computed in init, not the measured view
 * size.
 */
package com.tencent.map.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

/**
 * 一键上报动画进度条
 */
public class OneKeyReportProgressBar extends View {

    //剩余秒数 0：未开始计时；非0：正在计时
    private int CURRENT_PROFRESS = 0;
    /**
     * Like the remaining-seconds count above, this belongs to each instance.
     * start() overwrites it with the requested duration.
     */
    private int MAX_PROGRESS = 60;

    /**背景颜色*/
    private int mBgColor = 0;
    /**控件宽*/
    private int mWidth = 0;
    /**控件高*/
    private int mHeight = 0;
    /**描边颜色*/
    private int mStrokeColor = 0;
    /**描边宽度*/
    private int mStrokeWidth = 0;
    /**进度条颜色*/
    private int mPbColor = 0;
    /**已经进行的进度 比例*/
    private double mHasPassedProportion = 0;
    /**播放时方块按钮颜色*/
    private int mPlayColor = 0xFFEF3838;
    /**未播放时圆形按钮颜色*/
    private int mStopColor = 0xFFEF3838;
    /**文本颜色*/
    private int mTextColor = 0xFF111111;
    /**文本内容*/
    private String mContent = "";
    /**是否在播放*/
    private boolean isProgressing = false;

    //圆角矩形信息
    /**圆角矩形半径*/
    private int mRectRound;

    //播放时的方块按钮
    /**方块按钮圆角*/
    private int mPlayRound;
    /**方块按钮宽 为一个正方形*/
    private int mPlayWidth;
    /**方块按钮距离边框距离*/
    private int mPlayDistanceToLeft;
    //未播放时的圆形按钮
    /**圆形按钮半径*/
    private int mStopRadius;
    /**圆形按钮距离边框距离*/
    private int mStopDistanceToLeft;

    /**文本固定大小*/
    private int mTextSize;
    /**文本距离边框距离*/
    private int mTextDistanceToLeft;


    //画笔工具
    /**背景画笔*/
    private Paint mBgPaint;
    /**进度条画笔*/
    private Paint mPbPaint;
    /**描边画笔*/
    private Paint mStrokePaint;
    /**播放时方块按钮画笔*/
    private Paint mPlayCirclePaint;
    /**文本画笔*/
    private Paint textPaint;
    /**未播放时圆形按钮画笔*/
    private Paint mStopPaint;
    //圆角矩形路径
    private Path mPath;
    //圆角矩形
    private RectF mBgRectF;
    /**
     * Outline rectangle covering the full drawn area, mWidth plus two strokes by mHeight plus two
     * strokes, built once on first draw.
     */
    private RectF mStrokeRectF;
    /**
     * Square marker rectangle, built once on first draw and reused after that.
     */
    private RectF mPlayRectF;
    /**
     * Progress fill rectangle, created once and then updated in place on every draw.
     */
    private RectF mPbRectF;
    /**文本矩形信息*/
    private Rect textRect;
    //进度条监听器
    private IProgressBarListener listener;



    public OneKeyReportProgressBar(Context context) {
        this(context, null);
    }

    public OneKeyReportProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors funnel here, so init runs once per instance; attrs and defStyleAttr
     * go only to View, and no custom attributes are read.
     */
    public OneKeyReportProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * 进行控件参数初始化
     * @param context
     */
    private void init(Context context) {
        // Every size field is still 0 here because field initializers run before the constructor
        // body, so each default below is always applied; dp values go through dip2px and the text
        // size through sp2px.
        if(mWidth == 0) {
            mWidth = dip2px(context, 148);
        }
        if(mHeight == 0) {
            mHeight = dip2px(context,42);
        }
        if(mBgColor == 0) {
            mBgColor = 0xFFFFFFFF;
        }

        if(mStrokeWidth == 0) {
            mStrokeWidth = dip2px(context,2);
        }
        if(mStrokeColor == 0) {
            mStrokeColor = 0xFF333333;
        }

        if(mPbColor == 0) {
            mPbColor = 0xFFFF9999;
        }

        if(mRectRound == 0) {
            mRectRound = dip2px(context,23);
        }

        if(mPlayRound == 0) {
            mPlayRound = dip2px(context,2);
        }
        if(mPlayWidth == 0) {
            mPlayWidth = dip2px(context,18);
        }
        if(mPlayDistanceToLeft == 0) {
            mPlayDistanceToLeft = dip2px(context,27);
        }

        if(mStopRadius == 0) {
            mStopRadius = dip2px(context,10);
        }
        if(mStopDistanceToLeft == 0) {
            mStopDistanceToLeft = dip2px(context,32);
        }

        if(mTextSize == 0) {
            mTextSize = sp2px(context, 16);
        }

        if(mTextDistanceToLeft == 0) {
            mTextDistanceToLeft = dip2px(context,6);
        }

        // Paints are built only after the colours and text size above are set, because each Paint
        // takes its colour and size when it is created.
        initPaint();

    }

    /**
     * 进行画笔配置参数初始化
     */
    private void initPaint() {
        if(mBgPaint == null) {
            mBgPaint = new Paint();
            mBgPaint.setColor(mBgColor);
            mBgPaint.setAntiAlias(true);
        }

        if(mStrokePaint == null) {
            mStrokePaint = new Paint();
            mStrokePaint.setColor(mStrokeColor);
            mStrokePaint.setAntiAlias(true);
        }

        if(mPbPaint == null) {
            mPbPaint = new Paint();
            mPbPaint.setColor(mPbColor);
            mPbPaint.setAntiAlias(true);
        }

        if(mPlayCirclePaint == null) {
            mPlayCirclePaint = new Paint();
            mPlayCirclePaint.setColor(mPlayColor);
            mPlayCirclePaint.setAntiAlias(true);
        }

        if(textPaint == null) {
            textPaint = new Paint();
            textPaint.setColor(mTextColor);
            textPaint.setTextSize(mTextSize);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }

        if(mStopPaint == null) {
            mStopPaint = new Paint();
            mStopPaint.setColor(mStopColor);
            mStopPaint.setAntiAlias(true);
        }
    }

    private int dip2px(Context context, float dpValue) {
        // Rounds to the nearest pixel by adding 0.5 before truncating: 23 dp at density 1.5 is
        // 34.5, plus 0.5 gives 35.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private int sp2px(Context context, float spValue){
        // Same rounding as dip2px, but using scaledDensity, so the text size also follows the
        // user's font scale.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale +0.5f);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the default measurement runs. The drawn size of mWidth + 2*mStrokeWidth by mHeight
        // + 2*mStrokeWidth is not reported here, so the view's size comes from its layout
        // parameters.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }


    @Override
    public void onDraw(Canvas canvas) {
        // Order matters here. The outline is drawn unclipped first; then the background and fill
        // are clipped to a rounded rect inset by the stroke width, so the outline shows as a ring
        // of that width around them.
        super.onDraw(canvas);
        //画边框背景
        drawStrokeBg(canvas);
        //开始内容上的画画
        canvas.save();
        /**切圆角背景*/
        drawRoundRectByPath(canvas);
        //画背景
        drawBg(canvas);
        //画进度条
        drawProgressBar(canvas);
        // Restoring drops the rounded clip so the marker and label drawn next are not clipped by
        // it.
        canvas.restore();
        //画播放/未播放按钮
        if(isProgressing) {
            drawPlaying(canvas);
        } else {
            drawNotPlaying(canvas);
        }

        //画文本
        drawText(canvas);
    }


    /**
     * 画播放时的方块按钮
     */
    private void drawPlaying(Canvas canvas) {
        // The square is centred vertically: with mHeight 63 px and mPlayWidth 27 px, top is
        // (63-27)/2 = 18, plus the stroke offset.
        if(mPlayRectF == null) {
            mPlayRectF = new RectF(mPlayDistanceToLeft + mStrokeWidth,
                    (mHeight - mPlayWidth)/2f + mStrokeWidth,
                    mPlayDistanceToLeft + mStrokeWidth + mPlayWidth,
                    (mHeight - mPlayWidth)/2f + mStrokeWidth + mPlayWidth
            );
        }
        canvas.drawRoundRect(mPlayRectF,mPlayRound,mPlayRound,mPlayCirclePaint);
    }

    /**
     * 画未播放时的圆形按钮
     * @param canvas
     */
    private void drawNotPlaying(Canvas canvas) {
        // The centre y uses integer division, so (mHeight - 2r)/2 + r is mHeight/2 rounded down
        // when the difference is odd; like all content, it is shifted by the stroke width.
        canvas.drawCircle(
                mStopDistanceToLeft + mStopRadius  + mStrokeWidth,
                (mHeight - mStopRadius*2)/2 + mStopRadius + mStrokeWidth,
                mStopRadius,
                mStopPaint);
    }

    /**
     * 画背景文字
     * @param canvas
     */
    private void drawText(Canvas canvas) {
        if(textRect == null) textRect = new Rect();
        // CURRENT_PROFRESS holds the remaining seconds set by updateProgress, and the check below
        // picks the idle text when it is 0.
        String text = "录音中(" + CURRENT_PROFRESS + ")";
        float startX = mPlayWidth + mTextDistanceToLeft + mPlayDistanceToLeft + mStrokeWidth;
        //未开始计时：文字排在圆形按钮之后
        if(CURRENT_PROFRESS == 0) {
            startX = mStopDistanceToLeft + mStopRadius*2 + mTextDistanceToLeft + mStrokeWidth;
            text = "开始录音";
        }
        textPaint.getTextBounds(text, 0, text.length(), textRect);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Text is centre-aligned, so x is startX plus about half the measured text width, which
        // puts the text's left edge near startX. The baseline sits half of (-ascent - descent)
        // below mHeight/2 + mStrokeWidth, which centres the font's ascent-to-descent box there.
        canvas.drawText(text,
                startX + textRect.centerX(),
                mHeight / 2 + mStrokeWidth + -(fontMetrics.ascent / 2f) - fontMetrics.descent/2,
                textPaint);
    }


    /**
     * 画背景
     */
    private void drawBg(Canvas canvas) {
        if(mBgRectF == null) {
            // Inner background spanning the area inside the stroke; drawRoundRectByPath runs
            // earlier in onDraw and normally creates this rect first.
            mBgRectF = new RectF(mStrokeWidth, mStrokeWidth, mWidth + mStrokeWidth, mHeight + mStrokeWidth);
        }
        canvas.drawRect(mBgRectF, mBgPaint);
    }

    /**
     * 画边框背景
     *
     */
    private void drawStrokeBg(Canvas canvas) {
        if(mStrokeRectF == null) {
            mStrokeRectF = new RectF(0, 0, mWidth + 2*mStrokeWidth, mHeight + 2*mStrokeWidth);
        }
        canvas.drawRoundRect(mStrokeRectF, mRectRound, mRectRound,mStrokePaint);
    }


    /**
     * 画进度条
     * @param canvas
     */
    private void drawProgressBar(Canvas canvas) {
        // The fill width is the passed fraction of mWidth, capped at mWidth: at 15 of 60 seconds
        // the fraction is 0.25, so with mWidth 222 px the fill ends at 55.5 px plus the stroke
        // offset; the clip rounds its left end.
        float rightValue = (float) (mWidth * mHasPassedProportion);
        if(rightValue > mWidth) {
            rightValue = mWidth;
        }
        if(mPbRectF == null) {
            mPbRectF = new RectF(mStrokeWidth, mStrokeWidth, rightValue + mStrokeWidth, mHeight + mStrokeWidth);
        } else {
            mPbRectF.left = mStrokeWidth;
            mPbRectF.top = mStrokeWidth;
            mPbRectF.right = rightValue + mStrokeWidth;
            mPbRectF.bottom = mHeight + mStrokeWidth;
        }

        canvas.drawRect(mPbRectF, mPbPaint);
    }


    /**
     * path切圆角
     * @param canvas
     */
    private void drawRoundRectByPath(Canvas canvas) {
        // The clip path is built once from the inner rect, with mRectRound on every corner, and
        // reused on each draw.
        if (mPath == null) {
            mPath = new Path();
            if(mBgRectF == null) {
                mBgRectF = new RectF(mStrokeWidth, mStrokeWidth, mWidth + mStrokeWidth, mHeight + mStrokeWidth);
            }
            mPath.addRoundRect(mBgRectF, new float[]{mRectRound,mRectRound, mRectRound,mRectRound, mRectRound,mRectRound, mRectRound,mRectRound}, Path.Direction.CW);
        }
        canvas.clipPath(mPath);
    }

    /**
     * 设置进度条监听器
     * @param listener
     */
    public void setProgressBarListener(IProgressBarListener listener){
        this.listener = listener;
    }


    /**
     * 开始显示进度条
     * @param duration 动画时间 单位秒
     */
    public void start(int duration) {
        // Calls while counting are ignored. isProgressing is cleared only by stop() and not when
        // the timer finishes, so a new run needs stop() first.
        if(this.isProgressing) return;
        if(listener != null) {
            listener.onStart();
        }
        this.isProgressing = true;
        // duration is in seconds; the timer gets duration*1000 ms with one-second ticks.
        MAX_PROGRESS = duration;
        if(timer == null) {
            timer = new MyCountDownTimer(MAX_PROGRESS*1000, 1000);
        }
        timer.start();
    }


    private MyCountDownTimer timer;
    /**
     * 停止恢复初始状态
     */
    public void stop() {
        // Resetting the count makes the idle label appear on the next draw. stop() itself
        // neither invalidates nor notifies the listener.
        CURRENT_PROFRESS = 0;
        mHasPassedProportion = 0;
        isProgressing = false;
        if(timer != null) {
            timer.cancel();
        }
        // Dropping the timer makes the next start() build a fresh one sized to its new duration.
        timer = null;
    }


    /**
     * Inner class, so its ticks can reach the outer view's progress fields and listener.
     */
    public class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture 回调方法总计时长 单位毫秒
         * @param countDownInterval 调用时间间隔 单位毫秒
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds remaining, truncated: 45,300 ms left gives 45, so with MAX_PROGRESS 60
            // the elapsed value passed on is 15.
            int position = (int)(millisUntilFinished / 1000);
            updateProgress(MAX_PROGRESS - position);
            if(listener != null) {
                listener.onProgress(MAX_PROGRESS - position);
            }
        }




        @Override
        public void onFinish() {
            if(listener != null) {
                listener.onStop();
            }
        }
    }


    private void updateProgress(int position) {
        // Turns elapsed seconds back into remaining seconds for the label and into the passed
        // fraction: 15 elapsed of 60 gives a count of 45 and a fraction of 0.25. invalidate() then
        // schedules onDraw.
        CURRENT_PROFRESS = MAX_PROGRESS - position;
        mHasPassedProportion = position * 1.0 / MAX_PROGRESS ;
        invalidate();
    }


    /**
     * Callbacks fired on start, on each tick with elapsed whole seconds, and when the countdown
     * ends.
     */
    public interface IProgressBarListener {
        void onStart();

        void onProgress(int position);

        void onStop();
    }

}
