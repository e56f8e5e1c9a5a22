/*
 * Maps the bank-card list layout onto the views the parent class exposes, and holds the model it
 * is given without binding any of its values. Construction looks the three views up once, hands
 * them to the parent and queues one binding pass, which only clears the pending flags.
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
import com.cq.jsh.user.money.UserBankModel;

import user.BR;

/**
 * Binding of user_activity_my_bank: the add-card header, the empty hint and the card list, looked
 * up by id; the model is only held.
 */
public class UserActivityMyBankBinding extends BaseBankListBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view that is looked up by id its slot in the array that mapBindings fills; slot 0
     * is the root layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvSelectBank, 1);
        sViewsWithIds.put(R.id.tvNoData, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public final LinearLayout mRootView;
    public long mDirtyFlags = -1L;

    public UserActivityMyBankBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public UserActivityMyBankBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing in the layout is observed. The parent takes the list,
        // the empty hint and the header in that order, which is why the slots run 3, 2, 1.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]);
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 stands for a full rebind; it is the only bit this class sets, and setModel
            // adds none.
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
        if (BR.model == variableId) {
            setModel((UserBankModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(UserBankModel model) {
        this.mModel = model;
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
