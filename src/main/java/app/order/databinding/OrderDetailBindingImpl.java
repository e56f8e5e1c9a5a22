/*
 * Binds the order-detail layout. A static table maps 26 view ids to slots 1 through 26 of a
 * bindings array, and slot 0 holds the root LinearLayout. The constructor casts each slot to its
 * view type and passes it to the base binding. Refresh state is one long of dirty flags guarded by
 * the object's lock: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it. The order-detail model arrives through setVariable or
 * setOrderDetail, but executeBindings copies nothing from it into the views.
 */
package app.order.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cq.jsh.shop.R;

import user.BR;

public class OrderDetailBindingImpl extends OrderDetailBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are layout view ids and values are slots in the array that mapBindings fills. Each slot
     * must equal the bindings index the constructor casts for that view; otherwise the wrong view
     * is stored or the cast throws.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // view id -> index in the bindings array
    static {
        // No included-layout bindings are mapped, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTagNew, 1);
        sViewsWithIds.put(R.id.viSpace1, 2);
        sViewsWithIds.put(R.id.tvHadNew, 3);
        sViewsWithIds.put(R.id.tvSendTime, 4);
        sViewsWithIds.put(R.id.viTagLine, 5);
        sViewsWithIds.put(R.id.viSpace2, 6);
        sViewsWithIds.put(R.id.tvPerson, 7);
        sViewsWithIds.put(R.id.tvGoodsPrice, 8);
        sViewsWithIds.put(R.id.tvZxPrice, 9);
        sViewsWithIds.put(R.id.tvDistance, 10);
        sViewsWithIds.put(R.id.tvSerNO, 11);
        sViewsWithIds.put(R.id.tvRemark, 12);
        sViewsWithIds.put(R.id.banner, 13);
        sViewsWithIds.put(R.id.tvDataTitle, 14);
        sViewsWithIds.put(R.id.tvShopName, 15);
        sViewsWithIds.put(R.id.tvShopAddr, 16);
        sViewsWithIds.put(R.id.tvOrderNo, 17);
        sViewsWithIds.put(R.id.recyclerViewSHop, 18);
        sViewsWithIds.put(R.id.baseStartAddress, 19);
        sViewsWithIds.put(R.id.baseEndAddress, 20);
        sViewsWithIds.put(R.id.llInfoBtn, 21);
        sViewsWithIds.put(R.id.tvContactUser, 22);
        sViewsWithIds.put(R.id.tvContactShop, 23);
        sViewsWithIds.put(R.id.tvNavMap, 24);
        sViewsWithIds.put(R.id.tvOrderConfirm, 25);
        sViewsWithIds.put(R.id.tvLogin, 26);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    // status

    public long mDirtyFlags = -1L;
    /**
     * Walks the view tree under root and fills an array of 27 slots: slot 0 for the root and slots
     * 1 to 26 for the listed ids. It then delegates to the array constructor. The count must grow
     * if an id gets a higher slot.
     */
    public OrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public OrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 as the local field count means no observable fields are tracked, which matches
        // onFieldChange returning false. Each index follows sViewsWithIds. For example,
        // R.id.tvSerNO maps to 11, so bindings[11] becomes serialNoText.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Space) bindings[2]
            , (android.widget.Space) bindings[6]
            , (android.view.View) bindings[5]
            );
        // Slot 0 is the root view itself, which has no entry in sViewsWithIds.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then ties this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set. It replaces the initial -1 flags with 0x2 and
        // schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Replaces every flag with 0x2 rather than adding a bit, then calls requestRebind() outside the lock.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set. The read shares the lock with invalidateAll and executeBindings().
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only resets the flags; no model value is written to any view. For example, right after
     * construction the flags are 0x2 and hasPendingBindings returns true; after this call it
     * returns false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }


    /**
     * Returns true only for BR.orderDetail, after casting the value to the order-detail model. A
     * null value passes the cast and is stored, while an object of another type throws
     * ClassCastException. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.orderDetail == variableId) {
            setOrderDetail((com.cq.jsh.shop.net.order.OrderDetailModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Always reports no change, because no observable field is registered.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
    /**
     * Stores the model only. No flag is set and requestRebind() is not called, so the views are not refreshed
     * here.
     */
    @Override
    public void setOrderDetail(@Nullable com.cq.jsh.shop.net.order.OrderDetailModel OrderDetail) {
        this.mOrderDetail = OrderDetail;
    }
}
