/*
 * Ties four text fields of the rider sign-up form to StringLiveData values of UserRiderAuthModel
 * in both directions, and exposes the other views for the screen to handle. mDirtyFlags collects
 * what changed: onFieldChange and setViewModel set bits, and invalidateAll sets the full-pass bit.
 * executeBindings takes and clears all of them in one locked step before it writes text. value(i)
 * is the single place that says which view model value belongs to local field i, and both
 * executeBindings and TextChanged go through it, so the field order 0 to 3 must match the views
 * array.
 */
package user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cq.jsh.user.R;
import com.cq.jsh.user.login.UserRiderAuthModel;

import livedata.StringLiveData;
import user.BR;

/**
 * Binding of user_activity_rider_auth. Bound views 1 to 4 (name, ID number, address, car number)
 * show the view model's values and write edits back; the photo slots, their labels and the submit
 * button are looked up by id.
 */
public class UserActivityRiderAuthBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the views found by id are listed here, at slots 5 to 18. Slots 1 to 4 are the bound
     * edit texts, which mapBindings finds through their binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.photoSlot1, 5);
        sViewsWithIds.put(R.id.photoSlot1B, 6);
        sViewsWithIds.put(R.id.photoSlot2, 7);
        sViewsWithIds.put(R.id.photoSlot2B, 8);
        sViewsWithIds.put(R.id.photoSlot5, 9);
        sViewsWithIds.put(R.id.photoSlot3B, 10);
        sViewsWithIds.put(R.id.photoSlot6, 11);
        sViewsWithIds.put(R.id.photoSlot4B, 12);
        sViewsWithIds.put(R.id.photoSlot7, 13);
        sViewsWithIds.put(R.id.photoSlot3, 14);
        sViewsWithIds.put(R.id.photoSlot6B, 15);
        sViewsWithIds.put(R.id.photoSlot4, 16);
        sViewsWithIds.put(R.id.photoSlot7B, 17);
        sViewsWithIds.put(R.id.submitButton, 18);
    }

    public final EditText etName;
    public final EditText etIdNo;
    public final EditText etAddress;
    public final EditText etCarNo;
    public final ImageView photoSlot1;
    public final TextView photoSlot1B;
    public final ImageView photoSlot2;
    public final TextView photoSlot2B;
    public final ImageView photoSlot5;
    public final TextView photoSlot3B;
    public final ImageView photoSlot6;
    public final TextView photoSlot4B;
    public final ImageView photoSlot7;
    public final ImageView photoSlot3;
    public final TextView photoSlot6B;
    public final ImageView photoSlot4;
    public final TextView photoSlot7B;
    public final TextView submitButton;

    public UserRiderAuthModel mViewModel;

    public final LinearLayout mRootView;
    public long mDirtyFlags = -1L;

    public UserActivityRiderAuthBinding(DataBindingComponent bindingComponent, View root) {
        // Nineteen slots: the root, four bound fields and the fourteen listed views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public UserActivityRiderAuthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one per observed StringLiveData, numbered as in value().
        super(bindingComponent, root, 4);
        this.etName = (EditText) bindings[1];
        this.etIdNo = (EditText) bindings[2];
        this.etAddress = (EditText) bindings[3];
        this.etCarNo = (EditText) bindings[4];
        this.photoSlot1 = (ImageView) bindings[5];
        this.photoSlot1B = (TextView) bindings[6];
        this.photoSlot2 = (ImageView) bindings[7];
        this.photoSlot2B = (TextView) bindings[8];
        this.photoSlot5 = (ImageView) bindings[9];
        this.photoSlot3B = (TextView) bindings[10];
        this.photoSlot6 = (ImageView) bindings[11];
        this.photoSlot4B = (TextView) bindings[12];
        this.photoSlot7 = (ImageView) bindings[13];
        this.photoSlot3 = (ImageView) bindings[14];
        this.photoSlot6B = (TextView) bindings[15];
        this.photoSlot4 = (ImageView) bindings[16];
        this.photoSlot7B = (TextView) bindings[17];
        this.submitButton = (TextView) bindings[18];
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Clears the binding tags left on the bound fields once they have been mapped.
        this.etName.setTag(null);
        this.etIdNo.setTag(null);
        this.etAddress.setTag(null);
        this.etCarNo.setTag(null);
        // Called last, so every view field is set before a pass can run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit layout: 0x1 to 0x8 are local fields 0 to 3, 0x10 is a new view model and 0x20 is
            // a full pass; only 0x20 also installs the text watchers.
            mDirtyFlags = 0x20L;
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
            setViewModel((UserRiderAuthModel) variable);
            return true;
        }
        return false;
    }

    public UserRiderAuthModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(UserRiderAuthModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Makes the next pass re-read all four values and re-register them against the new
            // model; a null model empties the fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // One bit per local field: a change to the address value, field 2, sets 0x4, so
                // only etAddress is re-read.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags together means a change that arrives while this pass
            // runs sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditText[] views = {etName, etIdNo, etAddress, etCarNo};
        for (int i = 0; i < views.length; i++) {
            // Bit i is the value's own flag, 0x10 a new view model and 0x20 the first pass.
            if ((dirtyFlags & ((1L << i) | 0x30L)) != 0) {
                StringLiveData value = value(i);
                // Moves the observer for field i to the current value, or drops it when the value
                // is null, so a replaced view model stops driving these fields.
                updateLiveDataRegistration(i, value);
                // A null value or a missing view model clears the field's text.
                TextViewBindingAdapter.setText(views[i], value != null ? value.getValue() : null);
            }
            if ((dirtyFlags & 0x20L) != 0) {
                // Attached on a full pass. Edits then flow to TextChanged, whose write to the
                // value comes back through onFieldChange and sets the same text again, which
                // TextViewBindingAdapter.setText skips when the text already matches.
                TextViewBindingAdapter.setTextWatcher(views[i], null, null, null, new TextChanged(i, views[i]));
            }
        }
    }

    /** The view model's value that local field localFieldId is bound to, or null without a view model. */
    private StringLiveData value(int localFieldId) {
        UserRiderAuthModel viewModel = mViewModel;
        if (viewModel == null) {
            return null;
        }
        switch (localFieldId) {
            case 0:
                return viewModel.getRiderName();
            case 1:
                return viewModel.getIdNo();
            case 2:
                return viewModel.getAddress();
            // Field 3, and any index above it, maps to the car number.
            default:
                return viewModel.getCarNo();
        }
    }

    /** Copies an edited text back into its view model value. */
    private final class TextChanged implements InverseBindingListener {
        private final int localFieldId;

        private final EditText view;

        TextChanged(int localFieldId, EditText view) {
            this.localFieldId = localFieldId;
            this.view = view;
        }

        @Override
        public void onChange() {
            // The value is looked up at edit time, so an edit lands in whichever view model is set
            // then; with none set, the edit is not stored anywhere.
            StringLiveData value = value(localFieldId);
            if (value != null) {
                value.setValue(TextViewBindingAdapter.getTextString(view));
            }
        }
    }
}
