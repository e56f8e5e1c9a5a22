/*
 * Holds the four views of an address list item as final fields. A subclass sets them once through
 * the constructor, which passes the local field count on to ViewDataBinding. The constructor takes
 * the views in alphabetical parameter order, not the order in which the fields are declared.
 */
package app.order.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AddressItemBaseBinding extends ViewDataBinding{
	@NonNull
	public final TextView tvAddress;
	@NonNull
	public final TextView tvXuHao;
	@NonNull
	public final TextView viPos;
	@NonNull
	public final ImageView ivClose;
    public AddressItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, TextView tvAddress, TextView tvXuHao, TextView viPos) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.tvAddress = tvAddress;
        this.tvXuHao = tvXuHao;
        this.viPos = viPos;
    }

}
