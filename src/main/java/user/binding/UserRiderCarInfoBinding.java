/*
 * Holds the views of one data-binding layout as final fields, handed over by the constructor once
 * the ViewDataBinding base has the binding component, root view and local field count. The view
 * model is read through getViewModel, but writing it goes through the abstract setViewModel, so a
 * concrete subclass decides how a new model reaches these views.
 */
package user.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cq.jsh.user.login.UserRiderCarInfoModel;

/**
 * Views of the car information screen: the travel and driving licence photos, the car number (or
 * address) field and the submit button.
 */
public abstract class UserRiderCarInfoBinding extends ViewDataBinding {
  public final LinearLayout carInfoContainer;

  public final ImageView carFrontImg;

  public final ImageView carBackImg;

  public final LinearLayout driverInfoContainer;

  public final ImageView driverFrontImg;

  public final ImageView driverBackImg;

  public final TextView carTypeTv;

  public final EditText carNoEt;

  public final TextView okBtn;

  /**
   * This field is public and not final. getViewModel returns whatever was last stored here, and it
   * is null until something stores a model.
   */
  public UserRiderCarInfoModel mViewModel;

  public UserRiderCarInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout carInfoContainer, ImageView carFrontImg, ImageView carBackImg,
      LinearLayout driverInfoContainer, ImageView driverFrontImg, ImageView driverBackImg,
      TextView carTypeTv, EditText carNoEt, TextView okBtn) {
    // The base constructor must run first, so the view fields are assigned only after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.carInfoContainer = carInfoContainer;
    this.carFrontImg = carFrontImg;
    this.carBackImg = carBackImg;
    this.driverInfoContainer = driverInfoContainer;
    this.driverFrontImg = driverFrontImg;
    this.driverBackImg = driverBackImg;
    this.carTypeTv = carTypeTv;
    this.carNoEt = carNoEt;
    this.okBtn = okBtn;
  }

  public UserRiderCarInfoModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(UserRiderCarInfoModel viewModel);
}
