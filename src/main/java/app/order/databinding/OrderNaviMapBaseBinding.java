/*
 * Holds direct references to 36 controls of a navigation-map layout and one slot for a navi-map
 * model. The controls are a CarNaviView, radio groups and radio buttons, switches, seek bars,
 * buttons, check boxes, a LinearLayoutCompat and LinearLayout rows. A subclass passes the views in
 * constructor-parameter order, and each is kept in a final field. The model is read through
 * getOrderNaviMap and stored by the subclass's setOrderNaviMap.
 */
package app.order.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.cq.jsh.shop.net.nav.OrderNaviMapModel;
import com.tencent.map.navi.car.CarNaviView;

public abstract class OrderNaviMapBaseBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton autoMode;

  @NonNull
  public final LinearLayout bounce;

  @NonNull
  public final SeekBar bouncebar;

  @NonNull
  public final Button buttonAddMap;

  @NonNull
  public final Button buttonClearMap;

  @NonNull
  public final Button buttonVisibleMargin;

  /**
   * Filled from the parameter named carnaviview. Every other field takes the parameter with its
   * own name.
   */
  @NonNull
  public final CarNaviView naviView;

  @NonNull
  public final Button clearUi;

  @NonNull
  public final RadioButton dayMode;

  @NonNull
  public final LinearLayout erase;

  @NonNull
  public final Switch eraseSwitch;

  @NonNull
  public final LinearLayout eyeMarkerVisible;

  @NonNull
  public final Switch eyeMarkerVisibleSwitch;

  @NonNull
  public final LinearLayout markerVisible;

  @NonNull
  public final Switch markerVisibleSwitch;

  @NonNull
  public final androidx.appcompat.widget.AppCompatCheckBox naviCorner;

  @NonNull
  public final RadioGroup naviDaynightMode;

  @NonNull
  public final LinearLayout naviFunction;

  @NonNull
  public final androidx.appcompat.widget.AppCompatCheckBox naviLane;

  @NonNull
  public final RadioGroup naviMode;

  @NonNull
  public final View naviSpeedStyle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton naviStop;

  @NonNull
  public final RadioButton nightMode;

  @NonNull
  public final RadioButton overMode;

  @NonNull
  public final Switch panelHide;

  @NonNull
  public final View panelStyle;

  @NonNull
  public final RadioButton remainingOverMode;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat set;

  @NonNull
  public final RadioButton threeDMode;

  @NonNull
  public final LinearLayout turnArrowVisible;

  @NonNull
  public final Switch turnArrowVisibleSwitch;

  @NonNull
  public final LinearLayout turnClearMap;

  @NonNull
  public final LinearLayout turnVisibleMargin;

  @NonNull
  public final RadioButton twoDMode;

  @NonNull
  public final LinearLayout width;

  @NonNull
  public final SeekBar widthbar;

  /**
   * Public and not final, so it can be set directly or through setOrderNaviMap. It is null until
   * then.
   */
  public OrderNaviMapModel mOrderNaviMap;

  /**
   * The 36 parameters are sorted by name in character-code order, from autoMode to widthbar, and
   * the fields are declared in the same order. Views must be passed by position. For example, the
   * seventh argument is the CarNaviView and the last is the width SeekBar. Many neighbouring
   * parameters share a type, so a swap would compile and store the wrong view.
   */
  public OrderNaviMapBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton autoMode, LinearLayout bounce, SeekBar bouncebar, Button buttonAddMap,
      Button buttonClearMap, Button buttonVisibleMargin, CarNaviView carnaviview, Button clearUi,
      RadioButton dayMode, LinearLayout erase, Switch eraseSwitch, LinearLayout eyeMarkerVisible,
      Switch eyeMarkerVisibleSwitch, LinearLayout markerVisible, Switch markerVisibleSwitch,
      AppCompatCheckBox naviCorner, RadioGroup naviDaynightMode, LinearLayout naviFunction,
      AppCompatCheckBox naviLane, RadioGroup naviMode, View naviSpeedStyle,
      AppCompatButton naviStop, RadioButton nightMode, RadioButton overMode, Switch panelHide,
      View panelStyle, RadioButton remainingOverMode, LinearLayoutCompat set, RadioButton threeDMode,
      LinearLayout turnArrowVisible, Switch turnArrowVisibleSwitch, LinearLayout turnClearMap,
      LinearLayout turnVisibleMargin, RadioButton twoDMode, LinearLayout width, SeekBar widthbar) {
    // The base receives the component, root and local field count before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoMode = autoMode;
    this.bounce = bounce;
    this.bouncebar = bouncebar;
    this.buttonAddMap = buttonAddMap;
    this.buttonClearMap = buttonClearMap;
    this.buttonVisibleMargin = buttonVisibleMargin;
    this.naviView = carnaviview;
    this.clearUi = clearUi;
    this.dayMode = dayMode;
    this.erase = erase;
    this.eraseSwitch = eraseSwitch;
    this.eyeMarkerVisible = eyeMarkerVisible;
    this.eyeMarkerVisibleSwitch = eyeMarkerVisibleSwitch;
    this.markerVisible = markerVisible;
    this.markerVisibleSwitch = markerVisibleSwitch;
    this.naviCorner = naviCorner;
    this.naviDaynightMode = naviDaynightMode;
    this.naviFunction = naviFunction;
    this.naviLane = naviLane;
    this.naviMode = naviMode;
    this.naviSpeedStyle = naviSpeedStyle;
    this.naviStop = naviStop;
    this.nightMode = nightMode;
    this.overMode = overMode;
    this.panelHide = panelHide;
    this.panelStyle = panelStyle;
    this.remainingOverMode = remainingOverMode;
    this.set = set;
    this.threeDMode = threeDMode;
    this.turnArrowVisible = turnArrowVisible;
    this.turnArrowVisibleSwitch = turnArrowVisibleSwitch;
    this.turnClearMap = turnClearMap;
    this.turnVisibleMargin = turnVisibleMargin;
    this.twoDMode = twoDMode;
    this.width = width;
    this.widthbar = widthbar;
  }

  public OrderNaviMapModel getOrderNaviMap() {
    return mOrderNaviMap;
  }

  /**
   * Each subclass chooses what storing a model triggers. The annotation allows null, which clears
   * it.
   */
  public abstract void setOrderNaviMap(@Nullable OrderNaviMapModel orderNaviMap);
}
