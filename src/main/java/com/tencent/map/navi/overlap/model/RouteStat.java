/*
 * Plain holder of one route's time, distance in meters, point count and id, compared pairwise by
 * RouteDiffUtils.diffBetween.
 */
package com.tencent.map.navi.overlap.model;

public class RouteStat {
		public float time;
		public float distance;
		public int pointCount;
		public String routeID;

		public RouteStat(float time, float distanceM, int count, String routeID) {
			this.time = time;
			this.distance = distanceM;
			this.pointCount = count;
			this.routeID = routeID;
		}

		public RouteStat() {
		}
}
