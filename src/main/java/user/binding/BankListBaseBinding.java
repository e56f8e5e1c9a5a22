/*
 * Keeps a RecyclerView and two labels of a bank list layout in final fields, together with a
 * UserBankModel that the subclass sets. The constructor only stores views already found in the
 * inflated layout.
 */
package user.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.jsh.user.money.UserBankModel;

public abstract class BankListBaseBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final TextView tvNoData;

  public final TextView tvShopBank;

  /**
   * Null until setBankModel is called; getBankModel returns it as is.
   */
  public UserBankModel mBankModel;

  public BankListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView tvNoData, TextView tvShopBank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvNoData = tvNoData;
    this.tvShopBank = tvShopBank;
  }

  public UserBankModel getBankModel() {
    return mBankModel;
  }

  public abstract void setBankModel(UserBankModel bankModel);
}
