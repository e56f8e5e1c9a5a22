package u3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cq.jsh.start.main.ui.notifications.NotificationsViewModel;

/**
 * Views of the rider's own page: the head row with avatar and phone, and the three order counts.
 * Taps on the head and on the income and settings rows go to the view model.
 */
public abstract class NotificationsBinding extends ViewDataBinding {
  public final LinearLayout titleLayout;

  public final ImageView avatar;

  public final TextView phone;

  public final TextView tvTakeOrder;

  public final TextView tvDeliveryOrder;

  public final TextView tvCompleteOrder;

  public NotificationsViewModel mViewModel;

  public NotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout titleLayout, ImageView avatar, TextView phone, TextView tvTakeOrder,
      TextView tvDeliveryOrder, TextView tvCompleteOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.avatar = avatar;
    this.phone = phone;
    this.tvTakeOrder = tvTakeOrder;
    this.tvDeliveryOrder = tvDeliveryOrder;
    this.tvCompleteOrder = tvCompleteOrder;
  }

  public NotificationsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(NotificationsViewModel viewModel);
}
