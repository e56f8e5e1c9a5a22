/*
 * Keeps the five photo ImageViews of one data-binding layout as final fields. They are set once in
 * the constructor, after the ViewDataBinding base receives the binding component, root and local
 * field count.
 */
package user.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.cq.jsh.user.login.UserRiderPhotoInfoModel;

/**
 * Views of the authentication photos screen: ID card, driving licence and hand-held ID photos.
 */
public abstract class UserRiderPhotoInfoBinding extends ViewDataBinding {
  public final ImageView idCardFrontImg;

  public final ImageView idCardBackImg;

  public final ImageView drivingFrontImg;

  public final ImageView drivingBackImg;

  public final ImageView holdImg;

  public UserRiderPhotoInfoModel mViewModel;

  public UserRiderPhotoInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView idCardFrontImg, ImageView idCardBackImg, ImageView drivingFrontImg,
      ImageView drivingBackImg, ImageView holdImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idCardFrontImg = idCardFrontImg;
    this.idCardBackImg = idCardBackImg;
    this.drivingFrontImg = drivingFrontImg;
    this.drivingBackImg = drivingBackImg;
    this.holdImg = holdImg;
  }

  public UserRiderPhotoInfoModel getViewModel() {
    return mViewModel;
  }

  /**
   * getViewModel only reads mViewModel. Whatever implements this method therefore decides whether
   * a model passed here is what getViewModel later returns.
   */
  public abstract void setViewModel(UserRiderPhotoInfoModel viewModel);
}
