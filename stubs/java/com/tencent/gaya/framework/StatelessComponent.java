package com.tencent.gaya.framework;

import com.tencent.gaya.foundation.internal.StatelessLifecycleComponent;

/** Stand-in (component framework): a component without pause/resume; it is told when it is created. */
public abstract class StatelessComponent extends StatelessLifecycleComponent {
    @Override
    public void onCreate(BizContext context) {
        onCreated(context);
    }

    public void onCreated(SDKContext sdkContext) {
    }
}
