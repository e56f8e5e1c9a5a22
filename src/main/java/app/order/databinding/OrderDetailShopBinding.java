/*
 * Binds the shop order-detail layout, which has no variables. mapBindings fills a 20-slot array
 * from the 19 ids in sViewsWithIds, plus the LinearLayout root in slot 0. The constructor passes
 * slots to OrderDetailShopBaseBinding in its alphabetical parameter order, tags the root and calls
 * invalidateAll. The rebind that follows only clears the dirty flag and writes to no view.
 */
package app.order.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.jsh.shop.R;

public class OrderDetailShopBinding extends OrderDetailShopBaseBinding {

    // views
    @NonNull
    public final LinearLayout mRootView;
    // runtime
    public long mDirtyFlags = -1L;
    // includes
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots run from tvOrderNo at 1 to tvOrderConfirm at 19. The constructor below must read each
     * slot under the same id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvOrderNo, 1);
        sViewsWithIds.put(R.id.tvSerNO, 2);
        sViewsWithIds.put(R.id.tvGoodsPriceName, 3);
        sViewsWithIds.put(R.id.tvGoodsPriceUnit, 4);
        sViewsWithIds.put(R.id.tvGoodsPrice, 5);
        sViewsWithIds.put(R.id.tvGoodsZxPriceName, 6);
        sViewsWithIds.put(R.id.tvGoodsZxPrice, 7);
        sViewsWithIds.put(R.id.recyclerViewSHop, 8);
        sViewsWithIds.put(R.id.spaceItem1, 9);
        sViewsWithIds.put(R.id.tvSendTime, 10);
        sViewsWithIds.put(R.id.spaceItem2, 11);
        sViewsWithIds.put(R.id.tvPerson, 12);
        sViewsWithIds.put(R.id.tvDistance, 13);
        sViewsWithIds.put(R.id.viDistance, 14);
        sViewsWithIds.put(R.id.llInfoBtn, 15);
        sViewsWithIds.put(R.id.tvContactUser, 16);
        sViewsWithIds.put(R.id.tvContactShop, 17);
        sViewsWithIds.put(R.id.tvNavMap, 18);
        sViewsWithIds.put(R.id.tvOrderConfirm, 19);
    }

    public OrderDetailShopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the highest slot, 19, plus one, so every index the constructor reads is in range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public OrderDetailShopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked through: llInfoBtn is slot 15, recyclerViewSHop slot 8, the two Spaces slots 9
        // and 11, and tvContactShop slot 17. The last argument, viDistance, is slot 14 and is cast
        // only to View. Swapping two TextView slots compiles but binds the wrong view.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[15]
            , (RecyclerView) bindings[8]
            , (Space) bindings[9]
            , (Space) bindings[11]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (TextView) bindings[13]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[1]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (View) bindings[14]
         );
        // Slot 0 is the layout root. It is cast to LinearLayout and kept apart from the base
        // fields.
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Replaces the -1 initial flags with 0x1 and schedules the first rebind.
        invalidateAll();
    }
    // Invalidate flag manager methods.
    public void invalidateAll() {
        synchronized(this) {
            // The write happens under the monitor that hasPendingBindings and executeBindings also
            // take.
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
    public void executeBindings() {
        synchronized(this) {
            // Clears the pending state; nothing is read from or written to the views.
            mDirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id returns false, and the caller learns this layout
        // does not take it.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }
}
