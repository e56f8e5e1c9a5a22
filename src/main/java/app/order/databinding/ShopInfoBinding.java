/*
 * Binds the shop info layout, which has no variables. mapBindings fills six slots: slot 0 is the
 * LinearLayout root, and slots 1 to 5 are the views with ids, which the constructor passes to
 * ShopInfoBaseBinding. invalidateAll then marks the binding dirty and requests a rebind that only
 * clears the flag.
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
import androidx.recyclerview.widget.RecyclerView;

import com.common.library.widget.imageview.RoundedImageView;
import com.cq.jsh.shop.R;

public class ShopInfoBinding extends ShopInfoBaseBinding {

    // views
    @NonNull
    public final LinearLayout mRootView;
    // runtime
    public long mDirtyFlags = -1L;
    // includes
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots run from ivShopLogo at 1 to baseEndAddress at 5, and slot 0 is left for the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivShopLogo, 1);
        sViewsWithIds.put(R.id.tvShopName, 2);
        sViewsWithIds.put(R.id.recyclerViewGoods, 3);
        sViewsWithIds.put(R.id.baseStartAddress, 4);
        sViewsWithIds.put(R.id.baseEndAddress, 5);
    }

    public ShopInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the highest slot, 5, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ShopInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order takes slot 5 (baseEndAddress) first, then slots 4 (baseStartAddress), 1
        // (ivShopLogo), 3 (recyclerViewGoods) and 2 (tvShopName).
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (RoundedImageView) bindings[1]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
         );
        // The root's tag is cleared after mapping, then setRootTag records this binding on the
        // root view.
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // Invalidate flag manager methods.
    public void invalidateAll() {
        synchronized(this) {
            // Sets the one bit used here, under the same lock as the readers, so
            // hasPendingBindings returns true.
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
            mDirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so every id is declined with false.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
