/*
 * Binds the car number field of the rider vehicle form to the view model's carNo StringLiveData in
 * both directions, and hands every other view, looked up by id, to the parent class. Flags gather
 * in mDirtyFlags from onFieldChange, setViewModel and invalidateAll. executeBindings takes and
 * clears them under the lock, copies the value into the field and, on a full pass, installs the
 * watcher that copies edits back.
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
import com.cq.jsh.user.login.UserRiderCarInfoModel;

import livedata.StringLiveData;
import user.BR;

/**
 * Binding of user_activity_rider_car_info. Bound view 1, the car number field, shows the view
 * model's carNo and writes edits back; the other views are looked up by id.
 */
public class UserActivityRiderCarInfoBinding extends UserRiderCarInfoBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 9 are views found by id; slot 1, the car number field, is found through its
     * binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.carInfoContainer, 2);
        sViewsWithIds.put(R.id.carFrontImg, 3);
        sViewsWithIds.put(R.id.carBackImg, 4);
        sViewsWithIds.put(R.id.driverInfoContainer, 5);
        sViewsWithIds.put(R.id.driverFrontImg, 6);
        sViewsWithIds.put(R.id.driverBackImg, 7);
        sViewsWithIds.put(R.id.carTypeTv, 8);
        sViewsWithIds.put(R.id.okBtn, 9);
    }

    public final LinearLayout mRootView;
    public long mDirtyFlags = -1L;

    public UserActivityRiderCarInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public UserActivityRiderCarInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the carNo value; carNoEt is taken from slot 1 even though it is passed
        // near the end of the parent's list.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (EditText) bindings[1]
            , (TextView) bindings[9]);
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        this.carNoEt.setTag(null);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the carNo value, 0x2 is a new view model and 0x4 is a full pass.
            mDirtyFlags = 0x4L;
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
            setViewModel((UserRiderCarInfoModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(UserRiderCarInfoModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // With carNo registered as field 0 and no other field, this sets 0x1.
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
            // Clearing under the lock lets a change made during the pass schedule a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For i = 0 the test below masks with 0x7, so a value change, a new model or a full pass
        // each rewrite the text.
        EditText[] views = {carNoEt};
        for (int i = 0; i < views.length; i++) {
            // Bit i is the value's own flag, 0x2 a new view model and 0x4 the first pass.
            if ((dirtyFlags & ((1L << i) | 0x6L)) != 0) {
                StringLiveData value = value(i);
                // Observes the new carNo value instead of the old one, or nothing when there is no
                // model.
                updateLiveDataRegistration(i, value);
                TextViewBindingAdapter.setText(views[i], value != null ? value.getValue() : null);
            }
            if ((dirtyFlags & 0x4L) != 0) {
                // Installed only on a full pass; each edit then reaches TextChanged.onChange.
                TextViewBindingAdapter.setTextWatcher(views[i], null, null, null, new TextChanged(i, views[i]));
            }
        }
    }

    /** The view model's value that local field localFieldId is bound to, or null without a view model. */
    private StringLiveData value(int localFieldId) {
        UserRiderCarInfoModel viewModel = mViewModel;
        // localFieldId is not consulted: the only field is carNo.
        return viewModel != null ? viewModel.getCarNo() : null;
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
            // If no view model is set at that moment, the edited text is not stored.
            StringLiveData value = value(localFieldId);
            if (value != null) {
                value.setValue(TextViewBindingAdapter.getTextString(view));
            }
        }
    }
}
