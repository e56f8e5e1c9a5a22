/*
 * Gives a LifecycleComponent only create and destroy: its observer runs onCreate once and
 * onDestroy once, and ignores the pause, resume, start and stop events.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.framework.BizContext;
import com.tencent.gaya.framework.LifecycleOwner;

/**
 * 只拥有最基本的【创建】【释放】生命周期。<br>
 *     <br>
 *     当用户进入【PAUSE】【STOP】等暂停状态时组件是否暂停工作，进入后台时组件是否进行保活交给使用方自行决定。<br>
 */
public abstract class StatelessLifecycleComponent extends LifecycleComponent {

    public final SimpleLifecycleObserver mCompLifecycle = new SimpleLifecycleObserver();

    @Override
    public final LifecycleOwner.LifecycleObserver getLifecycleObserver() {
        return mCompLifecycle;
    }

    public final class SimpleLifecycleObserver implements LifecycleOwner.LifecycleObserver {
        /**
         * 0 new, 1 created, 2 destroyed.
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
            //只拥有最基本的【创建】【释放】生命周期。
        }

        @Override
        public void performResume(LifecycleOwner owner) {
            //只拥有最基本的【创建】【释放】生命周期。
        }

        @Override
        public void performStart(LifecycleOwner owner) {
            //只拥有最基本的【创建】【释放】生命周期。
        }

        @Override
        public void performStop(LifecycleOwner owner) {
            //只拥有最基本的【创建】【释放】生命周期。
        }

        @Override
        public void performDestroy(LifecycleOwner owner) {
            // Destroy also proceeds from state 0, running onDestroy without a preceding onCreate;
            // afterwards performCreate returns early because state is above 0.
            if(state >= 2) return;
            state = 2;

            onDestroy();

            // mSelfLifecycleOwner comes from the base class; removing the observer stops further
            // events from that owner.
            if(mSelfLifecycleOwner!=null) {
                mSelfLifecycleOwner.unregisterObserver(mCompLifecycle);
            }
        }
    }
}
