package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.framework.BizContext;
import com.tencent.gaya.framework.LifecycleOwner;

/** Stand-in (component framework): base of components; the owner that created it and its observer. */
public abstract class LifecycleComponent {
    public LifecycleOwner mSelfLifecycleOwner;

    public abstract LifecycleOwner.LifecycleObserver getLifecycleObserver();

    public void onCreate(BizContext context) {
    }

    public void onDestroy() {
    }
}
