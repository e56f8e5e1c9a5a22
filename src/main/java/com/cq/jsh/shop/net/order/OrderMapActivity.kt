/*
 * Shows a rider's orders as markers on a Tencent map above a collapsing detail panel, and lets the
 * rider call suppliers or the buyer, start navigation, and confirm pickup or delivery of goods.
 * Data flows one way: the view model's order list redraws the markers and selects the first, and
 * selecting a marker loads that order's detail, which fills the panel and sets orderInfo. The
 * contact, navigation and send buttons read orderInfo and do nothing until a detail has arrived.
 * The current position comes from a location service through SessionHolder.currentLocation. Status
 * changes from the confirm dialogs come back through orderStatusHolder and trigger reloads.
 */
package com.cq.jsh.shop.net.order

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.location.MapNavigator
import app.network.ChooseSubTimeDialog
import app.network.ChooseTimeDialog
import app.network2.ApiUrls
import app.order.databinding.OrderMapBaseBinding
import permissionrequest.PermissionResultCallback
import permissionrequest.PermissionRequest
import image.PictureConfig
import session.SessionHolder
import app.shop.order.ConfirmGoodsAdapter
import app.shop.order.MapNavDialog
import app.shop.order.ShopGroupClickAdapter
import util.callPhone
import util.dp2px
import util.formatPhone
import util.getDateTime
import util.getShortTime
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cq.jsh.shop.R
import com.cq.jsh.shop.net.entities.OrderInfo
import com.cq.jsh.shop.net.entities.TimeSubChooseBean
import com.common.library.bean.BannerDataBean
import com.common.library.clicklimt.ClickKit
import com.common.library.dialog.BaseCenterHintDialog
import com.common.library.dialog.BaseCenterHintImgDialog
import com.common.library.ui.activity.BaseVmActivity
import com.common.library.util.location.TencentLocationService
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.lxj.xpopup.XPopup
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener

/**
 * Reached through a router path. The activity is its own marker-click listener, so onMarkerClick
 * handles both real taps and the default selection made after each list reload.
 */
@Route(path = "/shop/order_map")
class OrderMapActivity : BaseVmActivity<OrderMapModel, OrderMapBaseBinding>(R.layout.order_activity_map),
    TencentMap.OnMarkerClickListener {

    /**
     * Null until initView takes it from the binding's map view; marker calls use safe calls
     * against it.
     */
    private var tencentMap: TencentMap? = null
    /**
     * One marker per order that has a non-empty lat in the latest list. onMarkerClick recolours
     * all of them, and each list reload removes them from the map before rebuilding.
     */
    private val markers = arrayListOf<Marker>()
    /**
     * The single current-position marker; moveToCurrentLocation removes the old one before adding
     * a new one, so at most one is drawn.
     */
    private var currentLocationMarker: Marker? = null
    /**
     * Lists the selected order's goods groups; its child clicks open the pickup or delivery
     * confirmation dialogs.
     */
    private val orderChildAdapter = ShopGroupClickAdapter()
    /**
     * Detail of the order selected on the map, set only by the orderInfoLiveData observer.
     * Handlers that need an order return early while it is null.
     */
    private var orderInfo: OrderInfo? = null

    override fun initView(savedInstanceState: Bundle?) {
        setTitleText("订单地图")

        // Privacy consent is given to the map SDK before the map is fetched from the view below.
        TencentMapInitializer.setAgreePrivacy(true)
        val binding = getDataBinding()
        binding.orderMap = this.viewModel
        binding.mapView.setOpaque(false)
        tencentMap = binding.mapView.getMap()
        tencentMap?.setOnMarkerClickListener(this)

        // 设置RecycleView
        binding.recyclerViewSHop.layoutManager =
            LinearLayoutManager(this@OrderMapActivity)
        binding.recyclerViewSHop.adapter = orderChildAdapter

        // The status-bar spacer is sized to the status bar height but starts hidden; the offset
        // listener below decides when it shows.
        val params = binding.viewState.layoutParams as LinearLayout.LayoutParams
        params.height = ImmersionBar.getStatusBarHeight(this)
        binding.viewState.layoutParams = params
        binding.viewState.visibility = View.GONE

        // The floating back button sits 5dp below the status bar and 16dp from the left edge,
        // because the map is drawn up under the status bar.
        val params1 = binding.ivMapBack.layoutParams as CollapsingToolbarLayout.LayoutParams
        params1.topMargin = ImmersionBar.getStatusBarHeight(this) + dp2px(this@OrderMapActivity, 5F)
        params1.leftMargin = dp2px(this@OrderMapActivity, 16F)
        binding.ivMapBack.layoutParams = params1

        val screenHeight = resources.displayMetrics.heightPixels
        // AppBarLayout reports 0 when fully expanded and more negative values as it collapses. The
        // toolbar back button and title show as soon as it has moved at all.
        binding.appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
            if (verticalOffset == 0) {
                binding.toolBtnBack.visibility = View.GONE
                binding.toolTitleView.visibility = View.GONE
            } else {
                binding.toolBtnBack.visibility = View.VISIBLE
                binding.toolTitleView.visibility = View.VISIBLE
            }
            // 当滑动到一半时隐藏viewState视图
            if (verticalOffset <= -(screenHeight - ImmersionBar.getStatusBarHeight(this)) / 2) {
                binding.viewState.visibility = View.GONE
            } else {
                binding.viewState.visibility = View.VISIBLE
            }
        }

        // 移动到当前位置
        moveToCurrentLocation()


        ClickKit.addClickListener(binding.ivMapBack) {
            finish()
        }
        // Restarts the location service: it stops, then starts again 100 ms later on the main
        // looper. The camera does not move here; it moves when the service posts 1 on locationKey,
        // which the observer further down handles.
        ClickKit.addClickListener(binding.ivLocation) {
            stopService(Intent(this, TencentLocationService::class.java))
            Handler(Looper.myLooper()!!).postDelayed({
                startLocationService()
            }, 100)
        }
        // Reloading the list redraws all markers and selects the first one again.
        ClickKit.addClickListener(binding.ivRefresh) {
            viewModel.loadRiderOrders()
        }

        // Opens the send screen for the selected order, passing its number under the "orderNo"
        // extra.
        ClickKit.addClickListener(binding.sendText) {
            if (orderInfo == null) return@addClickListener
            startActivity(Intent(this, OrderSendCommitActivity::class.java).apply {
                putExtra("orderNo", orderInfo!!.order_no)
            })
        }
        ClickKit.addClickListener(binding.ivCustomer) {
            if (orderInfo == null) return@addClickListener
            // Builds one contact entry per goods group, then one for the buyer last. The third
            // argument is the entry's index, so datas.size at that moment is the buyer's index.
            // With two groups, the suppliers are 0 and 1 and the buyer is 2.
            val datas = arrayListOf<TimeSubChooseBean>()
            val orderInfoLocal = orderInfo!!
            orderInfoLocal.order_child_list.forEachIndexed { childIndex, groups ->
                val child = groups[0]
                datas.add(
                    TimeSubChooseBean(
                        "${child.supplier_name}(${formatPhone(child.supplier_phone)})",
                        child.supplier_phone,
                        childIndex
                    )
                )
            }
            datas.add(
                TimeSubChooseBean(
                    "联系买家(${formatPhone(orderInfo!!.purchaser_phone)})",
                    orderInfo!!.purchaser_phone,
                    datas.size
                )
            )

            val chooseSubTimeDialog = ChooseSubTimeDialog(this).apply {
                setTitle("联系方式")
                setData(datas)
                // The listener gets the index of the chosen entry, and that entry's subName goes
                // to callPhone, which asks for confirmation first.
                setOnItemSelectedListener {
                    callPhone(datas[it].subName)
                }
            }
            chooseSubTimeDialog.show()

        }
        // In the picker, index 0 navigates to the first group's supplier using the order's lat and
        // lng. Any other index navigates to the buyer: order_lat and order_lng are used when
        // present, otherwise the address is sent off for geocoding and the result arrives through
        // purchaserLatLngLiveData.
        ClickKit.addClickListener(binding.ivNavMap) {
            val orderInfoLocal = orderInfo ?: return@addClickListener
            val chooseDialog = ChooseTimeDialog(this@OrderMapActivity).apply {
                setOnItemSelectedListener {
                    if (it == 0) {
                        MapNavDialog(this@OrderMapActivity).apply {
                            setMapNavData(
                                orderInfoLocal.lat,
                                orderInfoLocal.lng,
                                orderInfoLocal.order_child_list[0][0].supplier_address
                            )
                            setOnMapNavResultListener(object : MapNavDialog.OnMapNavResultListener {
                                override fun onMapNavResult(
                                    type: Int,
                                    lat: Double,
                                    lon: Double,
                                    addr: String
                                ) {
                                    // Every result restarts location tracking. Type 1 also asks
                                    // the view model to plan a route, whose result arrives through
                                    // transLatLngLiveData and opens external navigation.
                                    startLocationTracking()
                                    if (type == 1) {
                                        viewModel.planRoute(lat.toString(), lon.toString(), addr)
                                    }
                                }
                            })
                            show()
                        }
                    } else {
                        if (!TextUtils.isEmpty(orderInfoLocal.order_lat)) {
                            MapNavDialog(this@OrderMapActivity).apply {
                                setMapNavData(
                                    orderInfoLocal.order_lat.toDouble(),
                                    orderInfoLocal.order_lng.toDouble(), orderInfoLocal.address
                                )
                                setOnMapNavResultListener(object :
                                    MapNavDialog.OnMapNavResultListener {
                                    override fun onMapNavResult(
                                        type: Int,
                                        lat: Double,
                                        lon: Double,
                                        addr: String
                                    ) {
                                        startLocationTracking()
                                        if (type == 1) {
                                            viewModel.planRoute(lat.toString(), lon.toString(), addr)
                                        }
                                    }
                                })
                                show()
                            }
                        } else {
                            // Geocoding result is handled by the purchaserLatLngLiveData observer,
                            // which opens the same dialog.
                            viewModel.parseAddress(orderInfoLocal.address)
                        }
                    }
                }
            }
            chooseDialog.show()
        }

        // Only the value 1 redraws the current-position marker and moves the camera; other values
        // are ignored.
        LiveEventBus.get<Int>(ApiUrls.locationKey).observe(this) {
            if (it == 1) {
                moveToCurrentLocation()
            }
        }
        // A 3 on this key reloads the list. The orderStatusHolder observer posts 3 itself, so this
        // activity also reloads in response to its own status changes.
        LiveEventBus.get<Int>(ApiUrls.grabOrderKey).observe(this) {
            if (it == 3) {
                viewModel.loadRiderOrders()
            }
        }
    }

    /**
     * Requests the rider's order list; the markers and the first selection follow from
     * orderMapInfosLiveData.
     */
    override fun loadData() {
        viewModel.loadRiderOrders()
    }

    /**
     * Overlays are cleared before the map view is destroyed. Like the other lifecycle overrides,
     * this passes the activity callback on to the map view, which the SDK needs to be driven by
     * hand.
     */
    override fun onDestroy() {
        super.onDestroy()
        tencentMap?.clearAllOverlays()
        getDataBinding().mapView.onDestroy()
    }

    override fun initData() {
        // Runs after a confirmation. It first broadcasts 3 on grabOrderKey, so every observer
        // reloads its list, including this activity. A status of "1" then reloads the current
        // order's detail; any other status reloads the list directly.
        viewModel.orderStatusHolder.observe(this) {
            LiveEventBus.get<Int>(ApiUrls.grabOrderKey).post(3)
            if (it == "1") {
                if (orderInfo != null && orderInfo?.order_no != null) {
                    viewModel.loadOrderInfo(orderInfo?.order_no!!)
                }
            } else {
                viewModel.loadRiderOrders()
            }
        }

        // Acts only when at least two locations come back: index 0 is the start, labelled with the
        // session's current address, and index 1 is the destination with its own addr.
        viewModel.transLatLngLiveData.observe(this) {
            if (!it.locations.isNullOrEmpty() && it.locations.size > 1) {
                MapNavigator.navigate(
                    this,
                    it.locations[0].lat, it.locations[0].lng,
                    SessionHolder.currentLocation.address,
                    it.locations[1].lat, it.locations[1].lng, it.locations[1].addr
                )
            }
        }

        // A non-empty list gives a 500dp map with the menu, send button and panel visible. An
        // empty list makes the map as tall as the screen and hides the rest.
        viewModel.orderMapInfosLiveData.observe(this) {
            // 设置地图高度，有数据显示地图，无数据全屏
            val mapViewParams =
                getDataBinding().mapView.layoutParams as CollapsingToolbarLayout.LayoutParams
            if (it.isNotEmpty() && it.size > 0) {
                mapViewParams.height = dp2px(this@OrderMapActivity, 500F)
                getDataBinding().clRightMenu.visibility = View.VISIBLE
                getDataBinding().sendText.visibility = View.VISIBLE
                getDataBinding().nestScrollView.visibility = View.VISIBLE
                // 移除所有标记
                if (markers.size > 0) {
                    markers.forEach { it.remove() }
                    markers.clear()
                }
                // 通过坐标添加标记
                it.forEach { order ->
                    if (!TextUtils.isEmpty(order.lat)) {
                        val bitmapDescriptor = BitmapDescriptorFactory.fromResource(
                            if (it.indexOf(order) == 0) R.mipmap.order_ic_location else R.mipmap.order_ic_location_choose
                        )
                        // contentDescription carries order_no, the key onMarkerClick uses to load
                        // the detail.
                        val marker = tencentMap?.addMarker(
                            MarkerOptions(LatLng(order.lat.toDouble(), order.lng.toDouble()))
                                .icon(bitmapDescriptor)
                                .alpha(0.7f)
                                .contentDescription(order.order_no)
                        )
                        marker?.let { mark ->
                            markers.add(mark)
                        }
                    }
                }
                // 默认选中第一个标记
                onMarkerClick(markers.getOrNull(0))
            } else {
                // Full screen height, so the map fills the view when there are no orders.
                mapViewParams.height = resources.displayMetrics.heightPixels
                getDataBinding().clRightMenu.visibility = View.GONE
                getDataBinding().sendText.visibility = View.GONE
                getDataBinding().nestScrollView.visibility = View.GONE
            }
            // The params are assigned back so the layout picks up the new height.
            getDataBinding().mapView.layoutParams = mapViewParams
        }

        // Setting orderInfo here is what enables the contact, navigation and send handlers for
        // this order.
        viewModel.orderInfoLiveData.observe(this) {
            orderInfo = it
            getDataBinding().tvOrderNo.text = "订单号：${it.order_no}"
            getDataBinding().tvSerNO.text = "#${it.id}"

            getDataBinding().tvGoodsPrice.text = it.logistics_fee
            getDataBinding().tvZxPrice.text = it.handling_fee

            bindBanner(it)
            getDataBinding().tvShopName.text = "门店名称：${it.purchaser_store_name}"
            getDataBinding().tvShopAddr.text = "门店地址：${it.purchaser_store_addr}"
            if (!TextUtils.isEmpty(it.remark)) {
                getDataBinding().tvRemark.text = it.remark
            } else {
                getDataBinding().tvRemark.text = "暂无备注"
            }

            orderChildAdapter.setList(it.order_child_list)
            // The send button shows only for order_state 5. This overrides the visibility the list
            // observer set.
            if (it.order_state == 5) {
                getDataBinding().sendText.visibility = View.VISIBLE
            } else {
                getDataBinding().sendText.visibility = View.GONE
            }
            // Times are in seconds. The 1000L literal makes the product a Long, so 1,700,000,000 s
            // becomes 1,700,000,000,000 ms without Int overflow. The start is shown with
            // getDateTime and the end with getShortTime.
            getDataBinding().tvSendTime.setText(getDateTime(it.delivery_start_time * 1000L) + "-" + getShortTime(it.delivery_end_time * 1000L))
            getDataBinding().tvDistance.setText("配送距离：${it.distance}公里  总重量：${it.weight}kg")
            getDataBinding().baseStartAddress.text = "${it.supplier_address}(${it.supplier_name})"
            getDataBinding().baseEndAddress.setText(it.address)
            getDataBinding().tvPerson.setText(it.purchaser_name)
        }


        // Geocoded buyer position; a null value is ignored, otherwise the same navigation dialog
        // flow as the buttons above follows.
        viewModel.purchaserLatLngLiveData.observe(this) {
            if (it == null) return@observe
            MapNavDialog(this).apply {

                setMapNavData(it.lat.toDouble(), it.lng.toDouble(), it.address)
                setOnMapNavResultListener(object : MapNavDialog.OnMapNavResultListener {
                    override fun onMapNavResult(type: Int, lat: Double, lon: Double, addr: String) {
                        startLocationTracking()
                        if (type == 1) {
                            viewModel.planRoute(lat.toString(), lon.toString(), addr)
                        }
                    }
                })
                show()
            }
        }

        // The cast assumes the nested goods list uses ConfirmGoodsAdapter. An item with
        // is_confirm_receipt 1 opens the pickup confirmation, which also passes order_goods_id;
        // any other value opens the delivery confirmation.
        orderChildAdapter.setOnShopClickListener(object : ShopGroupClickAdapter.OnShopClickListener {
            override fun onShopChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val orderChild = (adapter as ConfirmGoodsAdapter).getItem(position)
                if (orderChild.is_confirm_receipt == 1) {
                    showReceiptDialog(orderChild.order_no, orderChild.goods_id, orderChild.order_goods_id)
                } else {
                    showDeliveredDialog(orderChild.order_no, orderChild.goods_id)
                }
            }

            override fun onShopItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            }
        })
    }

    /**
     * Resets every marker to the default icon, then gives the given marker the chosen icon and
     * loads its detail by the order_no stored in contentDescription. A null marker, as after a
     * list with no coordinates, only resets the icons. Returning false leaves the SDK's default
     * click handling in place.
     */
    override fun onMarkerClick(marker: Marker?): Boolean {
        markers.forEach {
            it.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.order_ic_location))
        }
        marker?.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.order_ic_location_choose))
        Log.e("shit", "onMarkerClick: ${marker?.contentDescription}")
        marker?.contentDescription?.let { viewModel.loadOrderInfo(it) }
        return false
    }

    override fun onPause() {
        super.onPause()
        getDataBinding().mapView.onPause()
    }

    override fun onRestart() {
        super.onRestart()
        getDataBinding().mapView.onRestart()
    }

    override fun onResume() {
        super.onResume()
        getDataBinding().mapView.onResume()
    }

    override fun onStart() {
        super.onStart()
        getDataBinding().mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        getDataBinding().mapView.onStop()
    }

    /**
     * Builds the banner from up to two store photos, skipping empty URLs, so the banner can hold
     * zero, one or two pages. A click previews only the tapped image full screen, and a page
     * change shows that page's title.
     */
    private fun bindBanner(order: OrderInfo) {
        val data = arrayListOf<BannerDataBean>()
        if (!TextUtils.isEmpty(order.purchaser_store_img)) data.add(
            BannerDataBean(
                1, 0, order.purchaser_store_img, "门店门头图"
            )
        )
        if (!TextUtils.isEmpty(order.store_img_far)) data.add(
            BannerDataBean(
                1, 0, order.store_img_far, "门店门头图-远景"
            )
        )
        getDataBinding().banner.setAdapter(BannerImageAdapter2(data)).addBannerLifecycleObserver(
            this@OrderMapActivity
        ).setIndicator(CircleIndicator(this@OrderMapActivity))
        getDataBinding().banner.setOnBannerListener { data1, position ->
            val media = LocalMedia()
            // The preview list holds just this one image, so it opens at index 0 and the banner
            // position is not used.
            media.path = (data1 as BannerDataBean).imageUrl
            PictureSelector.create(this)
                .openPreview()
                .isPreviewFullScreenMode(true)
                .setImageEngine(PictureConfig.ImageEngineFactory.create())
                .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                    override fun onPreviewDelete(position: Int) {
                    }

                    override fun onLongPressDownload(context: Context, media: LocalMedia): Boolean {
                        return false
                    }
                })
                .isHidePreviewDownload(true)
                .startActivityPreview(
                    0,
                    false,
                    arrayListOf(media)
                )
        }
        getDataBinding().banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // The title is read back from the adapter's data at the selected position.
                val item = (getDataBinding().banner.adapter.getData(position) as BannerDataBean)
                getDataBinding().tvDataTitle.text = item.title
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                pos: Int, offset: Float, num: Int
            ) {
            }
        })
        getDataBinding().banner.start()
    }

    /**
     * 移动到当前位置
     */
    private fun moveToCurrentLocation() {
        // Does nothing while the session has no location. Otherwise it redraws the position marker
        // and animates the camera to it at zoom 11, with no tilt or rotation.
        val cLocation = SessionHolder.currentLocation
        cLocation?.let {
            currentLocationMarker?.remove()
            currentLocationMarker = null
            val bitmapDescriptor =
                BitmapDescriptorFactory.fromResource(R.mipmap.order_ic_cur_location)
            currentLocationMarker = tencentMap?.addMarker(
                MarkerOptions(
                    LatLng(
                        cLocation.latitude, cLocation.longitude
                    )
                ).icon(bitmapDescriptor)
            )
            val cameraUpdate = CameraUpdateFactory.newCameraPosition(
                CameraPosition(
                    LatLng(
                        cLocation.latitude, cLocation.longitude
                    ), 11f, 0f, 0f
                )
            )
            tencentMap!!.animateCamera(cameraUpdate)
        }
    }


    /**
     * 重新启动定位服务
     */
    private fun startLocationTracking() {
        // Shows a loading hint, stops the location service and starts it again after 100 ms. The
        // hint is hidden after a fixed 1000 ms; it does not wait for a location event.
        showLoading("正在获取当前位置...")
        stopService(Intent(this, TencentLocationService::class.java))
        Handler(Looper.myLooper()!!).postDelayed({
            startLocationService()
        }, 100)
        Handler(Looper.myLooper()!!).postDelayed({
            restartLocation()
        }, 1000)
    }

    private fun startLocationService() {
        startService(Intent(this, TencentLocationService::class.java))
    }

    /**
     * Hides the loading hint and logs the coordinates currently held in the session.
     */
    private fun restartLocation() {
        hideLoading()
        Log.e("shit", "reLocation: " + SessionHolder.currentLocation.latitude)
        Log.e("shit", "reLocation: " + SessionHolder.currentLocation.longitude)
    }


    /**
     * On confirm, delivery of this goods item is reported; the outcome comes back through
     * orderStatusHolder.
     */
    private fun showDeliveredDialog(orderNo: String, goodsId: Int) {
        XPopup.Builder(this).asCustom(BaseCenterHintImgDialog(this,
            "您确认商品已送达了吗！", "取消", "确认", {}, {
                viewModel.confirmOrderDelivery(orderNo, goodsId)
            }).show()).show()
    }

    /**
     * Empty numbers are ignored. On confirm, the CALL_PHONE permission is requested and the
     * listener dials once it is granted.
     */
    private fun callPhone(phone: String) {
        if (TextUtils.isEmpty(phone)) return
        XPopup.Builder(this).asCustom(
            BaseCenterHintImgDialog(this,
                "是否确认呼叫\n" + formatPhone(phone) + "?",
                "取消",
                "确认",
                {},
                {
                    if (!TextUtils.isEmpty(phone)) {
                        PermissionRequest.with(this)
                            .permission(Manifest.permission.CALL_PHONE).request(
                                CallPermissionListener(this@OrderMapActivity, phone)
                            )
                    }
                }).show()
        ).show()
    }

    /// 权限监听。
    private class CallPermissionListener(
        private val activity: OrderMapActivity,
        private val phone: String,
    ) : PermissionResultCallback {

        /**
         * This is a nested, not inner, class, so callPhone here is the imported util function
         * taking the activity as context, not the activity's confirming method; no second prompt
         * appears.
         */
        override fun onGranted(permissions: List<String>, all: Boolean) {
            callPhone(activity, phone)
        }

        /**
         * After the base handling, a dialog offers to open the app's settings page; the never flag
         * does not change which dialog shows.
         */
        override fun onDenied(
            permissions: List<String>,
            never: Boolean,
        ) {
            super.onDenied(permissions, never)
            XPopup.Builder(activity).asCustom(
                BaseCenterHintDialog(activity,
                    "权限已被您拒绝，请去应用页面设置？",
                    null,
                    "去设置",
                    null,
                    {
                        PermissionRequest.openSettings(activity)
                    })).show()
        }
    }

    /**
     * On confirm, pickup of this goods line is reported with order_goods_id; the outcome comes
     * back through orderStatusHolder.
     */
    private fun showReceiptDialog(order_no: String, goods_id: Int, order_goods_id: Int) {
        XPopup.Builder(this).asCustom(BaseCenterHintImgDialog(this,
            "您确认取到货了吗！", "取消", "确认", {}, {
                viewModel.confirmChildOrderArrival(order_no, goods_id, order_goods_id)
            }).show()).show()
    }

    /**
     * Loads each banner image with Glide, rounding its corners with a 30 px radius.
     */
    class BannerImageAdapter2(datas: ArrayList<BannerDataBean>) :
        BannerImageAdapter<BannerDataBean>(datas) {
        override fun onBindView(
            holder: BannerImageHolder, data: BannerDataBean, position: Int, size: Int,
        ) {
            Glide.with(holder.itemView).load(data.imageUrl)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(30)))
                .into(holder.imageView)
        }
    }
}
