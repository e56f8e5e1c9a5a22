// Stand-in for XPopup's CenterPopupView (com.lxj:xpopup, not served): a popup in the middle of the screen.
package com.lxj.xpopup.core;

import android.content.Context;

/** A popup centred on the screen; subclasses give their layout through getImplLayoutId. */
public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
