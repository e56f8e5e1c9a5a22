/*
 * Binds the order-navigation screen's layout. It maps the 22 views that carry ids, plus the
 * LinearLayout root, into a 23-slot array and hands them to OrderNavRouteBaseBinding. It also
 * keeps a dirty-flag word. The constructor runs mapBindings, casts the slots, tags the root and
 * calls invalidateAll, which sets a nonzero flag and requests a rebind. executeBindings later only
 * clears that flag and writes to no view. setVariable routes the orderNavRoute variable to
 * setOrderNavRoute, which just stores it.
 */
package app.order.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.jsh.shop.R;
import com.cq.jsh.shop.net.nav.OrderNavRouteModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;

import user.BR;

public class ActivityOrderNavBinding extends OrderNavRouteBaseBinding {

    // views
    @NonNull
    public final LinearLayout mRootView;
    // runtime
    public long mDirtyFlags = -1L;
    // includes
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so the
     * ids take slots 1 to 22. The table is static and filled once in the block below, and every
     * instance shares it.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.mapView, 3);
        sViewsWithIds.put(R.id.ivMapBack, 4);
        sViewsWithIds.put(R.id.clRightMenu, 5);
        sViewsWithIds.put(R.id.ivBackFirst, 6);
        sViewsWithIds.put(R.id.ivNavEnlarge, 7);
        sViewsWithIds.put(R.id.ivNavReduce, 8);
        sViewsWithIds.put(R.id.nestScrollView, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.base_tool_view, 11);
        sViewsWithIds.put(R.id.viewState, 12);
        sViewsWithIds.put(R.id.tool_titleView, 13);
        sViewsWithIds.put(R.id.tool_btn_back, 14);
        sViewsWithIds.put(R.id.tool_tvOther, 15);
        sViewsWithIds.put(R.id.tool_view_action_more, 16);
        sViewsWithIds.put(R.id.tool_iv_action_more, 17);
        sViewsWithIds.put(R.id.viSpace1, 18);
        sViewsWithIds.put(R.id.viSpace2, 19);
        sViewsWithIds.put(R.id.tvBackNav, 20);
        sViewsWithIds.put(R.id.tvStartNav, 21);
        sViewsWithIds.put(R.id.viSpace3, 22);
    }

    public ActivityOrderNavBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array length: one more than the highest slot, 22, so every index the
        // constructor reads exists. Adding an id to sViewsWithIds means raising this count with
        // it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public ActivityOrderNavBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the superclass parameter order, not slot order. Each cast must match the
        // layout's view type, or construction throws ClassCastException. The 0 is the count of
        // observed fields, which is why onFieldChange never reports a change.
        // ivMapBack is the toolbar back button, ivMore the start-navigation view and ivRefresh zoom-out.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (FrameLayout) bindings[11]
            , (ConstraintLayout) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[4]
            , (ImageView) bindings[7]
            , (ImageView) bindings[14]
            , (TextureMapView) bindings[3]
            , (NestedScrollView) bindings[9]
            , (RecyclerView) bindings[10]
            , (ImageView) bindings[21]
            , (ImageView) bindings[17]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (FrameLayout) bindings[16]
            , (CollapsingToolbarLayout) bindings[2]
            , (TextView) bindings[20]
            , (ImageView) bindings[8]
            , (View) bindings[18]
            , (Space) bindings[19]
            , (Space) bindings[22]
            , (View) bindings[12]
        );
        // Slot 0 is the layout root, so the layout's outer element must be a LinearLayout or this
        // cast throws.
        this.mRootView = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag then records this binding on the root
        // view, so the binding can be found again from that view.
        this.mRootView.setTag(null);
        setRootTag(root);
        // Replaces the -1 initial flags with one set bit and schedules the first rebind.
        invalidateAll();
    }
    // Invalidate flag manager methods.
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks a rebind as pending. The write happens under the same
            // monitor that hasPendingBindings and executeBindings take, so the 64-bit value is
            // never seen half-written.
            mDirtyFlags = 0x2L;
        }
        // requestRebind asks the library to schedule executeBindings. Here that run only clears
        // the flag.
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
            // Clears every dirty bit without reading or writing any view, so hasPendingBindings
            // turns false after the first run.
            mDirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the orderNavRoute id is accepted. A non-null value of another type throws
        // ClassCastException at the cast, while null passes through. Any other id returns false,
        // telling the caller this layout has no such variable.
        if (BR.orderNavRoute == variableId) {
            setOrderNavRoute((OrderNavRouteModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setOrderNavRoute(@Nullable OrderNavRouteModel orderNavRoute) {
        // Stores the route without setting a dirty bit or requesting a rebind, so this call
        // redraws no view.
        this.mOrderNavRoute = orderNavRoute;
    }
}
