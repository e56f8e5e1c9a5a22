/*
 * Keeps the eight text views of one grab-order row in final fields, so code that fills a row reads
 * them directly instead of searching the row by id each time. A subclass passes in the views it
 * found, and the constructor stores them as given.
 */
package u3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of one row of the grab-order hall; the grab button is found by id (tvGrabOrder) by the
 * adapter.
 */
public abstract class ItemGrabOrderBinding extends ViewDataBinding {
  public final TextView orderNoText;

  public final TextView idText;

  public final TextView deliveryTimeText;

  public final TextView logisticsFeeText;

  public final TextView handlingFeeText;

  public final TextView marketText;

  public final TextView addressText;

  public final TextView remarkText;

  public ItemGrabOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView orderNoText, TextView idText, TextView deliveryTimeText, TextView logisticsFeeText,
      TextView handlingFeeText, TextView marketText, TextView addressText, TextView remarkText) {
    // The parent records the binding component, the row's root view and how many local fields it
    // observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.orderNoText = orderNoText;
    this.idText = idText;
    this.deliveryTimeText = deliveryTimeText;
    this.logisticsFeeText = logisticsFeeText;
    this.handlingFeeText = handlingFeeText;
    this.marketText = marketText;
    this.addressText = addressText;
    this.remarkText = remarkText;
  }
}
