package u3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the splash screen, which has no views to look up and no variables.
 */
public abstract class SplashBinding extends ViewDataBinding {

  public SplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
