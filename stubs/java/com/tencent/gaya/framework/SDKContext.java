package com.tencent.gaya.framework;

import android.content.Context;

/** Stand-in (component framework): what a component is created with: the app context and the options. */
public interface SDKContext {
    Context getContext();

    SDKOptions getOptions();
}
