/*
 * Gives a LifecycleComponent the full create, start, resume, pause, stop and destroy sequence
 * through one observer that tracks the component's state and calls the matching hook only on
 * allowed transitions.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.framework.BizContext;
import com.tencent.gaya.framework.LifecycleOwner;

/**
 * 明确出那些组件需要哪些策略的生命周期
 * @see StatefulComponent 增加了 onResume() onPause(), onStart(), onStop()等状态。
 */
public abstract class StatefulComponent extends LifecycleComponent {

    /**
     * Empty defaults; subclasses override only the hooks they need.
     */
    public void onStop() {}
    public void onStart() {}
    public void onResume() {}
    public void onPause() {}

    public final CompLifecycleObserver mCompLifecycle = new CompLifecycleObserver();

    @Override
    public final LifecycleOwner.LifecycleObserver getLifecycleObserver() {
        return mCompLifecycle;
    }

    public final class CompLifecycleObserver implements LifecycleOwner.LifecycleObserver {
        /**
         * 0 new, 1 created, 2 started, 3 resumed, 4 paused, 5 stopped, 6 destroyed.
         */
        public int state;

        @Override
        public void performCreate(LifecycleOwner owner, BizContext context) {
            if(state > 0) return;
            state = 1;

            onCreate(context);
        }

        @Override
        public void performPause(LifecycleOwner owner) {
            if(state >= 4) return; //已暂停、停止或销毁时不再执行
            state = 4;

            onPause();
        }

        @Override
        public void performResume(LifecycleOwner owner) {
            // Resume proceeds from states below 3 or from paused: paused(4) to resumed(3) runs
            // onResume again, while resumed, stopped or destroyed returns.
            if(state >= 3) {
                if(state == 4) {
                    // ought to be reset.
                } else {
                    return;
                }
            }
            state = 3;

            onResume();
        }

        @Override
        public void performStart(LifecycleOwner owner) {
            // Start proceeds from new, created or stopped: stop(5) then start gives 2, but start
            // after pause(4) is ignored.
            if(state >= 2) {
                if(state == 5) {
                    // ought to be reset.
                } else {
                    return;
                }
            }
            state = 2;

            onStart();
        }

        @Override
        public void performStop(LifecycleOwner owner) {
            if(state >= 5) return; //已停止或销毁时不再执行
            state = 5;

            onStop();
        }

        @Override
        public void performDestroy(LifecycleOwner owner) {
            // Destroy is terminal: at 6 every other perform method returns early, so onDestroy
            // runs at most once.
            if(state >= 6) return;
            state = 6;

            onDestroy();

            // mSelfLifecycleOwner comes from the base class; removing the observer stops further
            // events from that owner.
            if(mSelfLifecycleOwner!=null) {
                mSelfLifecycleOwner.unregisterObserver(mCompLifecycle);
            }
        }
    }
}
