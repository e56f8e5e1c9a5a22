// Stand-in for ARouter's IProvider (com.alibaba:arouter-api): a service that the router creates once and initialises.
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

/** A service found by its route path; the router calls init once, when it creates the instance. */
public interface IProvider {
    void init(Context context);
}
