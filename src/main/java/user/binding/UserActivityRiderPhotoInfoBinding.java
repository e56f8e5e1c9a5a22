/*
 * Maps the rider photo layout's five image views into the parent class, and stores the view model
 * it is given without reading anything from it. Because nothing is observed, a binding pass only
 * clears the pending flags.
 */
package user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cq.jsh.user.R;
import com.cq.jsh.user.login.UserRiderPhotoInfoModel;

import user.BR;

/**
 * Binding of user_activity_rider_photo_info: the photos are looked up by id; the view model is
 * only held.
 */
public class UserActivityRiderPhotoInfoBinding extends UserRiderPhotoInfoBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 5 are the images, in the order the parent constructor takes them; slot 0 is the
     * root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.idCardFrontImg, 1);
        sViewsWithIds.put(R.id.idCardBackImg, 2);
        sViewsWithIds.put(R.id.drivingFrontImg, 3);
        sViewsWithIds.put(R.id.drivingBackImg, 4);
        sViewsWithIds.put(R.id.holdImg, 5);
    }

    public final LinearLayout mRootView;
    public long mDirtyFlags = -1L;

    public UserActivityRiderPhotoInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus five images.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public UserActivityRiderPhotoInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is registered, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]);
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit this class sets; setViewModel stores the model without marking
            // anything or asking for a rebind.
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
        if (BR.viewModel == variableId) {
            setViewModel((UserRiderPhotoInfoModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(UserRiderPhotoInfoModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is enough to make hasPendingBindings report false after the first
            // pass.
            mDirtyFlags = 0;
        }
    }
}
