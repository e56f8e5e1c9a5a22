package callback;

import android.view.View;

/**
 * Click listener of the hand-written bindings: each click is handed to the binding with the
 * source id the binding gave this listener.
 */
public final class ClickHandler implements View.OnClickListener {

    /** The binding that receives the clicks. */
    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }

    /** The same callback under the name some bindings implement. */
    public interface Listener extends ClickCallback {
    }

    private final ClickCallback mListener;

    private final int mSourceId;

    public ClickHandler(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
}
