// Stand-in for XPopup (com.lxj:xpopup, not served): the builder of popups, with the members the app calls.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

/** Entry point of the popup library: {@code new XPopup.Builder(context).asCustom(popup).show()}. */
public final class XPopup {
    private XPopup() {
    }

    public static final class Builder {
        private final Context context;
        private boolean dismissOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            dismissOnTouchOutside = dismiss;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.dismissOnTouchOutside = dismissOnTouchOutside;
            return popup;
        }

        public LoadingPopupView asLoading() {
            LoadingPopupView popup = new LoadingPopupView(context);
            popup.dismissOnTouchOutside = dismissOnTouchOutside;
            return popup;
        }
    }
}
