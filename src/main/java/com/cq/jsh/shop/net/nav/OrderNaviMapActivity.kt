/*
 * Shows car navigation from a start point to an end point, both taken from the launching intent,
 * with optional waypoints. Control moves in stages: a permission request, then on grant the
 * navigation manager is created and a route search starts, then navigation begins once a route is
 * calculated. A failure at each stage shows a toast. The activity itself receives the route-search
 * and navigation callbacks, and lifecycle overrides forward to the bound navigation view.
 */
package com.cq.jsh.shop.net.nav

import android.Manifest
import android.os.Bundle
import android.util.Log
import app.order.databinding.OrderNaviMapBaseBinding
import com.blankj.utilcode.util.ToastUtils
import com.common.library.bean.TencentLatLng
import com.common.library.ui.activity.BaseVmActivity
import com.cq.jsh.shop.R
import com.tencent.map.location.core.FusionGeoLocationAdapter
import com.tencent.map.navi.TencentNaviCallback
import com.tencent.map.navi.TencentRouteSearchCallback
import com.tencent.map.navi.car.CarNaviView
import com.tencent.map.navi.car.CarRouteSearchOptions
import com.tencent.map.navi.car.TencentCarNaviManager
import com.tencent.map.navi.data.AttachedLocation
import com.tencent.map.navi.data.CalcRouteResult
import com.tencent.map.navi.data.IdleRangeInfo
import com.tencent.map.navi.data.NaviPoi
import com.tencent.map.navi.data.NaviTts
import com.tencent.map.navi.data.ParallelRoadStatus
import com.tencent.map.navi.data.RouteData
import com.tencent.map.navi.ui.car.CarNaviInfoPanel
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import permissionrequest.PermissionResultCallback
import permissionrequest.PermissionRequest

class OrderNaviMapActivity :
  BaseVmActivity<OrderNaviMapModel, OrderNaviMapBaseBinding>(R.layout.order_activity_navi),
  TencentRouteSearchCallback,
  TencentNaviCallback {


  private val logTag = "shit"
  /**
   * Stays null until permissions are granted and initNaviManager runs. planRoute and
   * stopNavigation dereference it with !!.
   */
  private var naviManager: TencentCarNaviManager? = null
  /**
   * Looked up in initView before setupNavigation, because the permission grant can lead straight
   * into setupInfoPanel, which needs it non-null.
   */
  private var naviView: CarNaviView? = null

  override fun initView(savedInstanceState: Bundle?) {
    dataBinding.orderNaviMap = viewModel
    naviView = findViewById(R.id.carnaviview)
    setupNavigation(this)
  }

  private fun setupNavigation(activity: OrderNaviMapActivity) {
    // Asks for storage and both location permissions. Routing starts only from onGranted, and the
    // all flag it receives is not checked.
    PermissionRequest.with(activity).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).permission(Manifest.permission.ACCESS_COARSE_LOCATION)
      .permission(Manifest.permission.ACCESS_FINE_LOCATION)
      .request(object : PermissionResultCallback {
        // The never flag is passed on to the parent; the user is only told to change the
        // permission in settings.
        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
          super.onDenied(permissions, never)
          ToastUtils.showShort("权限已被您拒绝，请去应用页面设置")
        }

        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
          activity.requestRoute(activity)
        }
      })

  }

  /**
   * Order matters: planRoute calls searchRoute on naviManager with !!, so initNaviManager must
   * create it first.
   */
  private fun requestRoute(activity: OrderNaviMapActivity) {
    activity.initNaviManager()
    activity.planRoute()
  }

  /**
   * Reached from the info panel listener. Voice output is turned off before navigation stops, and
   * then the screen closes.
   */
  private fun stopNavigation(activity: OrderNaviMapActivity) {
    activity.naviManager?.setInternalTtsEnabled(false)
    activity.naviManager!!.stopNavi()
    activity.finish()
  }

  /**
   * Initialize navigation engine and set navigation callbacks
   */
  private fun initNaviManager() {
    // Attaches the view so guidance is drawn on it, enables built-in voice output, and sends
    // navigation events to this activity before the info panel is shown.
    naviManager = TencentCarNaviManager(this)
    naviManager?.addNaviView(naviView)
    naviManager?.let {
      it.setInternalTtsEnabled(true)
    }
    naviManager?.setNaviCallback(this)
    setupInfoPanel()

  }

  /**
   * A missing extra defaults to 0.0, so an absent stLat/stLng or etLat/etLng gives a point at zero
   * latitude or longitude instead of an error.
   */
  private fun planRoute() {
    //起始位置
    val pointFrom =
      NaviPoi(intent.getDoubleExtra("stLat",0.0), intent.getDoubleExtra("stLng",0.0))
    //目的地
    val pointTo = NaviPoi(intent.getDoubleExtra("etLat",0.0), intent.getDoubleExtra("etLng",0.0))
    Log.e(logTag, "initRoute: ${intent.getDoubleExtra("stLat",0.0)},${intent.getDoubleExtra("stLng",0.0)},${intent.getDoubleExtra("etLat",0.0)},${intent.getDoubleExtra("etLng",0.0)}", )
    //途经点
    val wayPoints = ArrayList<NaviPoi>()
    //设置途径点
    if (intent.hasExtra("wayPoint")){
      // Callers must store an ArrayList of TencentLatLng under wayPoint; the cast is unchecked and
      // fails at runtime for any other type. Entries reach searchRoute in the order they were
      // stored.
      val waypoints:ArrayList<TencentLatLng> = intent.getSerializableExtra("wayPoint") as ArrayList<TencentLatLng>
      if (waypoints.isNotEmpty()){
        waypoints.forEach { point ->
          wayPoints.add(NaviPoi(point.lat,point.lng))
        }
      }
    }

    // Highways are allowed in the route search.
    val options = CarRouteSearchOptions.create()
      .avoidHighway(false)
    try {
      // Results arrive asynchronously through this activity's callbacks; a thrown exception is
      // printed and reported to the user, and no route is planned.
      naviManager!!.searchRoute(pointFrom, pointTo, wayPoints, options, this)
    } catch (e: Exception) {
      e.printStackTrace()
      ToastUtils.showShort("路线规划失败")
    }
  }

  /**
   * Navigation starts only after a route has been calculated. An exception from startNavi is
   * printed and shown as a toast instead of propagating.
   */
  override fun onCalcRouteSuccess(calcRouteResult: CalcRouteResult?) {
    if (canStartGps()) {
      try {
        naviManager!!.startNavi(0)
      } catch (e: Exception) {
        e.printStackTrace()
        ToastUtils.showShort("导航启动失败")
      }
    } else {
      Log.e(logTag, "can't start gps!!!")
    }
  }

  /**
   * This shows the same message as onRouteSearchFailure and as a thrown searchRoute, so the user
   * cannot tell which stage failed.
   */
  override fun onCalcRouteFailure(calcRouteResult: CalcRouteResult?) {
    ToastUtils.showShort("路线规划失败")

  }

  override fun onRouteSearchFailure(errorCode: Int, msg: String?) {
    ToastUtils.showShort("路线规划失败")

  }

  /**
   * This and the other empty callbacks below take no action on results, arrival, leaving the route
   * or recalculation.
   */
  override fun onRouteSearchSuccess(arrayList: ArrayList<RouteData>?) {

  }

  override fun onStartNavi() {

  }

  override fun onStopNavi() {

  }

  override fun onArrivedDestination() {

  }

  /**
   * Only logs the spoken text and returns 0 to the SDK.
   */
  override fun onVoiceBroadcast(naviTts: NaviTts?): Int {
    Log.d("navitest", "onVoiceBroadcast${naviTts?.text}")
    return 0
  }

  override fun onUpdateRoadType(roadType: Int) {

  }

  override fun onUpdateAttachedLocation(attachedLocation: AttachedLocation?) {

  }

  override fun onPassedWayPoint(p0: Int) {

  }

  override fun onOffRoute() {

  }

  override fun onRecalculateRouteStarted(p0: Int) {

  }

  override fun onRecalculateRouteSuccess(p0: Int, p1: ArrayList<RouteData>?) {

  }

  override fun onRecalculateRouteFailure(p0: Int, p1: Int, p2: String?) {

  }

  override fun onRecalculateRouteCanceled() {

  }

  override fun onRecalculateSuccess(p0: CalcRouteResult?) {

  }

  override fun onRecalculateFailure(p0: CalcRouteResult?) {

  }

  override fun onRecalculateRouteSuccessInFence(p0: Int) {

  }

  override fun onEnterIdleSection(p0: IdleRangeInfo?) {

  }

  override fun onUpdateParallelRoadStatus(p0: ParallelRoadStatus?) {

  }

  override fun onFollowRouteClick(p0: String?, p1: ArrayList<LatLng>?) {

  }

  override fun createObserver() {

  }

  override fun initData() {

  }


  /**
   * Each lifecycle override forwards to the bound navigation view before calling the superclass.
   */
  override fun onDestroy() {
    dataBinding.naviView.onDestroy()
    super.onDestroy()
  }

  /**
   * Pauses the SDK's own location and stops any active navigation. onResume restores location but
   * never restarts navigation, so guidance does not continue after returning.
   */
  override fun onPause() {
    //暂停导航内部自有的定位
    FusionGeoLocationAdapter.getInstance(this).pauseAllLocation()
    if (naviManager != null) {
      naviManager?.stopNavi()
    }
    dataBinding.naviView.onPause()
    super.onPause()
  }

  override fun onResume() {
    //恢复导航内部自有的定位
    FusionGeoLocationAdapter.getInstance(this).resumeAllLocation()
    dataBinding.naviView.onResume()
    super.onResume()
  }

  override fun onStart() {
    dataBinding.naviView.onStart()
    super.onStart()
  }

  override fun onStop() {
    dataBinding.naviView.onStop()
    super.onStop()
  }

  /**
   * The panel's listener stops navigation and closes the activity; the panel uses a
   * default-constructed config.
   */
  private fun setupInfoPanel() {
    val naviInfoPanel = naviView!!.showNaviInfoPanel()
    naviInfoPanel.let {
      it.setOnNaviInfoListener(CarNaviInfoPanel.OnNaviInfoListener { stopNavigation(this) })
      val naviInfoPanelConfig = CarNaviInfoPanel.NaviInfoPanelConfig()
      it.setNaviInfoPanelConfig(naviInfoPanelConfig)
    }
  }

  private fun canStartGps(): Boolean {
    return true
  }
}
