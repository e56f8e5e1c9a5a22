/*
 * Binds start_fragment_dashboard. mapBindings fills a six-slot array with the root at 0 and the
 * five id-mapped views at 1 to 5, and the constructor casts each slot into a final field. The view
 * model can be set through setVariable or setViewModel, but it is only stored. No dirty bit is
 * raised and executeBindings writes to no view, so the fields are there for the fragment code to
 * configure directly.
 */
package startbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cq.jsh.start.main.ui.dashboard.DashboardViewModel;
import com.google.android.material.tabs.TabLayout;
import com.jsh.transfer.horseman.R;

import user.BR;

/**
 * Binding of start_fragment_dashboard: the status bar spacer, the two title buttons, the state
 * tabs and their pager; the view model is only held.
 */
public class StartFragmentDashboardBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id's value is its slot in the bindings array, and the constructor reads the same
        // indexes. Changing one side means changing the other.
        sViewsWithIds.put(R.id.statusBarView, 1);
        sViewsWithIds.put(R.id.callButton, 2);
        sViewsWithIds.put(R.id.mapButton, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.viewPager2, 5);
    }

    public final View statusBarView;
    public final TextView callButton;
    public final TextView mapButton;
    public final TabLayout tabLayout;
    /**
     * The field is named viewPager although the id is viewPager2; the mapping goes through slot 5.
     */
    public final ViewPager2 viewPager;

    public DashboardViewModel mViewModel;

    public final LinearLayout mRootView;
    public long mDirtyFlags = -1L;

    public StartFragmentDashboardBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public StartFragmentDashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.statusBarView = (View) bindings[1];
        this.callButton = (TextView) bindings[2];
        this.mapButton = (TextView) bindings[3];
        this.tabLayout = (TabLayout) bindings[4];
        this.viewPager = (ViewPager2) bindings[5];
        this.mRootView = (LinearLayout) bindings[0];
        // Clears the root's lookup tag once the root has been collected.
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
        // Only BR.viewModel is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((DashboardViewModel) variable);
            return true;
        }
        return false;
    }

    public DashboardViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(DashboardViewModel viewModel) {
        // Stores only: the tabs and pager are not updated from the model here.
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
