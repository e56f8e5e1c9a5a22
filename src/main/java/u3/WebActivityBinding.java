package u3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the H5 page screen; the screen finds its views by id itself.
 */
public abstract class WebActivityBinding extends ViewDataBinding {

  public WebActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
