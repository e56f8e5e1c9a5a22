/*
 * Binds start_activity_main. mapBindings yields the root at index 0 and the bottom navigation at
 * index 1, and the constructor casts both and schedules a first rebind. The viewModel variable
 * arrives through setVariable or setViewModel and is stored without touching the dirty flags or
 * any view. So setting it triggers no rebind, and executeBindings only clears the flags.
 */
package startbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cq.jsh.start.main.MainModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jsh.transfer.horseman.R;

import user.BR;

/**
 * Binding of start_activity_main: the bottom navigation under the navigation host; the view model
 * is only held.
 */
public class StartActivityMainBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.nav_view, 1);
    }

    public final BottomNavigationView navView;

    public MainModel mViewModel;

    public final LinearLayout mRootView;
    public long mDirtyFlags = -1L;

    public StartActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public StartActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.navView = (BottomNavigationView) bindings[1];
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x2 is set here, and no other method of this class raises any bit. Apart
            // from the initial -1, a pending rebind comes from invalidateAll.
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
        // Any other id returns false, telling the caller that the variable does not belong to this
        // layout.
        if (BR.viewModel == variableId) {
            setViewModel((MainModel) variable);
            return true;
        }
        return false;
    }

    public MainModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(MainModel viewModel) {
        // Only stores the model: no dirty bit is set and no rebind is requested.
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
