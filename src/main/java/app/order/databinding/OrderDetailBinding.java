/*
 * Binds the order-detail layout and its one variable, model. mapBindings fills nine slots. The
 * constructor hands slots 1 to 8 to OrderDetailBaseBinding2 in its parameter order and keeps slot
 * 0 as the LinearLayout root. invalidateAll then sets flag 0x2 and requests a rebind.
 * executeBindings clears the flag without touching any view, and setVariable forwards the model id
 * to setModel.
 */
package app.order.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cq.jsh.shop.R;
import com.cq.jsh.shop.net.order.OrderDetailModel;

import user.BR;

public class OrderDetailBinding extends OrderDetailBaseBinding2 {

    // views
    @NonNull
    public final LinearLayout mRootView;
    // runtime
    public long mDirtyFlags = -1L;
    // includes
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots run from tvOrderType at 1 to tvRemark at 8, and slot 0 is left for the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvOrderType, 1);
        sViewsWithIds.put(R.id.tvZxPrice, 2);
        sViewsWithIds.put(R.id.tvDistance, 3);
        sViewsWithIds.put(R.id.tvSerNO, 4);
        sViewsWithIds.put(R.id.tvShopName, 5);
        sViewsWithIds.put(R.id.tvOrderNo, 6);
        sViewsWithIds.put(R.id.tvOrderAlterTime, 7);
        sViewsWithIds.put(R.id.tvRemark, 8);
    }

    public OrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the highest slot, 8, plus one. An id added to sViewsWithIds needs this count
        // raised too.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public OrderDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, tvDistance, the first base parameter, comes from slot 3, and tvZxPrice, the
        // last, comes from slot 2. All eight are TextViews, so swapping two slots compiles but
        // binds the wrong view.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
         );
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // Invalidate flag manager methods.
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the single bit set here. Any nonzero value keeps hasPendingBindings true
            // until executeBindings runs.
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
    public void executeBindings() {
        // Clears the pending state only. The model is not read here, so no view reflects it.
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Matches only the model id. A non-null value of another type fails the cast with
        // ClassCastException, and null is stored as is.
        if (BR.model == variableId) {
            setModel((OrderDetailModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observed fields exist, so field-change callbacks never request a rebind.
        return false;
    }

    @Override
    public void setModel(@Nullable OrderDetailModel model) {
        // Stores the model only. Without invalidateAll or a rebind request, nothing is redrawn.
        this.model = model;
    }
}
