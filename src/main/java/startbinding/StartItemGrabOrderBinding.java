/*
 * Binds start_item_grab_order for one order row. mapBindings collects the root and eight text
 * views into a nine-slot array. The constructor hands slots 1 to 8 to ItemGrabOrderBinding in id
 * order and keeps the root here. Nothing is bound from data: setVariable rejects every id and
 * executeBindings only clears the dirty flag, so the row's texts must be set from outside.
 */
package startbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jsh.transfer.horseman.R;

import u3.ItemGrabOrderBinding;

/**
 * Binding of start_item_grab_order: the texts are looked up by id and filled by the adapter.
 */
public class StartItemGrabOrderBinding extends ItemGrabOrderBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers follow the order of the super call's text arguments: orderNoText is 1 and
        // remarkText is 8.
        sViewsWithIds.put(R.id.orderNoText, 1);
        sViewsWithIds.put(R.id.idText, 2);
        sViewsWithIds.put(R.id.deliveryTimeText, 3);
        sViewsWithIds.put(R.id.logisticsFeeText, 4);
        sViewsWithIds.put(R.id.handlingFeeText, 5);
        sViewsWithIds.put(R.id.marketText, 6);
        sViewsWithIds.put(R.id.addressText, 7);
        sViewsWithIds.put(R.id.remarkText, 8);
    }

    public final LinearLayout mRootView;
    public long mDirtyFlags = -1L;

    public StartItemGrabOrderBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root and the eight text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public StartItemGrabOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here decides which base field gets which view. Reordering the table above
        // without changing this list would mix the texts up.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]);
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, which has nothing to write.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        // Rejects every id, since the row has no variables.
        return false;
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
