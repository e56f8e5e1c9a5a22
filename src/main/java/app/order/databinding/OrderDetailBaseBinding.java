/*
 * Holds direct references to the 26 views of an order-detail layout and one slot for an
 * order-detail model. A subclass finds the views, passes them in constructor-parameter order, and
 * this constructor stores each one once in a final field. The component, root and local field
 * count go to the ViewDataBinding base. The model is read back through getOrderDetail, and storing
 * it is left to the subclass's setOrderDetail.
 */
package app.order.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.jsh.shop.net.order.OrderDetailModel;
import com.youth.banner.Banner;

public abstract class OrderDetailBaseBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView endAddressText;

  @NonNull
  public final TextView startAddressText;

  @NonNull
  public final LinearLayout infoButtonLayout;

  @NonNull
  public final RecyclerView shopRecyclerView;

  @NonNull
  public final TextView contactShopText;

  @NonNull
  public final TextView contactUserText;

  @NonNull
  public final TextView dataTitleText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView goodsPriceText;

  @NonNull
  public final TextView tvHadNew;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView navMapText;

  @NonNull
  public final TextView orderConfirmText;

  @NonNull
  public final TextView orderNoText;

  @NonNull
  public final TextView personText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView sendTimeText;

  @NonNull
  public final TextView serialNoText;

  @NonNull
  public final TextView shopAddrText;

  @NonNull
  public final TextView shopNameText;

  @NonNull
  public final TextView tvTagNew;

  @NonNull
  public final TextView zxPriceText;

  @NonNull
  public final Space viSpace1;

  @NonNull
  public final Space viSpace2;

  @NonNull
  public final View viTagLine;

  /**
   * Public and not final, so it can be assigned directly as well as through setOrderDetail. It is
   * null until one of them stores a model.
   */
  public OrderDetailModel mOrderDetail;

  /**
   * Arguments are matched by position, and the parameters are sorted by name in character-code
   * order. Several are stored under other names: baseEndAddress becomes endAddressText, llInfoBtn
   * becomes infoButtonLayout and tvSerNO becomes serialNoText. A caller must therefore follow this
   * list and not the field names.
   */
  public OrderDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, TextView baseEndAddress, TextView baseStartAddress, LinearLayout llInfoBtn,
      RecyclerView recyclerViewSHop, TextView tvContactShop, TextView tvContactUser,
      TextView tvDataTitle, TextView tvDistance, TextView tvGoodsPrice, TextView tvHadNew,
      TextView tvLogin, TextView tvNavMap, TextView tvOrderConfirm, TextView tvOrderNo,
      TextView tvPerson, TextView tvRemark, TextView tvSendTime, TextView tvSerNO,
      TextView tvShopAddr, TextView tvShopName, TextView tvTagNew, TextView tvZxPrice,
      Space viSpace1, Space viSpace2, View viTagLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.endAddressText = baseEndAddress;
    this.startAddressText = baseStartAddress;
    this.infoButtonLayout = llInfoBtn;
    this.shopRecyclerView = recyclerViewSHop;
    this.contactShopText = tvContactShop;
    this.contactUserText = tvContactUser;
    this.dataTitleText = tvDataTitle;
    this.distanceText = tvDistance;
    this.goodsPriceText = tvGoodsPrice;
    this.tvHadNew = tvHadNew;
    this.loginText = tvLogin;
    this.navMapText = tvNavMap;
    this.orderConfirmText = tvOrderConfirm;
    this.orderNoText = tvOrderNo;
    this.personText = tvPerson;
    this.remarkText = tvRemark;
    this.sendTimeText = tvSendTime;
    this.serialNoText = tvSerNO;
    this.shopAddrText = tvShopAddr;
    this.shopNameText = tvShopName;
    this.tvTagNew = tvTagNew;
    this.zxPriceText = tvZxPrice;
    this.viSpace1 = viSpace1;
    this.viSpace2 = viSpace2;
    this.viTagLine = viTagLine;
  }

  public OrderDetailModel getOrderDetail() {
    return mOrderDetail;
  }

  /**
   * Each subclass decides whether storing a model also schedules a view refresh. The annotation
   * allows null, which clears the model.
   */
  public abstract void setOrderDetail(@Nullable OrderDetailModel orderDetail);
}
