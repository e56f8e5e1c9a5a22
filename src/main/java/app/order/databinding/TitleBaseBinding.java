/*
 * Holds the single title TextView as a final field. It is assigned once in the constructor, which
 * forwards the local field count to ViewDataBinding.
 */
package app.order.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBaseBinding extends ViewDataBinding{
	@NonNull
	public final TextView tvTitle;
    public TitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }

}
