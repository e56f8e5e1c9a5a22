/*
 * Draws one clickable bubble marker per key, showing time, distance and count text from a
 * RouteDiff on one of four sides of its point. markers and markerInfos are parallel maps keyed
 * alike; showMarker creates, rebuilds or moves the marker for a key. A change of bubble config or
 * night mode redraws every stored bubble, while disabling removes them all and forgets their
 * infos. Bubble content is filled into one inflated view that is reused, and mContext must be
 * assigned before any bubble is built because the constructor does not set it.
 */
package com.tencent.map.navi.marker;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.map.navi.car.BackupRouteBubbleConfig;
import com.tencent.map.navi.overlap.model.OverlapPoint;
import com.tencent.map.navi.overlap.model.RouteDiff;
import com.tencent.map.navi.overlap.util.RouteDiffUtils;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.navisdk.R;
import com.tencent.map.util.DayNightState;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.HashMap;
import java.util.Map;

public class FollowMarkerManager implements NaviMarkerView {
    /**
     * Not set here; createBubbleView, getAnchorByLocation and setBackgroundRes all read it.
     */
    public Context mContext;
    private RouteMarkerProxyImpl.MarkerListener listener;
    private BackupRouteBubbleConfig backupRouteConfig;
    /**
     * Static, so the measured bubble size is shared by every instance; it stays 0 until
     * measureView runs.
     */
    private static int measuredWidth;
    private View bubbleView;
    private static int measuredHeight;
    /**
     * A key may hold a null marker when its info had no point; markerInfos holds the info last
     * drawn for each key.
     */
    private HashMap<String, Marker> markers = new HashMap<>(5);
    private HashMap<String, RouteDiff> markerInfos = new HashMap<>(5);
    private boolean isNightMode = false;
    /**
     * While false, showMarker and showAllMarkers do nothing.
     */
    private boolean isEnabled = true;
    private TencentMap mTencentMap;

    public FollowMarkerManager(TencentMap map) {
        this.mTencentMap = map;
        this.backupRouteConfig = new BackupRouteBubbleConfig();
        // A click is forwarded only when a listener is set and the marker's tag is one of this
        // manager's keys; every path returns false.
        this.mTencentMap.setOnMarkerClickListener(new TencentMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (marker != null && FollowMarkerManager.this.listener != null) {
                    String tag = (String) marker.getTag();
                    if (tag != null && FollowMarkerManager.this.markers.containsKey(tag)) {
                        FollowMarkerManager.getMarkerListener(FollowMarkerManager.this).onMarker(marker);
                        return false;
                    }
                    return false;
                }
                return false;
            }
        });
    }

    public static RouteMarkerProxyImpl.MarkerListener getMarkerListener(FollowMarkerManager manager) {
        return manager.listener;
    }

    /**
     * Redraws each stored bubble so a new config or night mode takes effect.
     */
    private void showAllMarkers() {
        if (!this.isEnabled) {
            return;
        }
        if (this.markerInfos.isEmpty()) {
            return;
        }
        // resetMarkers() also clears markerInfos, so redraw from a copy
        HashMap<String, RouteDiff> infos = new HashMap<>(this.markerInfos);
        if (!this.markers.isEmpty()) {
            resetMarkers();
        }
        // The maps are empty now, so each entry takes showMarker's new-key branch and gets a fresh
        // marker.
        for (Map.Entry<String, RouteDiff> entry : infos.entrySet()) {
            showMarker(entry.getValue(), entry.getKey());
        }
    }

    /**
     * Removes each non-null marker from the map, then empties both maps, so stored infos are lost
     * too.
     */
    private void removeAllMarkers() {
        for (Map.Entry<String, Marker> entry : this.markers.entrySet()) {
            if (!(entry == null || entry.getValue() == null)) {
                entry.getValue().remove();
            }
        }
        this.markers.clear();
        this.markerInfos.clear();
    }

    public void resetMarkers() {
        removeAllMarkers();
    }

    @Override // com.tencent.map.navi.marker.NaviMarkerView
    public void setMarkersVisible(boolean enabled) {
        // Enabling does not redraw anything, since disabling already discarded the infos; bubbles
        // return only as showMarker is called again.
        if (this.isEnabled == enabled) {
            return;
        }
        this.isEnabled = enabled;
        if (enabled) {
            return;
        }
        resetMarkers();
    }

    @Override // com.tencent.map.navi.marker.NaviMarkerView
    public void setBackupRouteBubbleConfig(BackupRouteBubbleConfig config) {
        boolean refresh = false;
        // A null config or one equal to the current config is ignored, so redraws happen only on a
        // real change.
        if (!(config == null || this.backupRouteConfig.equals(config))) {
            this.backupRouteConfig = config;
            refresh = true;
        }
        if (refresh) {
            showAllMarkers();
        }
    }

    public void setNightMode(boolean nightMode) {
        // The shared night flag is written on every call, but bubbles are redrawn only when the
        // value changes.
        DayNightState.isNight = nightMode;
        if (this.isNightMode != nightMode) {
            this.isNightMode = nightMode;
            showAllMarkers();
        }
    }

    public static HashMap getMarkers(FollowMarkerManager manager) {
        return manager.markers;
    }

    @Override // com.tencent.map.navi.marker.NaviMarkerView
    public void setMarkerListener(RouteMarkerProxyImpl.MarkerListener markerListener) {
        this.listener = markerListener;
    }

    /**
     * A measure spec of size 0 and mode 0 is UNSPECIFIED, so the view takes its natural size; both
     * results are also stored in the static cache.
     */
    public int[] measureView(View view) {
        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        int width = view.getMeasuredWidth();
        measuredWidth = width;
        int height = view.getMeasuredHeight();
        measuredHeight = height;
        return new int[]{width, height};
    }

    // the first measured bubble size is cached for all bubbles
    public int[] getAnchorOffset(RouteDiff info) {
        // The cache is used only when both sizes are nonzero; otherwise a bubble is built from
        // info and measured.
        int width = measuredWidth;
        if (width != 0) {
            int height = measuredHeight;
            if (height != 0) {
                return new int[]{width, height};
            }
        }
        View view = createBubbleView(info, this.backupRouteConfig);
        return measureView(view);
    }

    /**
     * Stores a new key, or for a known key rebuilds the marker when text or side changed, or moves
     * it when only the point changed; when nothing changed it does nothing.
     */
    public void showMarker(RouteDiff info, String key) {
        if (!this.isEnabled) {
            return;
        }
        // A new key always stores its info, even when createMarker returns null for a missing
        // point. Later updates for that key then try to create the marker again.
        if (info == null || key == null) {
            TLog.e("[FMarker]", 1, "showFMarker_info or tag nul!");
        } else if (this.markers.get(key) == null) {
            this.markers.put(key, createMarker(info, key));
            this.markerInfos.put(key, info);
        } else {
            Marker marker = this.markers.get(key);
            if (marker == null) {
                TLog.e("[FMarker]", 1, "showFMarker_getTag_null:" + key);
                return;
            }
            OverlapPoint point = info.point;
            if (point == null) {
                TLog.e("[FMarker]", 1, "showFMarker_null == info.point!");
                return;
            }
            RouteDiff old = this.markerInfos.get(key);
            // A new description or side changes the text or background, so the marker is rebuilt
            // rather than edited.
            if (!RouteDiffUtils.sameDescription(old, info) || !RouteDiffUtils.sameSide(old, info)) {
                TLog.d("[FMarker]", 1, "!FMarkerHelper.isEqualLocation&!FMarkerHelper.isEqualPosition");
                marker.remove();
                this.markers.put(key, createMarker(info, key));
                this.markerInfos.put(key, info);
            } else if (!RouteDiffUtils.samePoint(old, info)) {
                TLog.d("[FMarker]", 1, "!FMarkerHelper.isEqualLocation!");
                this.markerInfos.put(key, info);
                marker.setPosition(info.point.latlng);
                // The side is looked up again, so the icon and anchor follow the new point's
                // direction.
                int[] anchor = getAnchorByLocation(info.point.direction);
                if (isValidSize(anchor)) {
                    marker.setIcon(createIcon(info));
                    marker.setAnchor(anchor[0], anchor[1]);
                }
            }
        }
    }

    /**
     * Anchor arrays hold three entries: anchorX, anchorY and the background drawable.
     */
    private boolean isValidSize(int[] anchor) {
        return anchor != null && anchor.length == 3;
    }

    /**
     * A missing point yields null, which showMarker still stores under the key.
     */
    private Marker createMarker(RouteDiff info, String key) {
        if (info.point == null) {
            return null;
        }
        int[] anchor = getAnchorByLocation(info.point.direction);
        // The tag carries the key so clicks can be matched back, and the integer anchors 0 and 1
        // choose a corner of the bubble.
        MarkerOptions options = new MarkerOptions(info.point.latlng).icon(createIcon(info)).anchor(anchor[0], anchor[1]).zIndex(-110.0f).tag(key).fastLoad(false);
        Marker marker = this.mTencentMap.addMarker(options);
        marker.setClickable(true);
        marker.setInfoWindowEnable(false);
        return marker;
    }

    // returns {anchorX, anchorY, background drawable} for the bubble's side
    private int[] getAnchorByLocation(int location) {
        if (location == 1) {
            return new int[]{1, 0, DayNightState.resolveDrawable(this.mContext, R.drawable.tnk_left_low)};
        } else if (location == 2) {
            return new int[]{1, 1, DayNightState.resolveDrawable(this.mContext, R.drawable.tnk_left_top)};
        } else if (location != 4) {
            return new int[]{0, 0, DayNightState.resolveDrawable(this.mContext, R.drawable.tnk_right_low)};
        } else {
            return new int[]{0, 1, DayNightState.resolveDrawable(this.mContext, R.drawable.tnk_right_top)};
        }
    }

    /**
     * Each icon is taken from the shared bubble view after it has been filled for this info.
     */
    public BitmapDescriptor createIcon(RouteDiff info) {
        View view = createBubbleView(info, this.backupRouteConfig);
        return BitmapDescriptorFactory.fromView(view);
    }

    /**
     * info.point must be non-null because its direction picks the background; with a null config
     * the text colours stay as the shared view last had them.
     */
    private View createBubbleView(RouteDiff info, BackupRouteBubbleConfig config) {
        if (this.bubbleView == null) {
            this.bubbleView = View.inflate(this.mContext, R.layout.tnk_follow_marker_layout, null);
        }
        View view = this.bubbleView;
        TextView timeText = (TextView) view.findViewById(R.id.tv_time);
        timeText.setText(info.describeTime());
        TextView distanceText = (TextView) view.findViewById(R.id.tv_distance);
        distanceText.setText(info.describeDistance());
        TextView trafficText = (TextView) view.findViewById(R.id.tv_traffic);
        trafficText.setText(info.describeCount());
        ImageView trafficIcon = (ImageView) view.findViewById(R.id.img_traffic_icon);
        int[] anchor = getAnchorByLocation(info.point.direction);
        setBackgroundRes(view.findViewById(R.id.follow_marker_layout), anchor[2]);
        if (config == null) {
            return view;
        }
        // Night mode picks the night colours; the traffic text and icon reuse the distance colour.
        int timeColor = !this.isNightMode ? config.getTimeColor() : config.getTimeColorForNight();
        int distanceColor = !this.isNightMode ? config.getDistanceColor() : config.getDistanceColorForNight();
        timeText.setTextColor(timeColor);
        distanceText.setTextColor(distanceColor);
        trafficText.setTextColor(distanceColor);
        trafficIcon.setColorFilter(distanceColor);
        return view;
    }

    private void setBackgroundRes(View view, int resrouce) {
        // Context.getDrawable(int) is only available from API 21, so older releases go through
        // Resources.getDrawable.
        if (Build.VERSION.SDK_INT >= 21) {
            view.setBackground(this.mContext.getDrawable(resrouce));
        } else {
            view.setBackgroundDrawable(this.mContext.getResources().getDrawable(resrouce));
        }
    }
}
