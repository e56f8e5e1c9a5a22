/*
 * Binds start_fragment_home on top of FragmentHomeBinding. mapBindings collects the root and four
 * id-mapped views into a five-slot array. The constructor passes slots 1 to 4 up to the base class
 * fields, keeps the root here, then schedules a rebind. setViewModel stores the view model without
 * any rebind, and executeBindings only clears the dirty flags.
 */
package startbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.jsh.start.main.ui.home.HomeViewModel;
import com.jsh.transfer.horseman.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import u3.FragmentHomeBinding;
import user.BR;

/**
 * Binding of start_fragment_home: the views are looked up by id and the view model is only held.
 */
public class StartFragmentHomeBinding extends FragmentHomeBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        // The smartRefresh view lands in slot 2 and becomes the base class's refreshLayout field.
        sViewsWithIds.put(R.id.smartRefresh, 2);
        sViewsWithIds.put(R.id.orderList, 3);
        sViewsWithIds.put(R.id.emptyView, 4);
    }

    public final ConstraintLayout mRootView;
    public long mDirtyFlags = -1L;

    public StartFragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 for the root, and 1 to 4 for the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public StartFragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the view types in the layout, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (SmartRefreshLayout) bindings[2]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[4]);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        if (BR.viewModel == variableId) {
            setViewModel((HomeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(HomeViewModel viewModel) {
        // mViewModel lives in FragmentHomeBinding, so getViewModel there returns what is stored
        // here; no dirty bit or rebind follows.
        this.mViewModel = viewModel;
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
