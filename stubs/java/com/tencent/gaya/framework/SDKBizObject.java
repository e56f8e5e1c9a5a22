package com.tencent.gaya.framework;

import android.content.Context;

/** Stand-in (component framework): an SDK object owning a {@link BizContext} of components. */
public class SDKBizObject {
    private final BizContext bizContext;

    public SDKBizObject(Context context, SDKOptions options, int flags) {
        bizContext = new BizContext(context, options);
    }

    public BizContext getBizContext() {
        return bizContext;
    }
}
