/*
 * Moves a map marker along a polyline of LatLng points at constant ground speed and can turn it to
 * face each new leg. Points are projected into Mercator world coordinates. Each leg gets a linear
 * ValueAnimator whose share of the total duration equals its share of the route length, and the
 * base AnimatorSet plays these in order. Turning uses a second AnimatorSet, started in the same
 * call, whose turns are placed in time with start delays. The running flag is cleared when that
 * set ends or is cancelled, and it keeps the set from being started twice while it plays.
 */
package com.tencent.map.navi.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.tencent.map.navi.animation.model.WorldPoint;
import com.tencent.map.navi.projection.MercatorProjection;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

public class MarkerRouteAnimator extends AnimatedObjectBase {

    public interface PositionListener {
        void onPositionChanged(LatLng latLng);
    }

    private LatLng[] points;
    /**
     * segmentLengths[i] is the world-unit distance from points[i] to points[i+1]; totalLength is
     * their sum and divides every duration share.
     */
    private double[] segmentLengths;
    private double totalLength;
    private MercatorProjection projection;
    private PositionListener listener;
    private boolean rotating;
    private AnimatorSet animatorSet2;
    private volatile boolean running = false;

    public MarkerRouteAnimator(Marker marker, long duration, LatLng[] points, boolean rotating) {
        super(marker, duration);
        // With null points both sets stay empty and rotating stays false. An empty array fails on
        // the negative array size below. A single point yields no legs.
        if (points == null) return;
        this.points = points;
        segmentLengths = new double[points.length - 1];
        projection = new MercatorProjection();
        for (int i = 0; i < points.length - 1; i++) {
            segmentLengths[i] = projection.calculateDistance(points[i], points[i + 1]);
            totalLength += segmentLengths[i];
        }
        List<Animator> animators = new ArrayList<>();
        for (int i = 0; i < points.length - 1; i++) {
            animators.add(createSegmentAnimator(i));
        }
        // Sequential play makes leg i+1 begin when leg i ends. If every point is equal,
        // totalLength is 0, each share is NaN, and the cast to long gives 0 ms.
        getAnimatorSet().playSequentially(animators);
        this.rotating = rotating;
        if (rotating) {
            buildRotationAnimations();
        }

    }

    /**
     * Returns the signed angle in degrees from v to w, in [-180, 180]. acos gives the size and a
     * positive cross product makes it negative. Example: v=(0,1), w=(1,0) gives a dot of 0, acos
     * 90° and a cross of -1, so the result is +90. Callers flip y, so clockwise turns are
     * positive. A zero-length vector gives 0/0 = NaN and returns 0.
     */
    private double angleBetween(double vx, double vy, double wx, double wy) {
        double dotProduct = vx * wx + vy * wy;
        double lengthV = Math.sqrt(vx * vx + vy * vy);
        double lengthW = Math.sqrt(wx * wx + wy * wy);
        double cosTheta = dotProduct / (lengthV * lengthW);
        if (Double.isNaN(cosTheta)) {
            return 0;
        }
        // Rounding can push the cosine just outside [-1, 1], where acos would return NaN.
        cosTheta = cosTheta < -1 ? -1 : (cosTheta > 1 ? 1 : cosTheta);
        double angleRad = Math.acos(cosTheta);
        double crossProduct = vx * wy - vy * wx;
        double angleDeg = angleRad * 180 / Math.PI;
        if (crossProduct > 0) {
            angleDeg = -angleDeg;
        }
        return (float) angleDeg;
    }

    /**
     * Builds one rotation animator per distinct point after the first. Each animator runs from the
     * previous target angle, so the angles chain without jumps.
     */
    private void buildRotationAnimations() {
        animatorSet2 = new AnimatorSet();
        animatorSet2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                running = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                running = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        List<Animator> rotationAnimators = new ArrayList<>();
        float fromAngle = 0;
        float toAngle;
        // p1 and p2 are the two most recent distinct points before i
        int p1 = 0, p2 = 0;
        long rotationDuration = 0;
        long startDelay = 0;
        for (int i = 1; i < points.length; i++) {
            // Repeated points are skipped, so the vector w never has zero length.
            if (points[p2].equals(points[i])) {
                continue;
            }

            // On the first pass p1 == p2 == 0, so v is zero. That pass takes its angle from the up
            // axis instead.
            WorldPoint wp1 = projection.toWorldPoint(points[p1]);
            WorldPoint wp2 = projection.toWorldPoint(points[p2]);
            WorldPoint wp3 = projection.toWorldPoint(points[i]);

            double vx = wp2.x - wp1.x;
            double vy = wp1.y - wp2.y;
            double wx = wp3.x - wp2.x;
            double wy = wp2.y - wp3.y;
            float vectorDelta = (float) angleBetween(vx, vy, wx, wy);
            // The first turn snaps the marker from its current rotation to the heading of the
            // first leg. It does this in 0 ms with no delay, heading measured clockwise from the
            // top of the projection.
            if (rotationAnimators.size() == 0) {
                if (getObject() == null) {
                    // Without a marker, the rotation set is left empty.
                    return;
                }
                fromAngle = ((Marker)getObject()).getRotation();
                vectorDelta = (float) angleBetween(0, 1, wx, wy) - fromAngle;
                rotationDuration = 0;
            } else {
                // The turn is treated as an arc of radius 6 world units and timed at the route's
                // speed. Example: a 90° turn gives 3π ≈ 9.42 units. On a 1000-unit route lasting
                // 10000 ms, that takes 10000 × 9.42 / 1000 ≈ 94 ms.
                double arcLength = Math.abs(vectorDelta) * Math.PI * 6 / 180;
                long previousDuration = rotationDuration;
                rotationDuration = (long) (getDuration() * arcLength / totalLength);
                // The set plays rotations in sequence, so the delay counts from the end of the
                // previous rotation. It starts the turn half its duration before the time of legs
                // p1..p2 has elapsed, less the half of the previous rotation that ran after p1.
                startDelay = sumDuration(p1, p2) - rotationDuration / 2 - previousDuration / 2;
            }

            // Angles accumulate and are not wrapped, so two right turns end at fromAngle + 180.
            toAngle = vectorDelta + fromAngle;
            Animator animator = createRotationAnimator(fromAngle, toAngle, rotationDuration, startDelay);
            rotationAnimators.add(animator);
            // Slides the window so p1 and p2 stay the last two distinct points.
            p1 = p2;
            fromAngle = toAngle;
            p2 = i;
        }
        animatorSet2.playSequentially(rotationAnimators);

    }

    /**
     * Starts the movement set, then the rotation set if it is built and not already playing, so
     * both begin in the same call. The lock is reentrant with the one in super.
     */
    @Override
    public void startAnimation() {
        super.startAnimation();

        synchronized (this) {
            if (rotating && animatorSet2 != null && !running) {
                running = true;
                animatorSet2.start();
            }
        }
    }

    /**
     * Interpolates linearly in world coordinates over one leg and converts each frame back to
     * LatLng. The duration is cast down to whole milliseconds, so the legs can total slightly less
     * than getDuration.
     */
    public ValueAnimator createSegmentAnimator(final int index) {
        final WorldPoint from = projection.toWorldPoint(points[index]);
        final WorldPoint to = projection.toWorldPoint(points[index + 1]);
        ValueAnimator baseTimerValAnimator = new ValueAnimator();
        baseTimerValAnimator.setDuration((long) (getDuration() * segmentLengths[index] / totalLength));
        baseTimerValAnimator.setInterpolator(new LinearInterpolator());
        // With a single value, the animator runs from 0 up to the leg length. The animated value
        // is therefore the distance covered within the leg.
        baseTimerValAnimator.setFloatValues((float) segmentLengths[index]);
        baseTimerValAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // A zero-length leg would divide by a zero length below, so its frames are
                // skipped.
                if (from.equals(to)) {
                    return;
                }
                double time = Double.parseDouble(String.valueOf(animator.getAnimatedValue()));
                // Example: with a leg length of 200 and an animated value of 50, the marker sits a
                // quarter of the way from from to to.
                double x = from.x + (to.x - from.x) * time / segmentLengths[index];
                double y = from.y + (to.y - from.y) * time / segmentLengths[index];
                if (getObject() == null) {
                    return;
                }
                ((Marker) getObject()).setPosition(projection.toLatLng(new WorldPoint(x, y)));
                if (listener != null) {
                    listener.onPositionChanged(projection.toLatLng(new WorldPoint(x, y)));
                }
            }
        });
        return baseTimerValAnimator;
    }

    /**
     * Returns the milliseconds spent on legs s to e-1. Example: legs of 100 and 300 on a
     * 1000-unit, 10000 ms route give sumDuration(0,2) = 4000.
     */
    private long sumDuration(int s, int e) {
        double sum = 0;
        for (int i = s; i < e; i++) {
            sum += segmentLengths[i];
        }
        return (long)(getDuration() * sum / totalLength);
    }

    private ValueAnimator createRotationAnimator(float fromAngle, float toAngle, long duration, long startTime) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(fromAngle, toAngle);
        valueAnimator.setDuration(duration);
        // Inside the sequential set, this delay counts from the end of the previous rotation, not
        // from the start of the set.
        valueAnimator.setStartDelay(startTime);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                double angle = Double.parseDouble(String.valueOf(animator.getAnimatedValue()));
                if (getObject() == null) {
                    return;
                }
                ((Marker) getObject()).setRotation((float) angle);
            }
        });
        return valueAnimator;
    }

}
