/*
 * Binds the address item layout, which has no variables. mapBindings fills a five-slot array, and
 * the constructor casts slots 1 to 4 into the base class fields and slot 0 into the LinearLayout
 * root. invalidateAll then marks the binding dirty and requests a rebind. executeBindings only
 * clears the flag, so it writes nothing to the views.
 */
package app.order.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cq.jsh.shop.R;

public class AddressItemBinding extends AddressItemBaseBinding {

    // views
    @NonNull
    public final LinearLayout mRootView;
    // runtime
    public long mDirtyFlags = -1L;
    // includes
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is kept for the root, so the four ids take slots 1 to 4, and the constructor reads
     * each slot under the same id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.viPos, 1);
        sViewsWithIds.put(R.id.tvXuHao, 2);
        sViewsWithIds.put(R.id.tvAddress, 3);
        sViewsWithIds.put(R.id.ivClose, 4);
    }

    public AddressItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five is the highest slot, 4, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AddressItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: slot 4 (ivClose) first, then slots 3, 2
        // and 1. A cast that does not match the view's type throws ClassCastException during
        // construction.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
         );
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // Invalidate flag manager methods.
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is nonzero, so hasPendingBindings reports true until executeBindings clears it.
            // The -1 initializer never survives construction.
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
        // The layout has no variables, so every id is rejected with false.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered, since the count passed up is 0, so a field change
        // never triggers a rebind.
        return false;
    }
}
