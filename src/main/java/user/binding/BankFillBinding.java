/*
 * Connects a bank-card form to a UserBankFillModel in both directions. From model to view, each of
 * nine observables taken from the model is registered under a local field id. When one changes,
 * onFieldChange sets its bit in dirtyFlags, and executeBindings later takes and clears the flags,
 * re-reads only the affected values and pushes them into the views. From view to model, text
 * watchers attached on the first full bind call the InverseBindingListener fields, which copy
 * edited text back into the matching StringLiveData, and a click on cbAgree asks the model to
 * toggle its agreement. dirtyFlags is the shared state, and it is changed under the object's lock.
 */
package user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.cq.jsh.user.R;
import com.cq.jsh.user.money.UserBankFillModel;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import bindable.BR;
import callback.ClickHandler;
import livedata.BooleanObservable;
import livedata.IntLiveData;
import livedata.StringLiveData;

public class BankFillBinding extends BankFillBaseBinding implements ClickHandler.Listener {
  /**
   * Null means the layout includes no sub-layouts, so mapBindings builds no nested bindings.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 10 to 12 of the bindings array; slots 1 to 9 come from views found by
   * their binding tags, and slot 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llInfo, 10);
    sViewsWithIds.put(R.id.tvBank, 11);
    sViewsWithIds.put(R.id.tvSave, 12);
  }

  /**
   * The layout's root, taken from slot 0 of the bindings array.
   */
  public final LinearLayout rootLayout;

  /**
   * Built with this binding as its Listener and source id 1, and set only on cbAgree.
   */
  public final View.OnClickListener clickHandler;

  // Two-way bindings: copy the edited text back into the model
  public InverseBindingListener etCardNumberandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String cardNumber = TextViewBindingAdapter.getTextString(etCardNumber);
      UserBankFillModel bankFillModel = mBankFillModel;
      // With no model set, or no LiveData for the field, the typed text is dropped and the model
      // is unchanged; the same rule holds for every listener below.
      if (bankFillModel != null) {
        StringLiveData bankFillModelCardNumber = bankFillModel.getCardNo();
        if (bankFillModelCardNumber != null) {
          bankFillModelCardNumber.setValue(cardNumber);
        }
      }
    }
  };
  public InverseBindingListener etBankNameandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // etBankName is the form's ID-number field, sent as id_number.
      String bankName = TextViewBindingAdapter.getTextString(etBankName);
      UserBankFillModel bankFillModel = mBankFillModel;
      if (bankFillModel != null) {
        // The target is getIdNo(); executeBindings writes this same LiveData back into etBankName
        // under bit 0x100.
        StringLiveData bankFillModelBankName = bankFillModel.getIdNo();
        if (bankFillModelBankName != null) {
          bankFillModelBankName.setValue(bankName);
        }
      }
    }
  };
  public InverseBindingListener etSubBranchandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String subBranch = TextViewBindingAdapter.getTextString(etSubBranch);
      UserBankFillModel bankFillModel = mBankFillModel;
      if (bankFillModel != null) {
        // The text goes into getAddress(), which executeBindings shows again in etSubBranch under
        // bit 0x8.
        StringLiveData bankFillModelSubBranch = bankFillModel.getAddress();
        if (bankFillModelSubBranch != null) {
          bankFillModelSubBranch.setValue(subBranch);
        }
      }
    }
  };
  public InverseBindingListener etHolderNameandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String holderName = TextViewBindingAdapter.getTextString(etHolderName);
      UserBankFillModel bankFillModel = mBankFillModel;
      if (bankFillModel != null) {
        // The text goes into getName(), which is shown again in etHolderName under bit 0x2.
        StringLiveData bankFillModelHolderName = bankFillModel.getName();
        if (bankFillModelHolderName != null) {
          bankFillModelHolderName.setValue(holderName);
        }
      }
    }
  };
  public InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String phone = TextViewBindingAdapter.getTextString(etPhone);
      UserBankFillModel bankFillModel = mBankFillModel;
      if (bankFillModel != null) {
        // The text goes into getPhone(), which is shown again in etPhone under bit 0x20.
        StringLiveData bankFillModelPhone = bankFillModel.getPhone();
        if (bankFillModelPhone != null) {
          bankFillModelPhone.setValue(phone);
        }
      }
    }
  };
  public InverseBindingListener etCodeandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String code = TextViewBindingAdapter.getTextString(etCode);
      UserBankFillModel bankFillModel = mBankFillModel;
      if (bankFillModel != null) {
        // The text goes into getCode(), which is shown again in etCode under bit 0x10.
        StringLiveData bankFillModelCode = bankFillModel.getCode();
        if (bankFillModelCode != null) {
          bankFillModelCode.setValue(code);
        }
      }
    }
  };
  public InverseBindingListener tvSubBankandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // tvSubBank is a TextView, not an edit field, yet its text still flows back into the model's
      // bank name, the bank chosen in the dialog.
      String subBank = TextViewBindingAdapter.getTextString(tvSubBank);
      UserBankFillModel bankFillModel = mBankFillModel;
      if (bankFillModel != null) {
        // The text goes into getBankName(), which is shown again in tvSubBank under bit 0x4.
        StringLiveData bankFillModelSubBank = bankFillModel.getBankName();
        if (bankFillModelSubBank != null) {
          bankFillModelSubBank.setValue(subBank);
        }
      }
    }
  };
  /**
   * Bits 0x1 to 0x100 stand for the nine observed values under local ids 0 to 8, 0x200 for a newly
   * set model, and 0x400 for a full rebind. 0x800 and 0x1000 are set only in executeBindings's
   * local copy, for a non-zero and a zero countdown. The starting value -1 is replaced with 0x400
   * by invalidateAll in the constructor.
   */
  public long dirtyFlags = -1L;
  public BankFillBinding(DataBindingComponent bindingComponent, View root) {
    // Thirteen slots: the root at 0, the tagged views at 1 to 9 and the id-mapped views at 10 to
    // 12.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  public BankFillBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 9 is the number of local field ids, 0 to 8, under which executeBindings registers
    // observables. Each cast depends on slot numbering; for example, slot 1 is etPhone and slot 9
    // is cbAgree.
    super(bindingComponent, root, 9
        , (CheckBox) bindings[9]
        , (EditText) bindings[3]
        , (EditText) bindings[4]
        , (EditText) bindings[7]
        , (EditText) bindings[5]
        , (EditText) bindings[1]
        , (EditText) bindings[6]
        , (LinearLayout) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[2]
        , (TextView) bindings[8]
        , (TextView) bindings[12]
        );
    // Clears the binding tags that mapBindings used to find these views; llInfo, tvBank and
    // tvSave, found by id, are not touched.
    this.cbAgree.setTag(null);
    this.etCardNumber.setTag(null);
    this.etBankName.setTag(null);
    this.etSubBranch.setTag(null);
    this.etHolderName.setTag(null);
    this.etPhone.setTag(null);
    this.etCode.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvSubBank.setTag(null);
    this.tvGetCode.setTag(null);
    // Tags the root so this binding can later be looked up from its view.
    setRootTag(root);
    this.clickHandler = new ClickHandler(this, 1);
    // Sets dirtyFlags to 0x400, so the first executeBindings registers every observable, attaches
    // all listeners and fills every view.
    invalidateAll();
  }

  @Override
  public void setBankFillModel(UserBankFillModel BankFillModel) {
    // Every value mask in executeBindings includes 0x200, so a new model, or null, re-registers
    // all nine observables and rewrites every view. Listeners are not attached again because 0x400
    // is not set. With null, the text fields are cleared, the box is unchecked, and tvGetCode is
    // enabled with its fixed label because the missing countdown unboxes to 0.
    this.mBankFillModel = BankFillModel;
    synchronized(this) {
      dirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(BR.bankFillModel);
    super.requestRebind();
  }

  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing: any pending field bits are replaced, but nothing is lost
        // because every mask in executeBindings includes 0x400.
        dirtyFlags = 1024L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from construction until executeBindings takes and clears the flags.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any other variable id is not handled and returns false.
    if (BR.bankFillModel == variableId) {
      setBankFillModel((UserBankFillModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the id an observable was registered under in executeBindings, and the bit
    // each case sets is what counts. 0 is getCardNo and sets 0x1, 1 is getName and sets 0x2, 2 is
    // getBankName and sets 0x4, and 3 is getAddress and sets 0x8. 4 is getCode and sets 0x10, 5 is
    // getPhone and sets 0x20, 6 is getCountdown and sets 0x40, 7 is getAgreement and sets 0x80,
    // and 8 is getIdNo and sets 0x100.
    switch (localFieldId) {
      case 0 :
        return onChangeCardNumber((StringLiveData) object, fieldId);
      case 1 :
        return onChangeBankName((StringLiveData) object, fieldId);
      case 2 :
        return onChangeSubBankName((StringLiveData) object, fieldId);
      case 3 :
        return onChangeSubBranch((StringLiveData) object, fieldId);
      case 4 :
        return onChangeHolderName((StringLiveData) object, fieldId);
      case 5 :
        return onChangePhone((StringLiveData) object, fieldId);
      case 6 :
        return onChangeCode((IntLiveData) object, fieldId);
      case 7 :
        return onChangeGetCodeEnabled((BooleanObservable) object, fieldId);
      case 8 :
        return onChangeSaveEnabled((StringLiveData) object, fieldId);
    }
    return false;
  }
  /**
   * Each onChange method marks its bit only for a whole-object change (BR._all); for any other
   * fieldId it returns false and leaves the flags alone.
   */
  public final boolean onChangeCardNumber(StringLiveData BankFillModelApplyFormCardNumber, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeSubBankName(StringLiveData BankFillModelApplyFormSubBankName, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeSaveEnabled(StringLiveData BankFillModelApplyFormSaveEnabled, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeGetCodeEnabled(BooleanObservable BankFillModelApplyFormGetCodeEnabled, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeSubBranch(StringLiveData BankFillModelApplyFormSubBranch, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeCode(IntLiveData BankFillModelApplyFormCode, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeBankName(StringLiveData BankFillModelApplyFormBankName, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangePhone(StringLiveData BankFillModelApplyFormPhone, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeHolderName(StringLiveData BankFillModelApplyFormHolderName, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Taking and clearing the flags under the lock means a change that arrives during this pass
      // sets bits for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    UserBankFillModel bankFillModel = mBankFillModel;
    String bankFillModelCardNumberGetValue;
    String bankFillModelSubBankGetValue;
    String bankFillModelCodeGetValue;
    Integer bankFillModelCountdownGetValue;
    boolean bankFillModelAgreedGetValue;
    String bankFillModelBankNameGetValue;
    String bankFillModelPhoneGetValue;
    String bankFillModelSubBranchGetValue;
    String bankFillModelHolderNameGetValue;
    boolean tvGetCodeEnabled;
    // 0x7ff covers bits 0x1 through 0x400; when none is set, every value below stays null or
    // false.
    if ((dirtyFlags & 0x7ffL) != 0L) {
      // Each block tests its own bit plus 0x600, a new model or a full rebind. For example, a
      // card-number change sets 0x1, so 0x601 matches, and only this block and the etCardNumber
      // update run.
      if ((dirtyFlags & 0x601L) != 0L) {
        StringLiveData bankFillModelCardNumber = null;
        if (bankFillModel != null) {
          bankFillModelCardNumber = bankFillModel.getCardNo();
        }
        // Moves the registration under id 0 to the current LiveData and drops the previous one;
        // null leaves id 0 with nothing registered.
        updateLiveDataRegistration(0, bankFillModelCardNumber);
        if (bankFillModelCardNumber != null) {
          bankFillModelCardNumberGetValue = bankFillModelCardNumber.getValue();
        }
        else {
          bankFillModelCardNumberGetValue = null;
        }
      }
      else {
        bankFillModelCardNumberGetValue = null;
      }
      if ((dirtyFlags & 0x602L) != 0L) {
        StringLiveData bankFillModelHolderName = null;
        if (bankFillModel != null) {
          bankFillModelHolderName = bankFillModel.getName();
        }
        updateLiveDataRegistration(1, bankFillModelHolderName);
        if (bankFillModelHolderName != null) {
          bankFillModelHolderNameGetValue = bankFillModelHolderName.getValue();
        }
        else {
          bankFillModelHolderNameGetValue = null;
        }
      }
      else {
        bankFillModelHolderNameGetValue = null;
      }
      if ((dirtyFlags & 0x604L) != 0L) {
        StringLiveData bankFillModelSubBank = null;
        if (bankFillModel != null) {
          bankFillModelSubBank = bankFillModel.getBankName();
        }
        updateLiveDataRegistration(2, bankFillModelSubBank);
        if (bankFillModelSubBank != null) {
          bankFillModelSubBankGetValue = bankFillModelSubBank.getValue();
        }
        else {
          bankFillModelSubBankGetValue = null;
        }
      }
      else {
        bankFillModelSubBankGetValue = null;
      }
      if ((dirtyFlags & 0x608L) != 0L) {
        StringLiveData bankFillModelSubBranch = null;
        if (bankFillModel != null) {
          bankFillModelSubBranch = bankFillModel.getAddress();
        }
        updateLiveDataRegistration(3, bankFillModelSubBranch);
        if (bankFillModelSubBranch != null) {
          bankFillModelSubBranchGetValue = bankFillModelSubBranch.getValue();
        }
        else {
          bankFillModelSubBranchGetValue = null;
        }
      }
      else {
        bankFillModelSubBranchGetValue = null;
      }
      if ((dirtyFlags & 0x610L) != 0L) {
        StringLiveData bankFillModelCode = null;
        if (bankFillModel != null) {
          bankFillModelCode = bankFillModel.getCode();
        }
        updateLiveDataRegistration(4, bankFillModelCode);
        if (bankFillModelCode != null) {
          bankFillModelCodeGetValue = bankFillModelCode.getValue();
        }
        else {
          bankFillModelCodeGetValue = null;
        }
      }
      else {
        bankFillModelCodeGetValue = null;
      }
      if ((dirtyFlags & 0x620L) != 0L) {
        StringLiveData bankFillModelPhone = null;
        if (bankFillModel != null) {
          bankFillModelPhone = bankFillModel.getPhone();
        }
        updateLiveDataRegistration(5, bankFillModelPhone);
        if (bankFillModelPhone != null) {
          bankFillModelPhoneGetValue = bankFillModelPhone.getValue();
        }
        else {
          bankFillModelPhoneGetValue = null;
        }
      }
      else {
        bankFillModelPhoneGetValue = null;
      }
      if ((dirtyFlags & 0x640L) != 0L) {
        IntLiveData bankFillModelCountdown = null;
        if (bankFillModel != null) {
          bankFillModelCountdown = bankFillModel.getCountdown();
        }
        updateLiveDataRegistration(6, bankFillModelCountdown);
        if (bankFillModelCountdown != null) {
          bankFillModelCountdownGetValue = bankFillModelCountdown.getValue();
        }
        else {
          bankFillModelCountdownGetValue = null;
        }
        // The code can be requested again once the countdown reaches zero
        tvGetCodeEnabled = ViewDataBinding.safeUnbox(bankFillModelCountdownGetValue) == 0;
        // Example: a countdown of 60 gives false and bit 0x800, while a countdown of 0, or a null
        // value that safeUnbox turns into 0, gives true and bit 0x1000. Both bits live only in
        // this local copy, for this pass.
        if (tvGetCodeEnabled) {
          dirtyFlags |= 0x1000L;
        }
        else {
          dirtyFlags |= 0x800L;
        }
      }
      else {
        // The countdown was not touched in this pass, so tvGetCode is not updated below; that
        // update also needs a bit in 0x640.
        bankFillModelCountdownGetValue = null;
        tvGetCodeEnabled = false;
      }
      if ((dirtyFlags & 0x680L) != 0L) {
        BooleanObservable bankFillModelAgreed = null;
        if (bankFillModel != null) {
          bankFillModelAgreed = bankFillModel.getAgreement();
        }
        updateLiveDataRegistration(7, bankFillModelAgreed);
        // A missing observable or a null value unboxes to false, so the box is unchecked.
        bankFillModelAgreedGetValue = ViewDataBinding.safeUnbox(bankFillModelAgreed != null ? bankFillModelAgreed.getValue() : null);
      }
      else {
        bankFillModelAgreedGetValue = false;
      }
      if ((dirtyFlags & 0x700L) != 0L) {
        StringLiveData bankFillModelBankName = null;
        if (bankFillModel != null) {
          bankFillModelBankName = bankFillModel.getIdNo();
        }
        // Local field 8 holds the ID-number value that etBankName shows.
        updateLiveDataRegistration(8, bankFillModelBankName);
        if (bankFillModelBankName != null) {
          bankFillModelBankNameGetValue = bankFillModelBankName.getValue();
        }
        else {
          bankFillModelBankNameGetValue = null;
        }
      }
      else {
        bankFillModelBankNameGetValue = null;
      }
    }
    else {
      // No relevant bit is set, so every value falls back to null or false.
      bankFillModelBankNameGetValue = null;
      bankFillModelCardNumberGetValue = null;
      bankFillModelSubBankGetValue = null;
      bankFillModelCountdownGetValue = null;
      bankFillModelAgreedGetValue = false;
      tvGetCodeEnabled = false;
      bankFillModelHolderNameGetValue = null;
      bankFillModelSubBranchGetValue = null;
      bankFillModelPhoneGetValue = null;
      bankFillModelCodeGetValue = null;
    }
    String tvGetCodeText;
    // Bit 0x800 is set above only for a non-zero countdown, so the value joined here is never
    // null; with 60, the text is "60S" followed by the fixed suffix.
    if ((dirtyFlags & 0x800L) != 0L) {
      tvGetCodeText = bankFillModelCountdownGetValue + "S\u540e\u83b7\u53d6\u9a8c\u8bc1\u7801";
    }
    else {
      tvGetCodeText = null;
    }
    long getCodeFlags = dirtyFlags & 0x640L;
    if (getCodeFlags != 0L) {
      // At zero, the fixed label replaces the text; otherwise the countdown text from above stays.
      if (tvGetCodeEnabled) {
        tvGetCodeText = "\u83b7\u53d6\u9a8c\u8bc1\u7801";
      }
    }
    else {
      // Without a countdown or model change, the text is dropped and tvGetCode is left as it is.
      tvGetCodeText = null;
    }
    // Listeners are attached only on a full rebind
    if ((dirtyFlags & 0x400L) != 0L) {
      // These are set only under 0x400, so a new model keeps the same watchers and click listener,
      // which read mBankFillModel afresh on each event.
      this.cbAgree.setOnClickListener(clickHandler);
      TextViewBindingAdapter.setTextWatcher(this.etCardNumber, null, null, null, etCardNumberandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.etBankName, null, null, null, etBankNameandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.etSubBranch, null, null, null, etSubBranchandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.etHolderName, null, null, null, etHolderNameandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.etPhone, null, null, null, etPhoneandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.etCode, null, null, null, etCodeandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.tvSubBank, null, null, null, tvSubBankandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x680L) != 0L) {
      // The box shows the model's agreement value; a click only asks the model to toggle, and any
      // new value comes back here through bit 0x80.
      CompoundButtonBindingAdapter.setChecked(this.cbAgree, bankFillModelAgreedGetValue);
    }
    if ((dirtyFlags & 0x601L) != 0L) {
      // Setting text fires the watcher attached above, which writes the same text back into the
      // LiveData; TextViewBindingAdapter.setText skips text equal to what is shown, which stops
      // the round trip.
      TextViewBindingAdapter.setText(this.etCardNumber, bankFillModelCardNumberGetValue);
    }
    if ((dirtyFlags & 0x700L) != 0L) {
      TextViewBindingAdapter.setText(this.etBankName, bankFillModelBankNameGetValue);
    }
    if ((dirtyFlags & 0x608L) != 0L) {
      TextViewBindingAdapter.setText(this.etSubBranch, bankFillModelSubBranchGetValue);
    }
    if ((dirtyFlags & 0x602L) != 0L) {
      TextViewBindingAdapter.setText(this.etHolderName, bankFillModelHolderNameGetValue);
    }
    if ((dirtyFlags & 0x620L) != 0L) {
      TextViewBindingAdapter.setText(this.etPhone, bankFillModelPhoneGetValue);
    }
    if ((dirtyFlags & 0x610L) != 0L) {
      TextViewBindingAdapter.setText(this.etCode, bankFillModelCodeGetValue);
    }
    if ((dirtyFlags & 0x604L) != 0L) {
      TextViewBindingAdapter.setText(this.tvSubBank, bankFillModelSubBankGetValue);
    }
    // The enabled state and the text change together, only when the countdown or the model
    // changed.
    if (getCodeFlags != 0L) {
      this.tvGetCode.setEnabled(tvGetCodeEnabled);
      TextViewBindingAdapter.setText(this.tvGetCode, tvGetCodeText);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // sourceId is not checked because clickHandler is set only on cbAgree; with no model, a click
    // changes nothing in the model.
    UserBankFillModel bankFillModel = mBankFillModel;
    if (bankFillModel != null) {
      bankFillModel.toggleAgreement();
    }
  }
}
