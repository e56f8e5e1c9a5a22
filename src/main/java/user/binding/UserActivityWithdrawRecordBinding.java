/*
 * Looks up the withdrawal record list, its empty hint and the refresh layout around it, and
 * exposes them as final fields. It declares no variables and observes nothing, so setVariable
 * rejects every id and a binding pass only clears the pending flags.
 */
package user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.jsh.user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of user_activity_withdraw_record: the refreshable record list and its empty hint.
 */
public class UserActivityWithdrawRecordBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 hold the refresh layout, the empty hint and the list; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.smartRefresh, 1);
        sViewsWithIds.put(R.id.tvNoData, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public final SmartRefreshLayout smartRefresh;
    public final TextView tvNoData;
    public final RecyclerView recyclerView;

    public final LinearLayout mRootView;
    public long mDirtyFlags = -1L;

    public UserActivityWithdrawRecordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public UserActivityWithdrawRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed.
        super(bindingComponent, root, 0);
        this.smartRefresh = (SmartRefreshLayout) bindings[1];
        this.tvNoData = (TextView) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Called after the views are stored, so the queued pass finds the binding complete.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this class uses.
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
        // Returning false for every id tells a caller that this layout has no variable by that id.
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
