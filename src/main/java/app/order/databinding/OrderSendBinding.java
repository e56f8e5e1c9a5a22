/*
 * Binds the order send layout: a LinearLayout root with two views that carry ids, and one
 * variable, model. mapBindings fills three slots, the constructor hands slots 1 and 2 to
 * OrderSendBaseBinding, and it calls invalidateAll. executeBindings then just clears the dirty
 * flag.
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

import com.cq.jsh.shop.R;
import com.cq.jsh.shop.net.order.OrderSendCommitModel;

import user.BR;

public class OrderSendBinding extends OrderSendBaseBinding {

    // views
    @NonNull
    public final LinearLayout mRootView;
    // runtime
    public long mDirtyFlags = -1L;
    // includes
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The view with id recyclerViewPhoto lands in slot 1 and becomes the base field
        // recyclerView. Code that reaches it through the binding must use the field name
        // recyclerView.
        sViewsWithIds.put(R.id.recyclerViewPhoto, 1);
        sViewsWithIds.put(R.id.tvSend, 2);
    }

    public OrderSendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three is slot 2, the highest, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public OrderSendBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to the RecyclerView parameter and slot 2 to tvSend, matching the base
        // parameter order.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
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
            // 0x2 is nonzero, so hasPendingBindings stays true until the scheduled executeBindings
            // clears it.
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
        synchronized(this) {
            // Clears the flag without reading the model or writing any view.
            mDirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only the model id. Null is stored, and a non-null value of the wrong type fails
        // the cast.
        if (BR.model == variableId) {
            setModel((OrderSendCommitModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setModel(@Nullable OrderSendCommitModel model) {
        // Only stores the model. No rebind is requested, and executeBindings does not read it
        // anyway.
        this.model = model;
    }
}
