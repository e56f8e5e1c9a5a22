/*
 * Chooses one label side for each route's label point and tries to keep labels of nearby points
 * from covering each other on screen. filterOverlaps compares each valid entry with the first
 * valid one: if one point's screen position falls inside the other's label rectangle, built by
 * buildRect from its side bits, that point's bits go through clearDirectionBit. computeSide then
 * narrows the bits to one side using heading plus map rotation. Bits 1, 2, 4 and 8 give rectangles
 * above-left, below-left, above-right and below-right of the point.
 */
package com.tencent.map.navi.overlap.util;

import android.graphics.Point;
import android.graphics.Rect;

import com.tencent.map.navi.overlap.model.OverlapPoint;
import com.tencent.map.navi.overlap.model.RouteDiff;

import java.util.ArrayList;

/**
 * 调整标注点的标注方向，避免标注区域重叠
 */
public class OverlapFilter {

	/**
	 * 调整可能重叠的标记点的标注方向，并为每个点选出最终的标注方向
	 * @param routeDiffs
	 * @return 点不为空的元素
	 */
	public static ArrayList<RouteDiff> filterOverlaps(ArrayList<RouteDiff> routeDiffs, float viewMapRotate) {
		// Null input gives null; otherwise the result keeps only entries with a non-null point, in
		// input order.
		if (routeDiffs == null) {
			return null;
		}
		ArrayList<RouteDiff> retList = new ArrayList<>();

		// 每一项都与第一个有效项比较，看能否在同一方
		RouteDiff previous = null;
		RouteDiff current;
		for (int i = 0, size = routeDiffs.size(); i < size; i++) {
			current = routeDiffs.get(i);
			if (current == null || current.point == null) {
				continue;
			}

			// Tests whether current's screen point lies inside previous's label rectangle; the
			// first valid entry meets previous as null and is left alone.
			if (isNearOther(previous, current)) {
				// 如果引入current，check previous不应该标注在该方向
				current.point.direction = clearDirectionBit(current.point.direction);
			} else if (isNearOther(current, previous)) {
				// 同上
				previous.point.direction = clearDirectionBit(previous.point.direction);
			}

			// Overwrites direction with a single chosen bit, so later buildRect calls on this
			// point see only that side.
			current.point.direction = computeSide(current.point, viewMapRotate);
			retList.add(current);
			// previous stays the first valid entry for the whole loop, so later entries are never
			// compared with each other.
			if (previous == null) {
				previous = current;
			}
		}

		return retList;
	}
	/**
	 * True when left's screen point falls inside right's label rectangle; false if either entry is
	 * null or the rectangle cannot be built.
	 */
	private static boolean isNearOther(final RouteDiff left, final RouteDiff right) {
		boolean ret = false;
		if (left != null && right != null) {
			OverlapPoint leftPoint = left.point;
			OverlapPoint rightPoint = right.point;
			Rect rect = buildRect(rightPoint);
			if (rect != null) {
				ret = containsPoint(rect, leftPoint);
			}
		}
		return ret;
	}

	/**
	 * 根据地图当前旋转值和点的航向角，计算当前点应该显示在屏幕的哪个方向
	 *
	 * 两者之和接近0、90、180、270度（相差不足10度）时，保留全部可用方向；
	 * 落在0~90度或180~270度时，只保留2、8方向；
	 * 其他情况只保留1、4方向。
	 * 最后按 4、8、2、1 的优先级取一个方向。
	 */
	public static int computeSide(OverlapPoint point, double viewMapRotate) {
		int sides = point.direction;
		// An uncomputed heading of -1 still enters the sum, and % keeps the sign, so -1 + 0 gives
		// -1, which passes heading < 10 and keeps all bits.
		double heading = (point.heading + viewMapRotate) % 360;
		if (heading > 350 || heading < 10 ||
				Math.abs(heading - 90) < 10 ||
				Math.abs(heading - 180) < 10 ||
				Math.abs(heading - 270) < 10) {
			sides = point.direction;
		} else if (heading < 90 || (heading >= 180 && heading < 270)) {
			sides = sides & 10;
		} else {
			sides = sides & 5;
		}
		// If masking removed every bit, fall back to the unmasked bits.
		if (sides == 0) {
			sides = point.direction;
		}

		if ((sides & 4) > 0) {
			sides = 4;
		} else if ((sides & 8) > 0) {
			sides = 8;
		} else if ((sides & 2) > 0) {
			sides = 2;
		} else if ((sides & 1) > 0) {
			sides = 1;
		} else {
			// With no bits at all, side 4 is the default.
			sides = 4;
		}

		return sides;
	}
	private static boolean containsPoint(Rect rect, OverlapPoint point){
		return point.screenPoint != null && containsXY(rect, point.screenPoint.x, point.screenPoint.y);
	}

	private static boolean containsXY(Rect rect, int x, int y) {
		return rect != null && rect.contains(x, y);
	}

	/**
	 * 按标注方向构建一个标注点矩形
	 * @param point
	 * @return 无屏幕坐标、文本尺寸或方向时为null
	 */
	private static Rect buildRect(OverlapPoint point) {
		Rect rect = null;
		Point screenPoint = point.screenPoint;
		int[] textSize = point.labelSize;
		if (screenPoint != null && textSize != null && textSize.length == 2) {
			int width = textSize[0];
			int height = textSize[1];
			int sides = point.direction;
			// Uses the same 4, 8, 2, 1 priority as computeSide; direction 0 yields null.
			if ((sides & 4) > 0) {
				rect = new Rect(screenPoint.x, screenPoint.y - height, screenPoint.x + width, screenPoint.y);
			} else if ((sides & 8) > 0) {
				rect = new Rect(screenPoint.x, screenPoint.y, screenPoint.x + width, screenPoint.y + height);
			} else if ((sides & 2) > 0) {
				rect = new Rect(screenPoint.x - width, screenPoint.y, screenPoint.x, screenPoint.y + height);
			} else if ((sides & 1) > 0) {
				rect = new Rect(screenPoint.x - width, screenPoint.y - height, screenPoint.x, screenPoint.y);
			}
		}

		return rect;
	}

	/**
	 * @param direction   方向位标志（1、2、4、8）
	 * @return 按 4、8、2、1 的顺序去掉第一个存在的方向位；若结果为0则返回原值
	 */
	public static int clearDirectionBit(int direction) {
		int  d = 0;
		if ((direction & 4) > 0) {
			d = direction & (~4);
		} else if ((direction & 8) > 0) {
			d = direction & (~8);
		} else if ((direction & 2) > 0) {
			d = direction & (~2);
		} else if ((direction & 1) > 0) {
			d = direction & (~1);
		} else {
			d = direction;
		}
		// E.g. 12 becomes 8, while a single bit such as 4 would clear to 0 and is returned
		// unchanged.
		return d == 0 ? direction : d;
	}
}
