/*
 * Holds the seven views of the money detail layout as final fields, stored once in the
 * constructor. No model variable is declared, so nothing in this layout is bound to data.
 */
package user.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseMoneyDetailBinding extends ViewDataBinding {
  public final LinearLayout llMoney;

  public final TextView tvDoller;

  public final TextView tvGoodsPrice;

  public final TextView tvReason;

  public final TextView tvState;

  public final TextView tvTime;

  public final TextView tvTitle;

  public BaseMoneyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMoney, TextView tvDoller, TextView tvGoodsPrice, TextView tvReason,
      TextView tvState, TextView tvTime, TextView tvTitle) {
    // The subclass passes zero, because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.llMoney = llMoney;
    this.tvDoller = tvDoller;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvReason = tvReason;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }
}
