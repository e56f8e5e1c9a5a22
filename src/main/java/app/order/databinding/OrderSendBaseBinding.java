/*
 * Holds a RecyclerView and a send TextView as final fields, plus a mutable OrderSendCommitModel.
 * The constructor takes the RecyclerView first, and subclasses implement setModel.
 */
package app.order.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.jsh.shop.net.order.OrderSendCommitModel;

public abstract class OrderSendBaseBinding extends ViewDataBinding{
	@NonNull
	public final TextView tvSend;

    /**
     * Public and non-final, and null until setModel stores a value.
     */
    public OrderSendCommitModel model;
	@NonNull
	public final RecyclerView recyclerView;
    public OrderSendBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView tvSend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvSend = tvSend;
    }
    /**
     * Accepts null; the subclass decides what else setting the model does.
     */
    public abstract void setModel(@Nullable OrderSendCommitModel model);

}
