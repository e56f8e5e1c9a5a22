/*
 * Holds the money home screen's views: the list, its refresh wrapper, the amount and title texts,
 * the two date filter texts, and the withdraw and empty-state texts. It also keeps the
 * UserMoneyHomeModel in mModel. getModel returns that field as it is, so it gives whatever
 * setModel last stored, or null before any call.
 */
package user.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.jsh.user.money.UserMoneyHomeModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class BaseMoneyHomeBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final SmartRefreshLayout smartRefresh;

  public final TextView tvGoodsPrice;

  public final TextView tvNoData;

  public final TextView tvTitle;

  public final TextView tvToday;

  public final TextView tvWithdrawl;

  public final TextView tvYearEndFilter;

  public final TextView tvYearStartFilter;

  /**
   * Public and unguarded; subclasses fill it through setModel.
   */
  public UserMoneyHomeModel mModel;

  public BaseMoneyHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout smartRefresh, TextView tvGoodsPrice,
      TextView tvNoData, TextView tvTitle, TextView tvToday, TextView tvWithdrawl,
      TextView tvYearEndFilter, TextView tvYearStartFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
    this.tvToday = tvToday;
    this.tvWithdrawl = tvWithdrawl;
    this.tvYearEndFilter = tvYearEndFilter;
    this.tvYearStartFilter = tvYearStartFilter;
  }

  public UserMoneyHomeModel getModel() {
    return mModel;
  }

  /**
   * MoneyHomeBindingImpl's version only stores the value and schedules no rebind.
   */
  public abstract void setModel(UserMoneyHomeModel model);
}
