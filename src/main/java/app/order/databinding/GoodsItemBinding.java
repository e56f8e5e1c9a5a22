/*
 * Binds the goods item layout, whose root is a ConstraintLayout, with no variables or observed
 * fields. The constructor maps a five-slot array and passes slots 1 to 4 to the base class in its
 * parameter order. It then tags the root and calls invalidateAll. executeBindings later just
 * clears the dirty flag.
 */
package app.order.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.library.widget.imageview.RoundedImageView;
import com.cq.jsh.shop.R;

public class GoodsItemBinding extends GoodsItemBaseBinding {

    // views
    @NonNull
    public final ConstraintLayout mRootView;
    // runtime
    public long mDirtyFlags = -1L;
    // includes
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers run from ivGoods at 1 to tvBtn at 4, and slot 0 is left for the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivGoods, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvNum, 3);
        sViewsWithIds.put(R.id.tvBtn, 4);
    }

    public GoodsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: slot 0 for the root plus the four ids listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public GoodsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is ivGoods, slot 4 tvBtn, slot 3 tvNum and slot 2 tvTitle. The arguments follow
        // the base parameter order, not the slot order.
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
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
            // Overwrites the -1 initializer with 0x1, so hasPendingBindings reports true until the
            // scheduled rebind clears it.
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
        // Clearing the flag is the whole rebind; no view text or image is set here.
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered, since the count passed up is 0, so no change ever
        // triggers a rebind.
        return false;
    }
}
