/*
 * Draws ride navigation on a Tencent map, fed by navigation callbacks (attached locations, turn
 * data, route updates). It keeps a route polyline that is erased behind the rider, along with
 * start, end, way-point, milestone, car and compass markers, and a turn panel. The camera follows
 * one of several modes held in naviMode. A drag on the map switches to MODE_BOUNCE and keeps the
 * interrupted mode in pendingNaviMode; bounceRunnable, posted on a main-thread Handler, later
 * restores it. Car and compass markers appear only between onStartNavi and onStopNavi, and
 * onDestroy tears down the panel, markers, handler and map view.
 */
package com.tencent.map.navi.ride;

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
import com.tencent.map.navi.TencentRideNaviListener;
import com.tencent.map.navi.animation.MarkerRouteAnimator;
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
import com.tencent.map.navi.protocol.RoadTypeChangeListener;
import com.tencent.map.navi.route.RouteSectionBuilder;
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
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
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

/**
 * Implements TencentRideNaviListener, so the navigation engine drives it through the onUpdate
 * callbacks. Public setters change appearance and mode at any time, and they apply their change at
 * once when the affected marker or polyline already exists.
 */
public class RideNaviView extends NaviView implements TencentRideNaviListener {
    /**
     * The single drawn route line. drawRoutePolyline replaces it on every route update, and the
     * erase helpers call eraseTo on it as the rider advances.
     */
    private Polyline routePolyline;
    /**
     * Chooses between carIcon and weakGpsCarIcon (or their asset fallbacks) for the location
     * marker. It starts true, so the normal icon is used until onGpsStatusChanged reports
     * otherwise.
     */
    private boolean gpsAvailable;
    /**
     * Static, so it is shared by every instance. initMap reads it, which means
     * setTencentMapOptions only affects views constructed afterwards.
     */
    private static TencentMapOptions mapOptions;
    /**
     * The mode the camera currently obeys. It is MODE_BOUNCE while the user has dragged the map
     * and the return to the earlier mode has not happened yet.
     */
    private NaviMode naviMode;
    /**
     * The mode bounceRunnable restores when the bounce delay expires. Right after that restore it
     * is set to MODE_BOUNCE, and setNaviMode sets it equal to naviMode.
     */
    private NaviMode pendingNaviMode;
    /**
     * The mode that was active before the last setNaviMode call, with bounce replaced by the mode
     * it interrupted. exitFullViewMode returns to it.
     */
    private NaviMode previousNaviMode;
    private Marker locationMarker;
    private Marker compassMarker;
    /**
     * Route polylines keyed by RouteData.getRouteId(). An entry is written each time
     * drawRoutePolyline runs.
     */
    private HashMap<String, Polyline> routePolylinesById;
    /**
     * Per-mode compass visibility flags. shouldHideCompass reads them, setCompassMarkerVisible
     * sets the one for the current mode, and applyModeVisibility resets all four on every mode
     * change.
     */
    private boolean compassVisibleTowardsUp;
    private boolean compassVisible2D;
    private boolean compassVisibleOverview;
    private boolean compassVisibleRemaining;
    private boolean lightBarEnabled;
    /**
     * Milestone markers, each tagged with the Integer route point index it sits at. The list is
     * created lazily in addMilestoneMarker, so it may be null before the first route.
     */
    private ArrayList<Marker> milestoneMarkers;
    /**
     * Extra points added to the fitted bounds in MODE_REMAINING_OVERVIEW. A point at exactly (0,0)
     * is skipped when the bounds are built.
     */
    private ArrayList<LatLng> extraPoints;
    private Bitmap nightCompassIcon;
    private boolean hideRealStartPointIcon;
    /**
     * Zoom used for every follow-mode camera move and for the initial camera in initMap.
     */
    private int zoomLevel;
    /**
     * Last heading applied from the sensor, with -1 meaning none yet. While it is -1,
     * updateMarkerPosition rotates the car marker to the road direction instead.
     */
    private float lastRotation;
    /**
     * Whether asset icons are loaded in their day variant. It is passed to every
     * AssetBitmapLoader.loadBitmap call.
     */
    private boolean dayRes;
    /**
     * Set by onChangeRes when dayRes actually changes, and cleared by refreshIcons after it
     * reloads the asset icons.
     */
    private boolean iconsDirty;
    /**
     * False until the first accepted attached location after start. It selects the direct camera
     * move for the first fix and animation or moves afterwards.
     */
    private boolean locationReceived;
    /**
     * Visible-region margins used as padding when fitting bounds. setVisibleRegionMargin keeps
     * them at or above these starting values.
     */
    private int marginTop;
    private int marginBottom;
    private int marginRight;
    private int marginLeft;
    private boolean naviPanelEnabled;
    /**
     * Route line width. Zero means the polyline keeps the map library's default width.
     */
    private int lineWidth;
    private int arrowSpacing;
    private int lineColor;
    private int eraseColor;
    /**
     * Delay before bounceRunnable restores the interrupted mode. It defaults to 5000 ms and
     * setBounceTime changes it in whole seconds.
     */
    private long bounceTimeMillis;
    private boolean bounceEnabled;
    /**
     * Cycles through 1..5 in MODE_REMAINING_OVERVIEW, so the remaining route is refitted only on
     * every fifth camera update.
     */
    private int remainingOverviewCounter;
    private boolean naviInfoEnabled;
    private boolean routeEraseEnabled;
    private boolean laneInfoEnabled;
    private boolean trafficEnabled;
    private boolean speedLimitEnabled;
    /**
     * Screen proportions where the camera center is placed, as one pair for 3D heading-up and one
     * for every other mode. Both pairs are clamped to 0.25..0.75 by the setters.
     */
    private float cameraCenterXTowardsUp;
    private float cameraCenterYTowardsUp;
    private float cameraCenterX2D;
    private float cameraCenterY2D;
    private Runnable bounceRunnable;
    private Bitmap startPointIcon;
    private Bitmap endPointIcon;
    private Marker directionArrowMarker;
    private Handler handler;
    /**
     * Route erase style, accepting only 0 or 1. The value 1 makes the polyline eraseable.
     */
    private int eraseType;
    /**
     * The last accepted attached location. Because it is stored at the end of
     * onUpdateAttachedLocation, the helpers called during an update still see the previous fix
     * here.
     */
    private AttachedLocation attachedLocation;
    private boolean naviStarted;
    /**
     * Counts ACTION_MOVE events since the last ACTION_DOWN, so a drag is recognised after three
     * moves.
     */
    private int pointCounter;
    /**
     * Way points rebuilt from the route's TNKNaviToWayPointInfo list.
     * configWayPointMarkerpresentation reads them when drawing custom pins.
     */
    private List<WayPoint> waypoints;
    private Bitmap carIcon;
    private Bitmap realStartPointIcon;
    private List<Marker> wayPointMarkers;
    private LatLng endPoint;
    private Bitmap weakGpsCarIcon;
    private Bitmap dayCompassIcon;
    private ArrayList<Bitmap> wayPointIcons;
    private NaviModeChangeCallback modeChangeCallback;
    private LatLng realEndPoint;
    private Bitmap realEndPointIcon;
    private RouteData routeData;
    private CarNaviPanel carNaviPanel;
    private CarNaviInfoPanel naviInfoPanel;
    private NaviMap naviMap;
    private boolean paused;
    /**
     * Index of the route point just behind the car, taken from valid attached locations. It starts
     * at -1, which makes eraseRouteUpTo do nothing, and each new route resets it to 0.
     */
    private int mPrePointIndex;
    private LatLng startPoint;
    private LatLng realStartPoint;
    private boolean hideStartPointIcon;
    private boolean hideEndPointIcon;
    private boolean hideRealEndPointIcon;
    private RoadTypeChangeListener roadTypeListener;
    private List<LatLng> routePoints;
    private boolean hideWayPointIcons;
    private TencentMap.OnCameraChangeListener cameraChangeListener;
    private View.OnTouchListener touchListener;
    private NaviMapActionCallback mapActionCallback;
    private DayNightMode dayNightMode;
    /**
     * Night flag used to choose compass assets. It is set to false here and in destroy.
     */
    private boolean mIsNightMode;

    /**
     * Returns true when the visibility flag for the current mode is off. In MODE_BOUNCE the
     * interrupted mode in pendingNaviMode is checked instead. For example, a drag started from
     * MODE_OVERVIEW leaves pendingNaviMode as overview, and since compassVisibleOverview defaults
     * to false the compass stays hidden during the bounce.
     */
    private boolean shouldHideCompass() {
        if (NaviMode.MODE_OVERVIEW == this.naviMode && !this.compassVisibleOverview) {
            return true;
        }
        if (NaviMode.MODE_REMAINING_OVERVIEW == this.naviMode && !this.compassVisibleRemaining) {
            return true;
        }
        if (NaviMode.MODE_3DCAR_TOWARDS_UP == this.naviMode && !this.compassVisibleTowardsUp) {
            return true;
        }
        if (NaviMode.MODE_2DMAP_TOWARDS_NORTH == this.naviMode && !this.compassVisible2D) {
            return true;
        }
        if (NaviMode.MODE_BOUNCE == this.naviMode) {
            if (NaviMode.MODE_OVERVIEW == this.pendingNaviMode && !this.compassVisibleOverview) {
                return true;
            }
            if (NaviMode.MODE_3DCAR_TOWARDS_UP == this.pendingNaviMode && !this.compassVisibleTowardsUp) {
                return true;
            }
            if (NaviMode.MODE_2DMAP_TOWARDS_NORTH == this.pendingNaviMode && !this.compassVisible2D) {
                return true;
            }
            if (NaviMode.MODE_REMAINING_OVERVIEW == this.pendingNaviMode && !this.compassVisibleRemaining) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes milestone markers whose tagged point index lies behind attachedIndex. For example,
     * with tags 10, 50 and 90 and an index of 60, the markers at 10 and 50 are removed and 90
     * stays.
     */
    private void removePassedMilestones(final int attachedIndex) {
        if (this.milestoneMarkers == null || this.milestoneMarkers.size() == 0) {
            return;
        }

        // Only the first marker's tag is checked here. If it has not been passed, the method
        // returns without looking further; markers are appended in the order of the route's
        // milestone list.
        if (attachedIndex <= (int) this.milestoneMarkers.get(0).getTag()) {
            return;
        }

        int size = this.milestoneMarkers.size();

        // The loop walks backwards so that removing an element does not shift the entries still to
        // be visited.
        for (int i = size - 1; i >= 0; --i) {
            final Marker marker = this.milestoneMarkers.get(i);
            if (attachedIndex > (int) marker.getTag()) {
                marker.remove();
                this.milestoneMarkers.remove(marker);
            }
        }
    }

    /**
     * Moves the camera so that the route from fromIndex to the end, the car position and, in
     * remaining overview, the extra points all fit inside the visible region. It returns without
     * moving when there is no route or the route has no points.
     */
    private void fitRouteBounds(final int fromIndex) {
        if (this.routeData == null) {
            return;
        }

        List<LatLng> points = this.routeData.getRoutePoints();
        if (points == null) {
            return;
        }

        int size = points.size();
        if (size <= 0) {
            return;
        }

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // Null entries in the route are skipped rather than added to the bounds.
        for (int i = fromIndex; i < size; ++i) {
            LatLng point = points.get(i);
            if (point != null) {
                builder.include(point);
            }
        }

        //剩余项目
        if (NaviMode.MODE_REMAINING_OVERVIEW == this.naviMode) {
            if (this.extraPoints != null && this.extraPoints.size() > 0) {
                for (LatLng point : this.extraPoints) {
                    if (point.latitude == 0 && point.longitude == 0) {
                        continue;
                    }
                    builder.include(point);
                }
            }
        }

        // The car position is added so the rider stays on screen even when already past the chosen
        // start index. A (0,0) position is treated as unknown.
        LatLng carPosition = getCarPosition();
        if (carPosition != null && (carPosition.latitude != 0 || carPosition.longitude != 0)) {
            builder.include(carPosition);
        }

        LatLngBounds bounds = builder.build();

        // Top padding includes the turn panel's height so the route is not drawn under it. For
        // example, a panel height of 120 plus marginTop 40 gives a top padding of 160.
        int panelH = 0;
        if (this.carNaviPanel != null) {
            panelH = this.carNaviPanel.getPanelHeightWithTop();
        }
        int top = panelH + this.marginTop;

        if (mTencentMap != null) {
            mTencentMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, marginRight, marginLeft, top, marginBottom));
        }
    }

    /**
     * Repositions or creates the start and end markers for the route. Both helpers read the first
     * and last route points.
     */
    private void refreshRoute(final RouteData route) {
        updateStartMarkers(route);
        updateEndMarkers(route);
    }

    /**
     * Tears down in dependency order. The panel goes first, then the markers and polyline are
     * removed while mTencentMap still exists, then pending bounce callbacks are cancelled, and
     * finally the map view and map references are dropped.
     */
    private void destroy() {
        if (this.carNaviPanel != null) {
            this.carNaviPanel.destory();
            this.removeView(this.carNaviPanel);
            this.carNaviPanel = null;
        }

        this.clearAllRouteUI();

        if (this.handler != null) {
            // All callbacks are cleared so that a delayed bounceRunnable cannot run against a map
            // that has already been released.
            this.handler.removeCallbacks(this.bounceRunnable);
            this.handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }

        if (this.mMapView != null) {
            this.removeView(this.mMapView);
            this.mMapView = null;
        }

        if(this.mTencentMap != null){
            this.mTencentMap = null;
        }

        if(this.naviMap != null){
            this.naviMap = null;
        }

        this.mIsNightMode = false;

        if(this.wayPointIcons != null){
            this.wayPointIcons.clear();
            this.wayPointIcons = null;
        }
    }

    public RideNaviView(Context context) {
        this(context, null);
    }

    public RideNaviView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Sets defaults: 3D heading-up mode, day mode, zoom 18, a 5 s bounce and camera centers at
     * (0.5, 0.75). It then builds the map and panel. The camera and touch listeners are only
     * created here; onStartNavi attaches them.
     */
    public RideNaviView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.wayPointMarkers = new ArrayList<Marker>();
        this.waypoints = new ArrayList<WayPoint>();
        this.gpsAvailable = true;

        this.naviMode = NaviMode.MODE_3DCAR_TOWARDS_UP;
        this.pendingNaviMode = this.naviMode;

        this.dayNightMode = DayNightMode.DAY_MODE;

        this.mIsNightMode = false;

        this.mPrePointIndex = -1;

        routePolylinesById = new HashMap<String, Polyline>();

        compassVisibleTowardsUp = true;
        compassVisible2D = true;
        lightBarEnabled = true;

        extraPoints = new ArrayList<LatLng>();

        hideRealStartPointIcon = true;
        zoomLevel = 18;
        lastRotation = -1;
        dayRes = true;
        iconsDirty = false;
        locationReceived = false;

        marginTop = 40;
        marginBottom = 20;
        marginRight = 10;
        marginLeft = 10;

        naviPanelEnabled = true;
        lineWidth = 0;
        arrowSpacing = 100;
        // Colors are ARGB ints with full alpha. setNaviLineColor replaces both, and the new values
        // apply at the next drawRoutePolyline.
        lineColor = 0xFF00CC66;
        eraseColor = 0xFFC2C2C2;

        bounceTimeMillis = 5000;
        bounceEnabled = true;
        remainingOverviewCounter = 0;

        naviInfoEnabled = true;
        routeEraseEnabled = true;
        laneInfoEnabled = false;
        trafficEnabled = false;
        speedLimitEnabled = false;

        cameraCenterXTowardsUp = 0.5f;
        cameraCenterYTowardsUp = 0.75f;
        cameraCenterX2D = 0.5f;
        cameraCenterY2D = 0.75f;

        pointCounter = 0;

        // Ends a bounce by putting the interrupted mode back into naviMode and recentring the
        // camera. If a location is known, it re-follows it with the restored mode passed as both
        // current and previous mode, so a short move in 3D animates instead of jumping. Listeners
        // are told of the restored mode, and the info panel's pause layout is hidden.
        bounceRunnable = new Runnable() {
            @Override public void run() {
                naviMode = pendingNaviMode;
                pendingNaviMode = NaviMode.MODE_BOUNCE;

                updateCameraCenter();

                if (attachedLocation != null) {
                    updateCamera(attachedLocation, locationReceived, naviMode, naviMode);
                }

                if (modeChangeCallback != null) {
                    modeChangeCallback.onNaviModeChanged(naviMode);
                }

                if(null != naviInfoPanel){
                    naviInfoPanel.hidePauseLayout();
                }
            }
        };

        // Bound to the main looper, so bounce callbacks run on the UI thread whichever thread
        // schedules them.
        handler = new Handler(Looper.getMainLooper());

        eraseType = 0;

        // initMap must run before refreshCameraAndPanel, because updateCameraCenter returns early
        // while mTencentMap is still null.
        this.initMap();

        this.refreshCameraAndPanel();

        // In the two follow modes updateMarkerPosition keeps the markers in map-center state, so
        // the camera target stands for the car. Every camera change therefore erases the route up
        // to that target. The overview modes erase from onUpdateAttachedLocation instead.
        cameraChangeListener = new TencentMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(final CameraPosition cameraPosition) {
                if (NaviMode.MODE_3DCAR_TOWARDS_UP == naviMode
                    || NaviMode.MODE_2DMAP_TOWARDS_NORTH == naviMode) {
                    eraseRouteUpTo(mPrePointIndex, cameraPosition.target);
                }
            }

            @Override
            public void onCameraChangeFinished(CameraPosition cameraPosition) {

            }
        };

        // Turns a drag into bounce mode. A down event resets the counter and each move increments
        // it. From the third move onward, every further event either restarts the bounce timer
        // (when already bouncing) or enters bounce via setNoneMode. Returning false leaves the
        // event to the map so panning still works.
        touchListener = new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    pointCounter = 0;
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    pointCounter++;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // performClick is called on release for the view's click and accessibility
                    // handling; the counter is not reset until the next down event.
                    view.performClick();
                }

                if (pointCounter > 2) {

                    // When already bouncing, the timer is restarted, so each further drag pushes
                    // the return back by bounceTimeMillis from now.
                    if (naviMode == NaviMode.MODE_BOUNCE && null != handler && null != bounceRunnable) {
                        handler.removeCallbacks(bounceRunnable);
                        if (bounceEnabled) {
                            handler.postDelayed(bounceRunnable, bounceTimeMillis);
                        }
                    } else {
                        setNoneMode(naviMode);
                    }

                    if(null != naviInfoPanel){
                        naviInfoPanel.showPauseLayout();
                    }
                }

                return false;
            }
        };
    }

    /**
     * Creates the MapView filling this layout and gets its TencentMap. It hides the built-in
     * compass, zoom and locate controls and sets the starting zoom. It wraps the map in NaviMap,
     * which later does the navigation camera moves. When static options were set, the device id is
     * written onto that shared options object.
     */
    private void initMap() {
        TencentMapOptions options = mapOptions;
        if (options == null){
            options = new TencentMapOptions();
        }

        options.setCustomUserID(TencentNavi.getDeviceId(getContext()));

        mMapView = new MapView(getContext(), options);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        addView(mMapView, params);

        mTencentMap = mMapView.getMap(options);

        mTencentMap.setMapStyle(1012);

        UiSettings mapUiSettings = mTencentMap.getUiSettings();
        mapUiSettings.setCompassEnabled(false); // remove compass button
        mapUiSettings.setZoomControlsEnabled(false); // remove zoom control
        mapUiSettings.setMyLocationButtonEnabled(false); // remove "locate" button

        mTencentMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
        mTencentMap.setDrawPillarWith2DStyle(true);

        naviMap = new NaviMap(mTencentMap);

        // Reports a click on a polyline whose tag is a NaviRoute to the action callback. Clicks
        // are ignored when no callback is set or the tag is null.
        mTencentMap.setOnPolylineClickListener(new TencentMap.OnPolylineClickListener() {
            @Override
            public void onPolylineClick(Polyline polyline, LatLng latLng) {
                if (mapActionCallback != null) {
                    NaviRoute route = (NaviRoute)polyline.getTag();
                    if (route != null) {
                        mapActionCallback.onFollowRouteClick(route.route);
                    }
                }
            }
        });
    }

    /**
     * Attaches the camera listener through naviMap and the touch listener to whichever view
     * receives touches. For map versions that AssetBitmapLoader does not treat as new, that is the
     * first SurfaceView child; otherwise it is the MapView itself. Nothing happens before initMap
     * or after destroy.
     */
    private void attachListeners() {
        if (this.naviMap == null || this.mMapView == null) {
            return;
        }

        this.naviMap.setOnCameraChangeListener(this.cameraChangeListener);

        String version = this.mMapView.getMap().getVersion();
        if (!AssetBitmapLoader.isNewMapVersion(version)) {
            // older map versions deliver touches to the inner SurfaceView
            View view = null;
            int childCount = this.mMapView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                view = this.mMapView.getChildAt(i);
                if (view != null && (view instanceof SurfaceView)) {
                    break;
                } else {
                    // The variable is reset on each non-matching child, so after the loop it is
                    // either the first SurfaceView or null.
                    view = null;
                }
            }

            if(view != null){
                view.setOnTouchListener(this.touchListener);
            }

            return;
        }

        this.mMapView.setOnTouchListener(this.touchListener);
    }

    /**
     * Clears the camera listener and the touch listener on both the SurfaceView child and the
     * MapView. Because both possible targets are cleared, it does not need to know which one
     * attachListeners used.
     */
    private void detachListeners() {
        if (this.naviMap == null || this.mMapView == null) {
            return;
        }

        this.naviMap.setOnCameraChangeListener(null);
        View view = null;
        int childCount = this.mMapView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            view = this.mMapView.getChildAt(i);
            if (view != null && (view instanceof SurfaceView)) {
                break;
            } else {
                view = null;
            }
        }

        if(view != null){
            view.setOnTouchListener(null);
        }

        this.mMapView.setOnTouchListener(null);
    }

    /**
     * Applies the current camera center and, when the panel is enabled, makes sure the turn panel
     * exists.
     */
    private void refreshCameraAndPanel() {
        this.updateCameraCenter();
        if (this.naviPanelEnabled) {
            this.ensureNaviPanel();
        }
    }

    /**
     * Removes every marker from the map and nulls each single-marker field, so the next route or
     * location update creates them afresh. The way-point and milestone lists are emptied but kept,
     * and a null milestone list is allowed.
     */
    private void clearMarkers() {
        if (this.locationMarker != null) {
            this.locationMarker.remove();
            this.locationMarker = null;
        }

        if (this.compassMarker != null) {
            this.compassMarker.remove();
            this.compassMarker = null;
        }

        if (this.mFromMarker != null) {
            this.mFromMarker.remove();
            this.mFromMarker = null;
        }

        if (this.mRealFromMarker != null) {
            this.mRealFromMarker.remove();
            this.mRealFromMarker = null;
        }

        if (this.mToMarker != null) {
            this.mToMarker.remove();
            this.mToMarker = null;
        }

        if (this.mRealToMarker != null) {
            this.mRealToMarker.remove();
            this.mRealToMarker = null;
        }

        if (this.directionArrowMarker != null) {
            this.directionArrowMarker.remove();
            this.directionArrowMarker = null;
        }

        for (Marker marker : this.wayPointMarkers) {
            marker.remove();
        }

        this.wayPointMarkers.clear();

        if (this.milestoneMarkers == null || this.milestoneMarkers.size() == 0) {
            return;
        }

        for (Marker marker : this.milestoneMarkers) {
            marker.remove();
        }

        this.milestoneMarkers.clear();

    }

    /**
     * Removes the route polyline and all markers but keeps routeData, routePoints and icon
     * settings. It is used when navigation starts and during destroy.
     */
    public void clearAllRouteUI() {
        if (this.routePolyline != null) {
            this.routePolyline.remove();
            this.routePolyline = null;
        }

        this.clearMarkers();
    }

    /**
     * startPoint is always the first route point. realStartPoint comes from the route's start POI
     * and keeps its previous value when that POI is null. A marker is shown when a custom bitmap
     * is set or the hide flag is off; an existing marker is only moved, so its icon is not
     * reloaded here. A new marker uses the custom bitmap, or the start asset for the current day
     * or night resources.
     */
    private void updateStartMarkers(final RouteData route) {

        startPoint = route.getRoutePoints().get(0);
        NaviPoi routeStartPoint = route.getRouteStartPoint();
        if (routeStartPoint != null) {
            realStartPoint = new LatLng(routeStartPoint.getLatitude(), routeStartPoint.getLongitude());
        }

        if (startPointIcon != null || !hideStartPointIcon) {
            if (this.mFromMarker != null) {
                this.mFromMarker.setPosition(startPoint);
            } else {
                if(null != startPointIcon){
                    this.mFromMarker = this.mTencentMap.addMarker(
                            new MarkerOptions(startPoint)
                                    .anchor(0.5f, 0.5f)
                                    .icon(BitmapDescriptorFactory.fromBitmap(startPointIcon)));

                }else{
                    Bitmap bitmap = AssetBitmapLoader.loadBitmap(getContext(), "line_start_point.png", dayRes);
                    this.mFromMarker = this.mTencentMap.addMarker(
                            new MarkerOptions(startPoint)
                                    .anchor(0.5f, 0.5f)
                                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
                }
                this.mFromMarker.setInfoWindowEnable(mInfoWindowEnable);
            }
        } else {
            if (this.mFromMarker != null) {
                this.mFromMarker.remove();
            }

        }

        // Real-point markers anchor at the bottom center (0.5, 1) so the pin tip sits on the
        // point, and zIndex 1 draws them above the centred route-point markers.
        if (realStartPointIcon != null || !hideRealStartPointIcon) {
            if (mRealFromMarker != null) {
                mRealFromMarker.setPosition(realStartPoint);
            } else {
                if(null != realStartPointIcon){
                    mRealFromMarker = mTencentMap.addMarker(
                            new MarkerOptions(realStartPoint).anchor(0.5f, 1).icon(BitmapDescriptorFactory.fromBitmap(realStartPointIcon))
                                    .zIndex(1));
                }else{
                    Bitmap bitmap = AssetBitmapLoader.loadBitmap(getContext(), "line_real_start_point.png", dayRes);
                    mRealFromMarker = mTencentMap.addMarker(
                            new MarkerOptions(realStartPoint).anchor(0.5f, 1).icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                                    .zIndex(1));
                }
                mRealFromMarker.setInfoWindowEnable(mInfoWindowEnable);
            }
        } else {
            if (mRealFromMarker  != null) {
                mRealFromMarker.remove();
            }
        }
    }

    /**
     * Same scheme as the start markers, using the last route point and the destination POI. When a
     * marker is hidden here its field is also set to null, so showing it again later creates a new
     * marker.
     */
    private void updateEndMarkers(final RouteData route) {
        // The point count is 0 when the route has no point list.
        int totalPoints = route.getRoutePoints() != null ? route.getRoutePoints().size() : 0;
        endPoint = route.getRoutePoints().get(totalPoints - 1);

        NaviPoi dest = route.getRouteDestPoint();
        if (dest != null) {
            realEndPoint = new LatLng(dest.getLatitude(), dest.getLongitude());
        }

        if (endPointIcon != null || !hideEndPointIcon) {
            if (mToMarker != null) {
                mToMarker.setPosition(endPoint);
            } else {

                if(null != endPointIcon){
                    mToMarker = mTencentMap.addMarker(
                            new MarkerOptions(endPoint).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromBitmap(endPointIcon)));

                }else{
                    Bitmap bitmap = AssetBitmapLoader.loadBitmap(getContext(), "line_end_point.png", dayRes);
                    mToMarker = mTencentMap.addMarker(
                            new MarkerOptions(endPoint).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
                }
                mToMarker.setInfoWindowEnable(mInfoWindowEnable);
            }
        } else {
            if (mToMarker != null) {
                mToMarker.remove();
            }

            mToMarker = null;
        }

        if (realEndPointIcon != null || !hideRealEndPointIcon) {
            if (mRealToMarker != null) {
                mRealToMarker.setPosition(realEndPoint);
            } else {
                if(null != realEndPointIcon){
                    mRealToMarker = mTencentMap.addMarker(
                            new MarkerOptions(realEndPoint).anchor(0.5f, 1).icon(BitmapDescriptorFactory.fromBitmap(realEndPointIcon))
                                    .zIndex(1));
                }else{
                    Bitmap bitmap = AssetBitmapLoader.loadBitmap(getContext(), "line_real_end_point.png", dayRes);
                    mRealToMarker = mTencentMap.addMarker(new MarkerOptions(realEndPoint).anchor(0.5f, 1)
                            .icon(BitmapDescriptorFactory
                                    .fromBitmap(bitmap)).zIndex(1));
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
     * Creates the turn panel once and adds it to this layout. It is set INVISIBLE on every call,
     * and onUpdateNavigationData makes it visible when the first navigation data arrives.
     */
    private void ensureNaviPanel() {
        if (this.carNaviPanel == null) {
            this.carNaviPanel = new CarNaviPanel(getContext());
            this.addView(this.carNaviPanel);
        }
        this.carNaviPanel.setVisibility(INVISIBLE);
    }

    /**
     * Reloads asset-based icons after a day or night resource switch and does nothing unless
     * iconsDirty is set. Markers showing a caller-supplied bitmap keep it. The exception is the
     * location marker, which uses carIcon or weakGpsCarIcon for the current GPS state before
     * falling back to an asset. The compass is always reset to an asset chosen by mIsNightMode.
     */
    private void refreshIcons() {
        if (this.iconsDirty == false) {
            return;
        }

        // update start
        if (this.mFromMarker != null && this.startPointIcon == null) { // start marker
            Bitmap bitmap = AssetBitmapLoader.loadBitmap(getContext(), "line_start_point.png", dayRes);
            this.mFromMarker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
        }
        if (mRealFromMarker != null && this.realStartPointIcon == null) { // real start marker
            Bitmap bitmap = AssetBitmapLoader.loadBitmap(getContext(), "line_real_start_point.png", dayRes);
            mRealFromMarker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
        }
        // update start

        // update end
        if (mToMarker != null && endPointIcon == null) { // end marker
            Bitmap bitmap = AssetBitmapLoader.loadBitmap(getContext(), "line_end_point.png", dayRes);
            mToMarker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
        }
        if (mRealToMarker != null && realEndPointIcon == null) { // real end marker
            Bitmap bitmap = AssetBitmapLoader.loadBitmap(getContext(), "line_real_end_point.png", dayRes);
            mRealToMarker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
        }
        // update end

        // update waypoints
        if (wayPointMarkers.size() > 0 && wayPointIcons == null) { // all waypoint markers
            Bitmap bitmap = AssetBitmapLoader.loadBitmap(getContext(), "line_pass_point.png", dayRes);
            for (Marker marker : wayPointMarkers) {
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
            }
        }
        // update waypoints

        // update location marker
        if (this.locationMarker != null) {
            Bitmap bitmap = this.gpsAvailable ? this.carIcon : this.weakGpsCarIcon;
            if (bitmap == null) {
                bitmap = AssetBitmapLoader.loadBitmap(getContext(),
                        this.gpsAvailable ? "navi_marker_location.png" : "navi_marker_weak_location.png", dayRes);
            }
            this.locationMarker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
        }

        // update compass marker
        if (this.compassMarker != null) {
            Bitmap bitmap = AssetBitmapLoader.loadBitmap(getContext(),
                    mIsNightMode ? "navi_location_compass_nav_night.png" : "navi_location_compass_nav.png",
                    dayRes);
            this.compassMarker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
        }

        this.iconsDirty = false;
    }

    /**
     * Replaces the road-name labels along the route. Old labels are cleared first, and new ones
     * are added only when a route exists and RouteSectionBuilder parses it successfully.
     */
    private void updateRouteNameSegments() {
        this.naviMap.clearRouteNameSegments();

        RouteSectionBuilder routeSectBuilder = new RouteSectionBuilder();
        boolean ret = this.routeData != null && routeSectBuilder.parseRouteData(this.routeData);

        if (ret) {
            this.naviMap.addRouteNameSegments(routeSectBuilder.names, routeSectBuilder.points);
        }
    }

    /**
     * Sets where the camera target sits on screen. Only MODE_3DCAR_TOWARDS_UP uses the heading-up
     * pair; every other mode, including bounce and the overviews, uses the 2D pair. With the
     * default (0.5, 0.75), the car sits horizontally centred and three quarters of the way down.
     */
    private void updateCameraCenter() {
        if (this.mTencentMap == null) {
            return;
        }

        if (NaviMode.MODE_3DCAR_TOWARDS_UP == this.naviMode) {
            this.mTencentMap.setCameraCenterProportion(this.cameraCenterXTowardsUp, this.cameraCenterYTowardsUp);
        }
        else {
            this.mTencentMap.setCameraCenterProportion(this.cameraCenterX2D, this.cameraCenterY2D);
        }
    }

    /**
     * After a stop, naviMode is never left as MODE_BOUNCE; the interrupted mode held in
     * pendingNaviMode becomes current again.
     */
    private void restoreNaviMode() {
        if (this.naviMode == NaviMode.MODE_BOUNCE) {
            this.naviMode = this.pendingNaviMode;
        }
    }

    /**
     * Handles each attached location. Nothing happens while paused, which is the time after onStop
     * and before onResume. The order matters: markers, milestone pruning and the camera all run
     * before attachedLocation is replaced, so they can compare against the previous fix.
     * mPrePointIndex changes only for valid fixes.
     */
    @Override
    public void onUpdateAttachedLocation(final AttachedLocation attached) {
        if (paused) {
            return;
        }

        if (attached != null) {
            if (attached.isValid()) {
                mPrePointIndex = attached.getPrePointIndex();
            }

            this.updateCarMarker(attached);
            this.updateCompassMarker(attached);
            this.removePassedMilestones(attached.getAttachedIndex());

            NaviMode currentMode = naviMode;
            // In full overview the whole route is fitted only on the first fix, and later fixes
            // leave the camera where the user sees it. Every other mode follows each fix.
            if (NaviMode.MODE_OVERVIEW == currentMode) {
                if (!locationReceived) {
                    updateCamera(attached, false, currentMode, currentMode);
                }
            } else {
                updateCamera(attached, locationReceived, currentMode, currentMode);
            }

            locationReceived = true;

            // The overview and bounce modes have no camera following the car, so the route is
            // erased directly from the fix here. The follow modes erase through the camera change
            // listener.
            if (NaviMode.MODE_BOUNCE == currentMode || NaviMode.MODE_OVERVIEW == currentMode || NaviMode.MODE_REMAINING_OVERVIEW == currentMode) {
                eraseRouteToLocation(attached);
            }

            this.attachedLocation = attached;
        }
    }

    /**
     * Shows the turn panel on the first data it receives and updates the turn icon, the distance
     * and the next two roads. The data is also forwarded to the info panel when that panel has
     * been created.
     */
    @Override
    public void onUpdateNavigationData(NavigationData navi) {
        if (this.carNaviPanel != null && this.naviPanelEnabled) {

            if(View.INVISIBLE == this.carNaviPanel.getVisibility()){
                this.carNaviPanel.setVisibility(View.VISIBLE);
            }

            this.carNaviPanel.updateTurnIcon(navi.getTurnIcon());
            this.carNaviPanel.updateDistanceToNextRoad(navi.getDistanceToNextRoad());
            this.carNaviPanel.updateNextRoadName(navi.getNextRoadName());
            this.carNaviPanel.updateNextNextInfo(navi.getNextTurnIcon(), navi.getNextNextRoadName());
        }

        if(null != this.naviInfoPanel){
            this.naviInfoPanel.onUpdateNavigationData(navi);
        }
    }

    @Override
    public int onVoiceBroadcast(NaviTts navitts) {
        return 0;
    }

    @Override
    public void onArrivedDestination() {

    }

    @Override
    public void onOffRoute() {

    }

    @Override
    public void onRecalculateRouteSuccess(ArrayList<RouteData> arrayList) {

    }


    @Override public void onGpsRssiChanged(int rssi) {

    }

    /**
     * A null route is ignored. mPrePointIndex is reset to 0 because point indices refer to the new
     * route's point list.
     */
    @Override
    public void onUpdateCurrentRoute(final RouteData routeData) {
        TLog.d("onUpdateTraffic", 4, "onUpdateRoute");

        if (routeData == null) {
            return;
        }

        this.mPrePointIndex = 0;
        this.updateRoute(routeData);
    }

    @Override
    public void onGpsWeakNotify() {

    }

    @Override
    public void onGpsStrongNotify() {

    }

    /**
     * Rotates the car marker to the sensor heading. A negative heading is mapped into 0..360, so
     * -30 becomes 330. Changes of 7.5 degrees or less from the last applied heading are ignored to
     * avoid jitter: with 100 applied, 105 is skipped and 110 is applied.
     */
    @Override
    public void onDirectionUpdateBySensor(float direction) {

        if (this.locationMarker == null) {
            return;
        }

        if (direction < 0.0f) {
            direction = 360.0f - (float)Math.abs(direction);
        }

        if (this.lastRotation != -1 && Math.abs(direction - this.lastRotation) <= 7.5f) {
            return;
        }

        this.lastRotation = direction;
        this.locationMarker.setRotation(direction);
    }

    @Override public void onStart() {
        super.onStart();
    }

    /**
     * Pausing is tied to onStop and onResume rather than onPause, so location updates are still
     * drawn while the view is only paused.
     */
    @Override public void onResume() {
        super.onResume();

        paused = false;
    }

    @Override public void onPause() {
        super.onPause();;
    }

    @Override public void onStop() {
        super.onStop();
        paused = true;
    }

    @Override public void onDestroy() {
        super.onDestroy();

        this.destroy();
    }

    @Override public void onRestart() {
        super.onRestart();
    }

    /**
     * Marks icons dirty only when the day or night resource flag actually changes, so repeated
     * calls with the same value do not reload any bitmaps.
     */
    @Override public void onChangeRes(final boolean day) {
        if (this.dayRes != day) {
            this.iconsDirty = true;
        }

        this.dayRes = day;

        refreshIcons();
    }


    /**
     * Listeners are attached here rather than in the constructor, so drags and camera moves only
     * matter during navigation. Leftover route UI is cleared, and naviStarted lets the car and
     * compass markers be created.
     */
    @Override public void onStartNavi() {

        attachListeners();

        this.clearAllRouteUI();

        this.naviStarted = true;
    }

    /**
     * Cancels any pending bounce, detaches listeners and leaves a real mode current. It resets the
     * location state so that the next start treats its first fix as new: the camera move is direct
     * and the marker again follows the road direction until a sensor heading arrives.
     */
    @Override public void onStopNavi() {
        if (this.handler != null) {
            this.handler.removeCallbacks(bounceRunnable);
            this.handler.removeCallbacksAndMessages(null);
        }

        detachListeners();

        restoreNaviMode();

        this.naviStarted = false;

        this.locationReceived = false;
        this.attachedLocation = null;

        this.lastRotation = -1;

    }

    @Override
    public TencentMap getMap() {
        return super.getMap();
    }

    /**
     * Stores the flag for markers created later and applies it to the start, end, real start, real
     * end and way-point markers that already exist.
     */
    public void setPonitInfoWindowEnable(boolean isEnable) {
        mInfoWindowEnable = isEnable;

        if(mFromMarker != null) {
            mFromMarker.setInfoWindowEnable(isEnable);
        }

        if(mRealFromMarker != null) {
            mRealFromMarker.setInfoWindowEnable(mInfoWindowEnable);
        }

        if(mToMarker != null) {
            mToMarker.setInfoWindowEnable(mInfoWindowEnable);
        }

        if(mRealToMarker != null) {
            mRealToMarker.setInfoWindowEnable(mInfoWindowEnable);
        }

        for(Marker marker : wayPointMarkers) {
            if(marker != null) {
                marker.setInfoWindowEnable(mInfoWindowEnable);
            }
        }
    }

    /**
     * A null argument is ignored. Otherwise all four icon fields are replaced, including with null
     * members, which makes later updates fall back to assets. Only the location icon for the
     * current GPS state and the compass icon for the current day or night status are swapped
     * immediately; because isNightStatus returns false, that is the day compass icon.
     */
    public void setCustomizedIcons(CustomizedIcons icons) {
        if (icons == null) {
            return;
        }

        this.carIcon = icons.carIcon;
        this.weakGpsCarIcon = icons.carIconForWeakGps;
        this.dayCompassIcon = icons.compassIconForDay;
        this.nightCompassIcon = icons.compassIconForNight;

        if (this.locationMarker != null && this.carIcon != null && this.gpsAvailable) {
            this.locationMarker.setIcon(BitmapDescriptorFactory.fromBitmap(this.carIcon));
        }
        else if (this.locationMarker != null && this.weakGpsCarIcon != null && !this.gpsAvailable) {
            this.locationMarker.setIcon(BitmapDescriptorFactory.fromBitmap(this.weakGpsCarIcon));
        }

        if (this.compassMarker != null && this.dayCompassIcon != null && !this.isNightStatus()) {
            this.compassMarker.setIcon(BitmapDescriptorFactory.fromBitmap(this.dayCompassIcon));
        }
        else if (this.compassMarker != null && this.nightCompassIcon != null && this.isNightStatus()) {
            this.compassMarker.setIcon(BitmapDescriptorFactory.fromBitmap(this.nightCompassIcon));
        }
    }

    /**
     * Repeated reports of the same state are ignored. On a real change the location marker gets
     * the custom icon for the new state or its asset fallback, and the panel's GPS indicator is
     * updated.
     */
    @Override public void onGpsStatusChanged(final boolean available) {

        if (this.gpsAvailable == available) {
            return;
        }

        this.gpsAvailable = available;

        if (this.locationMarker != null) {
            Bitmap bitmap = null;
            if (available) {
                bitmap = this.carIcon;
                if (bitmap == null) {
                    bitmap = AssetBitmapLoader.loadBitmap(getContext(), "navi_marker_location.png", dayRes);
                }
            } else {
                bitmap = this.weakGpsCarIcon;
                if (bitmap == null) {
                    bitmap = AssetBitmapLoader.loadBitmap(getContext(), "navi_marker_weak_location.png", dayRes);
                }
            }
            this.locationMarker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
        }

        if (this.carNaviPanel != null) {
            this.carNaviPanel.setGPSSignal(available);
        }
    }

    /**
     * Must be called before a view is constructed, since initMap reads the static options only
     * once.
     */
    public static void setTencentMapOptions(TencentMapOptions options) {
        mapOptions = options;
    }

    /**
     * Values other than 0 and 1 are ignored, but the current erase type is still reapplied to an
     * existing polyline.
     */
    public void setRouteEraseType(int eraseType) {
        if (eraseType == 0 || eraseType == 1) {
            this.eraseType = eraseType;
        }

        if (routePolyline != null) {
            routePolyline.setEraseable(this.eraseType == 1);
        }
    }

    /**
     * Non-positive spacing is ignored. The new spacing only takes effect when the route polyline
     * is next drawn.
     */
    public void setNaviLineArrowSpacing(int arrowSpacing) {
        if (arrowSpacing > 0) {
            this.arrowSpacing = arrowSpacing;
        }
    }

    /**
     * Both colors take effect only when drawRoutePolyline next builds the line.
     */
    public void setNaviLineColor(int lineColor, int eraseColor) {
        this.lineColor = lineColor;
        this.eraseColor = eraseColor;
    }

    /**
     * Applies the visibility to the compass at once and records it for the current mode only. In
     * MODE_BOUNCE no flag is stored, so the next location update may override the choice. Any
     * later mode change resets the flags through applyModeVisibility.
     */
    public void setCompassMarkerVisible(boolean visible) {
        if (this.compassMarker != null) {
            this.compassMarker.setVisible(visible);
        }

        if (NaviMode.MODE_3DCAR_TOWARDS_UP == this.naviMode) {
            this.compassVisibleTowardsUp = visible;
        }
        else if (NaviMode.MODE_2DMAP_TOWARDS_NORTH == this.naviMode) {
            this.compassVisible2D = visible;
        }
        else if (NaviMode.MODE_OVERVIEW == this.naviMode) {
            this.compassVisibleOverview = visible;
        }
        else if (NaviMode.MODE_REMAINING_OVERVIEW == this.naviMode) {
            this.compassVisibleRemaining = visible;
        }
    }

    /**
     * A non-positive width leaves the stored width unchanged, but the stored width is reapplied to
     * an existing polyline either way.
     */
    public void setNaviLineWidth(int lineWidth) {
        if (lineWidth > 0) {
            this.lineWidth = lineWidth;
        }

        if (this.routePolyline != null) {
            this.routePolyline.setWidth(this.lineWidth);
        }
    }

    public void setNaviMapActionCallback(NaviMapActionCallback callback) {
        this.mapActionCallback = callback;
    }

    /**
     * Each margin is raised to its floor: a top of 25 becomes 40, while a top of 60 stays 60. The
     * camera is refreshed at once when a location is known.
     */
    public void setVisibleRegionMargin(int topPadding, int leftPadding, int bottomPadding, int rightPadding) {
        this.marginTop = Math.max(topPadding, 40);
        this.marginLeft = Math.max(leftPadding, 10);
        this.marginBottom = Math.max(bottomPadding, 20);
        this.marginRight = Math.max(rightPadding, 10);

        if (this.attachedLocation != null) {
            this.updateCamera(this.attachedLocation, this.locationReceived, this.naviMode, this.naviMode);
        }
    }

    /**
     * Disabling only hides the panel, so its content is kept. Enabling creates it if needed, but
     * it stays invisible until the next navigation data arrives.
     */
    public void setNaviPanelEnabled(boolean enabled) {
        this.naviPanelEnabled = enabled;

        if (enabled) {
            this.refreshCameraAndPanel();
        }
        else if (this.carNaviPanel != null) {
            this.carNaviPanel.setVisibility(INVISIBLE);
        }

    }

    /**
     * MODE_BOUNCE is rejected because only touch handling enters it. The previous mode records the
     * real mode, with bounce replaced by the mode it interrupted. If a location is known, any
     * running camera animation is stopped and the markers and camera are updated right away. The
     * mode is then saved in NaviSettings, applied to the camera center and marker visibility,
     * reported to the callback, and any scheduled bounce return is cancelled because the user has
     * chosen a mode explicitly.
     */
    public void setNaviMode(NaviMode mode) {
      if (mode == NaviMode.MODE_BOUNCE) {
          return;
      }

        this.previousNaviMode = this.naviMode == NaviMode.MODE_BOUNCE ? this.pendingNaviMode : this.naviMode;
        this.naviMode = mode;
        this.pendingNaviMode = mode;

        if (this.attachedLocation != null) {
            if (mTencentMap != null) {
                mTencentMap.stopAnimation();
            }

            this.updateCarMarker(this.attachedLocation);
            this.updateCompassMarker(this.attachedLocation);
            // Passing previousNaviMode lets updateCamera jump instead of animating whenever the
            // mode has just changed.
            this.updateCamera(this.attachedLocation, this.locationReceived, this.naviMode, this.previousNaviMode);
        }

        NaviSettings.setNaviMode(mode);

        this.updateCameraCenter();

        this.applyModeVisibility(mode);

        if (this.modeChangeCallback != null) {
            this.modeChangeCallback.onNaviModeChanged(this.naviMode);
        }

        if (handler != null && bounceRunnable != null) {
            handler.removeCallbacks(bounceRunnable);
        }
    }

    public void setNaviModeChangeCallback(NaviModeChangeCallback callback) {
        this.modeChangeCallback = callback;
    }

    public NaviMode getNaviMode() {
        return this.naviMode;
    }

    public boolean isBounceEnabled() {
        return this.bounceEnabled;
    }

    /**
     * Seconds are multiplied by a long, so large values do not overflow an int. Non-positive
     * values are ignored. While bouncing, the timer restarts with the new full delay counted from
     * now.
     */
    public void setBounceTime(final int seconds) {
        if (seconds > 0) {
            this.bounceTimeMillis = seconds * 1000L;

            if (this.naviMode == NaviMode.MODE_BOUNCE) {
                if (handler != null && bounceRunnable != null) {
                    handler.removeCallbacks(bounceRunnable);
                    if (bounceEnabled) {
                        handler.postDelayed(bounceRunnable, bounceTimeMillis);
                    }
                }
            }
        }
    }

    /**
     * While bouncing, enabling restarts the full delay. Disabling cancels the pending return, so
     * the view stays in MODE_BOUNCE until a mode is set or another drag is handled.
     */
    public void setBounceEnabled(final boolean enabled) {
        this.bounceEnabled = enabled;

        if (this.naviMode == NaviMode.MODE_BOUNCE) {
            if (handler != null && bounceRunnable != null) {
                handler.removeCallbacks(bounceRunnable);
                if (bounceEnabled) {
                    handler.postDelayed(bounceRunnable, bounceTimeMillis);
                }
            }
        }
    }

    /**
     * Acts only in full overview, not remaining overview, and returns to the mode recorded before
     * overview was entered.
     */
    public void exitFullViewMode() {
        if (NaviMode.MODE_OVERVIEW == this.naviMode) {
            this.setNaviMode(this.previousNaviMode);
        }
    }

    /**
     * A null or empty list is ignored and the previous points are kept;
     * clearExtraPointsInVisibleRegion empties them instead. In remaining overview the camera is
     * refitted at once from the car's current route index.
     */
    public void updateExtraPointsInVisibleRegion(ArrayList<LatLng> points) {
        if (points == null  || points.size() < 1) {
            return;
        }

        this.extraPoints.clear();
        this.extraPoints.addAll(points);

        if (NaviMode.MODE_REMAINING_OVERVIEW == this.naviMode) {
            this.fitRouteBounds(mPrePointIndex);
        }
    }

    public void clearExtraPointsInVisibleRegion() {
        this.extraPoints.clear();
    }

    /**
     * Creates the info panel once, configured to show only the current speed, in walk mode, full
     * width and wrapping its content. Every call reapplies the day or night mode and the map and
     * makes the panel visible. The panel is returned so the caller can adjust it further.
     */
    public CarNaviInfoPanel showNaviInfoPanel() {
        if(null == naviInfoPanel){
            naviInfoPanel = new CarNaviInfoPanel(getContext());

            CarNaviInfoPanel.NaviInfoPanelConfig config = new CarNaviInfoPanel.NaviInfoPanelConfig();
            config.setCurrentSpeedEnable(true);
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
                public void onClose() {
                }

                @Override
                public void onRerouteClick() {
                }

                @Override
                public void onDayNightModeChange(DayNightMode mode) {
                }

                @Override
                public void onNaviTtsModeChange(NavTtsMode mode) {
                }

                // Road-type changes from the panel are forwarded to the road type listener when
                // one is set.
                @Override
                public void changeRoadType(int roadType) {
                    if(null != roadTypeListener){
                        roadTypeListener.onUpdateRoadType(roadType);
                    }
                }

                @Override
                public void continueNavi(int status) {
                    // Continue ends a bounce immediately by reposting the runnable with no delay.
                    // Outside bounce it does nothing.
                    if (naviMode == NaviMode.MODE_BOUNCE) {
                        if (null != handler && null != bounceRunnable) {
                            handler.removeCallbacks(bounceRunnable);
                            handler.postDelayed(bounceRunnable, 0);
                        }
                    }
                }

                @Override
                public void quitEullView() {
                    exitFullViewMode();
                }

                @Override
                public void onNaviModeChange(NaviMode mode) {
                    setNaviMode(mode);
                }
            });

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            this.addView(naviInfoPanel, params);
        }

        naviInfoPanel.setDayNightMode(dayNightMode);
        naviInfoPanel.setTencentMap(this.mTencentMap);
        naviInfoPanel.setVisibility(VISIBLE);

        return naviInfoPanel;
    }

    public void hideNaviInfoPanel() {
        if (this.naviInfoPanel != null) {
            this.naviInfoPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Always reports day status, which decides the compass icon chosen in setCustomizedIcons.
     */
    public boolean isNightStatus(){
        return false;
    }

    /**
     * Sets the camera center for heading-up mode. Values outside 0.25..0.75 are replaced by
     * defaults rather than limited: x 0.9 becomes 0.5, y 0.2 becomes 0.75, and y 0.6 is kept.
     */
    public void setNaviFixingProportion3D(float x, float y) {
        this.cameraCenterXTowardsUp = clampProportionX(x);
        this.cameraCenterYTowardsUp = clampProportionY(y);

        this.updateCameraCenter();
    }

    public void setNaviFixingProportion2D(float x, float y) {
        this.cameraCenterX2D = clampProportionX(x);
        this.cameraCenterY2D = clampProportionY(y);

        this.updateCameraCenter();
    }


    /**
     * Removes the current start markers and applies the new bitmaps. A null bitmap hides that
     * marker for later route updates. A non-null bitmap is stored and, if a route already set the
     * point, drawn immediately with the same anchors as updateStartMarkers; otherwise it is drawn
     * on the next route update.
     */
    public void configStartPointMarkerpresentation(Bitmap startBitmap, Bitmap realStartBitmap) {
        if (this.mFromMarker != null) {
            this.mFromMarker.remove();
        }

        if (this.mRealFromMarker != null) {
            this.mRealFromMarker.remove();
        }

        if (startBitmap == null) {
            this.hideStartPointIcon = true;
            this.startPointIcon = null;
            this.mFromMarker = null;
        } else {
            this.startPointIcon = startBitmap;
            if (this.startPoint != null) {
                this.mFromMarker = mTencentMap.addMarker(
                        new MarkerOptions(startPoint).anchor(0.5f, 0.5f)
                                .icon(BitmapDescriptorFactory.fromBitmap(startBitmap)));
                this.mFromMarker.setInfoWindowEnable(mInfoWindowEnable);
            }
        }

        if (realStartBitmap == null) {
            this.hideRealStartPointIcon = true;
            this.realStartPointIcon = null;
            this.mRealFromMarker = null;
        } else {
            this.realStartPointIcon = realStartBitmap;
            if (this.realStartPoint != null) {
                this.mRealFromMarker = mTencentMap.addMarker(
                        new MarkerOptions(realStartPoint).anchor(0.5f, 1)
                                .icon(BitmapDescriptorFactory.fromBitmap(realStartBitmap))
                                .zIndex(1));
                this.mRealFromMarker.setInfoWindowEnable(mInfoWindowEnable);
            }
        }
    }

    /**
     * The end-side counterpart of the start configuration: current markers are removed, a null
     * bitmap hides the marker from then on, and a non-null bitmap is drawn at once when the end
     * point is already known.
     */
    public void configEndPointMarkerpresentation(final Bitmap endBitmap, final Bitmap realEndBitmap) {
        if (this.mToMarker != null) {
            this.mToMarker.remove();
        }

        if (this.mRealToMarker != null) {
            this.mRealToMarker.remove();
        }

        if (endBitmap == null) {
            this.hideEndPointIcon = true;
            this.endPointIcon = null;
            this.mToMarker = null;
        }
        else {
            this.endPointIcon = endBitmap;
            if (this.endPoint != null) {
                this.mToMarker = mTencentMap.addMarker(
                        new MarkerOptions(endPoint).anchor(0.5f, 0.5f)
                                .icon(BitmapDescriptorFactory.fromBitmap(endBitmap)));
                this.mToMarker.setInfoWindowEnable(mInfoWindowEnable);
            }
        }

        if (realEndBitmap == null) {
            this.hideRealEndPointIcon = true;
            this.realEndPointIcon = null;
            this.mRealToMarker = null;
        }
        else {
            this.realEndPointIcon = realEndBitmap;
            if (this.realEndPoint != null) {
                this.mRealToMarker = mTencentMap.addMarker(
                        new MarkerOptions(realEndPoint).anchor(0.5f, 1)
                                .icon(BitmapDescriptorFactory.fromBitmap(realEndBitmap)));
                this.mRealToMarker.setInfoWindowEnable(mInfoWindowEnable);
            }
        }
    }

    /**
     * Replaces all way-point pins. A null list hides default pins from later route updates.
     * Otherwise bitmap i goes to the i-th way point that has a position, and way points beyond the
     * list get the default pin. For example, with three way points and bitmaps [A, null], the
     * first shows A, the second gets a marker that is added and then removed from the map, and the
     * third shows the default pin.
     */
    public void configWayPointMarkerpresentation(final ArrayList<Bitmap> waypointBitmaps) {
        for (Marker marker : wayPointMarkers) {
            marker.remove();
        }
        wayPointMarkers.clear();

        if (waypointBitmaps == null) {
            hideWayPointIcons = true;
            wayPointIcons = null;
        }
        else {
            wayPointIcons = waypointBitmaps;

            if (waypoints == null || waypoints.size() == 0) {
                return;
            }

            int i = 0;
            int count = wayPointIcons.size();
            for (WayPoint waypoint : waypoints) {
                if (waypoint.point == null) {
                    continue;
                }

                Bitmap defaultWayPointPin = AssetBitmapLoader.loadBitmap(getContext(), "line_pass_point.png", dayRes);
                if (i < count) {
                    Bitmap bmp = waypointBitmaps.get(i);
                    MarkerOptions option = new MarkerOptions(waypoint.point).anchor(0.5f, 1)
                            .icon(BitmapDescriptorFactory.fromBitmap(bmp != null ? bmp : defaultWayPointPin));
                    Marker marker = this.mTencentMap.addMarker(option);
                    wayPointMarkers.add(marker);
                    // The removed marker stays in wayPointMarkers, so the list stays non-empty and
                    // updateWayPointMarkers will not redraw pins on later route updates.
                    if (bmp == null) {
                        marker.remove();
                    }
                }
                else {
                    wayPointMarkers.add(mTencentMap.addMarker(
                            new MarkerOptions(waypoint.point).anchor(0.5f, 1)
                                    .icon(BitmapDescriptorFactory.fromBitmap(defaultWayPointPin))));
                }

                ++i;
            }
        }

        for(Marker marker : wayPointMarkers) {
            marker.setInfoWindowEnable(mInfoWindowEnable);
        }
    }

    /**
     * Builds the route line from all route points, with arrows drawn using the asset arrow texture
     * at arrowSpacing and the current colors. The line is put on level 1. It becomes eraseable
     * only for erase type 1, takes a custom width only when one was set, and is recorded under the
     * route id.
     */
    private void drawRoutePolyline(final RouteData routeData) {
        if (routePolyline != null) {
            routePolyline.remove();
        }

        PolylineOptions lineOptions = new PolylineOptions()
          .addAll(routeData.getRoutePoints())
          .arrow(true)
          .arrowTexture(BitmapDescriptorFactory.fromAsset("tencentmap/navisdk/color_arrow_texture.png"))
          .color(lineColor)
          .eraseColor(eraseColor)
          .lineType(0)
          .arrowSpacing(arrowSpacing);

        routePolyline = mTencentMap.addPolyline(lineOptions);

        routePolyline.setLevel(1);


        if (eraseType == 1) {
            this.routePolyline.setEraseable(true);
        }

        if (this.lineWidth != 0) {
            this.routePolyline.setWidth(this.lineWidth);
        }
        this.routePolylinesById.put(routeData.getRouteId(), routePolyline);

    }

    /**
     * Creates the car marker on the first fix after navigation starts, at zIndex 10 so it draws
     * above the compass at 9, and flat so it lies on the map plane. It then positions it through
     * updateMarkerPosition. A caller-supplied car icon replaces the asset when one is set.
     */
    private void updateCarMarker(final AttachedLocation attached) {
        if (null == mTencentMap) {
            return;
        }

        if (!this.naviStarted) {
            return;
        }

        if (this.locationMarker == null) {
            Bitmap bitmap = this.carIcon;
            if (bitmap == null) {
                bitmap = AssetBitmapLoader.loadBitmap(getContext(), "navi_marker_location.png", dayRes);
            }
            this.locationMarker = mTencentMap.addMarker(
                    new MarkerOptions(new LatLng(attached.getAttachedLatitude(), attached.getAttachedLongitude()))
                            .anchor(0.5f, 0.5f)
                            .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                            .zIndex(10)
                            .flat(true)
                            .clockwise(false));
            this.locationMarker.setInfoWindowEnable(mInfoWindowEnable);
        }

        // set location
        this.updateMarkerPosition(this.locationMarker, attached, 0);
    }

    /**
     * Creates the compass marker once. The day custom icon is used when present and not night,
     * then the night custom icon when present and night, and otherwise the asset for the night
     * flag. For example, with no custom icons by day, both checks fall through to the day asset.
     * Visibility is recomputed on every fix from the per-mode flags, and type 1 keeps it from
     * being rotated to the road direction.
     */
    private void updateCompassMarker(final AttachedLocation attached) {
        if (null == mTencentMap) {
            return;
        }

        if (!this.naviStarted) {
            return;
        }

        if (this.compassMarker == null) {
            Bitmap bitmap = this.dayCompassIcon;
            if (bitmap == null || this.mIsNightMode) {
                bitmap = this.nightCompassIcon;
                if (bitmap == null || !this.mIsNightMode) {
                    bitmap = AssetBitmapLoader.loadBitmap(
                            getContext(),
                            this.mIsNightMode ? "navi_location_compass_nav_night.png" : "navi_location_compass_nav.png",
                            dayRes);
                }
            }

            this.compassMarker = mTencentMap.addMarker(
                    new MarkerOptions(new LatLng(attached.getAttachedLatitude(), attached.getAttachedLongitude()))
                            .anchor(0.5f, 0.5f)
                            .zIndex(9)
                            .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                            .flat(true));
            this.compassMarker.setInfoWindowEnable(false);
        }

        if (this.shouldHideCompass()) {
            this.compassMarker.setVisible(false);
        } else {
            this.compassMarker.setVisible(true);
        }

        // set location
        this.updateMarkerPosition(this.compassMarker, attached, 1);
    }

    /**
     * Moves the camera for one fix according to the mode. A (0,0) fix is ignored. The bearing is
     * 360 minus the road direction, so a road direction of 90 gives a bearing of 270. In 3D
     * heading-up the camera animates when the mode is unchanged and the distance from the previous
     * fix, as returned by AssetBitmapLoader.distanceBetween, is under 100; otherwise it jumps with
     * 40 degrees of tilt. 2D stays north-up and flat. The first fix always jumps. The overview
     * modes fit bounds instead.
     */
    private void updateCamera(final AttachedLocation attached,
            final boolean locationReceived,
            final NaviMode currentMode,
            final NaviMode previousMode) {
        if (naviMap == null || mTencentMap == null || attached == null) {
            return;
        }

        if (Double.compare(attached.getAttachedLongitude(), 0) == 0 && Double.compare(attached.getAttachedLatitude(), 0) == 0) {
            return;
        }

        float rotate = 360 - attached.getRoadDirection();

        LatLng location = new LatLng(attached.getAttachedLatitude(), attached.getAttachedLongitude());
        float zoomLevel = (float)this.zoomLevel;

        if (locationReceived) {
            if (currentMode == NaviMode.MODE_3DCAR_TOWARDS_UP) {
                LatLng newLoc = new LatLng(attached.getAttachedLatitude(), attached.getAttachedLongitude());
                LatLng preLoc = null;
                double distance = 0;
                // With no previous fix the distance stays 0, so an unchanged mode animates.
                if (attachedLocation != null) {
                    preLoc = new LatLng(attachedLocation.getAttachedLatitude(), attachedLocation.getAttachedLongitude());
                    distance = AssetBitmapLoader.distanceBetween(preLoc.latitude, preLoc.longitude, newLoc.latitude, newLoc.longitude);
                }

                if (currentMode == previousMode && distance < 100) {
                    naviMap.animateToNaviPosition(location, rotate, 40, zoomLevel, true);
                }

                else {
                    CameraPosition.Builder builder = CameraPosition.builder();
                    builder.target(location).bearing(rotate).tilt(40).zoom(zoomLevel);

                    CameraPosition cameraPosition = builder.build();
                    naviMap.moveToNavPosition(CameraUpdateFactory.newCameraPosition(cameraPosition), location);
                }
            }

            else if (currentMode == NaviMode.MODE_2DMAP_TOWARDS_NORTH) {
                naviMap.animateToNaviPosition(location, 0, 0, zoomLevel, false);
            }
        }

        else {
            if (currentMode == NaviMode.MODE_3DCAR_TOWARDS_UP) {
                CameraPosition.Builder builder = CameraPosition.builder();
                builder.target(location).bearing(rotate).tilt(40).zoom(zoomLevel);

                CameraPosition cameraPosition = builder.build();
                naviMap.moveToNavPosition(CameraUpdateFactory.newCameraPosition(cameraPosition), location);
            }

            else if (currentMode == NaviMode.MODE_2DMAP_TOWARDS_NORTH) {
                CameraPosition.Builder builder = CameraPosition.builder();
                builder.target(location).bearing(0).tilt(0).zoom(zoomLevel);

                CameraPosition cameraPosition = builder.build();
                naviMap.moveToNavPosition(CameraUpdateFactory.newCameraPosition(cameraPosition), location);
            }
        }

        if (currentMode == NaviMode.MODE_OVERVIEW) {
            this.fitRouteBounds(0);
        }

        // The counter runs 0, 1, 2, 3, 4, 5, 1, and so on. Because it refits whenever the counter
        // mod 5 is 0, the remaining route is refitted on the 1st, 6th, 11th and later every fifth
        // update.
        if (currentMode == NaviMode.MODE_REMAINING_OVERVIEW) {
            // refit the remaining route only on every fifth update
            if (remainingOverviewCounter % 5 == 0) {
                this.fitRouteBounds(mPrePointIndex);
            }

            remainingOverviewCounter = remainingOverviewCounter % 5 + 1;
        }
    }

    /**
     * In the follow modes the marker is pinned at the map center and moves with the camera. In
     * other modes it is animated over 1000 ms from the previous fix to the new one, or placed
     * directly when there is no previous fix. markerType 0, the car, is rotated to the road
     * direction only until a sensor heading has been applied.
     */
    private void updateMarkerPosition(final Marker marker, final AttachedLocation attached, int markerType) {
        if (NaviMode.MODE_3DCAR_TOWARDS_UP == naviMode || NaviMode.MODE_2DMAP_TOWARDS_NORTH == naviMode) {
            marker.setInMapCenterState(true);

            if (markerType == 0 && lastRotation == -1) {
                marker.setRotation(attached.getRoadDirection());
            }

        } else {
            marker.setInMapCenterState(false);

            LatLng newLoc = new LatLng(attached.getAttachedLatitude(), attached.getAttachedLongitude());
            if (attachedLocation != null) {
                LatLng oldLoc = new LatLng(attachedLocation.getAttachedLatitude(), attachedLocation.getAttachedLongitude());

                LatLng[] list = {oldLoc, newLoc};
                MarkerRouteAnimator animator = new MarkerRouteAnimator(marker, 1000, list, false);
                animator.startAnimation();
            } else {
                marker.setPosition(newLoc);
            }

            if (markerType == 0 && lastRotation == -1) {
                marker.setRotation(attached.getRoadDirection());
            }
        }
    }

    /**
     * Erases the route line up to the fix. If the fix is itself a polyline vertex, the erase goes
     * to that vertex. Otherwise the polyline vertices between the route points before and after
     * prePointIndex are all scanned, and the one nearest the fix is chosen. Invalid fixes and an
     * index at the last route point are skipped.
     */
    private void eraseRouteToLocation(final AttachedLocation attached) {
        if (attached == null || !attached.isValid()) {
            return;
        }

        LatLng loc = new LatLng(attached.getAttachedLatitude(), attached.getAttachedLongitude());

        if (this.routePolyline != null) {
            int i = this.routePolyline.getPoints().indexOf(loc);
            if (i >= 0) {
                this.routePolyline.eraseTo(i, loc);
            } else {
                if (routePoints != null && routePoints.size() > 0 && attached.getPrePointIndex() < routePoints.size() -1) {
                    LatLng prePoint = routePoints.get(attached.getPrePointIndex());
                    LatLng nextPoint = routePoints.get(attached.getPrePointIndex() + 1);

                    int startIndex = routePolyline.getPoints().indexOf(prePoint);
                    int endIndex = routePolyline.getPoints().indexOf(nextPoint);

                    int tempIndex = startIndex;
                    LatLng tempPoint;
                    double tempDistance;

                    double minDistance = AssetBitmapLoader.distanceBetween(prePoint.latitude, prePoint.longitude, loc.latitude, loc.longitude);
                    for (int p = startIndex + 1; p < endIndex; p++) {
                        tempPoint = routePolyline.getPoints().get(p);
                        tempDistance = AssetBitmapLoader.distanceBetween(tempPoint.latitude, tempPoint.longitude, loc.latitude, loc.longitude);
                        if (tempDistance < minDistance) {
                            minDistance = tempDistance;
                            tempIndex = p;
                        }
                    }
                    this.routePolyline.eraseTo(tempIndex, loc);
                }
            }
        }
    }

    /**
     * Resets the compass flags to their defaults: shown in the follow modes, hidden in the
     * overviews. This discards earlier setCompassMarkerVisible choices. The follow modes then show
     * the compass, direction arrow and lane guidance, and the overview modes hide them. The info
     * panel is told the mode as well.
     */
    private void applyModeVisibility(final NaviMode mode) {
        compassVisibleTowardsUp = true;
        compassVisible2D = true;
        compassVisibleOverview = false;
        compassVisibleRemaining = false;

        if (NaviMode.MODE_3DCAR_TOWARDS_UP == mode || NaviMode.MODE_2DMAP_TOWARDS_NORTH == mode) {
            if (this.compassMarker != null) {
                this.compassMarker.setVisible(true);
            }

            if (this.directionArrowMarker != null) {
                this.directionArrowMarker.setVisible(true);
            }

            if (this.carNaviPanel != null) {
                this.carNaviPanel.guidedLaneEnabled(true);
            }
        }
        else if (NaviMode.MODE_OVERVIEW == mode || NaviMode.MODE_REMAINING_OVERVIEW == mode) {
            if (this.compassMarker != null) {
                this.compassMarker.setVisible(false);
            }

            if (this.directionArrowMarker != null) {
                this.directionArrowMarker.setVisible(false);
            }

            if (this.carNaviPanel != null) {
                this.carNaviPanel.guidedLaneEnabled(false);
            }
        }

        if(null != this.naviInfoPanel){
            this.naviInfoPanel.setNaviMode(mode);
        }
    }

    /**
     * routeData and routePoints are stored before any drawing, because the erase, bounds and name
     * helpers read these fields. The order is polyline, start and end markers, way points, road
     * names and milestones.
     */
    private void updateRoute(final RouteData routeData) {
        if (null == routeData || null == mTencentMap) {
            return;
        }

        this.routeData = routeData;
        this.routePoints = routeData.getRoutePoints();

        this.drawRoutePolyline(routeData);
        this.refreshRoute(routeData);

        // update waypoints
        this.updateWayPointMarkers(routeData);

        this.updateRouteNameSegments();

        this.updateMilestones(routeData.getMilestones());
    }


    /**
     * Draws way-point pins from the route's way-point info. It runs only while no pins exist, so
     * later route updates keep the first set until clearMarkers or
     * configWayPointMarkerpresentation empties the list. Custom bitmaps are matched by index as in
     * configWayPointMarkerpresentation. Without custom bitmaps, default pins are drawn unless
     * way-point icons were hidden.
     */
    private void updateWayPointMarkers(RouteData routeData){
        if (null == routeData || null == mTencentMap){
            return;
        }

        if(wayPointMarkers.size() > 0){
            return;
        }

        if(waypoints != null){
            waypoints.clear();
        }

        ArrayList<TNKNaviToWayPointInfo> toWayPointInfoList = routeData.getToWayPointInfos();
        if(toWayPointInfoList != null){
            int length = toWayPointInfoList.size();
            // An empty info list returns after the way points have been cleared, so no pins are
            // drawn for this route.
            if(length == 0){
                return;
            }

            for(int i=0;i<length;i++){
                WayPoint wp = new WayPoint();
                LatLng point = new LatLng(toWayPointInfoList.get(i).getOriginalLat(), toWayPointInfoList.get(i).getOriginalLng());
                wp.point = point;
                wp.index = toWayPointInfoList.get(i).getPointIndex();
                waypoints.add(wp);
            }
        }

        if(waypoints == null || waypoints.size() == 0){
            return;
        }

        Bitmap defaultWayPointPin = AssetBitmapLoader.loadBitmap(getContext(), "line_pass_point.png", dayRes);
        int i = 0;
        for (WayPoint waypoint : waypoints) {
            if (waypoint.point == null) {
                continue;
            }

            if(wayPointIcons != null){
                if(i < wayPointIcons.size()){
                    Bitmap bmp = wayPointIcons.get(i);
                    MarkerOptions option = new MarkerOptions(waypoint.point).anchor(0.5f, 1)
                            .icon(BitmapDescriptorFactory.fromBitmap(bmp != null ? bmp : defaultWayPointPin));

                    Marker marker = this.mTencentMap.addMarker(option);
                    wayPointMarkers.add(marker);

                    if(bmp == null && marker != null){
                        marker.remove();
                    }
                }else{
                    wayPointMarkers.add(mTencentMap.addMarker(
                            new MarkerOptions(waypoint.point).anchor(0.5f, 1)
                                    .icon(BitmapDescriptorFactory.fromBitmap(defaultWayPointPin))));
                }
            }else{
                if(!hideWayPointIcons){
                    wayPointMarkers.add(mTencentMap.addMarker(
                            new MarkerOptions(waypoint.point).anchor(0.5f, 1)
                                    .icon(BitmapDescriptorFactory.fromBitmap(defaultWayPointPin))));
                }
            }

            ++i;
        }

        for(Marker marker : wayPointMarkers) {
            marker.setInfoWindowEnable(mInfoWindowEnable);
        }
    }

    /**
     * Returns the road-attached point for a valid fix and the raw position otherwise. Without any
     * fix it falls back to the location marker's position, and to null when that marker does not
     * exist either.
     */
    private LatLng getCarPosition() {
        if (this.attachedLocation != null) {
            if (this.attachedLocation.isValid()) {
                return new LatLng(this.attachedLocation.getAttachedLatitude(), this.attachedLocation.getAttachedLongitude());
            }
            else {
                return new LatLng(this.attachedLocation.getLatitude(), this.attachedLocation.getLongitude());
            }
        }
        else if (this.locationMarker != null) {
            return this.locationMarker.getPosition();
        }
        return null;
    }

    /**
     * Enters bounce mode. Listeners are told MODE_BOUNCE, pendingNaviMode keeps the interrupted
     * mode, and the return is scheduled after bounceTimeMillis (5 s by default). With bounce
     * disabled no return is scheduled. Nothing happens once the handler has been released by
     * destroy.
     */
    private void setNoneMode(NaviMode mode) {
        TLog.d("navisdk", 4, "setNoneMode");

        if(null == handler){
            return;
        }

        this.naviMode = NaviMode.MODE_BOUNCE;

        if (this.modeChangeCallback != null) {
            this.modeChangeCallback.onNaviModeChanged(naviMode);
        }

        this.pendingNaviMode = mode;

        handler.removeCallbacks(bounceRunnable);
        if (bounceEnabled) {
            handler.postDelayed(bounceRunnable, bounceTimeMillis);
        }
    }

    /**
     * Replaces all milestone markers with one labelled marker per milestone. Whole kilometres use
     * integer division: 3000 gives "3km". Other distances use one decimal place: 2500 gives
     * "2.5km" and 800 gives "0.8km". A null or empty list just leaves the old markers removed.
     */
    private void updateMilestones(ArrayList<RouteMilestone> milestones) {
        if (this.milestoneMarkers != null) {
            for (Marker marker : this.milestoneMarkers) {
                marker.remove();
            }
            this.milestoneMarkers.clear();
        }

        if (milestones == null) {
            return;
        }

        int count = milestones.size();
        if (count == 0) {
            return;
        }

        RouteMilestone milestone;
        int distance;
        DecimalFormat df1 = new DecimalFormat("0.0");

        String distString;

        for (int i = 0; i < count; ++i) {
            milestone = milestones.get(i);
            distance = milestone.getDistance();

            if(distance % 1000 == 0) {
                distString = distance/1000 + "km";
            }
            else {
                distString = df1.format(0.001*distance) + "km";
            }

            Bitmap bitmap = this.createMilestoneBitmap(distString);
            this.addMilestoneMarker(bitmap,
                    milestone.getPointIndex(),
                    new LatLng(milestone.getLatitude(), milestone.getLongitude()));
        }
    }

    /**
     * Inflates the milestone layout without a parent, sets the distance text and renders the view
     * into a bitmap through BitmapUtils for use as a marker icon.
     */
    private Bitmap createMilestoneBitmap(String distance) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.milestones_marker_layout, null);
        TextView tvDist = (TextView)view.findViewById(R.id.tv_mil_distance);
        tvDist.setText(distance);
        return BitmapUtils.viewToBitmap(view);
    }

    /**
     * The tag stores the route point index that removePassedMilestones compares against. A null
     * marker from the map is skipped and not recorded.
     */
    private void addMilestoneMarker(Bitmap bitmap, final int pointIndex, final LatLng markerPosition) {

        Marker m = mTencentMap.addMarker(new MarkerOptions(markerPosition).icon(BitmapDescriptorFactory
                .fromBitmap(bitmap)).anchor(0.5f, 1));
        if(m == null) return;

        m.setInfoWindowEnable(false);
        m.setTag(pointIndex);

        if (this.milestoneMarkers == null) {
            milestoneMarkers = new ArrayList<>();
        }
        milestoneMarkers.add(m);

    }


    /**
     * Erases the line up to the camera target in the follow modes. Starting at the polyline vertex
     * of the route point attachedIndex, it walks toward the vertex of the next route point and
     * stops at the first vertex that is not closer to the position. For example, distances of 30,
     * 20, 12 and 15 stop at the vertex at 12. An index of -1 or a null position does nothing.
     */
    private void eraseRouteUpTo(final int attachedIndex, final LatLng attachedPosition) {
        if (attachedIndex <= -1 || attachedPosition == null) {
            return;
        }

        if (this.routePoints != null && this.routePoints.size() > 0 && this.routePolyline != null && this.routePolyline.getPoints() != null) {
            if (attachedIndex < routePoints.size() -1) {
                LatLng prePoint = routePoints.get(attachedIndex);
                LatLng nextPoint = routePoints.get(attachedIndex + 1);

                int startIndex = routePolyline.getPoints().indexOf(prePoint);
                int endIndex = routePolyline.getPoints().indexOf(nextPoint);

                int tempIndex = startIndex;
                LatLng tempPoint;
                double tempDistance;

                // walk forward while the distance to the position keeps decreasing
                double minDistance = AssetBitmapLoader.distanceBetween(prePoint.latitude, prePoint.longitude, attachedPosition.latitude, attachedPosition.longitude);
                for (int p = startIndex + 1; p < endIndex; p++) {
                    tempPoint = routePolyline.getPoints().get(p);
                    tempDistance = AssetBitmapLoader.distanceBetween(tempPoint.latitude, tempPoint.longitude, attachedPosition.latitude, attachedPosition.longitude);
                    if (tempDistance >= minDistance) {
                        break;
                    }
                    minDistance = tempDistance;
                    tempIndex = p;
                }
                this.routePolyline.eraseTo(tempIndex, attachedPosition);
            }
        }
    }


    /**
     * Values outside 0.25..0.75 are replaced by the default 0.5 rather than pulled to the nearest
     * bound.
     */
    private float clampProportionX(float x) {
        boolean invalid = x < 0.25f || x > 0.75f;
        return invalid ? 0.5f : x;
    }

    /**
     * Same range check as for x, but an out-of-range y falls back to 0.75.
     */
    private float clampProportionY(float y) {
        boolean invalid = y < 0.25f || y > 0.75f;
        return invalid ? 0.75f : y;
    }
}
