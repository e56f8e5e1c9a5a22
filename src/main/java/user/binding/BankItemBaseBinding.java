/*
 * Keeps a check box, an image, a container and a text label from an inflated item layout in final
 * fields for a concrete binding; there is no bound variable.
 */
package user.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BankItemBaseBinding extends ViewDataBinding {
  public final CheckBox cbEnd;

  public final ImageView ivBank;

  public final LinearLayout llInfo;

  public final TextView tvBank;

  public BankItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbEnd, ImageView ivBank, LinearLayout llInfo, TextView tvBank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbEnd = cbEnd;
    this.ivBank = ivBank;
    this.llInfo = llInfo;
    this.tvBank = tvBank;
  }
}
