/*
 * Binds start_fragment_notifications and routes its three clickable rows to the view model.
 * mapBindings builds a nine-slot array: slots 1 to 3 are the bound rows, and slots 4 to 8 come
 * from the id table. The base class receives the head row and the id-mapped views, while the other
 * two rows are kept here. The first executeBindings attaches one listener per row. Each click then
 * reads the current view model in _internalCallbackOnClick, so swapping the model needs no new
 * listeners.
 */
package startbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cq.jsh.start.main.ui.notifications.NotificationsViewModel;
import com.jsh.transfer.horseman.R;

import callback.ClickHandler;
import u3.NotificationsBinding;
import user.BR;

/**
 * Binding of start_fragment_notifications. Bound views: 1 the head row (profile), 2 the income
 * row, 3 the settings row; each click calls the view model's navigation. The other views are
 * looked up by id.
 */
public class StartFragmentNotificationsBinding extends NotificationsBinding implements ClickHandler.ClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Id-mapped views start at slot 4 because slots 1 to 3 are taken by the bound rows.
        sViewsWithIds.put(R.id.avatar, 4);
        sViewsWithIds.put(R.id.tvPhone, 5);
        sViewsWithIds.put(R.id.tvTakeOrder, 6);
        sViewsWithIds.put(R.id.tvSendOrder, 7);
        sViewsWithIds.put(R.id.tvFinishOrder, 8);
    }

    public final ConstraintLayout mRootView;
    public final TextView mboundView2;
    public final TextView mboundView3;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public long mDirtyFlags = -1L;

    public StartFragmentNotificationsBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root, the three rows and the five id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public StartFragmentNotificationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // titleLayout is bindings[1] from the super call; its tag is cleared like those of the
        // other bound views.
        this.titleLayout.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // The numbers 1 to 3 are the source ids that _internalCallbackOnClick switches on.
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the only one that executeBindings tests.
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
            setViewModel((NotificationsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(NotificationsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 marks the model as changed, but executeBindings acts only on 0x2, so this
            // rebind does not set the listeners again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are set only after invalidateAll, which raises 0x2. At construction the flags
        // are 0x2, so the first pass attaches them. A later setViewModel leaves 0x1, and 0x1 & 0x2
        // is 0, so the listeners stay as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleLayout.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        NotificationsViewModel viewModel = mViewModel;
        // Clicks made before a view model is set are ignored.
        if (viewModel == null) {
            return;
        }
        // Any other source id falls through without effect.
        switch (sourceId) {
            case 1:
                viewModel.navigateToUserInfo();
                break;
            case 2:
                viewModel.navigateToShopMoney();
                break;
            case 3:
                viewModel.navigateToSetting();
                break;
        }
    }
}
