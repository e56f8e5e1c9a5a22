/*
 * Binds the login form to a LoinViewModel in both directions. setModel and onFieldChange set bits
 * in mDirtyFlags. executeBindings then takes and clears those bits under the lock, re-reads and
 * re-registers only the observables whose bits are set, and pushes their values to the phone and
 * code fields, the agree box and the code button. Edits to the text fields flow back through the
 * two inverse listeners. Taps on the agree box reach the model through ClickHandler and
 * _internalCallbackOnClick. Every access to mDirtyFlags happens inside synchronized(this), so a
 * bit set by another thread lands either before the capture or after the reset.
 */
package user.binding;

import android.view.View;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import livedata.BooleanObservable;
import livedata.IntLiveData;
import livedata.StringLiveData;
import user.BR;

import com.cq.jsh.user.R;

public class LoginBindingImpl extends BaseLoginBinding implements ClickHandler.ClickCallback {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 are the views that carry expressions, and the constructor clears their tags.
     * The ids listed here fill slots 5 to 11, which with the root at 0 makes twelve slots.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tool_btn_back, 5);
        sViewsWithIds.put(R.id.tvAction, 6);
        sViewsWithIds.put(R.id.ivClear, 7);
        sViewsWithIds.put(R.id.tvPwdName, 8);
        sViewsWithIds.put(R.id.tvLogin, 9);
        sViewsWithIds.put(R.id.tvRegister, 10);
        sViewsWithIds.put(R.id.tvAgree, 11);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public final android.view.View.OnClickListener mCallback1;

    public LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one per model observable. Indices 0 to 3 match the ids given to
        // updateLiveDataRegistration and the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags on the views that carry expressions; setRootTag then tags the root with
        // this binding.
        this.cbAgree.setTag(null);
        this.etPhone.setTag(null);
        this.etPwd.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHaveCode.setTag(null);
        setRootTag(root);
        // The click handler is created before invalidateAll, so the first pass of executeBindings
        // can attach it under bit 0x20.
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x20 is set, but every group mask in executeBindings includes 0x20. The
                // first pass therefore reads all four observables and attaches the listeners; for
                // example, 0x20 & 0x31 = 0x20 is nonzero, so the phone text is read.
                mDirtyFlags = 0x20L;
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
    public void setModel(com.cq.jsh.user.login.LoinViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x10 is in every observable's mask (0x31, 0x32, 0x34, 0x38), so a new model
            // makes the next pass re-read and re-register all four of its observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.model == variableId) {
            setModel((com.cq.jsh.user.login.LoinViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the registration ids used in executeBindings; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangePhoneText((StringLiveData) object, fieldId);
            case 1 :
                return onChangeCountdown((IntLiveData) object, fieldId);
            case 2 :
                return onChangeAgreeFlag((BooleanObservable) object, fieldId);
            case 3 :
                return onChangePwdText((StringLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onChangePhoneText(StringLiveData PhoneText, int fieldId) {
        // Only a whole-object change (BR._all) sets the phone bit. A change reported with any
        // other field id returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCountdown(IntLiveData Countdown, int fieldId) {
        // Same rule; bit 0x2 refreshes both the countdown label and the enabled state of the code
        // button.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAgreeFlag(BooleanObservable AgreeFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePwdText(StringLiveData PwdText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Captures and resets under one lock. A change that arrives during this pass sets fresh
        // bits for a later pass instead of being wiped by the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every step of this pass uses the same model reference.
        com.cq.jsh.user.login.LoinViewModel model = mModel;
        java.lang.String phoneTextGet;
        boolean countdownIsZero;
        java.lang.Integer countdownGet;
        java.lang.String pwdTextGet;
        boolean agreeFlagGet;

        // The mask 0x3f covers bits 0 to 5. When none of them is set, the else branch supplies
        // defaults and no view is written below.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                StringLiveData phoneText = null;
                if (model != null) {
                    phoneText = model.getPhone();
                }
                // Registration runs even when the model or its observable is null. Registering
                // null drops the earlier listener in slot 0, so an old model's phone text no
                // longer marks this binding dirty.
                updateLiveDataRegistration(0, phoneText);
                if (phoneText != null) {
                    phoneTextGet = phoneText.getValue();
                } else {
                    phoneTextGet = null;
                }
            } else {
                phoneTextGet = null;
            }
            long countdownDirty = dirtyFlags & 0x32L;
            if (countdownDirty != 0) {
                IntLiveData countdown = null;
                if (model != null) {
                    countdown = model.getCountdown();
                }
                // Starts as true, so a missing countdown is treated as zero.
                countdownIsZero = true;
                updateLiveDataRegistration(1, countdown);
                if (countdown != null) {
                    countdownGet = countdown.getValue();
                } else {
                    countdownGet = null;
                }
                // safeUnbox turns null into 0. With a value of 5, countdownIsZero becomes false
                // and bit 0x40 is set; with 0 or null, it stays true and bit 0x80 is set.
                if (androidx.databinding.ViewDataBinding.safeUnbox(countdownGet) != 0) {
                    countdownIsZero = false;
                }
                if (countdownDirty != 0) {
                    if (countdownIsZero) {
                        // These derived bits are set only in the local copy, and they steer the
                        // label choice for this pass alone.
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            } else {
                countdownGet = null;
                countdownIsZero = false;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                BooleanObservable agreeFlag = null;
                if (model != null) {
                    agreeFlag = model.getAgreed();
                }
                updateLiveDataRegistration(2, agreeFlag);
                // A null observable or a null value unboxes to false, which leaves the box
                // unchecked.
                agreeFlagGet = androidx.databinding.ViewDataBinding.safeUnbox(agreeFlag != null ? agreeFlag.getValue() : null);
            } else {
                agreeFlagGet = false;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                StringLiveData pwdText = null;
                if (model != null) {
                    // The password field is backed by the model's code observable.
                    pwdText = model.getCode();
                }
                updateLiveDataRegistration(3, pwdText);
                if (pwdText != null) {
                    pwdTextGet = pwdText.getValue();
                } else {
                    pwdTextGet = null;
                }
            } else {
                pwdTextGet = null;
            }
        } else {
            pwdTextGet = null;
            phoneTextGet = null;
            countdownGet = null;
            agreeFlagGet = false;
            countdownIsZero = false;
        }
        // while counting down the button shows the remaining seconds, at zero the default label
        java.lang.String haveCodeText = (dirtyFlags & 0x40L) != 0 ? countdownGet + "S后获取验证码" : null;
        // The label and enabled state are written only when the countdown or model bits are dirty;
        // otherwise the button is left as it is. With countdown 5, the label is 5 followed by the
        // fixed suffix and the button is disabled. With countdown 0, the fixed default label is
        // used and the button is enabled.
        long countdownDirty = 0x32L & dirtyFlags;
        if (countdownDirty != 0) {
            if (countdownIsZero) {
                haveCodeText = "获取验证码";
            }
        } else {
            haveCodeText = null;
        }

        if ((dirtyFlags & 0x34L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.cbAgree, agreeFlagGet);
        }
        // Listeners are attached only under the full-invalidation bit 0x20, so they are set once
        // per invalidateAll and not on every data change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.cbAgree.setOnClickListener(mCallback1);
            // The watchers write edits back into the model, and the text set below goes through
            // TextViewBindingAdapter.setText, which skips the write when the content is unchanged.
            // This keeps the two directions from overwriting each other in a loop.
            TextViewBindingAdapter.setTextWatcher(this.etPhone, null, null, null, phoneTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etPwd, null, null, null, pwdTextWatcher);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.etPhone, phoneTextGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.etPwd, pwdTextGet);
        }
        if (countdownDirty != 0) {
            this.tvHaveCode.setEnabled(countdownIsZero);
            TextViewBindingAdapter.setText(this.tvHaveCode, haveCodeText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read at click time, and with no model the tap changes nothing in it.
        // sourceId is not checked, because this binding creates only one handler, with id 1.
        com.cq.jsh.user.login.LoinViewModel model = mModel;
        boolean modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.toggleAgreed();
        }
    }
    // writes the edited phone text back into the model
    public androidx.databinding.InverseBindingListener phoneTextWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String phoneTextValue = TextViewBindingAdapter.getTextString(etPhone);
            // The model and its phone observable are looked up on each edit; if either is null,
            // the edit is not stored.
            com.cq.jsh.user.login.LoinViewModel model = mModel;
            if (model != null) {
                StringLiveData modelPhoneText = model.getPhone();
                if (modelPhoneText != null) {
                    modelPhoneText.setValue(phoneTextValue);
                }
            }
        }
    };
    // writes the edited code text back into the model
    public androidx.databinding.InverseBindingListener pwdTextWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String pwdTextValue = TextViewBindingAdapter.getTextString(etPwd);
            // Same lookup for the code observable, which backs the password field.
            com.cq.jsh.user.login.LoinViewModel model = mModel;
            if (model != null) {
                StringLiveData modelPwdText = model.getCode();
                if (modelPwdText != null) {
                    modelPwdText.setValue(pwdTextValue);
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.phone
        flag 1 (0x2L): model.countdown
        flag 2 (0x4L): model.agreed
        flag 3 (0x8L): model.code
        flag 4 (0x10L): model
        flag 5 (0x20L): null
        flag 6 (0x40L): countdown != 0
        flag 7 (0x80L): countdown == 0
    flag mapping end*/
}
