/*
 * Shows a single traffic bubble marker on the map and keeps it in step with navigation events. The
 * manager handles no events itself. Instead, getChildren supplies an event listener and a UI
 * listener whose callbacks forward to static helpers, which call the private state setters and
 * refreshBubble. A bubble is drawn only while bubbles are enabled, no enlarged intersection is
 * shown and default resources are off. Breaking any of these conditions, or a clear event, removes
 * the marker. One inflated view and one marker are reused across updates, and the last drawn info
 * suppresses a redraw of an identical bubble.
 */
package com.tencent.map.navi.listener.bubble;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tencent.map.navi.listener.MapUiListener;
import com.tencent.map.navi.listener.NaviEventListener;
import com.tencent.map.navi.listener.NaviListener;
import com.tencent.map.navisdk.R;
import com.tencent.map.util.AppKeyUtil;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.ArrayList;

public class TrafficBubbleManager extends NaviListener {
    private View bubbleView;
    private final Context mContext;
    /**
     * Starts false, so nothing is drawn until the UI listener enables bubbles.
     */
    private boolean trafficBubbleEnabled = false;
    private boolean enlargedIntersectionVisible = false;
    private boolean defaultRes = false;
    private final MapView mapView;
    /**
     * Built on the first getChildren call and reused afterwards.
     */
    private ArrayList<NaviListener> children;
    private Marker marker;
    /**
     * The last info drawn. refreshBubble skips new info that matches it, and removeMarker resets
     * it so the next info is drawn even if it repeats.
     */
    private TrafficBubbleInfo lastBubbleInfo;

    public class BubbleEventListener extends NaviEventListener {
        public BubbleEventListener() {
        }

        @Override // com.tencent.map.navi.listener.NaviEventListener
        public void onBubbleCleared() {
            TrafficBubbleManager.hideBubble(TrafficBubbleManager.this);
        }

        @Override // com.tencent.map.navi.listener.NaviEventListener
        public void onDefaultResChanged(boolean defaultRes) {
            TrafficBubbleManager.applyDefaultRes(TrafficBubbleManager.this, defaultRes);
        }

        @Override // com.tencent.map.navi.listener.NaviEventListener
        public void onEnlargedIntersectionHidden(Boolean hidden) {
            // The Boolean argument is ignored: every hidden event marks the intersection as not
            // visible.
            TrafficBubbleManager.applyEnlargedIntersectionVisible(TrafficBubbleManager.this, false);
        }

        @Override // com.tencent.map.navi.listener.NaviEventListener
        public void onEnlargedIntersectionShown(Boolean shown) {
            // The argument is ignored: every shown event marks the intersection visible, which
            // removes the bubble.
            TrafficBubbleManager.applyEnlargedIntersectionVisible(TrafficBubbleManager.this, true);
        }

        @Override // com.tencent.map.navi.listener.NaviEventListener
        public void onShowTrafficBubble(TrafficBubbleInfo trafficBubbleInfo) {
            TrafficBubbleManager.showBubble(TrafficBubbleManager.this, trafficBubbleInfo);
        }
    }

    public class BubbleUiListener extends MapUiListener {
        public BubbleUiListener() {
        }

        @Override // com.tencent.map.navi.listener.MapUiListener
        public void setTrafficBubbleEnabled(boolean enabled) {
            TrafficBubbleManager.applyTrafficBubbleEnabled(TrafficBubbleManager.this, enabled);
        }
    }

    public TrafficBubbleManager(MapView mapView, Context context) {
        this.mapView = mapView;
        // Keeps the application context instead of the given one. It is later used to inflate the
        // bubble view.
        this.mContext = context.getApplicationContext();
    }

    /**
     * This and the other static helpers let the inner listeners reach the private setters, each
     * taking the manager explicitly.
     */
    public static void applyDefaultRes(TrafficBubbleManager trafficBubbleManager, boolean defaultRes) {
        trafficBubbleManager.setDefaultRes(defaultRes);
    }

    public static void applyEnlargedIntersectionVisible(TrafficBubbleManager trafficBubbleManager, boolean visible) {
        trafficBubbleManager.setEnlargedIntersectionVisible(visible);
    }

    public static void applyTrafficBubbleEnabled(TrafficBubbleManager trafficBubbleManager, boolean enabled) {
        trafficBubbleManager.setTrafficBubbleEnabled(enabled);
    }

    public static void hideBubble(TrafficBubbleManager trafficBubbleManager) {
        trafficBubbleManager.removeMarker();
    }

    // Same bubble when the formatted length plus time and the position match
    private boolean isSameBubble(TrafficBubbleInfo trafficBubbleInfo, TrafficBubbleInfo trafficBubbleInfo2) {
        // A null on either side counts as different, so the first bubble after a reset is always
        // drawn.
        return trafficBubbleInfo != null && trafficBubbleInfo2 != null && (formatLength(trafficBubbleInfo) + trafficBubbleInfo.trafficTime).equals(formatLength(trafficBubbleInfo2) + trafficBubbleInfo2.trafficTime) && isSameLatLng(trafficBubbleInfo.position, trafficBubbleInfo2.position);
    }

    private boolean isSameLatLng(LatLng latLng, LatLng latLng2) {
        // Coordinates are compared with exact double equality, so any change in latitude or
        // longitude counts as a new position.
        return (latLng == null || latLng2 == null || latLng.getLatitude() != latLng2.getLatitude() || latLng.getLongitude() != latLng2.getLongitude()) ? false : true;
    }

    public static void showBubble(TrafficBubbleManager trafficBubbleManager, TrafficBubbleInfo trafficBubbleInfo) {
        trafficBubbleManager.refreshBubble(trafficBubbleInfo);
    }

    private Marker addBubbleMarker(LatLng latLng, BitmapDescriptor bitmapDescriptor) {
        // Anchored at (1, 1), the icon's right bottom corner, so the bubble sits up and to the
        // left of the point. Its z-index of -100 keeps it below overlays with a higher z-index.
        return this.mapView.getMap().addMarker(new MarkerOptions(latLng).icon(bitmapDescriptor).anchor(1.0f, 1.0f).zIndex(-100.0f));
    }

    public View createBubbleView(Context context, TrafficBubbleInfo trafficBubbleInfo) {
        // Inflated with no parent, because the view is only turned into a bitmap for the marker
        // icon.
        View view = View.inflate(context, R.layout.car_traffic_bubble_layout, null);
        bindBubbleView(view, trafficBubbleInfo);
        return view;
    }

    public void bindBubbleView(View view, TrafficBubbleInfo trafficBubbleInfo) {
        ((TextView) view.findViewById(R.id.tv_bubble_length)).setText(formatLength(trafficBubbleInfo));
        ((TextView) view.findViewById(R.id.tv_bubble_time)).setText(formatTrafficTime(trafficBubbleInfo));
        // For extraType 27 to 30, the text row and the alternate background are shown, and the
        // icon is visible only for 27. Other types hide the text row and use the normal
        // background, leaving the icon's visibility as it was.
        if (27 == trafficBubbleInfo.extraType || 28 == trafficBubbleInfo.extraType || 29 == trafficBubbleInfo.extraType || 30 == trafficBubbleInfo.extraType) {
            // 0 is View.VISIBLE and 8 is View.GONE.
            view.findViewById(R.id.li_bubble_text).setVisibility(0);
            ((TextView) view.findViewById(R.id.tv_bubble_text)).setText(trafficBubbleInfo.lightText);
            view.findViewById(R.id.li_bubble_layout).setBackgroundResource(R.drawable.car_congestion_bubble_layer_list2);
            view.findViewById(R.id.img_bubble_icon).setVisibility(27 == trafficBubbleInfo.extraType ? 0 : 8);
            // Returns early so the default styling below is not applied.
            return;
        }
        view.findViewById(R.id.li_bubble_text).setVisibility(8);
        view.findViewById(R.id.li_bubble_layout).setBackgroundResource(R.drawable.car_congestion_bubble_layer_list);
    }

    private String formatLength(TrafficBubbleInfo trafficBubbleInfo) {
        // Used both for display and for the isSameBubble key, so both rely on the same formatted
        // text.
        return AppKeyUtil.formatDistance(trafficBubbleInfo.length, false);
    }

    private String formatTrafficTime(TrafficBubbleInfo trafficBubbleInfo) {
        // Appends a fixed unit suffix to the whole-number traffic time for display.
        return trafficBubbleInfo.trafficTime + "分钟";
    }

    private void removeMarker() {
        // When a marker exists, it is removed from the map and the view and last info are dropped.
        // The next refresh then inflates a fresh view and draws even identical info.
        Marker marker = this.marker;
        if (marker != null) {
            marker.remove();
            this.marker = null;
            this.bubbleView = null;
            this.lastBubbleInfo = null;
        }
    }

    private void setDefaultRes(boolean defaultRes) {
        this.defaultRes = defaultRes;
        // Turning default resources on removes the bubble. Turning them off only allows later
        // bubbles and does not redraw the last one.
        if (defaultRes) {
            removeMarker();
        }
    }

    private void setEnlargedIntersectionVisible(boolean visible) {
        this.enlargedIntersectionVisible = visible;
        // Showing the intersection removes the bubble. Hiding it only lets the next bubble event
        // draw again.
        if (visible) {
            removeMarker();
        }
    }

    private void setTrafficBubbleEnabled(boolean enabled) {
        // Acts only on a real change. Disabling removes the marker, while enabling draws nothing
        // until the next bubble event.
        if (this.trafficBubbleEnabled != enabled) {
            this.trafficBubbleEnabled = enabled;
            if (!enabled) {
                removeMarker();
            }
        }
    }

    private void updateMarker(TrafficBubbleInfo trafficBubbleInfo) {
        // Reuses one view: it is inflated on first use and otherwise rebound with the new info.
        View view = this.bubbleView;
        if (view == null) {
            this.bubbleView = createBubbleView(this.mContext, trafficBubbleInfo);
        } else {
            bindBubbleView(view, trafficBubbleInfo);
        }
        // The first draw adds a marker. Later draws move it and replace its icon with a new bitmap
        // of the rebound view, because the icon is built from the view at that moment.
        if (this.marker == null) {
            this.marker = addBubbleMarker(trafficBubbleInfo.position, BitmapDescriptorFactory.fromView(this.bubbleView));
        } else {
            this.marker.setPosition(trafficBubbleInfo.position);
            this.marker.setIcon(BitmapDescriptorFactory.fromView(this.bubbleView));
        }
    }

    @Override // com.tencent.map.navi.listener.NaviListener
    public ArrayList<NaviListener> getChildren() {
        // Created once with exactly the event and UI listeners. The same list is returned on every
        // call, so a caller that changes it changes the manager's children.
        if (this.children == null) {
            this.children = new ArrayList<>(2);
            this.children.add(new BubbleEventListener());
            this.children.add(new BubbleUiListener());
        }
        return this.children;
    }

    private void refreshBubble(TrafficBubbleInfo trafficBubbleInfo) {
        // Every gate must pass. For example, with bubbles enabled, no intersection shown and
        // default resources off, info whose position or formatted length plus time differs from
        // the last is remembered and drawn. Null info or a null position is ignored without
        // clearing the current bubble.
        if (this.trafficBubbleEnabled && !this.enlargedIntersectionVisible && !this.defaultRes && trafficBubbleInfo != null && trafficBubbleInfo.position != null && !isSameBubble(trafficBubbleInfo, this.lastBubbleInfo)) {
            // Recorded before drawing so an identical info is skipped next time.
            this.lastBubbleInfo = trafficBubbleInfo;
            updateMarker(trafficBubbleInfo);
        }
    }
}
