/*
 * Holds an animation target, a total duration in milliseconds and one AnimatorSet that subclasses
 * fill; startAnimation plays that set.
 */
package com.tencent.map.navi.animation;

import android.animation.AnimatorSet;

public abstract class AnimatedObjectBase {

    private Object target;
    private long duration;
    private AnimatorSet animatorSet;

    public AnimatedObjectBase(Object target, long duration) {
        this.target = target;
        this.duration = duration;
        animatorSet = new AnimatorSet();
    }

    public AnimatorSet getAnimatorSet() {
        return animatorSet;
    }

    public void startAnimation() {
        // Locking makes the running check and the start one step, so two callers cannot both start
        // the set.
        synchronized (this) {
            if (!animatorSet.isRunning()) {
                animatorSet.start();
            }
        }
    }

    public long getDuration() {
        return duration;
    }

    public Object getObject() {
        return target;
    }

}
