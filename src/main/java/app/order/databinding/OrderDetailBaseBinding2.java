/*
 * Holds the eight TextViews of an order-detail layout as final fields, plus a mutable
 * OrderDetailModel reference. A subclass supplies the views through the constructor, in
 * alphabetical parameter order starting with tvDistance. The subclass also implements setModel,
 * which decides what assigning the model does.
 */
package app.order.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cq.jsh.shop.net.order.OrderDetailModel;

public abstract class OrderDetailBaseBinding2 extends ViewDataBinding{
	@NonNull
	public final TextView tvZxPrice;
	@NonNull
	public final TextView tvShopName;
	@NonNull
	public final TextView tvSerNO;
	@NonNull
	public final TextView tvRemark;
	@NonNull
	public final TextView tvOrderType;
	@NonNull
	public final TextView tvOrderNo;
	@NonNull
	public final TextView tvOrderAlterTime;

    /**
     * Public and non-final: the subclass's setModel writes it, and any caller can read it. It
     * starts as null.
     */
    public OrderDetailModel model;
	@NonNull
	public final TextView tvDistance;
    public OrderDetailBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDistance, TextView tvOrderAlterTime, TextView tvOrderNo, TextView tvOrderType, TextView tvRemark, TextView tvSerNO, TextView tvShopName, TextView tvZxPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDistance = tvDistance;
        this.tvOrderAlterTime = tvOrderAlterTime;
        this.tvOrderNo = tvOrderNo;
        this.tvOrderType = tvOrderType;
        this.tvRemark = tvRemark;
        this.tvSerNO = tvSerNO;
        this.tvShopName = tvShopName;
        this.tvZxPrice = tvZxPrice;
    }
    /**
     * Accepts null. The subclass decides whether setting the model also schedules a rebind.
     */
    public abstract void setModel(@Nullable OrderDetailModel model);

}
