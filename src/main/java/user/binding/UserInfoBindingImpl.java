/*
 * Maps the user info layout into ten views held by the base class and accepts a UserInfoModel
 * under BR.model. As in the money home binding, the model is only stored: no dirty bit is set and
 * no rebind is requested, and executeBindings only clears the flags. No view here is filled from
 * the model, and callers get it back through getModel.
 */
package user.binding;

import android.view.View;

import com.cq.jsh.user.R;

import user.BR;

public class UserInfoBindingImpl extends BaseUserInfoBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eleven slots in all: the root at 0 and these ten ids at 1 to 10.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llHead, 1);
        sViewsWithIds.put(R.id.ivhead, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvAddress, 4);
        sViewsWithIds.put(R.id.tvIdNo, 5);
        sViewsWithIds.put(R.id.tvIdphoto, 6);
        sViewsWithIds.put(R.id.tvCarPhoto, 7);
        sViewsWithIds.put(R.id.tvHandIdPhoto, 8);
        sViewsWithIds.put(R.id.llCarInfo, 9);
        sViewsWithIds.put(R.id.tvCardInfo, 10);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public UserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public UserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, as nothing is observed. The arguments follow the base constructor's
        // order, so ivhead comes from slot 2 and llHead from slot 1.
        super(bindingComponent, root, 0
            , (com.common.library.widget.imageview.RoundedImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Only the nonzero value matters: it makes hasPendingBindings true until the first
                // pass clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(com.cq.jsh.user.login.UserInfoModel Model) {
        // The model is stored without touching mDirtyFlags, so replacing it schedules no rebind.
        this.mModel = Model;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A matching id stores the model and returns true; any other id returns false.
        if (BR.model == variableId) {
            setModel((com.cq.jsh.user.login.UserInfoModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables, every call returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
