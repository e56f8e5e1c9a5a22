/*
 * Keeps a LinearLayout and four TextViews of an order item layout in final fields for a concrete
 * binding. There is no bound variable, and the constructor only stores views already found.
 */
package user.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class OrderItemBaseBinding extends ViewDataBinding {
  public final LinearLayout llMoney;

  public final TextView tvDoller;

  public final TextView tvGoodsPrice;

  public final TextView tvTime;

  public final TextView tvTitle;

  public OrderItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMoney, TextView tvDoller, TextView tvGoodsPrice, TextView tvTime,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMoney = llMoney;
    this.tvDoller = tvDoller;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }
}
