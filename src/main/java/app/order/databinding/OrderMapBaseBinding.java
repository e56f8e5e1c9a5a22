/*
 * Keeps direct references to 39 views of an order-map layout and one slot for a map-order model.
 * The views are an AppBarLayout with a CollapsingToolbarLayout, a TextureMapView, ConstraintLayout
 * and ImageView controls, a NestedScrollView, a Banner, a RecyclerView, FrameLayouts, spaces and
 * many TextViews. A subclass supplies them in constructor-parameter order, and each is stored once
 * in a final field. The model is read through getOrderMap and set through the subclass's
 * setOrderMap.
 */
package app.order.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.jsh.shop.net.order.OrderMapModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.youth.banner.Banner;

public abstract class OrderMapBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView baseEndAddress;

  @NonNull
  public final TextView baseStartAddress;

  @NonNull
  public final FrameLayout baseToolView;

  @NonNull
  public final ConstraintLayout clLeftMenu;

  @NonNull
  public final ConstraintLayout clRightMenu;

  @NonNull
  public final ImageView ivCustomer;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivMapBack;

  @NonNull
  public final ImageView ivNavMap;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final RecyclerView recyclerViewSHop;

  @NonNull
  public final ImageView toolBtnBack;

  @NonNull
  public final ImageView toolIvActionMore;

  @NonNull
  public final TextView toolTitleView;

  @NonNull
  public final TextView toolTvOther1;

  @NonNull
  public final FrameLayout toolViewActionMore;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvDataTitle;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvHadNew;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvRemark;

  /**
   * Filled from the constructor parameter tvSend. It is the only field here whose name differs
   * from its parameter.
   */
  @NonNull
  public final TextView sendText;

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

  @NonNull
  public final View viewState;

  /**
   * Public and not final. It stays null until setOrderMap or a direct assignment stores a model.
   */
  public OrderMapModel mOrderMap;

  /**
   * Arguments are matched by position, and the 39 parameters are sorted by name in character-code
   * order. Because of that ordering, toolViewActionMore precedes toolbarLayout and viTagLine
   * precedes viewState. A subclass must pass its views in exactly this sequence, since most types
   * repeat and a swap would compile but store the wrong view.
   */
  public OrderMapBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Banner banner, TextView baseEndAddress, TextView baseStartAddress,
      FrameLayout baseToolView, ConstraintLayout clLeftMenu, ConstraintLayout clRightMenu,
      ImageView ivCustomer, ImageView ivLocation, ImageView ivMapBack, ImageView ivNavMap,
      ImageView ivRefresh, TextureMapView mapView, NestedScrollView nestScrollView,
      RecyclerView recyclerViewSHop, ImageView toolBtnBack, ImageView toolIvActionMore,
      TextView toolTitleView, TextView toolTvOther1, FrameLayout toolViewActionMore,
      CollapsingToolbarLayout toolbarLayout, TextView tvDataTitle, TextView tvDistance,
      TextView tvGoodsPrice, TextView tvHadNew, TextView tvOrderNo, TextView tvPerson,
      TextView tvRemark, TextView tvSend, TextView tvSendTime, TextView tvSerNO, TextView tvShopAddr,
      TextView tvShopName, TextView tvTagNew, TextView tvZxPrice, Space viSpace1, Space viSpace2,
      View viTagLine, View viewState) {
    // The base receives the component, root and local field count before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.baseEndAddress = baseEndAddress;
    this.baseStartAddress = baseStartAddress;
    this.baseToolView = baseToolView;
    this.clLeftMenu = clLeftMenu;
    this.clRightMenu = clRightMenu;
    this.ivCustomer = ivCustomer;
    this.ivLocation = ivLocation;
    this.ivMapBack = ivMapBack;
    this.ivNavMap = ivNavMap;
    this.ivRefresh = ivRefresh;
    this.mapView = mapView;
    this.nestScrollView = nestScrollView;
    this.recyclerViewSHop = recyclerViewSHop;
    this.toolBtnBack = toolBtnBack;
    this.toolIvActionMore = toolIvActionMore;
    this.toolTitleView = toolTitleView;
    this.toolTvOther1 = toolTvOther1;
    this.toolViewActionMore = toolViewActionMore;
    this.toolbarLayout = toolbarLayout;
    this.tvDataTitle = tvDataTitle;
    this.tvDistance = tvDistance;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvHadNew = tvHadNew;
    this.tvOrderNo = tvOrderNo;
    this.tvPerson = tvPerson;
    this.tvRemark = tvRemark;
    this.sendText = tvSend;
    this.tvSendTime = tvSendTime;
    this.tvSerNO = tvSerNO;
    this.tvShopAddr = tvShopAddr;
    this.tvShopName = tvShopName;
    this.tvTagNew = tvTagNew;
    this.tvZxPrice = tvZxPrice;
    this.viSpace1 = viSpace1;
    this.viSpace2 = viSpace2;
    this.viTagLine = viTagLine;
    this.viewState = viewState;
  }

  public OrderMapModel getOrderMap() {
    return mOrderMap;
  }

  /**
   * Each subclass chooses whether storing a model also schedules a refresh. The annotation allows
   * null, which clears the stored model.
   */
  public abstract void setOrderMap(@Nullable OrderMapModel orderMap);
}
