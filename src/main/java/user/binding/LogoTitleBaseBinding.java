/*
 * Keeps a RoundedImageView and a title label from an inflated layout in final fields for a
 * concrete binding, with no bound variable.
 */
package user.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.common.library.widget.imageview.RoundedImageView;

public abstract class LogoTitleBaseBinding extends ViewDataBinding {
  public final RoundedImageView logoImage;

  public final TextView tvTitle;

  public LogoTitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView logoImage, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.tvTitle = tvTitle;
  }
}
