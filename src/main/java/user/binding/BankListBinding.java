/*
 * Binds a layout whose views are found by id, and exposes one UserBankModel variable. setVariable
 * routes the bankModel id to setBankModel, which only stores it. executeBindings reads nothing
 * from the model and only clears the pending flag, so setting a model changes no view.
 */
package user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.jsh.user.R;
import com.cq.jsh.user.money.UserBankModel;

import user.BR;

public class BankListBinding extends BankListBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // These ids fill slots 1 to 3; slot 0 is the root LinearLayout, so mapBindings is given 4
    // slots.
    sViewsWithIds.put(R.id.tvNoData, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.tvShopBank, 3);
  }

  public long dirtyFlags = -1L;

  public final LinearLayout rootLayout;

  public BankListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public BankListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setBankModel(UserBankModel BankModel) {
    // No dirty flag is set and no rebind is requested here; the value is only kept for
    // getBankModel.
    this.mBankModel = BankModel;
  }

  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value makes hasPendingBindings return true until executeBindings runs.
        dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only the bankModel id is accepted; any other id returns false.
    if (BR.bankModel == variableId) {
      setBankModel((UserBankModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
}
