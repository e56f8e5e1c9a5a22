/*
 * Maps the start module's eight data-binding layouts to their binding classes and back. A layout
 * resource id is first turned into a local index through layoutIds. A switch then checks the root
 * view's tag and constructs the binding. getLayoutId goes the other way, turning tags back into
 * resource ids through LayoutTagMap. Layouts this mapper does not know yield null, and
 * collectDependencies names the other mappers, including the shop and user modules', that cover
 * those. The two static tables and the tag strings in the switch must agree for lookups in either
 * direction to succeed.
 */
package com.cq.jsh.start;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jsh.transfer.horseman.R;

import user.BR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import startbinding.StartActivityMainBinding;
import startbinding.StartActivitySplashBinding;
import startbinding.StartActivityWebviewBinding;
import startbinding.StartFragmentDashboardBinding;
import startbinding.StartFragmentHomeBinding;
import startbinding.StartFragmentNotificationsBinding;
import startbinding.StartItemCenterActionBinding;
import startbinding.StartItemGrabOrderBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local indexes run from 1 to 8 and none may be 0. SparseIntArray.get returns 0 for a missing
     * key, and that value means the layout is not this module's.
     */
    private static final int LAYOUT_STARTACTIVITYMAIN = 1;

    private static final int LAYOUT_STARTACTIVITYSPLASH = 2;

    private static final int LAYOUT_STARTACTIVITYWEBVIEW = 3;

    private static final int LAYOUT_STARTFRAGMENTDASHBOARD = 4;

    private static final int LAYOUT_STARTFRAGMENTHOME = 5;

    private static final int LAYOUT_STARTFRAGMENTNOTIFICATIONS = 6;

    private static final int LAYOUT_STARTITEMCENTERACTION = 7;

    private static final int LAYOUT_STARTITEMGRABORDER = 8;

    /**
     * Maps a resource id to its local index; it is filled once in the static block when the class
     * loads and read by both getDataBinder overloads.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(8);

    static {
        layoutIds.put(R.layout.start_activity_main, LAYOUT_STARTACTIVITYMAIN);
        layoutIds.put(R.layout.start_activity_splash, LAYOUT_STARTACTIVITYSPLASH);
        layoutIds.put(R.layout.start_activity_webview, LAYOUT_STARTACTIVITYWEBVIEW);
        layoutIds.put(R.layout.start_fragment_dashboard, LAYOUT_STARTFRAGMENTDASHBOARD);
        layoutIds.put(R.layout.start_fragment_home, LAYOUT_STARTFRAGMENTHOME);
        layoutIds.put(R.layout.start_fragment_notifications, LAYOUT_STARTFRAGMENTNOTIFICATIONS);
        layoutIds.put(R.layout.start_item_center_action, LAYOUT_STARTITEMCENTERACTION);
        layoutIds.put(R.layout.start_item_grab_order, LAYOUT_STARTITEMGRABORDER);
    }

    /**
     * Lists the mappers of the base adapters, the list-adapter library, the common library and the
     * shop and user modules, so layouts from those resolve through them; capacity 5 matches the
     * five adds.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.common.library.DataBinderMapperImpl());
        result.add(new com.cq.jsh.shop.DataBinderMapperImpl());
        result.add(new com.cq.jsh.user.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.start_activity_splash gives 2, while a layout from the user module
        // gives 0 and falls through to the null return.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Any known layout needs a tagged root view; an untagged one throws before the switch
            // is reached.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only its own layout name with suffix _0, for example
            // layout/start_item_grab_order_0 for index 8. Any other tag throws an
            // IllegalArgumentException that includes the received tag.
            switch(localizedLayoutId) {
                case LAYOUT_STARTACTIVITYMAIN: {
                    if ("layout/start_activity_main_0".equals(tag)) {
                        return new StartActivityMainBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for start_activity_main is invalid. Received: " + tag);
                }
                case LAYOUT_STARTACTIVITYSPLASH: {
                    if ("layout/start_activity_splash_0".equals(tag)) {
                        return new StartActivitySplashBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for start_activity_splash is invalid. Received: " + tag);
                }
                case LAYOUT_STARTACTIVITYWEBVIEW: {
                    if ("layout/start_activity_webview_0".equals(tag)) {
                        return new StartActivityWebviewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for start_activity_webview is invalid. Received: " + tag);
                }
                case LAYOUT_STARTFRAGMENTDASHBOARD: {
                    if ("layout/start_fragment_dashboard_0".equals(tag)) {
                        return new StartFragmentDashboardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for start_fragment_dashboard is invalid. Received: " + tag);
                }
                case LAYOUT_STARTFRAGMENTHOME: {
                    if ("layout/start_fragment_home_0".equals(tag)) {
                        return new StartFragmentHomeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for start_fragment_home is invalid. Received: " + tag);
                }
                case LAYOUT_STARTFRAGMENTNOTIFICATIONS: {
                    if ("layout/start_fragment_notifications_0".equals(tag)) {
                        return new StartFragmentNotificationsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for start_fragment_notifications is invalid. Received: " + tag);
                }
                case LAYOUT_STARTITEMCENTERACTION: {
                    if ("layout/start_item_center_action_0".equals(tag)) {
                        return new StartItemCenterActionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for start_item_center_action is invalid. Received: " + tag);
                }
                case LAYOUT_STARTITEMGRABORDER: {
                    if ("layout/start_item_grab_order_0".equals(tag)) {
                        return new StartItemGrabOrderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for start_item_grab_order is invalid. Received: " + tag);
                }
            }
        }
        // Null means this mapper has no binding for the layout id.
        return null;
    }

    /**
     * Multi-view variant: no case here builds a binding, so it returns null for every input. For a
     * known layout it still throws when the first view has no tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns here, before views[0] is read, which avoids an index
        // error.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse of the tag check: for example, layout/start_fragment_home_0 gives
     * R.layout.start_fragment_home. A null tag, or one not in LayoutTagMap such as a _1 suffix,
     * gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        Integer tmpVal;
        return (tag == null) ? 0 : ((tmpVal = LayoutTagMap.layoutTags.get(tag)) != null) ? tmpVal : 0;
    }

    /**
     * Returns null for any id not put into sKeys, since SparseArray.get has no other default.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /** Names of the variables this module's bindings declare, by BR id. */
    public static class InnerBrLookup {
        /**
         * Capacity 2 matches the two entries; the ids come from user.BR.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.viewModel, "viewModel");
        }
    }

    /**
     * Maps a tag string to its resource id. Each key must equal the string the matching switch
     * case compares, or getLayoutId and getDataBinder would disagree on the same layout.
     */
    public static class LayoutTagMap {

        public static final HashMap<String, Integer> layoutTags
              = new HashMap<String, Integer>(8);

        static {
            layoutTags.put("layout/start_activity_main_0", R.layout.start_activity_main);
            layoutTags.put("layout/start_activity_splash_0", R.layout.start_activity_splash);
            layoutTags.put("layout/start_activity_webview_0", R.layout.start_activity_webview);
            layoutTags.put("layout/start_fragment_dashboard_0", R.layout.start_fragment_dashboard);
            layoutTags.put("layout/start_fragment_home_0", R.layout.start_fragment_home);
            layoutTags.put("layout/start_fragment_notifications_0", R.layout.start_fragment_notifications);
            layoutTags.put("layout/start_item_center_action_0", R.layout.start_item_center_action);
            layoutTags.put("layout/start_item_grab_order_0", R.layout.start_item_grab_order);
        }
    }
}
