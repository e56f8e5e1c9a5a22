/*
 * Drives the map for walking navigation. It takes callbacks from the navigation engine and turns
 * them into a route line, markers, camera moves and panel updates on a Tencent map. A new route
 * (onUpdateCurrentRoute → applyRoute) draws the polyline and its start, end, waypoint and
 * milestone markers. Each snapped location (onUpdateAttachedLocation) moves the car and compass
 * markers, removes passed milestones, repositions the camera for the current NaviMode and greys
 * out the walked part of the line. Dragging the map switches to MODE_BOUNCE, and a timer on the
 * main looper restores the saved mode. onStartNavi must come before markers can appear, because it
 * sets naviStarted and binds the touch and camera listeners; onStopNavi undoes it.
 */
package com.tencent.map.navi.walk;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.map.NaviSettings;
import com.tencent.map.ama.data.route.NaviRoute;
import com.tencent.map.ama.data.route.RouteMilestone;
import com.tencent.map.ama.data.route.car.WayPoint;
import com.tencent.map.navi.NaviMapActionCallback;
import com.tencent.map.navi.NaviModeChangeCallback;
import com.tencent.map.navi.TencentNavi;
import com.tencent.map.navi.TencentWalkNaviListener;
import com.tencent.map.navi.animation.MarkerRouteAnimator;
import com.tencent.map.navi.route.RouteSectionBuilder;
import com.tencent.map.navi.car.DayNightMode;
import com.tencent.map.navi.car.NavTtsMode;
import com.tencent.map.navi.car.NaviMode;
import com.tencent.map.navi.data.AttachedLocation;
import com.tencent.map.navi.data.CustomizedIcons;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.navi.data.NaviTts;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.data.TNKNaviToWayPointInfo;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.navi.ui.car.CarNaviInfoPanel;
import com.tencent.map.navi.ui.car.NaviSettingView;
import com.tencent.map.navisdk.R;
import com.tencent.map.ui.CarNaviPanel;
import com.tencent.map.ui.NaviMap;
import com.tencent.map.ui.NaviView;
import com.tencent.map.util.AssetBitmapLoader;
import com.tencent.map.util.BitmapUtils;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TencentMapOptions;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WalkNaviView extends NaviView implements TencentWalkNaviListener {

    /**
     * Current display mode. MODE_BOUNCE is only entered through setNoneMode and left through
     * bounceRunnable or setNaviMode.
     */
    private NaviMode                   naviMode           = NaviMode.MODE_3DCAR_TOWARDS_UP;
    /**
     * Mode in force before the last setNaviMode call, never MODE_BOUNCE; exitFullViewMode returns
     * to it.
     */
    private NaviMode                   previousNaviMode;
    private NaviMapActionCallback      mapActionCallback;
    /**
     * Route id to drawn polyline, filled by drawRoutePolyline.
     */
    private HashMap<String, Polyline>  routeIdToPolyline  = new HashMap<String, Polyline>();
    private boolean                    isDayMode          = true;
    /**
     * Set by onChangeRes when day/night actually flips; refreshMarkerIcons does nothing while this
     * is false.
     */
    private boolean                    iconsDirty         = false;
    /**
     * Caller-supplied icons. A null here means the matching marker falls back to a bundled asset
     * loaded for the current day/night state.
     */
    private Bitmap                     realStartIcon;
    private Bitmap                     startPointIcon;
    private Bitmap                     realEndIcon;
    private Bitmap                     endIcon;
    private ArrayList<Bitmap>          wayPointIcons;
    private List<Marker>               passPointMarkers   = new ArrayList<Marker>();
    /**
     * Defaults to true, so the real-start marker is drawn only after a custom icon has been
     * supplied, unlike the other three point markers.
     */
    private boolean                    hideRealStartIcon  = true;
    private boolean                    hideStartIcon      = false;
    private boolean                    hideRealEndIcon    = false;
    private boolean                    hideEndIcon        = false;
    private boolean                    hideWayPointIcons  = false;
    private Marker                     carMarker;
    /**
     * Last sensor heading applied to the car marker, or -1 while none has arrived; moveMarkerTo
     * uses road direction only while it is still -1.
     */
    private float                      lastDirection      = -1;
    /**
     * Screen fractions for the camera centre in 2D and 3D modes, kept within 0.25 to 0.75 by the
     * clamp helpers.
     */
    private float                      proportion2DX      = 0.5f;
    private float                      proportion2DY      = 0.75f;
    private float                      proportion3DX      = 0.5f;
    private float                      proportion3DY      = 0.75f;
    /**
     * Start and end positions. startLatLng and endLatLng are the first and last route points; the
     * "real" ones come from the route's start and destination POIs and keep their old value when a
     * POI is null.
     */
    private LatLng                     realStartLatLng;
    private LatLng                     startLatLng;
    private LatLng                     realEndLatLng;
    private LatLng                     endLatLng;
    private Marker                     compassMarker;
    /**
     * Per-mode compass visibility consulted by shouldHideCompass; refreshModeVisibility resets all
     * four on every mode change.
     */
    private boolean                    compassVisibleTowardsUp = true;
    private boolean                    compassVisibleNorth     = true;
    private boolean                    compassVisibleOverview;
    private boolean                    compassVisibleRemaining;
    /**
     * Mode to restore when bounce ends; bounceRunnable sets it back to MODE_BOUNCE after
     * restoring.
     */
    private NaviMode                   savedNaviMode      = NaviMode.MODE_3DCAR_TOWARDS_UP;
    private Bitmap                     carIcon;
    private Bitmap                     weakGpsCarIcon;
    private Polyline                   routePolyline;
    /**
     * Posts bounceRunnable on the main thread; destroy sets it to null, after which the bounce
     * paths return early.
     */
    private Handler                    bounceHandler      = new Handler(Looper.getMainLooper());
    private DayNightMode               dayNightMode       = DayNightMode.DAY_MODE;
    private boolean                    mIsNightMode       = false;
    private Bitmap                     compassIconDay;
    private Bitmap                     compassIconNight;
    private CarNaviPanel               carNaviPanel;
    private CarNaviInfoPanel           naviInfoPanel;
    /**
     * Camera padding used by fitRouteBounds; setVisibleRegionMargin never lets them go below these
     * starting values.
     */
    private int                        panelTopOffset     = 40;
    private int                        marginBottom       = 20;
    private int                        marginRight        = 10;
    private int                        marginLeft         = 10;
    private AttachedLocation           attachedLocation;
    /**
     * Route points of the current route, indexed by AttachedLocation.getPrePointIndex for line
     * erasing.
     */
    private List<LatLng>               routePoints;
    private List<WayPoint>             waypoints          = new ArrayList<WayPoint>();
    /**
     * Index of the route point just behind the walker. It is -1 until a route or a valid location
     * arrives, and reset to 0 on every new route.
     */
    private int                        mPrePointIndex     = -1;
    /**
     * False until the first location after start. While false, updateCamera jumps instead of
     * animating; onStopNavi resets it.
     */
    private boolean                    locationInitialized= false;
    private boolean                    redrawPending      = false;
    private NaviModeChangeCallback     modeChangeCallback;
    private boolean                    naviPanelEnabled   = true;
    private boolean                    bounceEnabled      = true;
    /**
     * Delay in milliseconds before bounce mode returns to the saved mode, 5000 by default.
     */
    private long                       bounceDelayMs      = 5000;
    /**
     * Zero means the polyline keeps the width the map gives it by default.
     */
    private int                        naviLineWidth      = 0;
    private int                        arrowSpacing       = 100;
    /**
     * Route colours as ARGB ints, used for the line ahead and for the erased part; read only when
     * a polyline is drawn.
     */
    private int                        lineColor          = 0xFF00CC66;
    private int                        eraseColor         = 0xFFC2C2C2;
    /**
     * 1 makes the polyline eraseable; 0 does not.
     */
    private int                        routeEraseType     = 0;
    /**
     * Static, so options set through setTencentMapOptions apply to every view constructed
     * afterwards, since initMap reads it in the constructor.
     */
    private static TencentMapOptions   mapOptions;
    private RouteData                  routeData;
    private NaviMap                    naviMap;
    private Marker                     extraMarker;
    /**
     * Gates creation of the car and compass markers; set by onStartNavi, cleared by onStopNavi.
     */
    private boolean                    naviStarted;
    private boolean                    gpsReady           = true;
    /**
     * Set by onStop and cleared by onResume; while set, location updates are ignored.
     */
    private boolean                    paused;
    private int                        zoomLevel          = 18;

    public WalkNaviView(Context context) {
        this(context, null);
    }

    public WalkNaviView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The map must exist before refreshPanelState, because updateCameraCenterProportion returns
     * early while mTencentMap is null.
     */
    public WalkNaviView(Context context, AttributeSet attrs, int styleAttr) {
        super(context, attrs, styleAttr);
        initMap();
        refreshPanelState();
    }

    /**
     * Draws one route polyline, removing the earlier one first so only one route line is on the
     * map. Colour, erase colour and arrow spacing are read here, so their setters affect the next
     * route drawn, not the current line.
     */
    private void drawRoutePolyline(RouteData data) {
        if (routePolyline != null) {
            routePolyline.remove();
        }
        PolylineOptions options = new PolylineOptions().addAll(data.getRoutePoints())
                .arrow(true)
                .arrowTexture(BitmapDescriptorFactory.fromAsset("tencentmap/navisdk/color_arrow_texture.png"))
                .color(lineColor)
                .eraseColor(eraseColor)
                .lineType(0)
                .arrowSpacing(arrowSpacing);
        routePolyline = mTencentMap.addPolyline(options);
        routePolyline.setLevel(1);
        // Erasing is switched on only for type 1; with type 0 the line keeps whatever erase state
        // the map gives it by default.
        if (routeEraseType == 1) {
            routePolyline.setEraseable(true);
        }
        if (naviLineWidth != 0) {
            routePolyline.setWidth(naviLineWidth);
        }
        routeIdToPolyline.put(data.getRouteId(), routePolyline);
    }

    private void updateMarkers(RouteData routeData) {
        updateStartMarkers(routeData);
        updateEndMarkers(routeData);
    }

    /**
     * The route must have at least one point, since get(0) is read without a check. A marker is
     * kept or created when a custom icon exists or the marker is not hidden. An existing marker is
     * only moved, so its icon is not replaced here.
     */
    private void updateStartMarkers(RouteData routeData) {
        startLatLng = routeData.getRoutePoints().get(0);
        NaviPoi startPoint = routeData.getRouteStartPoint();
        if (startPoint != null) {
            realStartLatLng = new LatLng(startPoint.getLatitude(), startPoint.getLongitude());
        }
        // Start-point marker is centred on the point (anchor 0.5, 0.5).
        if (startPointIcon != null || !hideStartIcon) {
            if (mFromMarker != null) {
                mFromMarker.setPosition(startLatLng);
            } else {
                if (startPointIcon != null) {
                    mFromMarker = mTencentMap.addMarker(new MarkerOptions(startLatLng).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromBitmap(startPointIcon)));
                } else {
                    Bitmap bmp = AssetBitmapLoader.loadBitmap(getContext(), "line_start_point.png", isDayMode);
                    mFromMarker = mTencentMap.addMarker(new MarkerOptions(startLatLng).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromBitmap(bmp)));
                }
                mFromMarker.setInfoWindowEnable(mInfoWindowEnable);
            }
        } else if (mFromMarker != null) {
            mFromMarker.remove();
        }
        // Real-start marker is anchored at its bottom centre and raised to zIndex 1 so it sits
        // above the route-start marker.
        if (realStartIcon != null || !hideRealStartIcon) {
            if (mRealFromMarker != null) {
                mRealFromMarker.setPosition(realStartLatLng);
            } else {
                if (realStartIcon != null) {
                    mRealFromMarker = mTencentMap.addMarker(new MarkerOptions(realStartLatLng).anchor(0.5f, 1.0f).icon(BitmapDescriptorFactory.fromBitmap(realStartIcon)).zIndex(1.0f));
                } else {
                    Bitmap bmp = AssetBitmapLoader.loadBitmap(getContext(), "line_real_start_point.png", isDayMode);
                    mRealFromMarker = mTencentMap.addMarker(new MarkerOptions(realStartLatLng).anchor(0.5f, 1.0f).icon(BitmapDescriptorFactory.fromBitmap(bmp)).zIndex(1.0f));
                }
                mRealFromMarker.setInfoWindowEnable(mInfoWindowEnable);
            }
        } else if (mRealFromMarker != null) {
            mRealFromMarker.remove();
        }
    }

    /**
     * Mirrors updateStartMarkers for the last route point and the destination POI. Here a hidden
     * marker is also set to null, so it is rebuilt from scratch if shown again.
     */
    private void updateEndMarkers(RouteData routeData) {
        int size = 0;
        if (routeData.getRoutePoints() != null) {
            size = routeData.getRoutePoints().size();
        }
        // With n route points the end marker sits on index n - 1, e.g. index 9 for 10 points.
        endLatLng = routeData.getRoutePoints().get(size - 1);
        NaviPoi endPoint = routeData.getRouteDestPoint();
        if (endPoint != null) {
            realEndLatLng = new LatLng(endPoint.getLatitude(), endPoint.getLongitude());
        }
        if (endIcon != null || !hideEndIcon) {
            if (mToMarker != null) {
                mToMarker.setPosition(endLatLng);
            } else {
                if (endIcon != null) {
                    mToMarker = mTencentMap.addMarker(new MarkerOptions(endLatLng).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromBitmap(endIcon)));
                } else {
                    Bitmap bmp = AssetBitmapLoader.loadBitmap(getContext(), "line_end_point.png", isDayMode);
                    mToMarker = mTencentMap.addMarker(new MarkerOptions(endLatLng).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromBitmap(bmp)));
                }
                mToMarker.setInfoWindowEnable(mInfoWindowEnable);
            }
        } else {
            if (mToMarker != null) {
                mToMarker.remove();
            }
            mToMarker = null;
        }
        if (realEndIcon != null || !hideRealEndIcon) {
            if (mRealToMarker != null) {
                mRealToMarker.setPosition(realEndLatLng);
            } else {
                if (realEndIcon != null) {
                    mRealToMarker = mTencentMap.addMarker(new MarkerOptions(realEndLatLng).anchor(0.5f, 1.0f).icon(BitmapDescriptorFactory.fromBitmap(realEndIcon)).zIndex(1.0f));
                } else {
                    Bitmap bmp = AssetBitmapLoader.loadBitmap(getContext(), "line_real_end_point.png", isDayMode);
                    mRealToMarker = mTencentMap.addMarker(new MarkerOptions(realEndLatLng).anchor(0.5f, 1.0f).icon(BitmapDescriptorFactory.fromBitmap(bmp)).zIndex(1.0f));
                }
                mRealToMarker.setInfoWindowEnable(mInfoWindowEnable);
            }
        } else {
            if (mRealToMarker != null) {
                mRealToMarker.remove();
            }
            mRealToMarker = null;
        }
    }

    /**
     * Builds waypoint markers once. If any exist already it returns at once, so a new route keeps
     * the old markers unless clearMarkers or configWayPointMarkerpresentation has emptied the list
     * first.
     */
    private void updateWayPointMarkers(RouteData routeData) {
        if (routeData == null || mTencentMap == null || passPointMarkers.size() > 0) {
            return;
        }
        // The waypoint list is rebuilt from the route's waypoint infos, keeping the original
        // coordinates and the route point index of each.
        if (waypoints != null) {
            waypoints.clear();
        }
        ArrayList<TNKNaviToWayPointInfo> toWayPointInfos = routeData.getToWayPointInfos();
        if (toWayPointInfos != null) {
            int size = toWayPointInfos.size();
            if (size != 0) {
                for (int i = 0; i < size; i++) {
                    WayPoint way = new WayPoint();
                    way.point = new LatLng(toWayPointInfos.get(i).getOriginalLat(), toWayPointInfos.get(i).getOriginalLng());
                    way.index = toWayPointInfos.get(i).getPointIndex();
                    waypoints.add(way);
                }
            }
        }
        if (waypoints == null || waypoints.size() == 0) {
            return;
        }
        // index counts only waypoints with a position, and selects the matching custom icon.
        // Example: icons [A, null] and three waypoints give A, then a hidden marker, then the
        // default pass-point icon.
        int index = 0;
        Bitmap pointBitmap = AssetBitmapLoader.loadBitmap(getContext(), "line_pass_point.png", isDayMode);
        for (WayPoint way : waypoints) {
            if (way.point == null) {
                continue;
            }
            if (wayPointIcons != null) {
                if (index < wayPointIcons.size()) {
                    Bitmap icon = wayPointIcons.get(index);
                    Marker mark = mTencentMap.addMarker(new MarkerOptions(way.point).anchor(0.5f, 1.0f).icon(BitmapDescriptorFactory.fromBitmap(icon != null ? icon : pointBitmap)));
                    passPointMarkers.add(mark);
                    // A null custom icon hides that waypoint: its marker is added and removed at
                    // once, but the removed marker stays in passPointMarkers.
                    if (icon == null && mark != null) {
                        mark.remove();
                    }
                } else {
                    passPointMarkers.add(mTencentMap.addMarker(new MarkerOptions(way.point).anchor(0.5f, 1.0f).icon(BitmapDescriptorFactory.fromBitmap(pointBitmap))));
                }
            } else if (!hideWayPointIcons) {
                passPointMarkers.add(mTencentMap.addMarker(new MarkerOptions(way.point).anchor(0.5f, 1.0f).icon(BitmapDescriptorFactory.fromBitmap(pointBitmap))));
            }
            index++;
        }
        for (Marker mark : passPointMarkers) {
            mark.setInfoWindowEnable(mInfoWindowEnable);
        }
    }

    /**
     * In the two follow modes the marker is put into map-centre state rather than given a
     * position. In the overview and bounce modes it is moved, animated over 1000 ms from the
     * previous attached location when there is one. That location is still the previous fix,
     * because onUpdateAttachedLocation stores the new one only at its end. type 0 is the car; only
     * it takes the road direction, and only until a sensor heading has arrived.
     */
    private void moveMarkerTo(Marker marker, AttachedLocation location, int type) {
        if (NaviMode.MODE_3DCAR_TOWARDS_UP == naviMode || NaviMode.MODE_2DMAP_TOWARDS_NORTH == naviMode) {
            marker.setInMapCenterState(true);
            if (type == 0 && lastDirection == -1) {
                marker.setRotation(location.getRoadDirection());
            }
        } else {
            marker.setInMapCenterState(false);
            LatLng newPos = new LatLng(location.getAttachedLatitude(), location.getAttachedLongitude());
            if (attachedLocation != null) {
                LatLng oldPos = new LatLng(attachedLocation.getAttachedLatitude(), attachedLocation.getAttachedLongitude());
                LatLng[] points = new LatLng[] { oldPos, newPos };
                MarkerRouteAnimator animator = new MarkerRouteAnimator(marker, 1000, points, false);
                animator.startAnimation();
            } else {
                marker.setPosition(newPos);
            }
            if (type == 0 && lastDirection == -1) {
                marker.setRotation(location.getRoadDirection());
            }
        }
    }

    /**
     * Creates the compass marker on the first fix after start, at zIndex 9 so it stays just under
     * the car marker at 10. Each call then sets its visibility and moves it, with type 1 so it is
     * never rotated.
     */
    private void updateCompassMarker(AttachedLocation location) {
        if (mTencentMap == null || !naviStarted) {
            return;
        }
        if (compassMarker == null) {
            // Icon choice: the day custom icon unless night mode is on; otherwise the night custom
            // icon if night mode is on; otherwise a bundled asset. Example: day mode with only a
            // night icon set falls through to the day asset.
            Bitmap bmp = compassIconDay;
            if (bmp == null || mIsNightMode) {
                bmp = compassIconNight;
                if (bmp == null || !mIsNightMode) {
                    bmp = AssetBitmapLoader.loadBitmap(getContext(), mIsNightMode ? "navi_location_compass_nav_night.png" : "navi_location_compass_nav.png", isDayMode);
                }
            }
            compassMarker = mTencentMap.addMarker(new MarkerOptions(new LatLng(location.getAttachedLatitude(), location.getAttachedLongitude()))
                    .anchor(0.5f, 0.5f)
                    .zIndex(9.0f)
                    .icon(BitmapDescriptorFactory.fromBitmap(bmp))
                    .flat(true));
            compassMarker.setInfoWindowEnable(false);
        }
        if (shouldHideCompass()) {
            compassMarker.setVisible(false);
        } else {
            compassMarker.setVisible(true);
        }
        moveMarkerTo(compassMarker, location, 1);
    }

    /**
     * In bounce mode, visibility follows the flag of the mode saved for restoring, so dragging
     * does not change whether the compass shows.
     */
    private boolean shouldHideCompass() {
        if ((NaviMode.MODE_OVERVIEW == naviMode && !compassVisibleOverview)
                || (NaviMode.MODE_REMAINING_OVERVIEW == naviMode && !compassVisibleRemaining)
                || (NaviMode.MODE_3DCAR_TOWARDS_UP == naviMode && !compassVisibleTowardsUp)
                || (NaviMode.MODE_2DMAP_TOWARDS_NORTH == naviMode && !compassVisibleNorth)
                || (NaviMode.MODE_BOUNCE == naviMode && ((NaviMode.MODE_OVERVIEW == savedNaviMode && !compassVisibleOverview)
                || (NaviMode.MODE_3DCAR_TOWARDS_UP == savedNaviMode && !compassVisibleTowardsUp)
                || (NaviMode.MODE_2DMAP_TOWARDS_NORTH == savedNaviMode && !compassVisibleNorth)
                || (NaviMode.MODE_REMAINING_OVERVIEW == savedNaviMode && !compassVisibleRemaining)))) {
            return true;
        }
        return false;
    }

    /**
     * Creates the car marker lazily, once navigation has started, using the custom car icon or the
     * bundled location asset. It is flat, drawn above the compass at zIndex 10, and then moved
     * like the compass but with road-direction rotation allowed.
     */
    private void updateCarMarker(AttachedLocation location) {
        if (mTencentMap == null || !naviStarted) {
            return;
        }
        if (carMarker == null) {
            Bitmap icon = carIcon;
            if (icon == null) {
                icon = AssetBitmapLoader.loadBitmap(getContext(), "navi_marker_location.png", isDayMode);
            }
            carMarker = mTencentMap.addMarker(new MarkerOptions(new LatLng(location.getAttachedLatitude(), location.getAttachedLongitude()))
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromBitmap(icon))
                    .zIndex(10.0f)
                    .flat(true)
                    .clockwise(false));
            carMarker.setInfoWindowEnable(mInfoWindowEnable);
        }
        moveMarkerTo(carMarker, location, 0);
    }

    /**
     * A fix at exactly (0, 0) is ignored. moveToPosFinish is locationInitialized, so the first fix
     * always jumps and later ones may animate. MODE_BOUNCE matches no branch, which leaves the
     * camera where the user dragged it.
     */
    private void updateCamera(AttachedLocation loc, boolean moveToPosFinish, NaviMode mode, NaviMode preNaviMode) {
        if (naviMap == null || mTencentMap == null || loc == null) {
            return;
        }
        if (Double.compare(loc.getAttachedLongitude(), 0) == 0 && Double.compare(loc.getAttachedLatitude(), 0) == 0) {
            return;
        }
        // Bearing is mirrored from the road direction, e.g. a road direction of 90 gives a camera
        // bearing of 270.
        float bearing = 360 - loc.getRoadDirection();
        LatLng target = new LatLng(loc.getAttachedLatitude(), loc.getAttachedLongitude());
        float zoom = zoomLevel;
        if (moveToPosFinish) {
            if (mode == NaviMode.MODE_3DCAR_TOWARDS_UP) {
                LatLng currLocation = new LatLng(loc.getAttachedLatitude(),loc.getAttachedLongitude());
                double distanceBetween = 0;
                if (attachedLocation != null) {
                    LatLng prevLocation = new LatLng(attachedLocation.getAttachedLatitude(), attachedLocation.getAttachedLongitude());
                    distanceBetween = AssetBitmapLoader.distanceBetween(prevLocation.latitude, prevLocation.longitude, currLocation.latitude, currLocation.longitude);
                }
                // Animates only when the mode is unchanged and the move is under 100 as measured
                // by distanceBetween; a mode switch or a long jump snaps the camera at once with a
                // 40 degree tilt.
                if (mode == preNaviMode && distanceBetween < 100) {
                    naviMap.animateToNaviPosition(target, bearing, 40.0f, zoom, true);
                } else {
                    CameraPosition position = CameraPosition.builder().target(target).bearing(bearing).tilt(40.0f).zoom(zoom).build();
                    naviMap.moveToNavPosition(CameraUpdateFactory.newCameraPosition(position), target);
                }
            } else if (mode == NaviMode.MODE_2DMAP_TOWARDS_NORTH) {
                naviMap.animateToNaviPosition(target, 0.0f, 0.0f, zoom, false);
            }
        } else if (mode == NaviMode.MODE_3DCAR_TOWARDS_UP) {
            CameraPosition position = CameraPosition.builder().target(target).bearing(bearing).tilt(40.0f).zoom(zoom).build();
            naviMap.moveToNavPosition(CameraUpdateFactory.newCameraPosition(position), target);
        } else if (mode == NaviMode.MODE_2DMAP_TOWARDS_NORTH) {
            CameraPosition position = CameraPosition.builder().target(target).bearing(0.0f).tilt(0.0f).zoom(zoom).build();
            naviMap.moveToNavPosition(CameraUpdateFactory.newCameraPosition(position), target);
        }
        // Full overview fits every route point from index 0.
        if (mode == NaviMode.MODE_OVERVIEW) {
            fitRouteBounds(0);
        }
        // Remaining overview refits only when the counter is a multiple of 5. From 0 it fits, then
        // the counter runs 1 to 5 and wraps to 1, so fits happen on calls 1, 6, 11 and so on.
        if (mode == NaviMode.MODE_REMAINING_OVERVIEW) {
            if (overviewCounter % 5 == 0) {
                fitRouteBounds(mPrePointIndex);
            }
            overviewCounter = overviewCounter % 5 + 1;
        }
    }

    /**
     * Replaces the road-name labels along the line; they are added only when the builder can parse
     * the current routeData, so applyRoute must store routeData before calling this.
     */
    private void updateRouteNameSegments() {
        naviMap.clearRouteNameSegments();
        RouteSectionBuilder builder = new RouteSectionBuilder();
        if (routeData != null && builder.parseRouteData(routeData)) {
            naviMap.addRouteNameSegments(builder.names, builder.points);
        }
    }

    /**
     * 3D heading-up uses the 3D proportions; every other mode, bounce and overviews included, uses
     * the 2D pair.
     */
    private void updateCameraCenterProportion() {
        if (mTencentMap == null) {
            return;
        }
        if (NaviMode.MODE_3DCAR_TOWARDS_UP == naviMode) {
            mTencentMap.setCameraCenterProportion(proportion3DX, proportion3DY);
        } else {
            mTencentMap.setCameraCenterProportion(proportion2DX, proportion2DY);
        }
    }

    /**
     * Resets the four compass flags to their defaults on every mode change, so choices made
     * through setCompassMarkerVisible last only until the next setNaviMode. Follow modes show the
     * compass, the extra marker and lane guidance; both overview modes hide them.
     */
    private void refreshModeVisibility(NaviMode mode) {
        compassVisibleTowardsUp = true;
        compassVisibleNorth = true;
        compassVisibleOverview = false;
        compassVisibleRemaining = false;
        if (mode == NaviMode.MODE_3DCAR_TOWARDS_UP || mode == NaviMode.MODE_2DMAP_TOWARDS_NORTH) {
            if (compassMarker != null) {
                compassMarker.setVisible(true);
            }
            if (extraMarker != null) {
                extraMarker.setVisible(true);
            }
            if (carNaviPanel != null) {
                carNaviPanel.guidedLaneEnabled(true);
            }
        } else if (mode == NaviMode.MODE_OVERVIEW || mode == NaviMode.MODE_REMAINING_OVERVIEW) {
            if (compassMarker != null) {
                compassMarker.setVisible(false);
            }
            if (extraMarker != null) {
                extraMarker.setVisible(false);
            }
            if (carNaviPanel != null) {
                carNaviPanel.guidedLaneEnabled(false);
            }
        }
        if (naviInfoPanel != null) {
            naviInfoPanel.setNaviMode(mode);
        }
    }

    /**
     * Renders the milestone layout with the given label into a bitmap for use as a marker icon.
     */
    private android.graphics.Bitmap createMilestoneIcon(String distance) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.milestones_marker_layout, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_mil_distance);
        textView.setText(distance);
        return BitmapUtils.viewToBitmap(view);
    }

    /**
     * Creates the turn panel once and keeps it INVISIBLE; onUpdateNavigationData shows it when the
     * first guidance data arrives.
     */
    private void showCarNaviPanel() {
        if (carNaviPanel == null) {
            carNaviPanel = new CarNaviPanel(getContext());
            addView(carNaviPanel);
        }
        carNaviPanel.setVisibility(View.INVISIBLE);
    }

    /**
     * Order matters: routeData and routePoints are stored first because the name segments and
     * erasing read the fields, and the polyline is drawn before markers.
     */
    private void applyRoute(RouteData data) {
        if (data == null || mTencentMap == null) {
            return;
        }
        routeData = data;
        routePoints = data.getRoutePoints();
        drawRoutePolyline(data);
        updateMarkers(data);
        updateWayPointMarkers(data);
        updateRouteNameSegments();
        updateMilestoneMarkers(data.getMilestones());
    }

    /**
     * Milestone tags are the route point index of each milestone, and the first marker is checked
     * as a quick exit. The loop runs backwards so removing an entry does not skip the next one.
     * Example: tags 10, 20, 30 with attachedIndex 25 remove 20 and 10 and keep 30; a milestone at
     * exactly 25 would stay.
     */
    private void removePassedMilestones(int attachedIndex) {
        if (milestoneMarkers == null) {
            return;
        }
        int markerCount = milestoneMarkers.size();
        if (markerCount == 0) {
            return;
        }
        int firstIndex = (Integer) milestoneMarkers.get(0).getTag();
        if (attachedIndex <= firstIndex) {
            return;
        }
        for (int pos = markerCount - 1; pos >= 0; pos--) {
            Marker marker = milestoneMarkers.get(pos);
            int markerPointIndex = (Integer) marker.getTag();
            if (attachedIndex > markerPointIndex) {
                marker.remove();
                milestoneMarkers.remove(marker);
            }
        }
    }

    /**
     * Greys out the line up to the snapped location. If that location is itself a polyline vertex
     * it erases straight to it.
     */
    private void eraseRouteToLocation(AttachedLocation location) {
        if (location == null || !location.isValid() || routePolyline == null) {
            return;
        }
        LatLng locationPoint = new LatLng(location.getAttachedLatitude(), location.getAttachedLongitude());
        int currentIndex = routePolyline.getPoints().indexOf(locationPoint);
        if (currentIndex >= 0) {
            routePolyline.eraseTo(currentIndex, locationPoint);
            return;
        }
        // Otherwise a section of the route must follow the pre-point, so the last route point and
        // an empty route both stop here.
        if (routePoints == null || routePoints.size() <= 0 || location.getPrePointIndex() >= routePoints.size() - 1) {
            return;
        }
        // Finds the polyline vertices matching the section's two route points and picks the vertex
        // between them nearest the location, starting from the section start; the line is erased
        // to that vertex and then to the exact location.
        LatLng previousPoint = routePoints.get(location.getPrePointIndex());
        LatLng nextPoint = routePoints.get(location.getPrePointIndex() + 1);
        int sectionStart = routePolyline.getPoints().indexOf(previousPoint);
        int sectionEnd = routePolyline.getPoints().indexOf(nextPoint);
        int bestIndex = sectionStart;
        double targetLat = locationPoint.latitude;
        double targetLng = locationPoint.longitude;
        double minDistance = AssetBitmapLoader.distanceBetween(previousPoint.latitude, previousPoint.longitude, targetLat, targetLng);
        for (int i = sectionStart + 1; i < sectionEnd; i++) {
            LatLng candidate = routePolyline.getPoints().get(i);
            double distance = AssetBitmapLoader.distanceBetween(candidate.latitude, candidate.longitude, targetLat, targetLng);
            if (distance < minDistance) {
                minDistance = distance;
                bestIndex = i;
            }
        }
        routePolyline.eraseTo(bestIndex, locationPoint);
    }

    /**
     * Used in follow modes with the camera target as the point. Starting at the polyline vertex of
     * route point index, it steps forward while each next vertex is strictly closer to the point
     * and stops at the first one that is not, or at the next route point's vertex. Example:
     * distances 50, 30, 40 stop on the second vertex.
     */
    private void eraseRouteToPoint(int index, LatLng point) {
        if (index <= -1 || point == null || routePoints == null || routePoints.size() <= 0) {
            return;
        }
        if (routePolyline == null || routePolyline.getPoints() == null || index >= routePoints.size() - 1) {
            return;
        }
        LatLng currentPoint = routePoints.get(index);
        LatLng nextPoint = routePoints.get(index + 1);
        int candidateHigh = routePolyline.getPoints().indexOf(currentPoint);
        int candidateLow = routePolyline.getPoints().indexOf(nextPoint);
        double lastDistance = AssetBitmapLoader.distanceBetween(currentPoint.latitude, currentPoint.longitude, point.latitude, point.longitude);
        int insertionIndex = candidateHigh;
        // advance along the section while the polyline points keep getting closer to the target
        while (true) {
            candidateHigh++;
            if (candidateHigh < candidateLow) {
                LatLng pathPoint = routePolyline.getPoints().get(candidateHigh);
                double distance = AssetBitmapLoader.distanceBetween(pathPoint.latitude, pathPoint.longitude, point.latitude, point.longitude);
                if (distance < lastDistance) {
                    lastDistance = distance;
                    insertionIndex = candidateHigh;
                    continue;
                }
            }
            break;
        }
        routePolyline.eraseTo(insertionIndex, point);
    }

    /**
     * Removes every marker this view owns and nulls the references, so the next route or fix
     * creates them anew.
     */
    private void clearMarkers() {
        if (carMarker != null) {
            carMarker.remove();
            carMarker = null;
        }
        if (compassMarker != null) {
            compassMarker.remove();
            compassMarker = null;
        }
        if (mFromMarker != null) {
            mFromMarker.remove();
            mFromMarker = null;
        }
        if (mRealFromMarker != null) {
            mRealFromMarker.remove();
            mRealFromMarker = null;
        }
        if (mToMarker != null) {
            mToMarker.remove();
            mToMarker = null;
        }
        if (mRealToMarker != null) {
            mRealToMarker.remove();
            mRealToMarker = null;
        }
        if (extraMarker != null) {
            extraMarker.remove();
            extraMarker = null;
        }
        for (Marker marker : passPointMarkers) {
            marker.remove();
        }
        passPointMarkers.clear();
        if (milestoneMarkers != null && milestoneMarkers.size() != 0) {
            for (Marker marker : milestoneMarkers) {
                marker.remove();
            }
            milestoneMarkers.clear();
        }
    }

    /**
     * Reloads day/night assets only for markers showing a bundled icon; markers with a custom icon
     * keep it. The car marker is reloaded only when no custom icon exists for the current GPS
     * state. The compass always gets the asset icon.
     */
    private void refreshMarkerIcons() {
        if (!iconsDirty) {
            return;
        }
        if (mFromMarker != null && startPointIcon == null) {
            Bitmap bmp = AssetBitmapLoader.loadBitmap(getContext(), "line_start_point.png", isDayMode);
            mFromMarker.setIcon(BitmapDescriptorFactory.fromBitmap(bmp));
        }
        if (mRealFromMarker != null && realStartIcon == null) {
            Bitmap bmp = AssetBitmapLoader.loadBitmap(getContext(), "line_real_start_point.png", isDayMode);
            mRealFromMarker.setIcon(BitmapDescriptorFactory.fromBitmap(bmp));
        }
        if (mToMarker != null && endIcon == null) {
            Bitmap bmp = AssetBitmapLoader.loadBitmap(getContext(), "line_end_point.png", isDayMode);
            mToMarker.setIcon(BitmapDescriptorFactory.fromBitmap(bmp));
        }
        if (mRealToMarker != null && realEndIcon == null) {
            Bitmap bmp = AssetBitmapLoader.loadBitmap(getContext(), "line_real_end_point.png", isDayMode);
            mRealToMarker.setIcon(BitmapDescriptorFactory.fromBitmap(bmp));
        }
        if (passPointMarkers.size() > 0 && wayPointIcons == null) {
            Bitmap bmp = AssetBitmapLoader.loadBitmap(getContext(), "line_pass_point.png", isDayMode);
            for (Marker mark : passPointMarkers) {
                mark.setIcon(BitmapDescriptorFactory.fromBitmap(bmp));
            }
        }
        if (carMarker != null && (gpsReady ? carIcon : weakGpsCarIcon) == null) {
            Bitmap bmp = AssetBitmapLoader.loadBitmap(getContext(), gpsReady ? "navi_marker_location.png" : "navi_marker_weak_location.png", isDayMode);
            carMarker.setIcon(BitmapDescriptorFactory.fromBitmap(bmp));
        }
        if (compassMarker != null) {
            Bitmap bmp = AssetBitmapLoader.loadBitmap(getContext(), mIsNightMode ? "navi_location_compass_nav_night.png" : "navi_location_compass_nav.png", isDayMode);
            compassMarker.setIcon(BitmapDescriptorFactory.fromBitmap(bmp));
        }
        iconsDirty = false;
    }

    @Override
    public void onUpdateNavigationData(NavigationData data) {
        // Turn guidance is shown only while the panel is enabled; the info panel, once created,
        // gets every update either way.
        if (carNaviPanel != null && naviPanelEnabled) {
            if (carNaviPanel.getVisibility() == View.INVISIBLE) {
                carNaviPanel.setVisibility(View.VISIBLE);
            }
            carNaviPanel.updateTurnIcon(data.getTurnIcon());
            carNaviPanel.updateDistanceToNextRoad(data.getDistanceToNextRoad());
            carNaviPanel.updateNextRoadName(data.getNextRoadName());
            carNaviPanel.updateNextNextInfo(data.getNextTurnIcon(), data.getNextNextRoadName());
        }
        if (naviInfoPanel != null) {
            naviInfoPanel.onUpdateNavigationData(data);
        }
    }

    /**
     * Order per fix: markers, milestones, camera, erasing, then storing the fix. Storing last lets
     * moveMarkerTo and updateCamera compare with the previous fix.
     */
    @Override
    public void onUpdateAttachedLocation(AttachedLocation loc) {
        if (paused) {
            return;
        }
        if (loc == null) {
            return;
        }
        // The pre-point index is taken only from valid fixes, so an invalid fix keeps the last
        // known section.
        if (loc.isValid()) {
            mPrePointIndex = loc.getPrePointIndex();
        }
        updateCarMarker(loc);
        updateCompassMarker(loc);
        removePassedMilestones(loc.getAttachedIndex());
        // Full overview positions the camera only for the first fix; after that it stays put until
        // the mode changes, while remaining overview refits through updateCamera.
        if (naviMode == NaviMode.MODE_OVERVIEW) {
            if (!locationInitialized) {
                updateCamera(loc, false, naviMode, naviMode);
            }
        } else {
            updateCamera(loc, locationInitialized, naviMode, naviMode);
        }
        locationInitialized = true;
        // Follow modes erase through the camera-change listener instead, so here only bounce and
        // the overview modes erase.
        if (NaviMode.MODE_BOUNCE == naviMode || NaviMode.MODE_OVERVIEW == naviMode || NaviMode.MODE_REMAINING_OVERVIEW == naviMode) {
            eraseRouteToLocation(loc);
        }
        attachedLocation = loc;
    }

    @Override
    public void onUpdateCurrentRoute(RouteData data) {
        TLog.d("onUpdateTraffic", 4, "onUpdateRoute");
        if (data == null) {
            return;
        }
        // A new route starts remaining-overview fitting from its first point.
        mPrePointIndex = 0;
        applyRoute(data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroy();
    }

    /**
     * Enters bounce mode and remembers tempMode for restoring. The pending timer is cancelled
     * before a new one is posted, so only one restore is ever queued. With bounce disabled, the
     * view stays in bounce until setNaviMode or continueNavi.
     */
    private void setNoneMode(NaviMode tempMode) {
        TLog.d("navisdk", 4, "setNoneMode");
        if (bounceHandler == null) {
            return;
        }
        naviMode = NaviMode.MODE_BOUNCE;
        if (modeChangeCallback != null) {
            modeChangeCallback.onNaviModeChanged(naviMode);
        }
        savedNaviMode = tempMode;
        bounceHandler.removeCallbacks(bounceRunnable);
        if (bounceEnabled) {
            bounceHandler.postDelayed(bounceRunnable, bounceDelayMs);
        }
    }

    /**
     * Restores the saved mode, marks savedNaviMode as MODE_BOUNCE, re-centres the camera on the
     * last fix and notifies listeners. It also runs at once when the info panel's continue action
     * fires.
     */
    private Runnable bounceRunnable = new Runnable() {

        @Override
        public void run() {
            naviMode = savedNaviMode;
            savedNaviMode = NaviMode.MODE_BOUNCE;
            updateCameraCenterProportion();
            if (attachedLocation != null) {
                updateCamera(attachedLocation, locationInitialized, naviMode, naviMode);
            }
            if (modeChangeCallback != null) {
                modeChangeCallback.onNaviModeChanged(naviMode);
            }
            if (naviInfoPanel != null) {
                naviInfoPanel.hidePauseLayout();
            }
        }
    };

    /**
     * Number of ACTION_MOVE events since the last ACTION_DOWN; more than 2 counts as a drag.
     */
    private int passCount = 0;
    private TencentMap.OnCameraChangeListener cameraChangeListener = new TencentMap.OnCameraChangeListener() {

        @Override
        public void onCameraChangeFinished(CameraPosition cameraPosition) {
        }

        // In follow modes each camera move erases the line up to the camera target, using the
        // current pre-point section.
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {
            if (NaviMode.MODE_3DCAR_TOWARDS_UP == naviMode || NaviMode.MODE_2DMAP_TOWARDS_NORTH == naviMode) {
                eraseRouteToPoint(mPrePointIndex, cameraPosition.target);
            }
        }
    };
    /**
     * Returns false, so the map still receives every touch and pans normally. After a drag each
     * further move event restarts the bounce timer when already bouncing, so the restore delay
     * counts from the last movement.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                passCount = 0;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                passCount++;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                v.performClick();
            }
            if (passCount > 2) {
                if (naviMode == NaviMode.MODE_BOUNCE && bounceHandler != null && bounceRunnable != null) {
                    bounceHandler.removeCallbacks(bounceRunnable);
                    if (bounceEnabled) {
                        bounceHandler.postDelayed(bounceRunnable, bounceDelayMs);
                    }
                } else {
                    setNoneMode(naviMode);
                }
                if (naviInfoPanel != null) {
                    naviInfoPanel.showPauseLayout();
                }
            }
            return false;
        }
    };

    /**
     * Uses the shared static options if set, otherwise fresh ones, and tags the map with the
     * device id. The built-in compass, zoom controls and my-location button are turned off because
     * this view draws its own car and compass markers.
     */
    private void initMap() {
        TencentMapOptions options = mapOptions;
        if (options == null) {
            options = new TencentMapOptions();
        }
        options.setCustomUserID(TencentNavi.getDeviceId(getContext()));
        mMapView = new MapView(getContext(), options);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        addView(mMapView, params);
        mTencentMap = mMapView.getMap(options);
        mTencentMap.setMapStyle(1012);
        mTencentMap.getUiSettings().setCompassEnabled(false);
        mTencentMap.getUiSettings().setZoomControlsEnabled(false);
        mTencentMap.getUiSettings().setMyLocationButtonEnabled(false);
        mTencentMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
        mTencentMap.setDrawPillarWith2DStyle(true);
        naviMap = new NaviMap(mTencentMap);
        // Only polylines tagged with a NaviRoute are reported to the action callback.
        mTencentMap.setOnPolylineClickListener(new TencentMap.OnPolylineClickListener() {

            @Override
            public void onPolylineClick(Polyline polyline, LatLng latLng) {
                if (mapActionCallback != null && polyline.getTag() instanceof NaviRoute) {
                    NaviRoute clickedRoute = (NaviRoute) polyline.getTag();
                    mapActionCallback.onFollowRouteClick(clickedRoute.route);
                }
            }
        });
    }

    /**
     * Binds the camera-change listener and the drag listener. Newer map versions take touches on
     * the MapView itself; older ones on its first SurfaceView child. The loop resets childView on
     * each non-matching child, so it ends null when there is no SurfaceView.
     */
    private void bindTouchListeners() {
        if (naviMap == null || mMapView == null) {
            return;
        }
        naviMap.setOnCameraChangeListener(cameraChangeListener);
        String version = mMapView.getMap().getVersion();
        boolean isNewVersion = AssetBitmapLoader.isNewMapVersion(version);
        if (isNewVersion) {
            mMapView.setOnTouchListener(touchListener);
        } else {
            View childView = null;
            for (int i = 0; i < mMapView.getChildCount(); i++) {
                childView = mMapView.getChildAt(i);
                if (childView != null && childView instanceof SurfaceView) {
                    break;
                } else {
                    childView = null;
                }
            }
            if (childView != null) {
                childView.setOnTouchListener(touchListener);
            }
        }
    }

    private void unbindTouchListeners() {
        if (naviMap == null || mMapView == null) {
            return;
        }
        // The listener is cleared on the MapView and on its SurfaceView child, if one exists.
        naviMap.setOnCameraChangeListener(null);
        mMapView.setOnTouchListener(null);
        View childView = null;
        for (int i = 0; i < mMapView.getChildCount(); i++) {
            childView = mMapView.getChildAt(i);
            if (childView != null && childView instanceof SurfaceView) {
                break;
            } else {
                childView = null;
            }
        }
        if (childView != null) {
            childView.setOnTouchListener(null);
        }
    }

    /**
     * Applies the camera centre and, if enabled, makes sure the turn panel exists.
     */
    private void refreshPanelState() {
        updateCameraCenterProportion();
        if (naviPanelEnabled) {
            showCarNaviPanel();
        }
    }

    @Override
    public void onChangeRes(boolean isDay) {
        if (isDayMode != isDay) {
            iconsDirty = true;
        }
        isDayMode = isDay;
        refreshMarkerIcons();
    }

    /**
     * Repeated reports of the same state are ignored. On a change the car icon is swapped,
     * preferring the custom icon for that state over the bundled asset.
     */
    @Override
    public void onGpsStatusChanged(boolean connected) {
        if (gpsReady == connected) {
            return;
        }
        gpsReady = connected;
        if (carMarker != null) {
            Bitmap loc;
            if (gpsReady) {
                loc = carIcon;
                if (loc == null) {
                    loc = AssetBitmapLoader.loadBitmap(getContext(), "navi_marker_location.png", isDayMode);
                }
            } else {
                loc = weakGpsCarIcon;
                if (loc == null) {
                    loc = AssetBitmapLoader.loadBitmap(getContext(), "navi_marker_weak_location.png", isDayMode);
                }
            }
            carMarker.setIcon(BitmapDescriptorFactory.fromBitmap(loc));
        }
        if (carNaviPanel != null) {
            carNaviPanel.setGPSSignal(connected);
        }
    }

    /**
     * Negative headings are wrapped into 0 to 360, e.g. -30 becomes 330. Changes of 7.5 degrees or
     * less are ignored: from 100, a reading of 105 is dropped and 110 is applied. Once any heading
     * is applied, moveMarkerTo stops rotating the car to the road direction.
     */
    @Override
    public void onDirectionUpdateBySensor(float direction) {
        if (carMarker == null) {
            return;
        }
        if (direction < 0) {
            direction = (float) (360 - Math.abs(direction));
        }
        if (lastDirection == -1 || Math.abs(direction - lastDirection) > 7.5) {
            lastDirection = direction;
            carMarker.setRotation(direction);
        }
    }

    /**
     * Clears any route drawn before the start, so routes must arrive after this call to stay on
     * screen.
     */
    @Override
    public void onStartNavi() {
        bindTouchListeners();
        clearAllRouteUI();
        naviStarted = true;
    }

    /**
     * Cancels a pending bounce restore and leaves bounce mode at once. It resets the first-fix and
     * heading state, so the next start jumps the camera and uses road direction again.
     */
    @Override
    public void onStopNavi() {
        if (bounceHandler != null) {
            bounceHandler.removeCallbacks(bounceRunnable);
            bounceHandler.removeCallbacksAndMessages(null);
        }
        unbindTouchListeners();
        restoreNaviMode();
        naviStarted = false;
        locationInitialized = false;
        attachedLocation = null;
        lastDirection = -1;
    }

    /**
     * Nulls the handler, map view and map, so later bounce, camera and marker calls return early
     * instead of touching released objects.
     */
    private void destroy() {
        if (carNaviPanel != null) {
            carNaviPanel.destory();
            removeView(carNaviPanel);
            carNaviPanel = null;
        }
        clearAllRouteUI();
        if (bounceHandler != null) {
            bounceHandler.removeCallbacks(bounceRunnable);
            bounceHandler.removeCallbacksAndMessages(null);
            bounceHandler = null;
        }
        if (mMapView != null) {
            removeView(mMapView);
            mMapView = null;
        }
        if (mTencentMap != null) {
            mTencentMap = null;
        }
        if (naviMap != null) {
            naviMap = null;
        }
        mIsNightMode = false;
        if (wayPointIcons != null) {
            wayPointIcons.clear();
            wayPointIcons = null;
        }
    }

    /**
     * A null icon hides that marker for good by setting its hide flag; a non-null icon replaces
     * the marker at once when the route start is already known, otherwise updateStartMarkers
     * creates it with the next route.
     */
    public void configStartPointMarkerpresentation(Bitmap startPointIcon, Bitmap realStartIcon) {
        if (mFromMarker != null) {
            mFromMarker.remove();
        }
        if (mRealFromMarker != null) {
            mRealFromMarker.remove();
        }
        if (startPointIcon == null) {
            mFromMarker = null;
            hideStartIcon = true;
            this.startPointIcon = null;
        } else {
            this.startPointIcon = startPointIcon;
            if (startLatLng != null) {
                mFromMarker = mTencentMap.addMarker(new MarkerOptions(startLatLng).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromBitmap(startPointIcon)));
                mFromMarker.setInfoWindowEnable(mInfoWindowEnable);
            }
        }
        if (realStartIcon == null) {
            mRealFromMarker = null;
            hideRealStartIcon = true;
            this.realStartIcon = null;
        } else {
            this.realStartIcon = realStartIcon;
            if (realStartLatLng != null) {
                mRealFromMarker = mTencentMap.addMarker(new MarkerOptions(realStartLatLng).anchor(0.5f, 1.0f).icon(BitmapDescriptorFactory.fromBitmap(realStartIcon)).zIndex(1.0f));
                mRealFromMarker.setInfoWindowEnable(mInfoWindowEnable);
            }
        }
    }

    /**
     * Same rules as the start-point method, for the route end and the destination POI.
     */
    public void configEndPointMarkerpresentation(Bitmap endPointIcon, Bitmap realEndIcon) {
        if (mToMarker != null) {
            mToMarker.remove();
        }
        if (mRealToMarker != null) {
            mRealToMarker.remove();
        }
        if (endPointIcon == null) {
            mToMarker = null;
            hideEndIcon = true;
            endIcon = null;
        } else {
            endIcon = endPointIcon;
            if (endLatLng != null) {
                mToMarker = mTencentMap.addMarker(new MarkerOptions(endLatLng).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromBitmap(endPointIcon)));
                mToMarker.setInfoWindowEnable(mInfoWindowEnable);
            }
        }
        if (realEndIcon == null) {
            mRealToMarker = null;
            hideRealEndIcon = true;
            this.realEndIcon = null;
        } else {
            this.realEndIcon = realEndIcon;
            if (realEndLatLng != null) {
                mRealToMarker = mTencentMap.addMarker(new MarkerOptions(realEndLatLng).anchor(0.5f, 1.0f).icon(BitmapDescriptorFactory.fromBitmap(realEndIcon)));
                mRealToMarker.setInfoWindowEnable(mInfoWindowEnable);
            }
        }
    }

    /**
     * Rebuilds the waypoint markers from the cached waypoints with the given icons, using the same
     * rules as updateWayPointMarkers: a null entry hides that waypoint and entries past the list's
     * end use the default icon. A null list hides all waypoints.
     */
    public void configWayPointMarkerpresentation(ArrayList<Bitmap> wayPointIcons) {
        for (Marker mark : passPointMarkers) {
            mark.remove();
        }
        passPointMarkers.clear();
        if (wayPointIcons == null) {
            hideWayPointIcons = true;
            this.wayPointIcons = null;
        } else {
            this.wayPointIcons = wayPointIcons;
            if (waypoints != null && waypoints.size() != 0) {
                int index = 0;
                int bmpSize = wayPointIcons.size();
                for (WayPoint way : waypoints) {
                    if (way.point == null) {
                        continue;
                    }
                    Bitmap pointBitmap = AssetBitmapLoader.loadBitmap(getContext(), "line_pass_point.png", isDayMode);
                    if (index < bmpSize) {
                        Bitmap icon = wayPointIcons.get(index);
                        Marker mark = mTencentMap.addMarker(new MarkerOptions(way.point).anchor(0.5f, 1.0f).icon(BitmapDescriptorFactory.fromBitmap(icon != null ? icon : pointBitmap)));
                        passPointMarkers.add(mark);
                        if (icon == null) {
                            mark.remove();
                        }
                    } else {
                        passPointMarkers.add(mTencentMap.addMarker(new MarkerOptions(way.point).anchor(0.5f, 1.0f).icon(BitmapDescriptorFactory.fromBitmap(pointBitmap))));
                    }
                    index++;
                }
            }
        }
        for (Marker mark : passPointMarkers) {
            mark.setInfoWindowEnable(mInfoWindowEnable);
        }
    }

    /**
     * Values other than 0 and 1 are ignored, but the stored type is still applied to the current
     * line.
     */
    public void setRouteEraseType(int type) {
        if (type == 0 || type == 1) {
            routeEraseType = type;
        }
        if (routePolyline != null) {
            routePolyline.setEraseable(routeEraseType == 1);
        }
    }

    /**
     * Each margin has a floor, e.g. a top margin of 0 becomes 40 and a left margin of 25 stays 25;
     * the camera is refreshed at once when a fix is known.
     */
    public void setVisibleRegionMargin(int topMargin, int leftMargin, int bottomMargin, int rightMargin) {
        panelTopOffset = Math.max(topMargin, 40);
        marginLeft = Math.max(leftMargin, 10);
        marginBottom = Math.max(bottomMargin, 20);
        marginRight = Math.max(rightMargin, 10);
        if (attachedLocation != null) {
            updateCamera(attachedLocation, locationInitialized, naviMode, naviMode);
        }
    }

    /**
     * All four icons are replaced, nulls included, and the car marker switches to the custom icon
     * for the current GPS state. isNightStatus returns false here, so only the day compass icon is
     * applied by this method.
     */
    public void setCustomizedIcons(CustomizedIcons icons) {
        if (icons == null) {
            return;
        }
        carIcon = icons.carIcon;
        weakGpsCarIcon = icons.carIconForWeakGps;
        compassIconDay = icons.compassIconForDay;
        compassIconNight = icons.compassIconForNight;
        if (carMarker != null && carIcon != null && gpsReady) {
            carMarker.setIcon(BitmapDescriptorFactory.fromBitmap(carIcon));
        } else if (carMarker != null && weakGpsCarIcon != null && !gpsReady) {
            carMarker.setIcon(BitmapDescriptorFactory.fromBitmap(weakGpsCarIcon));
        }
        if (compassMarker != null && compassIconDay != null && !isNightStatus()) {
            compassMarker.setIcon(BitmapDescriptorFactory.fromBitmap(compassIconDay));
        } else if (compassMarker != null && compassIconNight != null && isNightStatus()) {
            compassMarker.setIcon(BitmapDescriptorFactory.fromBitmap(compassIconNight));
        }
    }

    /**
     * Out-of-range values fall back to the default rather than to the nearest edge, e.g. x = 0.9
     * becomes 0.5 and y = 0.1 becomes 0.75.
     */
    public void setNaviFixingProportion2D(float proportionX, float proportionY) {
        proportion2DX = clampHorizontalProportion(proportionX);
        proportion2DY = clampVerticalProportion(proportionY);
        updateCameraCenterProportion();
    }

    public void setNaviFixingProportion3D(float proportionX, float proportionY) {
        proportion3DX = clampHorizontalProportion(proportionX);
        proportion3DY = clampVerticalProportion(proportionY);
        updateCameraCenterProportion();
    }

    public boolean isBounceEnabled() {
        return bounceEnabled;
    }

    /**
     * Non-positive values are ignored; 8 seconds gives 8000 ms and restarts a pending restore with
     * the new delay.
     */
    public void setBounceTime(int seconds) {
        if (seconds > 0) {
            bounceDelayMs = seconds * 1000L;
            if (naviMode == NaviMode.MODE_BOUNCE && bounceHandler != null && bounceRunnable != null) {
                bounceHandler.removeCallbacks(bounceRunnable);
                if (bounceEnabled) {
                    bounceHandler.postDelayed(bounceRunnable, bounceDelayMs);
                }
            }
        }
    }

    /**
     * Disabling while bouncing cancels the restore, so the view stays in bounce until setNaviMode
     * or continueNavi.
     */
    public void setBounceEnabled(boolean enabled) {
        bounceEnabled = enabled;
        if (naviMode == NaviMode.MODE_BOUNCE && bounceHandler != null && bounceRunnable != null) {
            bounceHandler.removeCallbacks(bounceRunnable);
            if (bounceEnabled) {
                bounceHandler.postDelayed(bounceRunnable, bounceDelayMs);
            }
        }
    }

    /**
     * Stores the choice only for the current mode; in bounce mode only the marker itself changes,
     * and refreshModeVisibility wipes the choice on the next mode change.
     */
    public void setCompassMarkerVisible(boolean visible) {
        if (compassMarker != null) {
            compassMarker.setVisible(visible);
        }
        if (naviMode == NaviMode.MODE_3DCAR_TOWARDS_UP) {
            compassVisibleTowardsUp = visible;
        } else if (naviMode == NaviMode.MODE_2DMAP_TOWARDS_NORTH) {
            compassVisibleNorth = visible;
        } else if (naviMode == NaviMode.MODE_OVERVIEW) {
            compassVisibleOverview = visible;
        } else if (naviMode == NaviMode.MODE_REMAINING_OVERVIEW) {
            compassVisibleRemaining = visible;
        }
    }

    /**
     * Bounce cannot be set directly. The previous mode is the saved one when leaving bounce, so
     * exitFullViewMode never returns to bounce. Running animations stop before the markers and
     * camera are repositioned, and any pending bounce restore is cancelled last.
     */
    public void setNaviMode(NaviMode mode) {
        if (mode == NaviMode.MODE_BOUNCE) {
            return;
        }
        previousNaviMode = naviMode == NaviMode.MODE_BOUNCE ? savedNaviMode : naviMode;
        naviMode = mode;
        savedNaviMode = mode;
        if (attachedLocation != null) {
            if (mTencentMap != null) {
                mTencentMap.stopAnimation();
            }
            updateCarMarker(attachedLocation);
            updateCompassMarker(attachedLocation);
            // Passing the previous mode lets updateCamera animate only when the mode did not
            // change.
            updateCamera(attachedLocation, locationInitialized, naviMode, previousNaviMode);
        }
        NaviSettings.setNaviMode(mode);
        updateCameraCenterProportion();
        refreshModeVisibility(mode);
        if (modeChangeCallback != null) {
            modeChangeCallback.onNaviModeChanged(naviMode);
        }
        if (bounceHandler != null && bounceRunnable != null) {
            bounceHandler.removeCallbacks(bounceRunnable);
        }
    }

    public NaviMode getNaviMode() {
        return naviMode;
    }

    /**
     * Takes effect on the next route drawn.
     */
    public void setNaviLineColor(int selectedColor, int unselectedColor) {
        lineColor = selectedColor;
        eraseColor = unselectedColor;
    }

    /**
     * Non-positive widths are ignored, but the stored width is still applied to the current line.
     */
    public void setNaviLineWidth(int width) {
        if (width > 0) {
            naviLineWidth = width;
        }
        if (routePolyline != null) {
            routePolyline.setWidth(naviLineWidth);
        }
    }

    /**
     * Non-positive spacing is ignored; a new value takes effect on the next route drawn.
     */
    public void setNaviLineArrowSpacing(int spacing) {
        if (spacing > 0) {
            arrowSpacing = spacing;
        }
    }

    /**
     * Applies to the start, end and waypoint markers; car, compass and milestone markers keep
     * their own settings.
     */
    public void setPonitInfoWindowEnable(boolean enable) {
        mInfoWindowEnable = enable;
        if (mFromMarker != null) {
            mFromMarker.setInfoWindowEnable(mInfoWindowEnable);
        }
        if (mRealFromMarker != null) {
            mRealFromMarker.setInfoWindowEnable(mInfoWindowEnable);
        }
        if (mToMarker != null) {
            mToMarker.setInfoWindowEnable(mInfoWindowEnable);
        }
        if (mRealToMarker != null) {
            mRealToMarker.setInfoWindowEnable(mInfoWindowEnable);
        }
        for (Marker mark : passPointMarkers) {
            if (mark != null) {
                mark.setInfoWindowEnable(mInfoWindowEnable);
            }
        }
    }

    public void setNaviPanelEnabled(boolean enabled) {
        naviPanelEnabled = enabled;
        if (naviPanelEnabled) {
            refreshPanelState();
        } else if (carNaviPanel != null) {
            carNaviPanel.setVisibility(View.INVISIBLE);
        }
    }

    public void setNaviModeChangeCallback(NaviModeChangeCallback callback) {
        modeChangeCallback = callback;
    }

    public void setNaviMapActionCallback(NaviMapActionCallback callback) {
        mapActionCallback = callback;
    }

    @Override
    public TencentMap getMap() {
        return super.getMap();
    }

    /**
     * Must be called before the view is constructed; initMap reads it only then.
     */
    public static void setTencentMapOptions(TencentMapOptions options) {
        mapOptions = options;
    }

    /**
     * Creates the info panel once, with the driving-only features turned off and walk mode on;
     * every call reapplies day/night mode and the map, and makes it visible.
     */
    public CarNaviInfoPanel showNaviInfoPanel() {
        if (naviInfoPanel == null) {
            naviInfoPanel = new CarNaviInfoPanel(getContext());
            CarNaviInfoPanel.NaviInfoPanelConfig config = new CarNaviInfoPanel.NaviInfoPanelConfig();
            config.setCurrentSpeedEnable(false);
            config.setTrafficBarEnable(false);
            config.setLimitAndRoadEnable(false);
            config.setChangeRoadEnable(false);
            config.setTrafficViewEnable(false);
            config.setTtsViewEnable(false);
            config.setDayNightViewEnable(false);
            naviInfoPanel.setNaviInfoPanelConfig(config);
            naviInfoPanel.setWalkMode(true);
            naviInfoPanel.setOnSettingListener(new NaviSettingView.OnSettingListener() {

                @Override
                public void quitEullView() {
                    exitFullViewMode();
                }

                // Ends bounce at once by running the restore with no delay.
                @Override
                public void continueNavi(int i) {
                    if (naviMode == NaviMode.MODE_BOUNCE && bounceHandler != null && bounceRunnable != null) {
                        bounceHandler.removeCallbacks(bounceRunnable);
                        bounceHandler.postDelayed(bounceRunnable, 0);
                    }
                }

                @Override
                public void onRerouteClick() {
                }

                @Override
                public void onNaviTtsModeChange(NavTtsMode mode) {
                }

                @Override
                public void onNaviModeChange(NaviMode mode) {
                    setNaviMode(mode);
                }

                @Override
                public void onDayNightModeChange(DayNightMode mode) {
                }

                @Override
                public void onClose() {
                }

                @Override
                public void changeRoadType(int type) {
                }
            });
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            addView(naviInfoPanel, params);
        }
        naviInfoPanel.setDayNightMode(dayNightMode);
        naviInfoPanel.setTencentMap(mTencentMap);
        naviInfoPanel.setVisibility(View.VISIBLE);
        return naviInfoPanel;
    }

    public void hideNaviInfoPanel() {
        if (naviInfoPanel != null) {
            naviInfoPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Only the full overview is left; other modes are unchanged.
     */
    public void exitFullViewMode() {
        if (naviMode == NaviMode.MODE_OVERVIEW) {
            setNaviMode(previousNaviMode);
        }
    }

    private ArrayList<LatLng> extraPoints = new ArrayList<LatLng>();

    /**
     * Empty or null input is ignored and keeps the previous points. In remaining overview the
     * camera refits at once to include the new ones.
     */
    public void updateExtraPointsInVisibleRegion(ArrayList<LatLng> points) {
        if (points == null || points.size() < 1) {
            return;
        }
        extraPoints.clear();
        extraPoints.addAll(points);
        if (NaviMode.MODE_REMAINING_OVERVIEW == naviMode) {
            int currentIndex = mPrePointIndex;
            fitRouteBounds(currentIndex);
        }
    }

    public void clearExtraPointsInVisibleRegion() {
        extraPoints.clear();
    }

    /**
     * Fits the camera to route points from currentIndex to the end, plus extra points in remaining
     * overview (skipping (0, 0)) and the car position. Top padding adds the turn panel's height to
     * panelTopOffset so the route is not drawn under the panel.
     */
    private void fitRouteBounds(int currentIndex) {
        if (routeData == null) {
            return;
        }
        List<LatLng> points = routeData.getRoutePoints();
        if (points == null) {
            return;
        }
        int size = points.size();
        if (size <= 0) {
            return;
        }
        LatLngBounds.Builder latLngBuilder = new LatLngBounds.Builder();
        for (int i = currentIndex; i < size; i++) {
            LatLng point = points.get(i);
            if (point != null) {
                latLngBuilder.include(point);
            }
        }
        if (naviMode == NaviMode.MODE_REMAINING_OVERVIEW && extraPoints != null && extraPoints.size() > 0) {
            for (LatLng point : extraPoints) {
                if (point.latitude == 0 && point.longitude == 0) {
                    continue;
                }
                latLngBuilder.include(point);
            }
        }
        LatLng location = getCarPosition();
        if (location != null && (location.latitude != 0 || location.longitude != 0)) {
            latLngBuilder.include(location);
        }
        LatLngBounds bounds = latLngBuilder.build();
        int panelHeight = 0;
        if (carNaviPanel == null) {
            panelHeight = panelTopOffset;
        } else {
            panelHeight = carNaviPanel.getPanelHeightWithTop() + panelTopOffset;
        }
        if (mTencentMap != null) {
            mTencentMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, marginRight, marginLeft, panelHeight, marginBottom));
        }
    }

    @Override
    public void onArrivedDestination() {
    }

    // 路线重算请求回调
    @Override
    public void onRecalculateRouteSuccess(ArrayList<com.tencent.map.navi.data.RouteData> routeResults) {
    }

    @Override
    public void onOffRoute() {
    }

    /**
     * Location updates are ignored from here until onResume.
     */
    @Override
    public void onStop() {
        super.onStop();
        paused = true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    /**
     * Call counter for remaining-overview refits in updateCamera.
     */
    private int overviewCounter = 0;

    /**
     * Leaves bounce for the saved mode without moving the camera or notifying listeners.
     */
    private void restoreNaviMode() {
        if (naviMode == NaviMode.MODE_BOUNCE) {
            naviMode = savedNaviMode;
        }
    }

    private float clampHorizontalProportion(float value) {
        if (value < 0.25f || value > 0.75f) {
            return 0.5f;
        }
        return value;
    }

    private float clampVerticalProportion(float value) {
        if (value < 0.25f || value > 0.75f) {
            return 0.75f;
        }
        return value;
    }

    @Override
    public int onVoiceBroadcast(NaviTts naviTts) {
        return 0;
    }

    private ArrayList<Marker> milestoneMarkers;
    /**
     * Replaces all milestone markers. Whole kilometres print without decimals, e.g. 3000 gives
     * "3km"; others get one decimal, e.g. 2500 gives "2.5km".
     */
    private void updateMilestoneMarkers(ArrayList<com.tencent.map.ama.data.route.RouteMilestone> list) {
        if (milestoneMarkers != null) {
            for (Marker marker : milestoneMarkers) {
                marker.remove();
            }
            milestoneMarkers.clear();
        }
        if (list == null) {
            return;
        }
        int size = list.size();
        if (size == 0) {
            return;
        }
        for (int i = 0; i < size; i++) {
            RouteMilestone milestone = list.get(i);
            int distance = milestone.getDistance();
            String text;
            if (distance % 1000 == 0) {
                text = distance / 1000 + "km";
            } else {
                DecimalFormat decimalFormat = new DecimalFormat("0.0");
                text = decimalFormat.format(distance * 0.001) + "km";
            }
            android.graphics.Bitmap bmp = createMilestoneIcon(text);
            addMilestoneMarker(bmp, milestone.getPointIndex(), new LatLng(milestone.getLatitude(), milestone.getLongitude()));
        }
    }

    /**
     * The tag holds the route point index that removePassedMilestones compares with the walker's
     * attached index; a null marker is dropped.
     */
    private void addMilestoneMarker(android.graphics.Bitmap bmp, int poiIndex, LatLng latLng) {
        Marker marker = mTencentMap.addMarker(new MarkerOptions(latLng).icon(BitmapDescriptorFactory.fromBitmap(bmp)).anchor(0.5f, 1.0f));
        if (marker == null) {
            return;
        }
        marker.setInfoWindowEnable(false);
        marker.setTag(poiIndex);
        if (milestoneMarkers == null) {
            milestoneMarkers = new ArrayList<Marker>();
        }
        milestoneMarkers.add(marker);
    }

    /**
     * Removes the route line and every marker; the route data and cached points are kept.
     */
    public void clearAllRouteUI() {
        if (routePolyline != null) {
            routePolyline.remove();
            routePolyline = null;
        }
        clearMarkers();
    }

    /**
     * Always false, so setCustomizedIcons only ever applies the day compass icon.
     */
    public boolean isNightStatus() {
        return false;
    }

    @Override
    public void onGpsWeakNotify() {
    }

    @Override
    public void onGpsStrongNotify() {
    }

    @Override
    public void onGpsRssiChanged(int rssi) {
    }

    /**
     * Prefers the snapped position when the fix is valid and the raw one otherwise. It falls back
     * to the car marker, and returns null when neither exists.
     */
    private LatLng getCarPosition() {
        if (attachedLocation != null) {
            if (attachedLocation.isValid()) {
                return new LatLng(attachedLocation.getAttachedLatitude(), attachedLocation.getAttachedLongitude());
            } else {
                return new LatLng(attachedLocation.getLatitude(), attachedLocation.getLongitude());
            }
        }
        if (carMarker == null) {
            return null;
        }
        return carMarker.getPosition();
    }

}
