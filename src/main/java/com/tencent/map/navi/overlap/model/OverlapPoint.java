package com.tencent.map.navi.overlap.model;

import android.graphics.Point;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/**
 * 拥挤算法返回的路点体
 */
public class OverlapPoint {
	/**
	 * 位置
	 */
	public LatLng latlng;

	/**
	 * 到其他路线的最短距离，-1 表示尚未计算
	 */
	public double distance = -1;

	/**
	 * 评分
	 */
	public double score = -1;

	/**
	 * 在原路线中的索引
	 */
	public int pointIndex = 0;

	/**
	 * 航向角，-1 表示尚未计算
	 */
	public double heading = -1;

	/**
	 * 点在屏幕上的坐标，用于过滤最终标注点
	 */
	public Point screenPoint;

	/**
	 * 标注方向位标志（1、2、4、8），可能同时有多个方向
	 */
	public int direction;

	/**
	 * 标注文本的尺寸，用于确定文本区域是否重叠，{width,height}
	 */
	public int[] labelSize;
}
