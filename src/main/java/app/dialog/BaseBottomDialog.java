package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

/**
 * Base of the app's dialogs: a full-width window at {@link #getGravity()} (the bottom by default) showing
 * {@link #getLayoutId()}. After the layout is set the hooks run in this order: initView, setupViews,
 * setupContent, initListener, bindCancelListener. The dialog cancels on Back only when isCancelable, and on
 * an outside touch only when isCancelOnTouchOutside or isCancelOnOutside. A result (a choice, a selected
 * item) goes to {@link #listener}.
 */
public abstract class BaseBottomDialog extends Dialog {

    /** Receives the dialog's result. */
    public interface OnResultListener {
        void onChoice(int result);

        default void onSelect(int which) {
            onChoice(which);
        }
    }

    protected OnResultListener listener;

    public BaseBottomDialog(Context context) {
        super(context);
    }

    public void setOnResultListener(OnResultListener listener) {
        this.listener = listener;
    }

    public void setOnItemSelectedListener(OnResultListener listener) {
        this.listener = listener;
    }

    /** Dialog's lookup; the subclasses look up only views their layout has. */
    @NonNull
    @Override
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }

    protected abstract int getLayoutId();

    protected void initView(Context context) {
    }

    protected void setupViews() {
    }

    protected void setupContent(Context context) {
    }

    protected void initListener() {
    }

    protected void bindCancelListener() {
    }

    protected boolean isCancelOnTouchOutside() {
        return false;
    }

    protected boolean isCancelOnOutside() {
        return false;
    }

    public boolean isCancelable() {
        return false;
    }

    /** A fixed height in pixels, or 0 to fit the content. */
    protected int getDialogHeight() {
        return 0;
    }

    /** The most height in pixels the content may take, or 0 for no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(getGravity());
        initView(getContext());
        setupViews();
        setupContent(getContext());
        initListener();
        bindCancelListener();
        int height = getDialogHeight() > 0 ? getDialogHeight() : WindowManager.LayoutParams.WRAP_CONTENT;
        if (getMaxHeight() > 0) {
            View content = window.findViewById(android.R.id.content);
            content.measure(View.MeasureSpec.makeMeasureSpec(getContext().getResources().getDisplayMetrics()
                    .widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
            if (content.getMeasuredHeight() > getMaxHeight()) height = getMaxHeight();
        }
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height);
        setCancelable(isCancelable());
        setCanceledOnTouchOutside(isCancelOnTouchOutside() || isCancelOnOutside());
    }

    @Override
    public void onBackPressed() {
        if (isCancelable()) super.onBackPressed();
    }
}
