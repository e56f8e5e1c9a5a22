/*
 * Maps the setting screen's nine rows into the parent class and keeps the UserSettingModel it is
 * given without reading from it. Construction looks the rows up once and queues a single pass,
 * which only clears the pending flags.
 */
package user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cq.jsh.user.R;
import com.cq.jsh.user.login.UserSettingModel;

import databinding.UserSettingBinding;
import user.BR;

/**
 * Binding of user_activity_setting: the rows are looked up by id; the view model is only held.
 */
public class UserActivitySettingBinding extends UserSettingBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 9 follow the parent constructor's order: current version, check update, version
     * state, notification, agreement, privacy, customer service, log off and log out; slot 0 is
     * the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvCurrentVersion, 1);
        sViewsWithIds.put(R.id.tvCheckUpdate, 2);
        sViewsWithIds.put(R.id.tvVersionState, 3);
        sViewsWithIds.put(R.id.tvNotification, 4);
        sViewsWithIds.put(R.id.tvUserAgreement, 5);
        sViewsWithIds.put(R.id.tvPrivacyPolicy, 6);
        sViewsWithIds.put(R.id.tvCustomerService, 7);
        sViewsWithIds.put(R.id.tvLogOff, 8);
        sViewsWithIds.put(R.id.tvLogout, 9);
    }

    public final LinearLayout mRootView;
    public long mDirtyFlags = -1L;

    public UserActivitySettingBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus the nine rows.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public UserActivitySettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]);
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit set here; setViewModel neither marks a bit nor requests a
            // rebind.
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
        // Any other id returns false, which tells the caller this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((UserSettingModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(UserSettingModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing is the whole pass, after which hasPendingBindings stays false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
