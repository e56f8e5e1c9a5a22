/*
 * Holds nineteen views of the shop order-detail layout as final fields: fourteen TextViews, two
 * Spaces, a LinearLayout, a RecyclerView and one plain View. The constructor assigns each view
 * once and forwards the local field count to ViewDataBinding. There is no model field or setter,
 * so this base carries views only.
 */
package app.order.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OrderDetailShopBaseBinding extends ViewDataBinding{
	@NonNull
	public final TextView tvGoodsPriceName;
	@NonNull
	public final TextView tvGoodsPrice;
	@NonNull
	public final TextView tvContactUser;
	@NonNull
	public final Space spaceItem2;
	@NonNull
	public final TextView tvPerson;
	@NonNull
	public final TextView tvNavMap;
	@NonNull
	public final TextView tvSendTime;
	@NonNull
	public final Space spaceItem1;
	@NonNull
	public final TextView tvGoodsZxPrice;
	@NonNull
	public final LinearLayout llInfoBtn;
	@NonNull
	public final TextView tvContactShop;
	@NonNull
	public final TextView tvDistance;
	@NonNull
	public final TextView tvOrderConfirm;
	@NonNull
	public final TextView tvGoodsPriceUnit;
	@NonNull
	public final View viDistance;
	@NonNull
	public final TextView tvGoodsZxPriceName;
	@NonNull
	public final RecyclerView recyclerViewSHop;
	@NonNull
	public final TextView tvSerNO;
	@NonNull
	public final TextView tvOrderNo;
    /**
     * Parameters are in alphabetical order, from llInfoBtn to viDistance, which differs from the
     * field declaration order. A subclass must pass its views in this parameter order. The
     * fourteen adjacent TextView parameters accept each other's arguments without a compile error.
     */
    public OrderDetailShopBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llInfoBtn, RecyclerView recyclerViewSHop, Space spaceItem1, Space spaceItem2, TextView tvContactShop, TextView tvContactUser, TextView tvDistance, TextView tvGoodsPrice, TextView tvGoodsPriceName, TextView tvGoodsPriceUnit, TextView tvGoodsZxPrice, TextView tvGoodsZxPriceName, TextView tvNavMap, TextView tvOrderConfirm, TextView tvOrderNo, TextView tvPerson, TextView tvSendTime, TextView tvSerNO, View viDistance) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llInfoBtn = llInfoBtn;
        this.recyclerViewSHop = recyclerViewSHop;
        this.spaceItem1 = spaceItem1;
        this.spaceItem2 = spaceItem2;
        this.tvContactShop = tvContactShop;
        this.tvContactUser = tvContactUser;
        this.tvDistance = tvDistance;
        this.tvGoodsPrice = tvGoodsPrice;
        this.tvGoodsPriceName = tvGoodsPriceName;
        this.tvGoodsPriceUnit = tvGoodsPriceUnit;
        this.tvGoodsZxPrice = tvGoodsZxPrice;
        this.tvGoodsZxPriceName = tvGoodsZxPriceName;
        this.tvNavMap = tvNavMap;
        this.tvOrderConfirm = tvOrderConfirm;
        this.tvOrderNo = tvOrderNo;
        this.tvPerson = tvPerson;
        this.tvSendTime = tvSendTime;
        this.tvSerNO = tvSerNO;
        this.viDistance = viDistance;
    }

}
