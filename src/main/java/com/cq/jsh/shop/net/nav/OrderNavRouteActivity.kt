/*
 * Shows a Tencent map of order locations and lets the user build a car route from them. Orders
 * from the view model become semi-transparent markers, and each marker carries its address as its
 * content description. Tapping a marker adds it as a row to the adapter list, which always starts
 * with the current session location. Every change to that list calls planRoute. The route search
 * then reports back through the callback methods, which draw the first route with per-segment
 * traffic colours and fit the camera to it. The same ordered list supplies the start, the
 * waypoints and the end passed to OrderNaviMapActivity, and the map view receives each activity
 * lifecycle call.
 */
package com.cq.jsh.shop.net.nav

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation.StringUtils
import app.order.databinding.OrderNavRouteBaseBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.library.bean.TencentLatLng
import com.common.library.clicklimt.ClickKit
import com.common.library.ui.activity.BaseVmActivity
import com.cq.jsh.shop.R
import com.cq.jsh.shop.net.entities.OrderDataInfo
import com.cq.jsh.shop.net.entities.OrderInfo
import com.cq.jsh.shop.net.entities.TranslateRouteLatLng
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.map.location.core.FusionGeoLocationAdapter
import com.tencent.map.navi.TencentRouteSearchCallback
import com.tencent.map.navi.car.CarRouteSearchOptions
import com.tencent.map.navi.car.TencentCarNaviManager
import com.tencent.map.navi.data.CalcRouteResult
import com.tencent.map.navi.data.NaviPoi
import com.tencent.map.navi.data.RouteData
import com.tencent.map.navi.data.TrafficItem
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.Polyline
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions
import session.SessionHolder
import app.order.databinding.AddressItemBaseBinding
import app.network2.ApiUrls

@Route(path = "/shop/order_map_route")
class OrderNavRouteActivity :
    BaseVmActivity<OrderNavRouteModel, OrderNavRouteBaseBinding>(R.layout.order_activity_route_map),
    TencentMap.OnMarkerClickListener,
    TencentRouteSearchCallback {
    /**
     * Assigned from the map view in initView. Left null if the view has no map, which makes the
     * safe-call uses below do nothing.
     */
    private var map: TencentMap? = null
    private var locationMarker: Marker? = null

    private var naviManager: TencentCarNaviManager? = null
    /**
     * Filled by planRoute with every list row except the first and the last. It is rebuilt from
     * scratch on each plan.
     */
    private var viaPoints: ArrayList<NaviPoi>? = null
    private var routeLine: Polyline? = null
    private var startPoi: NaviPoi? = null
    private var endPoi: NaviPoi? = null
    /**
     * Markers for the current order batch. Their content descriptions are matched against adapter
     * row addresses, both to find a marker's row and to restore its icon when the row is removed.
     */
    private val orderMarkers: ArrayList<Marker> = ArrayList()
    /**
     * Ordered route rows: index 0 is the start, the last index is the end, and anything between is
     * a waypoint.
     */
    private val adapter = RouteAdapter(R.layout.order_item_route_map)
    /**
     * A null or empty list returns early and leaves the previous markers on the map. Otherwise the
     * old batch is removed first, so markers are never duplicated across reloads.
     */
    private fun updateOrderMarkers(data: OrderDataInfo) {
        val markers: List<OrderInfo>? = data.list
        if (markers != null && markers.size > 0) {
            if (orderMarkers.size > 0) {
                for (mk in orderMarkers) {
                    mk.remove()
                }
                orderMarkers.clear()
            }
            for (info: OrderInfo in markers) {
                // Orders with no latitude get no marker, so they can never be tapped into the
                // route.
                if (TextUtils.isEmpty(info.order_lat)) continue
                val marker_img = BitmapDescriptorFactory.fromResource(R.mipmap.order_ic_route_marker_n)
                val marker = map?.addMarker(
                    MarkerOptions(LatLng(info.order_lat.toDouble(), info.order_lng.toDouble())).icon(
                        marker_img
                    )
                        .alpha(0.7f)
                        .contentDescription(info.address)
                )
                if (marker != null) {
                    orderMarkers.add(marker)
                }
            }
        }
    }

    /**
     * Each new order batch from the view model replaces the order markers on the map.
     */
    override fun initData() {
        mViewModel.orderData.observe(this) { info ->
            updateOrderMarkers(info)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitleText("订单-路径规划")
        // Privacy consent is set before the map is read from the view on the next lines.
        TencentMapInitializer.setAgreePrivacy(true)
        val mBinding = dataBinding
        mBinding.orderNavRoute = mViewModel
        mBinding.mapView.isOpaque = false;
        map = mBinding.mapView.map
        if (map != null) {
            map!!.setOnMarkerClickListener(this)
        }
        mBinding.shopRecycler.layoutManager = LinearLayoutManager(this)
        mBinding.shopRecycler.adapter = adapter
        // Seeds the list with the session location as the fixed start row. This row passes 0 as
        // its fourth argument, while marker rows pass 1, and the adapter uses that field to hide
        // the close icon on the start row.
        adapter.addData(
            TranslateRouteLatLng(
                SessionHolder.getLocationInfo().latitude, SessionHolder.getLocationInfo()
                    .longitude, SessionHolder.getLocationInfo().address, 0, 1
            )
        )

        // The tag line is sized to the status bar height and starts hidden. onAppBarOffset later
        // shows or hides it.
        val lp = mBinding.tagLine.layoutParams as LinearLayout.LayoutParams
        lp.height = ImmersionBar.getStatusBarHeight(this)
        mBinding.tagLine.layoutParams = lp
        mBinding.tagLine.visibility = View.GONE
        val customerLp = mBinding.ivCustomer.layoutParams as RelativeLayout.LayoutParams
        customerLp.topMargin = ImmersionBar.getStatusBarHeight(this) + StringUtils.dp2px(this, 5f)
        customerLp.leftMargin = StringUtils.dp2px(this, 16f)
        mBinding.ivCustomer.layoutParams = customerLp
        val height = resources.displayMetrics.heightPixels;
        mBinding.appBarLayout.addOnOffsetChangedListener { appBar: AppBarLayout,
                            verticalOffset: Int ->
            onAppBarOffset(
                mBinding,
                height,
                appBar,
                verticalOffset
            )
        }
        showLocationMarker()
        // Button-to-action mapping: tvSend and ivCustomer close the screen, ivBack does nothing,
        // ivLocation zooms in, ivRefresh zooms out, and ivMore starts navigation.
        ClickKit.addClickListener(mBinding.tvSend) {
            onBackClick(it)
        }
        ClickKit.addClickListener(mBinding.ivCustomer) {
            onCloseClick(it)
        }
        ClickKit.addClickListener(mBinding.ivBack) {
            ignoreClick(it)
        }
        ClickKit.addClickListener(mBinding.ivLocation) {
            zoomInMap(it)
        }
        ClickKit.addClickListener(mBinding.ivRefresh) {
            zoomOutMap(it)
        }
        ClickKit.addClickListener(mBinding.ivMore) {
            startNavigation(it)
        }

        // Re-places the location marker when the location event with value 1 arrives on this bus
        // key.
        LiveEventBus.get<Int>(ApiUrls.getLocationKey()).observe(this) { refresh: Int? ->
            onRefreshEvent(refresh)
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            removeRoutePoint(
                adapter,
                view,
                position
            )
        }
    }

    private fun removeRoutePoint(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Only the close icon reacts. The icons of matching markers are reset to the unselected
        // image so those orders look available again.
        if (view.id == R.id.ivClose) {
            val p: TranslateRouteLatLng = this.adapter.getItem(position)
            for (marker in orderMarkers) {
                if (marker.contentDescription == p.address) {
                    marker.setIcon(
                        BitmapDescriptorFactory.fromResource(R.mipmap.order_ic_route_marker_n)
                    )
                }
            }

            // After the row is gone, the old line is removed before replanning. If only the start
            // row is left, planRoute returns early and the map shows no route.
            this.adapter.removeAt(position)
            this.adapter.notifyDataSetChanged()

            if (routeLine != null) {
                routeLine!!.remove()
                routeLine = null
            }
            planRoute()
        }
    }

    private fun onRefreshEvent(refresh: Int?) {
        if (refresh == 1) {
            showLocationMarker()
        }
    }

    /**
     * Needs at least two rows. With three or more, the middle rows go out as "wayPoint". For
     * example, four rows send rows 1 and 2 as waypoints and row 3 as the end.
     */
    private fun startNavigation(view: View) {
        val data: List<TranslateRouteLatLng> = this.adapter.data
        if (data.size == 0) return
        if (data.size == 1) {
            ToastUtils.showShort("请添加途经点或终点")
            return
        }
        val intent = Intent(this, OrderNaviMapActivity::class.java)
        intent.putExtra("stLat", data[0].lat)
        intent.putExtra("stLng", data[0].lng)
        intent.putExtra("etLat", data[data.size - 1].lat)
        intent.putExtra("etLng", data[data.size - 1].lng)
        if (data.size > 2) {
            var index = 0
            val mutableListOf: MutableList<TencentLatLng> = mutableListOf()
            for (item in data) {
                if (index !== 0 && index !== data.size - 1) {
                    mutableListOf.add(TencentLatLng((item.lat), item.lng))
                }
                index++
            }
            // The cast holds because Kotlin's mutableListOf creates a java.util.ArrayList on the
            // JVM.
            intent.putExtra("wayPoint", mutableListOf as ArrayList<TencentLatLng>)
        }
        startActivity(intent)
    }

    private fun zoomOutMap(view: View) {
        val updateZoomOut = CameraUpdateFactory.zoomOut()
        map?.animateCamera(updateZoomOut)
    }

    private fun zoomInMap(view: View) {
        val updateZoomIn = CameraUpdateFactory.zoomIn()
        map?.animateCamera(updateZoomIn)
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onAppBarOffset(
        mBinding: OrderNavRouteBaseBinding,
        height: Int,
        appBar: AppBarLayout?,
        verticalOffset: Int
    ) {
        // The nav icon and the title show only once the app bar has moved from its resting offset
        // of 0.
        if (verticalOffset == 0) {
            mBinding.ivNavMap.visibility = View.GONE
            mBinding.titleText.visibility = View.GONE
        } else {
            mBinding.ivNavMap.visibility = View.VISIBLE
            mBinding.titleText.visibility = View.VISIBLE
        }

        // The tag line hides once the bar has scrolled past half the screen height minus the
        // status bar. For example, with a screen height of 2000 and a status bar of 80, the
        // threshold is -(1920)/2 = -960, so any offset of -960 or below hides it.
        if (verticalOffset <= -(height - ImmersionBar.getStatusBarHeight(this)) / 2) {
            mBinding.tagLine.visibility = View.GONE;
        } else {
            mBinding.tagLine.visibility = View.VISIBLE;
        }
    }

    override fun onRetry() {
        mViewModel.loadOrders(1)
    }

    /**
     * Returning true consumes the tap. That happens for markers with no description, for addresses
     * already in the list, and when the list is full. Returning false after adding a row lets the
     * map run its default marker handling.
     */
    override fun onMarkerClick(marker: Marker?): Boolean {
        if (TextUtils.isEmpty(marker?.contentDescription)) return true
        val data: List<TranslateRouteLatLng> = adapter.data
        if (data.size > 0) {
            for (item in data) {
                if (item.address == marker?.contentDescription) {
                    ToastUtils.showShort("该途径点已添加")
                    return true
                }
            }
        }
        // The limit counts the start row, so at most 15 order markers can be added.
        if (data.size >= 16) {
            ToastUtils.showShort("添加的途经点已达到最大数量(16个)")
            return true
        }
        marker?.setIcon(
            BitmapDescriptorFactory.fromResource(R.mipmap.order_ic_route_marker_s)
        )
        // The tapped marker becomes the new end row, and the previous end becomes a waypoint at
        // the next planRoute.
        adapter.addData(
            TranslateRouteLatLng(
                (marker?.position?.latitude!!),
                (marker!!.position?.longitude!!),
                (marker.contentDescription),
                1, 1
            )
        )
        planRoute()
        return false
    }

    /**
     * Builds a fresh navi manager and point set on every call, so a new search always uses the
     * current list order. Fewer than two rows means there is nothing to route.
     */
    private fun planRoute() {
        val data: List<TranslateRouteLatLng> = adapter.data
        if (data.size <= 1) return
        if (naviManager != null) {
            naviManager = null;
            startPoi = null
            endPoi = null
            viaPoints = null;
            System.gc()
        }
        naviManager = TencentCarNaviManager(this)
        startPoi =
            NaviPoi(
                data[0].lat,
                data[0].lng
            )
        endPoi =
            NaviPoi(
                data[data.size - 1].lat,
                data[data.size - 1].lng
            )
        viaPoints = ArrayList()
        // With rows [start, A, B, end], viaPoints becomes [A, B]. With only two rows, the list
        // stays empty and null is passed below.
        if (data.size > 2) {
            var index = 0
            for (item in data) {
                if (index !== 0 && index !== data.size - 1) {
                    viaPoints?.add(NaviPoi((item.lat), item.lng))
                }
                index++
            }
        }
        // 检索路线：不避开高速
        val opts: CarRouteSearchOptions = CarRouteSearchOptions.create().avoidHighway(false)
        opts.naviScene(2);
        try {
            showLoading("路经规划中...")
            // The search is issued one second later on this thread's looper. The loading dialog is
            // dismissed as soon as the request is sent, not when a callback arrives.
            Handler(Looper.myLooper()!!).postDelayed({
                run {
                    naviManager?.searchRoute(
                        this.startPoi,
                        this.endPoi,
                        if (viaPoints?.size == 0) null else viaPoints,
                        opts,
                        this
                    );
                }
                dismissLoading()
            }, 1000)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Log.e("shit:","鉴权异常"+e.message);
        }
    }

    /**
     * Returns without action when the session has no location. Otherwise it replaces any previous
     * location marker and animates the camera to that point at zoom level 11.
     */
    private fun showLocationMarker() {
        val location = SessionHolder.getLocationInfo()
        if (location != null) {
            if (locationMarker != null) {
                locationMarker!!.remove()
                locationMarker = null
            }
            val marker_img = BitmapDescriptorFactory.fromResource(R.mipmap.order_ic_route_location)
            locationMarker = map?.addMarker(
                MarkerOptions(
                    LatLng(location.latitude, location.longitude)
                ).icon(marker_img)
            )
            val update = CameraUpdateFactory.newCameraPosition(
                CameraPosition(LatLng(location.latitude, location.longitude), 11f, 0f, 0f)
            )
            map!!.animateCamera(update)
        }

    }

    /**
     * Failures are only logged, so the list keeps its rows but no new line is drawn.
     */
    override fun onCalcRouteFailure(result: CalcRouteResult?) {
        Log.e("shit", "onCalcRouteFailure: " + result?.errorMsg)
    }

    override fun onCalcRouteSuccess(p0: CalcRouteResult?) {
        Log.e("shit", "onCalcRouteSuccess: ")
    }

    /**
     * Removes the route line and all overlays before destroying the map view, then drops the map
     * and manager references.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (routeLine != null) {
            routeLine!!.remove()
        }
        if (map != null) {
            map!!.clearAllOverlays()
        }
        dataBinding.mapView.onDestroy()
        map = null
        naviManager = null
    }

    /**
     * Location updates are paused here and resumed in onResume, in step with the map view.
     */
    override fun onPause() {
        super.onPause()
        dataBinding.mapView.onPause()
        // 暂停时关闭定位
        FusionGeoLocationAdapter.getInstance(this).pauseAllLocation()
    }

    override fun onRestart() {
        super.onRestart()
        dataBinding.mapView.onRestart()
    }

    override fun onResume() {
        super.onResume()
        dataBinding.mapView.onResume()
        FusionGeoLocationAdapter.getInstance(this).resumeAllLocation()
    }

    override fun onRouteSearchFailure(errorCode: Int, errorMsg: String?) {
        Log.e("shit", "onRouteSearchFailure:" + errorCode + " ===> " + errorMsg)
    }

    /**
     * Only the first route is drawn and framed, even if the search returns several.
     */
    override fun onRouteSearchSuccess(arrayList: ArrayList<RouteData>?) {
        Log.e("shit", "onRouteSearchSuccess: ")
        if (arrayList?.size!! > 0) {
            drawTrafficPolyline(arrayList)
            fitRouteBounds(arrayList[0])
        }
    }

    override fun onStart() {
        super.onStart()
        dataBinding.mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        dataBinding.mapView.onStop()
    }

    /**
     * Turns the traffic triples into one colour per route point, and the parallel index array
     * gives each point its own colour slot. For example, with items (0, 0→3) and (2, 3→5) and six
     * route points, points 0–2 get the colour for traffic 0 and points 3–4 get the colour for
     * traffic 2. In the second item, begin then reaches 5, which is the last point, so the extra
     * loop condition colours point 5 as well.
     */
    fun drawTrafficPolyline(mRouteDatas: ArrayList<RouteData>) {
        if (routeLine != null) {
            routeLine?.remove()
        }
        val routeData = mRouteDatas[0]
        val trafficItems: java.util.ArrayList<TrafficItem>? =
            parseTrafficItems(routeData.trafficIndexList)
        val ployPoints = routeData.routePoints
        val ployColors = IntArray(ployPoints.size)
        val colorindex = IntArray(ployPoints.size)
        var lastend = 0
        var lastcolorindex = 0
        for (i in trafficItems!!.indices) {
            val trafficItem = trafficItems[i]
            // When an item starts before the previous item's end, colouring resumes from that end,
            // so no point is coloured twice.
            var begin: Int = if (trafficItem.fromIndex >= lastend) {
                trafficItem.fromIndex
            } else {
                lastend
            }
            val end = trafficItem.toIndex
            val coloritem = trafficColor(trafficItem.traffic)
            // 最后一个点也要着色
            while (begin < end || begin == ployPoints.size - 1) {
                ployColors[lastcolorindex] = coloritem
                colorindex[lastcolorindex] = lastcolorindex
                lastcolorindex++
                begin++
            }

            lastend = end
        }

        val width = 10F
        val options = PolylineOptions()
            .addAll(routeData.routePoints)
            .width(width)
            .arrow(true)
            .colors(ployColors, colorindex)// 分段颜色
            .zIndex(10)
        routeLine = map!!.addPolyline(options)

    }

    /**
     * The flat list is read in groups of three: traffic code, from-index and to-index. For
     * example, [1, 0, 4] becomes one item with traffic 1 covering points 0 to 4.
     */
    private fun parseTrafficItems(trafficIndexList: java.util.ArrayList<Int>): java.util.ArrayList<TrafficItem>? {
        val trafficItems = java.util.ArrayList<TrafficItem>()
        var i = 0
        while (i < trafficIndexList.size) {
            val trafficItem = TrafficItem()
            trafficItem.traffic = trafficIndexList[i]
            trafficItem.fromIndex = trafficIndexList[i + 1]
            trafficItem.toIndex = trafficIndexList[i + 2]
            trafficItems.add(trafficItem)
            i += 3
        }
        return trafficItems
    }

    /**
     * Each traffic code from 0 to 4 has its own fixed ARGB colour, and any other code gets the
     * default.
     */
    private fun trafficColor(type: Int): Int {
        return when (type) {
            0 ->
                -0xff339a
            1 ->
                -0xa3400
            2 ->
                -0xdb7ac
            3 ->
                -0xb17301
            4 ->
                -0x66dad7
            else -> -0x1
        }
    }

    /**
     * Frames every point of the given route inside the dimension-resource margins. The builder
     * takes its padding in left, right, top, bottom order, which is the order passed here.
     */
    private fun fitRouteBounds(routeData: RouteData) {
        val left = resources.getDimensionPixelSize(R.dimen.navigation_line_margin_left)
        val top = resources.getDimensionPixelSize(R.dimen.navigation_line_margin_top)
        val right = resources.getDimensionPixelSize(R.dimen.navigation_line_margin_right)
        val bottom = resources.getDimensionPixelSize(R.dimen.navigation_line_margin_bottom)
        val latLngBounds = LatLngBounds.Builder()
            .include(routeData.routePoints)
            .build()
        // 实现视野缩放到适合大小，完整显示所绘制的路线
        map!!.moveCamera(
            CameraUpdateFactory.newLatLngBoundsRect(
                latLngBounds,
                left,
                right,
                top,
                bottom
            )
        )
    }

    private fun ignoreClick(view: View) {}

    class RouteAdapter(layoutId: Int) :
        BaseQuickAdapter<TranslateRouteLatLng, BaseDataBindingHolder<AddressItemBaseBinding>>(
            layoutId
        ) {
        /**
         * Registering ivClose makes its taps reach the item-child listener set in initView, which
         * removes the row.
         */
        init {
            this.addChildClickViewIds(R.id.ivClose)
        }

        override fun convert(
            holder: BaseDataBindingHolder<AddressItemBaseBinding>,
            item: TranslateRouteLatLng
        ) {
            val t = holder.dataBinding
            if (t != null) {
                // The start row (pos 0) hides the close icon, the waypoint label and the number.
                // Other rows can be removed and are numbered by adapter position, so the row after
                // the first shows "1.".
                if (item.pos == 0) {
                    t.ivClose.visibility = View.GONE
                    t.tvAddress.visibility = View.INVISIBLE
                    t.tvXuHao.visibility = View.GONE
                } else {
                    t.ivClose.visibility = View.VISIBLE
                    t.tvAddress.visibility = View.VISIBLE
                    t.tvXuHao.visibility = View.VISIBLE
                    t.tvXuHao.text = "${holder.adapterPosition}."
                }

                // The address is shown on every row, including the start row.
                t.viPos.text = item.address
            }
        }

    }
}
