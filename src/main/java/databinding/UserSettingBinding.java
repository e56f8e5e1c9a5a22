/*
 * This is the data binding for the settings screen. The constructor takes every view from the
 * layout once and keeps it in a final field, and screen code reaches the rows through these
 * fields. The view model is held in mViewModel. The concrete subclass supplies setViewModel, and
 * getViewModel only returns the field, so it is null until a model has been stored.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cq.jsh.user.login.UserSettingModel;

/**
 * Views of the settings screen: version, update check, notification settings, agreements, customer
 * service, log-off and logout rows.
 */
public abstract class UserSettingBinding extends ViewDataBinding {
  public final TextView tvCurrentVersion;

  public final TextView tvCheckUpdate;

  public final TextView tvVersionState;

  public final TextView tvNotification;

  public final TextView tvUserAgreement;

  public final TextView tvPrivacyPolicy;

  public final TextView tvCustomerService;

  public final TextView tvLogOff;

  public final TextView tvLogout;

  public UserSettingModel mViewModel;

  public UserSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCurrentVersion, TextView tvCheckUpdate, TextView tvVersionState,
      TextView tvNotification, TextView tvUserAgreement, TextView tvPrivacyPolicy,
      TextView tvCustomerService, TextView tvLogOff, TextView tvLogout) {
    // The base receives the binding component, the root view and the count of observed local
    // fields before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvCheckUpdate = tvCheckUpdate;
    this.tvVersionState = tvVersionState;
    this.tvNotification = tvNotification;
    this.tvUserAgreement = tvUserAgreement;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvCustomerService = tvCustomerService;
    this.tvLogOff = tvLogOff;
    this.tvLogout = tvLogout;
  }

  /**
   * Returns mViewModel as it stands, so it is null before any model is stored.
   */
  public UserSettingModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(UserSettingModel viewModel);
}
