/*
 * Holds the six views of the bank card layout as public final fields so callers can reach them
 * directly. The constructor stores them after ViewDataBinding has taken the root and the
 * observable count.
 */
package user.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.common.library.widget.imageview.RoundedImageView;

public abstract class BaseBankCardBinding extends ViewDataBinding {
  public final ImageView ivBg;

  public final RoundedImageView ivLogo;

  public final TextView tvBankName;

  public final TextView tvBankType;

  public final TextView tvCardNO;

  public final TextView tvCardNO1;

  public BaseBankCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, RoundedImageView ivLogo, TextView tvBankName, TextView tvBankType,
      TextView tvCardNO, TextView tvCardNO1) {
    // The local field count sizes the base class's table of observed values; the card binding
    // passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
    this.tvBankName = tvBankName;
    this.tvBankType = tvBankType;
    this.tvCardNO = tvCardNO;
    this.tvCardNO1 = tvCardNO1;
  }
}
