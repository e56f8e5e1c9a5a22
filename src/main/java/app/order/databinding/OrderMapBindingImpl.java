/*
 * Binds the order-map layout. A static table maps 39 view ids to slots 1 through 39 of a bindings
 * array, and slot 0 holds the root CoordinatorLayout. The constructor casts every slot to its
 * declared view type and passes them to the base binding. One long of dirty flags, guarded by the
 * object's lock, tracks pending work: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reads it. The model arrives through setVariable or
 * setOrderMap, and executeBindings writes none of it to the views.
 */
package app.order.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.cq.jsh.shop.R;

import user.BR;

public class OrderMapBindingImpl extends OrderMapBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots run from 1 to 39 with no gaps or repeats, and slot 0 is reserved for the root. Each
     * slot must equal the bindings index the constructor casts for that view. For example,
     * R.id.toolbar_layout is stored at 2, which the constructor reads as the
     * CollapsingToolbarLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // view id -> index in the bindings array
    static {
        // No included-layout bindings are mapped, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.mapView, 3);
        sViewsWithIds.put(R.id.ivMapBack, 4);
        sViewsWithIds.put(R.id.clRightMenu, 5);
        sViewsWithIds.put(R.id.ivCustomer, 6);
        sViewsWithIds.put(R.id.ivNavMap, 7);
        sViewsWithIds.put(R.id.clLeftMenu, 8);
        sViewsWithIds.put(R.id.ivLocation, 9);
        sViewsWithIds.put(R.id.ivRefresh, 10);
        sViewsWithIds.put(R.id.tvSend, 11);
        sViewsWithIds.put(R.id.nestScrollView, 12);
        sViewsWithIds.put(R.id.tvTagNew, 13);
        sViewsWithIds.put(R.id.viSpace1, 14);
        sViewsWithIds.put(R.id.tvHadNew, 15);
        sViewsWithIds.put(R.id.tvSendTime, 16);
        sViewsWithIds.put(R.id.viTagLine, 17);
        sViewsWithIds.put(R.id.viSpace2, 18);
        sViewsWithIds.put(R.id.tvPerson, 19);
        sViewsWithIds.put(R.id.tvGoodsPrice, 20);
        sViewsWithIds.put(R.id.tvZxPrice, 21);
        sViewsWithIds.put(R.id.tvDistance, 22);
        sViewsWithIds.put(R.id.tvSerNO, 23);
        sViewsWithIds.put(R.id.tvRemark, 24);
        sViewsWithIds.put(R.id.banner, 25);
        sViewsWithIds.put(R.id.tvDataTitle, 26);
        sViewsWithIds.put(R.id.tvShopName, 27);
        sViewsWithIds.put(R.id.tvShopAddr, 28);
        sViewsWithIds.put(R.id.tvOrderNo, 29);
        sViewsWithIds.put(R.id.recyclerViewSHop, 30);
        sViewsWithIds.put(R.id.baseStartAddress, 31);
        sViewsWithIds.put(R.id.baseEndAddress, 32);
        sViewsWithIds.put(R.id.base_tool_view, 33);
        sViewsWithIds.put(R.id.viewState, 34);
        sViewsWithIds.put(R.id.tool_titleView, 35);
        sViewsWithIds.put(R.id.tool_btn_back, 36);
        sViewsWithIds.put(R.id.tool_tvOther, 37);
        sViewsWithIds.put(R.id.tool_view_action_more, 38);
        sViewsWithIds.put(R.id.tool_iv_action_more, 39);
    }
    // views
    @NonNull
    public final CoordinatorLayout rootCoordinator;
    // status

    public long mDirtyFlags = -1L;
    /**
     * Sizes the array at 40, one more than the highest slot 39, so the root at 0 and every mapped
     * view fit. A new id with a higher slot needs a larger count here.
     */
    public OrderMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    public OrderMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so the indices
        // jump around: bindings[1] is the app bar and bindings[25] is the banner. For example,
        // R.id.tool_tvOther is slot 37, and bindings[37] is the nineteenth argument, stored as
        // toolTvOther1. A local field count of 0 means no observable is watched.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.youth.banner.Banner) bindings[25]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.FrameLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (com.tencent.tencentmap.mapsdk.maps.TextureMapView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[37]
            , (android.widget.FrameLayout) bindings[38]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.Space) bindings[14]
            , (android.widget.Space) bindings[18]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[34]
            );
        // Slot 0 is the root CoordinatorLayout, which is not listed in sViewsWithIds.
        this.rootCoordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then ties this binding to the root view.
        this.rootCoordinator.setTag(null);
        setRootTag(root);
        // Called after every field is assigned. It changes the flags from their initial -1 to 0x2
        // and requests the first rebind.
        invalidateAll();
    }

    /**
     * Overwrites all flags with 0x2 under the lock, then calls requestRebind() after releasing it.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Nonzero flags mean a pass is pending. The constructor leaves them at 0x2, so this returns
     * true until executeBindings runs.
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
     * Resets the flags to zero, so hasPendingBindings() returns false until invalidateAll runs again.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }


    /**
     * Returns true only for BR.orderMap, after casting the value to the map-order model. A null
     * value passes the cast and is stored, while an object of another type throws
     * ClassCastException. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.orderMap == variableId) {
            setOrderMap((com.cq.jsh.shop.net.order.OrderMapModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Always false, because no observable field is registered.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
    /**
     * Stores the model only. No flag is set and requestRebind() is not called, so the displayed views stay as
     * they were.
     */
    @Override
    public void setOrderMap(@Nullable com.cq.jsh.shop.net.order.OrderMapModel OrderMap) {
        this.mOrderMap = OrderMap;
    }
}
