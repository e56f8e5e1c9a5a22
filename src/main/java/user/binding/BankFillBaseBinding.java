/*
 * Holds the views of a bank-card form layout together with the UserBankFillModel bound to it, as
 * an abstract binding that a concrete subclass completes. The constructor takes each view already
 * found in the inflated layout and keeps it in a final field. Setting the model is left to the
 * subclass, which must also mark the bindings stale so the views pick up the new values.
 */
package user.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cq.jsh.user.money.UserBankFillModel;

public abstract class BankFillBaseBinding extends ViewDataBinding {
  public final CheckBox cbAgree;

  public final EditText etBankName;

  public final EditText etCardNumber;

  public final EditText etCode;

  public final EditText etHolderName;

  public final EditText etPhone;

  public final EditText etSubBranch;

  public final LinearLayout llInfo;

  public final TextView tvBank;

  public final TextView tvGetCode;

  public final TextView tvSave;

  public final TextView tvSubBank;

  /**
   * Assigned by the subclass's setBankFillModel and null until then; BankFillBinding's write-back
   * listeners and click callback do nothing to the model while it is null.
   */
  public UserBankFillModel mBankFillModel;

  public BankFillBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAgree, EditText etCardNumber, EditText etBankName, EditText etSubBranch,
      EditText etHolderName, EditText etPhone, EditText etCode, LinearLayout llInfo,
      TextView tvBank, TextView tvSubBank, TextView tvGetCode, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgree = cbAgree;
    this.etCardNumber = etCardNumber;
    this.etBankName = etBankName;
    this.etSubBranch = etSubBranch;
    this.etHolderName = etHolderName;
    this.etPhone = etPhone;
    this.etCode = etCode;
    this.llInfo = llInfo;
    this.tvBank = tvBank;
    this.tvSubBank = tvSubBank;
    this.tvGetCode = tvGetCode;
    this.tvSave = tvSave;
  }

  public UserBankFillModel getBankFillModel() {
    return mBankFillModel;
  }

  /**
   * In BankFillBinding this stores the model, flags every bound value as stale and requests a
   * rebind.
   */
  public abstract void setBankFillModel(UserBankFillModel bankFillModel);
}
