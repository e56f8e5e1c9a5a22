/*
 * Finds sharp curves along a route's point list and stores them on each route. attachCurveSegments
 * passes each route's points to detectCurves, which takes the raw curves from detectCurves2 and
 * keeps only the sharp ones. detectCurves2 walks every run of three consecutive points and uses
 * the bearing change at the middle point to tell turning from straight. It accumulates turn angle
 * and arc length on one in-progress CurveSegment until that curve closes. A closed curve's radius
 * is its length divided by its total turn in radians.
 */
package com.tencent.map.navi.route;

import com.tencent.map.ama.data.route.CurveSegment;
import com.tencent.map.ama.data.route.Route;
import com.tencent.map.util.GeoUtils2;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

public class CurveDetector {

	/**
	 * Returns the absolute turn at p2 folded into 0..180 degrees. Example: bearings 350 then 10
	 * give -340, which the second branch turns into 20; bearings 10 then 350 give 340, which
	 * becomes -20 and then 20.
	 */
	private static double curveAngle(LatLng p1, LatLng p2, LatLng p3) {
		double prev_bearing = GeoUtils2.bearingBetween(p1, p2);
		double post_bearing = GeoUtils2.bearingBetween(p2, p3);

		double dBearing = post_bearing - prev_bearing;

		if (dBearing > 180.0) {
			dBearing -= 360.0;
		} else if (dBearing < -180) {
			dBearing = post_bearing + 360 - prev_bearing;
		}

		return Math.abs(dBearing);
	}

	/**
	 * Same folding as curveAngle but keeps the sign (post minus prev), so detectCurves2 can
	 * compare the turn direction of successive triples.
	 */
	private static double signedCurveAngle(LatLng p1, LatLng p2, LatLng p3) {
		double prev_bearing = GeoUtils2.bearingBetween(p1, p2);
		double post_bearing = GeoUtils2.bearingBetween(p2, p3);

		double dBearing = post_bearing - prev_bearing;

		if (dBearing > 180.0) {
			dBearing -= 360.0;
		} else if (dBearing < -180) {
			dBearing = post_bearing + 360 - prev_bearing;
		}

		return dBearing;
	}

	/**
	 * Keeps only curves that turn at least 60 degrees over at least 50 m with a radius of at most
	 * 200 m; the filtered curves go into a new list.
	 */
	private static ArrayList<CurveSegment> detectCurves(ArrayList<LatLng> geometry) {
		ArrayList<CurveSegment> curveSegmentsTmpArrayList = detectCurves2(geometry);
		ArrayList<CurveSegment> curveSegmentsArrayList = new ArrayList<CurveSegment>();
		for (CurveSegment seg : curveSegmentsTmpArrayList) {
			if (seg.getCurveChangeAngle() >= 60.0 && seg.getCurveLength() >= 50.0 && seg.getCurveRadius() <= 200.0) {
				curveSegmentsArrayList.add(seg);
			}
		}
		return curveSegmentsArrayList;
	}

	/**
	 * Walks point triples and groups consecutive turning points (5 degrees or more) into curves. A
	 * curve closes after more than 50 m of nearly straight road, when the turn direction flips, or
	 * at the route's end.
	 */
	public static ArrayList<CurveSegment> detectCurves2(ArrayList<LatLng> geometryArrayList) {

		int geoSize = geometryArrayList.size();
		ArrayList<CurveSegment> curveSegments = new ArrayList<CurveSegment>();

		int flatSegmentCount = 0;
		double flatDistCount = 0;
		CurveSegment incompleteCurveSegment = new CurveSegment();
		boolean inCurve = false;

		double prevDBearing = 0.0;

		LatLng point1;
		LatLng point2;
		LatLng point3;

		// Stops two short of the end so i+2 stays in range; a list of fewer than three points
		// yields no curves.
		for (int i = 0; i < geoSize - 2; ++i) {

			point1 = geometryArrayList.get(i);
			point2 = geometryArrayList.get(i + 1);
			point3 = geometryArrayList.get(i + 2);

			double anglePoints = curveAngle(point1, point2, point3);
			double distPoints1_2 = GeoUtils2.distanceBetween(point1, point2);

			// Nearly straight: count the flat distance following the curve
			if (Math.abs(anglePoints) < 5.0) {
				if (inCurve) {
					double distPoints2_3 = GeoUtils2.distanceBetween(point2, point3);
					flatDistCount += distPoints2_3;
					flatSegmentCount += 1;
					// Too much flat road after the curve: end the curve
					if (flatDistCount > 50.0) {
						// One flat triple is taken back, so the end index becomes i minus the flat
						// triples counted before this one, landing on the last point before the
						// flat stretch.
						flatSegmentCount -= 1;
						incompleteCurveSegment.setTo((i - flatSegmentCount));
						// Drop curves spanning too few points
						if (incompleteCurveSegment.getTo() - incompleteCurveSegment.getFrom() > 8) {
							// Remove the trailing flat point distances from the length
							for (int j = i + 1; j > (i - flatSegmentCount); j--) {
								// Subtracts the length of each segment between the new end point
								// and point i+1.
								incompleteCurveSegment.setCurveLength(incompleteCurveSegment.getCurveLength()
										- GeoUtils2.distanceBetween(geometryArrayList.get(j), geometryArrayList.get(j - 1)));
							}

							// Radius is length × 180/π / angle, i.e. length over the turn in
							// radians; 100 m turning 90 degrees gives 100 × 180 / π / 90 ≈ 63.7 m.
							// A turn of 0.00001 degrees or less leaves the radius unset.
							if (incompleteCurveSegment.getCurveChangeAngle() > 0.00001f) {
								incompleteCurveSegment.setCurveRadius(
										incompleteCurveSegment.getCurveLength() * 180 / Math.PI / incompleteCurveSegment.getCurveChangeAngle());
							}

							curveSegments.add(incompleteCurveSegment);
						}
						// A fresh segment is made even when the closed one was dropped, so a short
						// curve never carries into the next.
						incompleteCurveSegment = new CurveSegment();

						inCurve = false;
						flatDistCount = 0;
						flatSegmentCount = 0;
					} else {
						// Add flat point distance to length
						incompleteCurveSegment.setCurveChangeAngle(incompleteCurveSegment.getCurveChangeAngle() + anglePoints);
						incompleteCurveSegment.setCurveLength(
								incompleteCurveSegment.getCurveLength() + distPoints2_3);
					}
				}
				continue;
			}

			// Break due to curve angle change diff
			double startAngle = anglePoints;

			if (inCurve) {
				double dBearing = signedCurveAngle(point1, point2, point3);
				// Any turning triple resets the flat tally, since the road since the last turn is
				// no longer straight.
				flatDistCount = 0;

				// Turning direction flips: the curve ends here
				if ((dBearing < 0 && prevDBearing > 0) || (dBearing > 0 && prevDBearing < 0)) {

					// The middle point of the reversing triple becomes the end. Only strictly
					// opposite signs count as a flip, so a zero signed turn never ends a curve.
					// This triple does not open a new curve; the next turning triple does.
					incompleteCurveSegment.setTo(i + 1);

					if (incompleteCurveSegment.getTo() - incompleteCurveSegment.getFrom() > 8) {

						if (incompleteCurveSegment.getCurveChangeAngle() > 0.00001f) {
							incompleteCurveSegment.setCurveRadius(
									incompleteCurveSegment.getCurveLength() * 180 / Math.PI / incompleteCurveSegment.getCurveChangeAngle());
						}

						curveSegments.add(incompleteCurveSegment);
					}
					incompleteCurveSegment = new CurveSegment();
					inCurve = false;
				} else {
					// Add angle change diff on current segment change angle total
					incompleteCurveSegment.setCurveChangeAngle(incompleteCurveSegment.getCurveChangeAngle() + startAngle);

					// The outgoing segment of this turning triple seeds the flat tally, so a
					// following flat stretch is measured from this triple's middle point.
					flatDistCount = GeoUtils2.distanceBetween(point2, point3);
					incompleteCurveSegment
							.setCurveLength(incompleteCurveSegment.getCurveLength() + flatDistCount);
					prevDBearing = dBearing;
				}

			} else {
				// A turning triple outside a curve opens one at point i, with both its segments as
				// the starting length and its signed turn as the reference direction.
				incompleteCurveSegment = new CurveSegment();
				incompleteCurveSegment.setFrom(i);
				incompleteCurveSegment.setCurveChangeAngle(anglePoints);
				prevDBearing = signedCurveAngle(point1, point2, point3);
				incompleteCurveSegment.setCurveLength(distPoints1_2 + GeoUtils2.distanceBetween(point2, point3));
				flatDistCount = 0;
				inCurve = true;
			}
			// Reset after every turning triple, so flatSegmentCount only counts flat triples since
			// the latest turn.
			flatSegmentCount = 0;

		}

		// The route ends inside a curve: close it at its last turning point
		if (inCurve) {
			// The last triple's middle point is geoSize-2; stepping back by the trailing flat
			// count puts the end on the last turning point.
			incompleteCurveSegment.setTo(geoSize - 2 - flatSegmentCount);
			if (incompleteCurveSegment.getTo() - incompleteCurveSegment.getFrom() > 8) {
				// Remove the trailing flat point distances from the length
				for (int j = geoSize - 1; j > incompleteCurveSegment.getTo(); j--) {
					incompleteCurveSegment.setCurveLength(incompleteCurveSegment.getCurveLength()
							- GeoUtils2.distanceBetween(geometryArrayList.get(j), geometryArrayList.get(j - 1)));
				}

				if (incompleteCurveSegment.getCurveChangeAngle() > 0.00001f) {
					incompleteCurveSegment.setCurveRadius(
							incompleteCurveSegment.getCurveLength() * 180 / Math.PI / incompleteCurveSegment.getCurveChangeAngle());
				}

				curveSegments.add(incompleteCurveSegment);
			}
		}

		return curveSegments;
	}

	/**
	 * A null list is ignored; each route's curveSegments is replaced, not merged.
	 */
	public static void attachCurveSegments(ArrayList<Route> arrayList) {
		if (arrayList == null) {
			return;
		}

		for (Route route : arrayList) {
			route.curveSegments = detectCurves(route.points);
		}
	}


}
