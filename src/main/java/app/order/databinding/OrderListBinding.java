/*
 * Binds the order list layout, rooted in a ConstraintLayout, with one variable, model. The
 * constructor maps nine slots, passes slots 1 to 8 to OrderListBaseBinding, tags the root and
 * calls invalidateAll, which sets flag 0x2 and requests a rebind. executeBindings only clears that
 * flag and setModel only stores the model, so this class writes to no view.
 */
package app.order.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.jsh.shop.R;
import com.cq.jsh.shop.net.order.OrderViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import user.BR;

public class OrderListBinding extends OrderListBaseBinding {

    // views
    @NonNull
    public final ConstraintLayout mRootView;
    // runtime
    public long mDirtyFlags = -1L;
    // includes
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots run from smartRefresh at 1 to recyclerView at 8, and slot 0 is left for the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.smartRefresh, 1);
        sViewsWithIds.put(R.id.llSortTitle, 2);
        sViewsWithIds.put(R.id.tvDefaultSort, 3);
        sViewsWithIds.put(R.id.tvDistanceSort, 4);
        sViewsWithIds.put(R.id.tvOrderNum, 5);
        sViewsWithIds.put(R.id.tvRouteMap, 6);
        sViewsWithIds.put(R.id.tvNoData, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }

    public OrderListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 and the eight ids at 1 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public OrderListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is llSortTitle (slot 2), recyclerView (slot 8) and smartRefresh (slot 1),
        // then the TextViews from slots 3, 4, 7, 5 and 6.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[8]
            , (SmartRefreshLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
         );
        // The root must be a ConstraintLayout, or this cast throws during construction.
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // Invalidate flag manager methods.
    public void invalidateAll() {
        synchronized(this) {
            // Set under the monitor that hasPendingBindings and executeBindings also take, so the
            // 64-bit write is seen whole.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the flags. The -1 initializer is overwritten by
            // invalidateAll in the constructor.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; neither the model nor the views are touched.
            mDirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the model id is handled. A non-null value of another type throws ClassCastException
        // at the cast.
        if (BR.model == variableId) {
            setModel((OrderViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observed fields exist, so no field change requests a rebind.
        return false;
    }

    @Override
    public void setModel(@Nullable OrderViewModel model) {
        // Stores the model without setting a dirty bit or requesting a rebind, so the views stay
        // as they are.
        this.model = model;
    }
}
