/*
 * Binds start_activity_splash, whose layout has no bound or id-mapped views. mapBindings returns
 * just the root, the constructor untags it and schedules a rebind, and executeBindings merely
 * resets the dirty flag.
 */
package startbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import u3.SplashBinding;

/**
 * Binding of start_activity_splash: only the root.
 */
public class StartActivitySplashBinding extends SplashBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null: no view besides the root is looked up, which matches the single slot requested below.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public final FrameLayout mRootView;
    public long mDirtyFlags = -1L;

    public StartActivitySplashBinding(DataBindingComponent bindingComponent, View root) {
        // One slot, index 0, holds the root FrameLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public StartActivitySplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mRootView = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings relied on to recognize the root.
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No variables exist in this layout, so every id is rejected.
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
