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

/**
 * Holds one final reference per view of the order detail layout plus the bound model. The views
 * are fixed at construction; only mOrderDetail can change afterwards.
 */
public abstract class OrderDetailBaseBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView baseEndAddress;

  @NonNull
  public final TextView baseStartAddress;

  @NonNull
  public final LinearLayout llInfoBtn;

  @NonNull
  public final RecyclerView recyclerViewSHop;

  @NonNull
  public final TextView tvContactShop;

  @NonNull
  public final TextView tvContactUser;

  @NonNull
  public final TextView tvDataTitle;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvHadNew;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvNavMap;

  @NonNull
  public final TextView tvOrderConfirm;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final TextView tvSerNO;

  @NonNull
  public final TextView tvShopAddr;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTagNew;

  @NonNull
  public final TextView tvZxPrice;

  @NonNull
  public final Space viSpace1;

  @NonNull
  public final Space viSpace2;

  @NonNull
  public final View viTagLine;

  /**
   * Null until setOrderDetail runs, and it may be set back to null because the setter accepts
   * null.
   */
  public OrderDetailModel mOrderDetail;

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
    this.baseEndAddress = baseEndAddress;
    this.baseStartAddress = baseStartAddress;
    this.llInfoBtn = llInfoBtn;
    this.recyclerViewSHop = recyclerViewSHop;
    this.tvContactShop = tvContactShop;
    this.tvContactUser = tvContactUser;
    this.tvDataTitle = tvDataTitle;
    this.tvDistance = tvDistance;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvHadNew = tvHadNew;
    this.tvLogin = tvLogin;
    this.tvNavMap = tvNavMap;
    this.tvOrderConfirm = tvOrderConfirm;
    this.tvOrderNo = tvOrderNo;
    this.tvPerson = tvPerson;
    this.tvRemark = tvRemark;
    this.tvSendTime = tvSendTime;
    this.tvSerNO = tvSerNO;
    this.tvShopAddr = tvShopAddr;
    this.tvShopName = tvShopName;
    this.tvTagNew = tvTagNew;
    this.tvZxPrice = tvZxPrice;
    this.viSpace1 = viSpace1;
    this.viSpace2 = viSpace2;
    this.viTagLine = viTagLine;
  }

  public OrderDetailModel getOrderDetail() {
    return mOrderDetail;
  }

  /**
   * Accepts null. Whether a new model reaches the views is left to the subclass.
   */
  public abstract void setOrderDetail(@Nullable OrderDetailModel orderDetail);
}
