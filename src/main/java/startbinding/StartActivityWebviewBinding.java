/*
 * Binds start_activity_webview as a subclass of WebActivityBinding. mapBindings returns only the
 * root LinearLayout. The constructor clears its lookup tag, attaches the binding to the root and
 * schedules a first rebind. executeBindings only zeroes the dirty flags, since nothing is bound.
 */
package startbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import u3.WebActivityBinding;

/**
 * Binding of start_activity_webview: only the root; the toolbar, progress bar and page container
 * are found by id.
 */
public class StartActivityWebviewBinding extends WebActivityBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, because no child view is collected into the binding array.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout mRootView;
    public long mDirtyFlags = -1L;

    public StartActivityWebviewBinding(DataBindingComponent bindingComponent, View root) {
        // Requests a single slot; bindings[0] is the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public StartActivityWebviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The value 0x1 keeps hasPendingBindings true until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
