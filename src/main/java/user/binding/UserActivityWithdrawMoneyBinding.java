/*
 * Maps the withdrawal screen's balance, amount field, pay-type rows, bind rows and submit button
 * into the parent class, and keeps the vm it is given. Nothing in the layout is bound to vm, so
 * construction looks the views up once and a binding pass only clears the pending flags.
 */
package user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cq.jsh.user.R;
import com.cq.jsh.user.money.UserMoneyWithdrawModel;

import databinding.ActivityWithdrawMoneyBinding;
import user.BR;

/**
 * Binding of user_activity_withdraw_money: the views are looked up by id; the view model is only
 * held.
 */
public class UserActivityWithdrawMoneyBinding extends ActivityWithdrawMoneyBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 9 are passed to the parent in this order; slot 0 is the root layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvBalance, 1);
        sViewsWithIds.put(R.id.etAmount, 2);
        sViewsWithIds.put(R.id.tvFillMax, 3);
        sViewsWithIds.put(R.id.llPayType, 4);
        sViewsWithIds.put(R.id.ivPayIcon, 5);
        sViewsWithIds.put(R.id.tvPayType, 6);
        sViewsWithIds.put(R.id.llMyBank, 7);
        sViewsWithIds.put(R.id.llWechatBind, 8);
        sViewsWithIds.put(R.id.btnSubmit, 9);
    }

    public final LinearLayout mRootView;
    public long mDirtyFlags = -1L;

    public UserActivityWithdrawMoneyBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus nine views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public UserActivityWithdrawMoneyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since no value is observed.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (EditText) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]);
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit set; setVm does not add one.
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
        // The variable is named vm here, not viewModel, so code that sets it by id must pass
        // BR.vm; other ids return false.
        if (BR.vm == variableId) {
            setVm((UserMoneyWithdrawModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(UserMoneyWithdrawModel vm) {
        // Stored only; no view reads it and no rebind is requested.
        this.mVm = vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire pass.
            mDirtyFlags = 0;
        }
    }
}
