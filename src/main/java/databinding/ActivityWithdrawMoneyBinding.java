/*
 * This is the data binding for the withdraw screen. The constructor receives each view already
 * found in the layout and keeps it in a final field, so screen code reaches views only through
 * these fields and never looks them up again. The view model lives in mVm. Setting it is left to
 * the concrete subclass through setVm, while getVm only reads the field back.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cq.jsh.user.money.UserMoneyWithdrawModel;

/**
 * Views of the withdraw screen: balance, amount field, pay type row, my bank cards and WeChat
 * binding rows, and the submit button.
 */
public abstract class ActivityWithdrawMoneyBinding extends ViewDataBinding {
  public final TextView tvBalance;

  public final EditText etAmount;

  public final TextView tvFillMax;

  public final LinearLayout llPayType;

  public final ImageView ivPayIcon;

  public final TextView tvPayType;

  public final LinearLayout llMyBank;

  public final LinearLayout llWechatBind;

  public final TextView btnSubmit;

  public UserMoneyWithdrawModel mVm;

  public ActivityWithdrawMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBalance, EditText etAmount, TextView tvFillMax, LinearLayout llPayType,
      ImageView ivPayIcon, TextView tvPayType, LinearLayout llMyBank, LinearLayout llWechatBind,
      TextView btnSubmit) {
    // The base receives the binding component, the root view and the number of local fields the
    // binding observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBalance = tvBalance;
    this.etAmount = etAmount;
    this.tvFillMax = tvFillMax;
    this.llPayType = llPayType;
    this.ivPayIcon = ivPayIcon;
    this.tvPayType = tvPayType;
    this.llMyBank = llMyBank;
    this.llWechatBind = llWechatBind;
    this.btnSubmit = btnSubmit;
  }

  /**
   * Reads mVm directly, so it returns null until a model has been stored.
   */
  public UserMoneyWithdrawModel getVm() {
    return mVm;
  }

  public abstract void setVm(UserMoneyWithdrawModel vm);
}
