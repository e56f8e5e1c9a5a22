/*
 * Exposes the bank list layout's recycler, empty-state text and bank selection text as final
 * fields. The bound UserBankModel is kept in mModel, which subclasses fill through setModel.
 */
package user.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.jsh.user.money.UserBankModel;

public abstract class BaseBankListBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final TextView tvNoData;

  public final TextView tvSelectBank;

  public UserBankModel mModel;

  public BaseBankListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView tvNoData, TextView tvSelectBank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvNoData = tvNoData;
    this.tvSelectBank = tvSelectBank;
  }

  /**
   * The field mModel is public, so callers can also read the stored model directly.
   */
  public abstract void setModel(UserBankModel model);
}
