package com.tencent.gaya.framework;

/** Stand-in (component framework): dispatches lifecycle steps to its observers. */
public interface LifecycleOwner {
    /** A component's view of the lifecycle. */
    interface LifecycleObserver {
        void performCreate(LifecycleOwner owner, BizContext context);

        void performStart(LifecycleOwner owner);

        void performResume(LifecycleOwner owner);

        void performPause(LifecycleOwner owner);

        void performStop(LifecycleOwner owner);

        void performDestroy(LifecycleOwner owner);
    }

    void registerObserver(LifecycleObserver observer);

    void unregisterObserver(LifecycleObserver observer);

    void dispatchOnCreate();

    void dispatchOnStart();

    void dispatchOnResume();

    void dispatchOnPause();

    void dispatchOnStop();

    void dispatchOnDestroy();
}
