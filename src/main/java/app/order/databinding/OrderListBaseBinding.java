/*
 * Holds the views of an order list screen as final fields: a SmartRefreshLayout, a RecyclerView, a
 * sort-title LinearLayout and five TextViews. It also holds a mutable OrderViewModel reference.
 * Subclasses pass the views in alphabetical parameter order, from llSortTitle to tvRouteMap, and
 * implement setModel.
 */
package app.order.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.jsh.shop.net.order.OrderViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class OrderListBaseBinding extends ViewDataBinding{
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final TextView tvRouteMap;
	@NonNull
	public final TextView tvOrderNum;
	@NonNull
	public final TextView tvNoData;
	@NonNull
	public final TextView tvDistanceSort;
	@NonNull
	public final TextView tvDefaultSort;
	@NonNull
	public final LinearLayout llSortTitle;
	/**
	 * Public and non-final, and null until setModel assigns it.
	 */
	public OrderViewModel model;
	@NonNull
	public final SmartRefreshLayout smartRefresh;
    public OrderListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llSortTitle, RecyclerView recyclerView, SmartRefreshLayout smartRefresh, TextView tvDefaultSort, TextView tvDistanceSort, TextView tvNoData, TextView tvOrderNum, TextView tvRouteMap) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llSortTitle = llSortTitle;
        this.recyclerView = recyclerView;
        this.smartRefresh = smartRefresh;
        this.tvDefaultSort = tvDefaultSort;
        this.tvDistanceSort = tvDistanceSort;
        this.tvNoData = tvNoData;
        this.tvOrderNum = tvOrderNum;
        this.tvRouteMap = tvRouteMap;
    }
    /**
     * Accepts null. What assigning does beyond storing is up to the subclass.
     */
    public abstract void setModel(@Nullable OrderViewModel model);

}
