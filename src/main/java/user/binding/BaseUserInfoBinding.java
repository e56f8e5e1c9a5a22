/*
 * Keeps the user info layout's ten views as final fields: the head image, two row containers and
 * seven texts. The UserInfoModel is kept in mModel. getModel returns the field unchanged, so it is
 * null until setModel runs.
 */
package user.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.common.library.widget.imageview.RoundedImageView;
import com.cq.jsh.user.login.UserInfoModel;

public abstract class BaseUserInfoBinding extends ViewDataBinding {
  public final RoundedImageView ivhead;

  public final LinearLayout llCarInfo;

  public final LinearLayout llHead;

  public final TextView tvAddress;

  public final TextView tvCarPhoto;

  public final TextView tvCardInfo;

  public final TextView tvHandIdPhoto;

  public final TextView tvIdNo;

  public final TextView tvIdphoto;

  public final TextView tvName;

  public UserInfoModel mModel;

  public BaseUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivhead, LinearLayout llCarInfo, LinearLayout llHead, TextView tvAddress,
      TextView tvCarPhoto, TextView tvCardInfo, TextView tvHandIdPhoto, TextView tvIdNo,
      TextView tvIdphoto, TextView tvName) {
    // The views arrive already cast from the subclass's bindings array; the base class only stores
    // them.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivhead = ivhead;
    this.llCarInfo = llCarInfo;
    this.llHead = llHead;
    this.tvAddress = tvAddress;
    this.tvCarPhoto = tvCarPhoto;
    this.tvCardInfo = tvCardInfo;
    this.tvHandIdPhoto = tvHandIdPhoto;
    this.tvIdNo = tvIdNo;
    this.tvIdphoto = tvIdphoto;
    this.tvName = tvName;
  }

  public UserInfoModel getModel() {
    return mModel;
  }

  /**
   * UserInfoBindingImpl's version stores the value without scheduling a rebind.
   */
  public abstract void setModel(UserInfoModel model);
}
