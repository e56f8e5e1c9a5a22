/*
 * Holds direct references to 22 views of a navigation-route layout and one slot for a route model.
 * The views are an AppBarLayout with a CollapsingToolbarLayout, a TextureMapView, ImageView
 * controls, FrameLayouts, a NestedScrollView with a RecyclerView, text views, spaces and plain
 * views. A subclass passes the views to the constructor, which stores each one once in a final
 * field. The model is read through getOrderNavRoute and set through the abstract setOrderNavRoute.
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

import com.cq.jsh.shop.net.nav.OrderNavRouteModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;

public abstract class OrderNavRouteBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout baseToolView;

  @NonNull
  public final ConstraintLayout clLeftMenu;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCustomer;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivMapBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivNavMap;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final FrameLayout rightMenu;

  @NonNull
  public final RecyclerView shopRecycler;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final View viBottomView;

  @NonNull
  public final Space viSpace1;

  @NonNull
  public final Space viSpace2;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final View tagLine;

  /**
   * Public and not final, and null until a model is assigned.
   */
  public OrderNavRouteModel mOrderNavRoute;

  /**
   * Parameter order differs from field order. shopRecycler comes before ivMore, ivNavMap,
   * titleText, tvOther and rightMenu, and ivRefresh comes after tvSend. A subclass must therefore
   * pass its views by this list. The last parameter, viTagLine, is stored as tagLine; each other
   * parameter goes to the field of the same name.
   */
  public OrderNavRouteBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, FrameLayout baseToolView, ConstraintLayout clLeftMenu,
      ImageView ivBack, ImageView ivCustomer, ImageView ivLocation, ImageView ivMapBack,
      TextureMapView mapView, NestedScrollView nestScrollView, RecyclerView shopRecycler,
      ImageView ivMore, ImageView ivNavMap, TextView titleText, TextView tvOther,
      FrameLayout rightMenu, CollapsingToolbarLayout toolbarLayout, TextView tvSend,
      ImageView ivRefresh, View viBottomView, Space viSpace1, Space viSpace2, View viTagLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.baseToolView = baseToolView;
    this.clLeftMenu = clLeftMenu;
    this.ivBack = ivBack;
    this.ivCustomer = ivCustomer;
    this.ivLocation = ivLocation;
    this.ivMapBack = ivMapBack;
    this.ivMore = ivMore;
    this.ivNavMap = ivNavMap;
    this.ivRefresh = ivRefresh;
    this.mapView = mapView;
    this.nestScrollView = nestScrollView;
    this.rightMenu = rightMenu;
    this.shopRecycler = shopRecycler;
    this.titleText = titleText;
    this.toolbarLayout = toolbarLayout;
    this.viBottomView = viBottomView;
    this.viSpace1 = viSpace1;
    this.viSpace2 = viSpace2;
    this.tvOther = tvOther;
    this.tvSend = tvSend;
    this.tagLine = viTagLine;
  }

  public OrderNavRouteModel getOrderNavRoute() {
    return mOrderNavRoute;
  }

  /**
   * The subclass decides whether storing a model triggers a refresh. The annotation allows null,
   * which clears the stored model.
   */
  public abstract void setOrderNavRoute(@Nullable OrderNavRouteModel orderNavRoute);
}
