/*
 * Resolves the shop module's order screens and rows to their binding classes for the data-binding
 * framework. layoutIds turns a layout resource id into a small local number. The switch in
 * getDataBinder then checks the root view's tag and builds the matching binding. LayoutTagMap
 * answers the reverse question of which layout a tag belongs to, and InnerBrLookup names the
 * bindable variables. The base adapters mapper is returned as a dependency.
 */
package com.cq.jsh.shop;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.order.databinding.ActivityOrderNavBinding;
import app.order.databinding.AddressItemBinding;
import app.order.databinding.GoodsItemBinding;
import app.order.databinding.OrderDetailBinding;
import app.order.databinding.OrderDetailBindingImpl;
import app.order.databinding.OrderDetailShopBinding;
import app.order.databinding.OrderListBinding;
import app.order.databinding.OrderMapBindingImpl;
import app.order.databinding.OrderNaviMapBindingImpl;
import app.order.databinding.OrderSendBinding;
import app.order.databinding.ShopInfoBinding;
import app.order.databinding.TitleBinding;
import user.BR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Binding lookup for the shop module's 12 layouts, written like the start and user mappers. The
 * start module's mapper lists this class as a dependency.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local numbers start at 1 because SparseIntArray.get answers 0 for an absent key, so 0 in
     * getDataBinder means "not a shop layout".
     */
    private static final int LAYOUT_ORDERACTIVITYDETAIL = 1;

    private static final int LAYOUT_ORDERACTIVITYMAP = 2;

    private static final int LAYOUT_ORDERACTIVITYNAVI = 3;

    private static final int LAYOUT_ORDERACTIVITYROUTEMAP = 4;

    private static final int LAYOUT_ORDERACTIVITYSENDCOMMIT = 5;

    private static final int LAYOUT_ORDERACTIVITYTUIDETAIL = 6;

    private static final int LAYOUT_ORDERFRAGMENTHOME = 7;

    private static final int LAYOUT_ORDERITEMCHOOSETIME = 8;

    private static final int LAYOUT_ORDERITEMGOODS = 9;

    private static final int LAYOUT_ORDERITEMHOME = 10;

    private static final int LAYOUT_ORDERITEMROUTEMAP = 11;

    private static final int LAYOUT_ORDERITEMSHOP = 12;

    /**
     * Maps each resource id to its local number, with a capacity of one slot per layout below. A
     * new layout needs an entry here, a case in getDataBinder and a tag in LayoutTagMap, or it is
     * not bound.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(12);

    static {
        layoutIds.put(R.layout.order_activity_detail, LAYOUT_ORDERACTIVITYDETAIL);
        layoutIds.put(R.layout.order_activity_map, LAYOUT_ORDERACTIVITYMAP);
        layoutIds.put(R.layout.order_activity_navi, LAYOUT_ORDERACTIVITYNAVI);
        layoutIds.put(R.layout.order_activity_route_map, LAYOUT_ORDERACTIVITYROUTEMAP);
        layoutIds.put(R.layout.order_activity_send_commit, LAYOUT_ORDERACTIVITYSENDCOMMIT);
        layoutIds.put(R.layout.order_activity_tui_detail, LAYOUT_ORDERACTIVITYTUIDETAIL);
        layoutIds.put(R.layout.order_fragment_home, LAYOUT_ORDERFRAGMENTHOME);
        layoutIds.put(R.layout.order_item_choose_time, LAYOUT_ORDERITEMCHOOSETIME);
        layoutIds.put(R.layout.order_item_goods, LAYOUT_ORDERITEMGOODS);
        layoutIds.put(R.layout.order_item_home, LAYOUT_ORDERITEMHOME);
        layoutIds.put(R.layout.order_item_route_map, LAYOUT_ORDERITEMROUTEMAP);
        layoutIds.put(R.layout.order_item_shop, LAYOUT_ORDERITEMSHOP);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Listing the base adapters mapper here lets the framework also consult it when resolving
        // bindings.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.order_item_goods maps to 9, the tag "layout/order_item_goods_0" passes
        // and a GoodsItemBinding is returned. An id from another module maps to 0 and falls
        // through to null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // An untagged root cannot be matched to any case, so it fails at once with a
            // RuntimeException instead of reaching the switch.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case LAYOUT_ORDERACTIVITYDETAIL: {
                    // Only this exact tag, ending in _0, is accepted. A root of this layout
                    // carrying any other tag throws IllegalArgumentException rather than binding
                    // fields to the wrong views.
                    if ("layout/order_activity_detail_0".equals(tag)) {
                        return new OrderDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for order_activity_detail is invalid. Received: " + tag);
                }
                case LAYOUT_ORDERACTIVITYMAP: {
                    if ("layout/order_activity_map_0".equals(tag)) {
                        return new OrderMapBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for order_activity_map is invalid. Received: " + tag);
                }
                case LAYOUT_ORDERACTIVITYNAVI: {
                    if ("layout/order_activity_navi_0".equals(tag)) {
                        return new OrderNaviMapBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for order_activity_navi is invalid. Received: " + tag);
                }
                // Binding classes need not share their layout's name: the route map screen binds
                // to ActivityOrderNavBinding, and the time row below binds to TitleBinding.
                case LAYOUT_ORDERACTIVITYROUTEMAP: {
                    if ("layout/order_activity_route_map_0".equals(tag)) {
                        return new ActivityOrderNavBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for order_activity_route_map is invalid. Received: " + tag);
                }
                case LAYOUT_ORDERACTIVITYSENDCOMMIT: {
                    if ("layout/order_activity_send_commit_0".equals(tag)) {
                        return new OrderSendBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for order_activity_send_commit is invalid. Received: " + tag);
                }
                case LAYOUT_ORDERACTIVITYTUIDETAIL: {
                    if ("layout/order_activity_tui_detail_0".equals(tag)) {
                        return new OrderDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for order_activity_tui_detail is invalid. Received: " + tag);
                }
                case LAYOUT_ORDERFRAGMENTHOME: {
                    if ("layout/order_fragment_home_0".equals(tag)) {
                        return new OrderListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for order_fragment_home is invalid. Received: " + tag);
                }
                case LAYOUT_ORDERITEMCHOOSETIME: {
                    if ("layout/order_item_choose_time_0".equals(tag)) {
                        return new TitleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for order_item_choose_time is invalid. Received: " + tag);
                }
                case LAYOUT_ORDERITEMGOODS: {
                    if ("layout/order_item_goods_0".equals(tag)) {
                        return new GoodsItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for order_item_goods is invalid. Received: " + tag);
                }
                case LAYOUT_ORDERITEMHOME: {
                    if ("layout/order_item_home_0".equals(tag)) {
                        // The home order row binds to OrderDetailShopBinding, and the route map
                        // row binds to AddressItemBinding. The case, not the class name, ties each
                        // layout to its binding.
                        return new OrderDetailShopBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for order_item_home is invalid. Received: " + tag);
                }
                case LAYOUT_ORDERITEMROUTEMAP: {
                    if ("layout/order_item_route_map_0".equals(tag)) {
                        return new AddressItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for order_item_route_map is invalid. Received: " + tag);
                }
                case LAYOUT_ORDERITEMSHOP: {
                    if ("layout/order_item_shop_0".equals(tag)) {
                        return new ShopInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for order_item_shop is invalid. Received: " + tag);
                }
            }
        }
        // Null lets the framework look for a layout id this module does not own in other mappers.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array gives null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // For a shop layout the first root's tag is checked, and a missing tag throws. With a tag
        // present, the result is still null, because none of these layouts is bound from several
        // roots here.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // A null tag gives 0 before the map is touched, and so does an unknown tag.
        // "layout/order_item_shop_0" gives R.layout.order_item_shop.
        return (tag == null) ? 0 : ((tmpVal = LayoutTagMap.layoutTags.get(tag)) != null) ? tmpVal : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // An id with no entry gives null, as SparseArray.get does for an absent key.
        return InnerBrLookup.sKeys.get(localId);
    }

    /** Names of the variables the shop bindings declare, by BR id. */
    public static class InnerBrLookup {
        /**
         * Holds six entries, with ids read from the BR class of the user package. _all is data
         * binding's id for notifying every variable at once.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(6);

        static {
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.model, "model");
            sKeys.put(BR.orderDetail, "orderDetail");
            sKeys.put(BR.orderMap, "orderMap");
            sKeys.put(BR.orderNavRoute, "orderNavRoute");
            sKeys.put(BR.orderNaviMap, "orderNaviMap");
        }
    }

    /** Reverse of the tag checks in getDataBinder. */
    public static class LayoutTagMap {

        /**
         * Each key pairs with the same layout as its tag check in getDataBinder, so a tag changed
         * there has to be changed here too.
         */
        public static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(12);

        static {
            layoutTags.put("layout/order_activity_detail_0", R.layout.order_activity_detail);
            layoutTags.put("layout/order_activity_map_0", R.layout.order_activity_map);
            layoutTags.put("layout/order_activity_navi_0", R.layout.order_activity_navi);
            layoutTags.put("layout/order_activity_route_map_0", R.layout.order_activity_route_map);
            layoutTags.put("layout/order_activity_send_commit_0", R.layout.order_activity_send_commit);
            layoutTags.put("layout/order_activity_tui_detail_0", R.layout.order_activity_tui_detail);
            layoutTags.put("layout/order_fragment_home_0", R.layout.order_fragment_home);
            layoutTags.put("layout/order_item_choose_time_0", R.layout.order_item_choose_time);
            layoutTags.put("layout/order_item_goods_0", R.layout.order_item_goods);
            layoutTags.put("layout/order_item_home_0", R.layout.order_item_home);
            layoutTags.put("layout/order_item_route_map_0", R.layout.order_item_route_map);
            layoutTags.put("layout/order_item_shop_0", R.layout.order_item_shop);
        }
    }
}
