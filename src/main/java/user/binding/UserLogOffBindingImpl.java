/*
 * Keeps the log-off screen's agree box in step with the checked observable of a UserLogOffModel.
 * setLogOffModel and changes to that observable set dirty bits. executeBindings captures and
 * clears those bits, re-reads the observable and checks or unchecks the box. A tap on the box
 * reaches the model through ClickHandler and _internalCallbackOnClick, which toggles the
 * observable. That change then comes back through onFieldChange and updates the box on the next
 * pass.
 */
package user.binding;

import android.view.View;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import callback.ClickHandler;
import livedata.BooleanObservable;
import user.BR;

import com.cq.jsh.user.R;

public class UserLogOffBindingImpl extends LogOffBaseBinding implements ClickHandler.ClickCallback {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The box is slot 1 and has no id here; its tag is cleared in the constructor. These two ids
     * fill slots 2 and 3, and slot 0 is the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvLogin, 2);
        sViewsWithIds.put(R.id.tvAgree, 3);
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    // listeners
    public final android.view.View.OnClickListener mCallback1;

    public UserLogOffBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public UserLogOffBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, for the checked observable registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.cbAgree.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first pass can attach it under bit 0x4.
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is inside the 0x7 mask. Besides attaching the listener, the first pass
                // therefore also reads the observable and sets the box.
                mDirtyFlags = 0x4L;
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
    public void setLogOffModel(com.cq.jsh.user.login.UserLogOffModel LogOffModel) {
        this.mLogOffModel = LogOffModel;
        synchronized(this) {
            // Bit 0x2 is inside 0x7, so a new model makes the next pass re-register slot 0 on that
            // model's observable.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.logOffModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.logOffModel == variableId) {
            setLogOffModel((com.cq.jsh.user.login.UserLogOffModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelValue((BooleanObservable) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModelValue(BooleanObservable ModelValue, int fieldId) {
        // Only a whole-object change marks the box dirty; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Captures and clears under the lock, so a bit set during the pass is kept for a later
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelValueGet = false;
        BooleanObservable modelValue = null;
        com.cq.jsh.user.login.UserLogOffModel logOffModel = mLogOffModel;

        // Any of the three bits triggers a re-read. After a toggle, only 0x1 is set. Because 0x1 &
        // 0x7 is nonzero, the value is read and set on the box. Because 0x1 & 0x4 is zero, the
        // listener is not attached again.
        if ((dirtyFlags & 0x7L) != 0) {
                if (logOffModel != null) {
                    modelValue = logOffModel.getChecked();
                }
                // With a null model, registering null drops any earlier listener in slot 0, and
                // the box is set unchecked.
                updateLiveDataRegistration(0, modelValue);

                // A null observable or null value unboxes to false.
                modelValueGet = androidx.databinding.ViewDataBinding.safeUnbox(modelValue != null ? modelValue.getValue() : null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.cbAgree.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.cbAgree, modelValueGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked, because this binding creates only one handler, with id 1. With
        // no model, the tap changes nothing in it.
        com.cq.jsh.user.login.UserLogOffModel logOffModel = mLogOffModel;
        boolean logOffModelJavaLangObjectNull = (logOffModel) != (null);
        if (logOffModelJavaLangObjectNull) {
            logOffModel.toggleChecked();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): logOffModel.checked
        flag 1 (0x2L): logOffModel
        flag 2 (0x4L): null
    flag mapping end*/
}
