/*
 * Binds base_activity_paging_list. The constructor gets the root and the RecyclerView from the
 * inflated view tree through mapBindings, then marks everything dirty so that a rebind is
 * scheduled. executeBindings has nothing to write and only clears the flag, so the class mainly
 * gives the list view to its users.
 */
package s2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.library.R;

/**
 * Binding of base_activity_paging_list: the list of the paging screens.
 */
public class BaseActivityPagingListBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Index 1 in the binding array: mapBindings puts the view with this id there, and the
        // constructor reads it back from bindings[1].
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    public final RecyclerView recyclerView;

    public final LinearLayout mRootView;
    public long mDirtyFlags = -1L;

    public BaseActivityPagingListBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root and 1 is the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public BaseActivityPagingListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.recyclerView = (RecyclerView) bindings[1];
        this.mRootView = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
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
