/*
 * Keeps a check box and two labels of a log-off layout, together with the UserLogOffModel that a
 * subclass assigns through setLogOffModel. The constructor only stores views already found in the
 * inflated layout.
 */
package user.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cq.jsh.user.login.UserLogOffModel;

public abstract class LogOffBaseBinding extends ViewDataBinding {
  public final CheckBox cbAgree;

  public final TextView tvTime;

  public final TextView tvTitle;

  /**
   * Null until a subclass's setLogOffModel assigns it; getLogOffModel returns it as is.
   */
  public UserLogOffModel mLogOffModel;

  public LogOffBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAgree, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgree = cbAgree;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  public UserLogOffModel getLogOffModel() {
    return mLogOffModel;
  }

  public abstract void setLogOffModel(UserLogOffModel logOffModel);
}
