/*
 * Declares the login screen's eleven views as final fields and holds the LoinViewModel in mModel.
 * The subclass supplies the views from its bindings array and fills mModel through setModel.
 */
package user.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cq.jsh.user.login.LoinViewModel;

public abstract class BaseLoginBinding extends ViewDataBinding {
  public final CheckBox cbAgree;

  public final EditText etPhone;

  public final EditText etPwd;

  public final ImageView ivClear;

  public final ImageView toolBtnBack;

  public final TextView tvAction;

  public final TextView tvAgree;

  public final TextView tvHaveCode;

  public final TextView tvLogin;

  public final TextView tvPwdName;

  public final TextView tvRegister;

  /**
   * The subclass reads this at each rebind and in its click and text listeners. When it is null,
   * those paths skip every write to the model.
   */
  public LoinViewModel mModel;

  public BaseLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAgree, EditText etPhone, EditText etPwd, ImageView ivClear, ImageView toolBtnBack,
      TextView tvAction, TextView tvAgree, TextView tvHaveCode, TextView tvLogin,
      TextView tvPwdName, TextView tvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgree = cbAgree;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.ivClear = ivClear;
    this.toolBtnBack = toolBtnBack;
    this.tvAction = tvAction;
    this.tvAgree = tvAgree;
    this.tvHaveCode = tvHaveCode;
    this.tvLogin = tvLogin;
    this.tvPwdName = tvPwdName;
    this.tvRegister = tvRegister;
  }

  /**
   * LoginBindingImpl's version also marks the model dirty and asks for a rebind.
   */
  public abstract void setModel(LoinViewModel model);
}
