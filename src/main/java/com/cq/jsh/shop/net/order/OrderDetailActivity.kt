/*
 * Shows one order's detail screen: it loads the order by the "orderNo" intent extra, fills the
 * layout from the loaded OrderInfo and reacts to later state changes by reloading. The "type"
 * extra, stored in orderType, picks one of two modes: type 12 lists goods with per-item pickup and
 * delivery confirmation, and every other type shows a read-only list with an order-done button.
 * Observers registered in initData receive the view model's results, while click handlers set up
 * in initView send the user's actions back through the view model. Navigation goes through
 * MapNavDialog, requestLocation and openRouteMap, and a LiveEventBus channel keyed by
 * ApiUrls.grabOrderKey carries grab-order notices to and from other screens.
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
import androidx.recyclerview.widget.LinearLayoutManager
import app.location.MapNavigator
import app.navigation.StringUtils
import app.network.ChooseSubTimeDialog
import app.network.ChooseTimeDialog
import app.network2.ApiUrls
import app.order.databinding.OrderDetailBaseBinding
import app.shop.order.ConfirmGoodsAdapter
import app.shop.order.MapNavDialog
import app.shop.order.ShopGroupAdapter
import app.shop.order.ShopGroupClickAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.library.bean.BannerDataBean
import com.common.library.bean.TencentLocation
import com.common.library.bean.TencentTransLatLng
import com.common.library.clicklimt.ClickKit
import com.common.library.dialog.BaseCenterHintDialog
import com.common.library.dialog.BaseCenterHintImgDialog
import com.common.library.ui.activity.BaseVmActivity
import com.common.library.util.location.TencentLocationService
import com.cq.jsh.shop.R
import com.cq.jsh.shop.net.entities.OrderInfo
import com.cq.jsh.shop.net.entities.TimeSubChooseBean
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import com.bumptech.glide.request.RequestOptions
import image.PictureConfig
import session.SessionHolder
import permissionrequest.PermissionResultCallback
import permissionrequest.PermissionRequest
import popup.Popups
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

@Route(path = "/shop/shop_logistics")
class OrderDetailActivity : BaseVmActivity<OrderDetailModel, OrderDetailBaseBinding>(R.layout.order_activity_detail) {
    /**
     * Adapter for the read-only goods list, used when orderType is anything other than 12.
     */
    private val orderChildAdapter = ShopGroupAdapter()
    /**
     * Adapter for orderType 12, whose child-item clicks open the pickup or delivery confirmation
     * dialogs.
     */
    private val confirmReceiptAdapter = ShopGroupClickAdapter() // 确认收货
    /**
     * Taken from the "type" extra in initView before any data is bound, so bindOrderInfo and
     * showGrabSuccessDialog always see the final value.
     */
    private var orderType = 0
    /**
     * Last distance from bindOrderInfo, kept so the toastLiveData observer can add its value to
     * it.
     */
    private var distance = 0
    /**
     * Stays null until the first load finishes; each click handler that reads it returns early
     * while it is null.
     */
    private var orderInfo: OrderInfo? = null

    /**
     * Registers the observers for the view model's results, so every reload, status change or
     * geocode result lands in one of these callbacks.
     */
    override fun initData() {
        viewModel.transLatLngLiveData.observe(this) { tencentTransLatLng ->
            openRouteMap(tencentTransLatLng)
        }

        viewModel.orderInfoLiveData.observe(
            this
        ) { orderInfo -> bindOrderInfo(orderInfo) }

        // Every status value first posts 2 on grabOrderKey and then reloads the order. Only values
        // other than "1" and "2" also show the grab-success dialog.
        viewModel.statusLiveData.observe(this) {
            LiveEventBus.get<Int>(
                ApiUrls.grabOrderKey
            ).post(2)
            if (it == "1") {
                viewModel.loadOrderInfo(intent.getStringExtra("orderNo")!!)
            } else if (it == "2") {
                viewModel.loadOrderInfo(intent.getStringExtra("orderNo")!!)
            } else {
                viewModel.loadOrderInfo(intent.getStringExtra("orderNo")!!)
                showGrabSuccessDialog()
            }
        }

        // Rewrites the distance text in place: "__" becomes the received number and ",,," becomes
        // distance plus that number. For example, with distance 5 and a value of 3, ",,," turns
        // into "8". Text that has neither marker stays unchanged.
        viewModel.toastLiveData.observe(
            this
        ) { toast: Int ->
            dataBinding.distanceText.text.toString().replace("__", toast.toString())
                .replace(",,,", (distance + toast).toString())
                .let { dataBinding.distanceText.text = it }
        }
        // A null result is ignored. Otherwise the dialog opens on the returned coordinates and
        // address, the same way as the navMapText flow.
        viewModel.purchaserLatLngLiveData.observe(
            this
        ) { purchaserLatLng ->
            if (purchaserLatLng == null) {
                return@observe
            }
            val mapNavDialog = MapNavDialog(this)
            mapNavDialog.setMapNavData(purchaserLatLng.lat.toDouble(), purchaserLatLng.lng.toDouble(), purchaserLatLng.address)
            mapNavDialog.setOnMapNavResultListener(object : MapNavDialog.OnMapNavResultListener {
                // A location refresh starts for every result. Only naviType 1 also asks the view
                // model to plan a route, and openRouteMap draws on the transLatLngLiveData
                // observer.
                override fun onMapNavResult(naviType: Int, dlat: Double, dlon: Double, dname: String) {
                    requestLocation()
                    if (naviType == 1) {
                        viewModel.planRoute(dlat.toString(), dlon.toString(), dname)
                    }
                }
            })
            mapNavDialog.show()
        }
    }

    /**
     * Called for each order load, including every reload, so it must fully reset visibility and
     * lists from the new order rather than rely on earlier state.
     */
    private fun bindOrderInfo(orderInfo: OrderInfo) {
        this.orderInfo = orderInfo
        dataBinding.orderNoText.text = "订单号：" + orderInfo.order_no
        dataBinding.serialNoText.text = "#" + orderInfo.id
        dataBinding.goodsPriceText.text = orderInfo.logistics_fee
        dataBinding.zxPriceText.text = orderInfo.handling_fee
        setupBanner(orderInfo)
        dataBinding.shopNameText.text = "门店名称：" + orderInfo.purchaser_store_name
        dataBinding.shopAddrText.text = "门店地址：" + orderInfo.purchaser_store_addr
        if (!TextUtils.isEmpty(orderInfo.remark)) {
            dataBinding.remarkText.text = orderInfo.remark
        } else {
            dataBinding.remarkText.text = "暂无备注"
        }
        // In type-12 mode, order states 4, 6, 8, 9 and 10 show the button row and navigation with
        // the confirm button hidden. State 5 also shows the confirm button, which opens
        // OrderSendCommitActivity. Any other state hides the whole button row.
        if (orderType == 12) {
            Log.e("shit", "createObserver: " + orderInfo.order_child_list.size)
            confirmReceiptAdapter.setList(orderInfo.order_child_list)
            when (orderInfo.order_state) {
                4 -> {
                    dataBinding.infoButtonLayout.visibility = View.VISIBLE
                    dataBinding.navMapText.visibility = View.VISIBLE
                    dataBinding.orderConfirmText.visibility = View.GONE
                }

                5 -> {
                    dataBinding.infoButtonLayout.visibility = View.VISIBLE
                    dataBinding.navMapText.visibility = View.VISIBLE
                    dataBinding.orderConfirmText.visibility = View.VISIBLE
                }

                6 -> {
                    dataBinding.infoButtonLayout.visibility = View.VISIBLE
                    dataBinding.navMapText.visibility = View.VISIBLE
                    dataBinding.orderConfirmText.visibility = View.GONE
                }

                8 -> {
                    dataBinding.infoButtonLayout.visibility = View.VISIBLE
                    dataBinding.navMapText.visibility = View.VISIBLE
                    dataBinding.orderConfirmText.visibility = View.GONE
                }

                9 -> {
                    dataBinding.infoButtonLayout.visibility = View.VISIBLE
                    dataBinding.navMapText.visibility = View.VISIBLE
                    dataBinding.orderConfirmText.visibility = View.GONE
                }

                10 -> {
                    dataBinding.infoButtonLayout.visibility = View.VISIBLE
                    dataBinding.navMapText.visibility = View.VISIBLE
                    dataBinding.orderConfirmText.visibility = View.GONE
                }

                else -> {
                    dataBinding.infoButtonLayout.visibility = View.GONE
                }
            }
            // This runs after the state switch, so an order with no child groups hides navigation
            // even in states that showed it. The navMapText handler reads order_child_list[0].
            if (orderInfo.order_child_list == null || orderInfo.order_child_list.size == 0) {
                dataBinding.navMapText.visibility = View.GONE
            }
            dataBinding.loginText.visibility = View.GONE
        } else {
            orderChildAdapter.setList(orderInfo.order_child_list)
            if (orderInfo.order_child_list == null || orderInfo.order_child_list.size == 0) {
                dataBinding.navMapText.visibility = View.GONE
            }
            dataBinding.infoButtonLayout.visibility = View.GONE
            // The order-done button (loginText) appears only in state 3, and tapping it calls
            // reportOrderDone.
            if (orderInfo.order_state == 3) {
                dataBinding.loginText.visibility = View.VISIBLE
            } else {
                dataBinding.loginText.visibility = View.GONE
            }
        }

        // The delivery times are multiplied by 1000L, which turns seconds into milliseconds and
        // makes the product a Long, so an Int value cannot overflow.
        dataBinding.sendTimeText.text =
            StringUtils.formatStartTime(orderInfo.delivery_start_time * 1000L) + "-" + StringUtils.formatEndTime(
                orderInfo.delivery_end_time * 1000L
            )
        // Saved before the text is rebuilt, so a later toastLiveData value adds to this order's
        // distance.
        distance = orderInfo.distance
        dataBinding.distanceText.text =
            "配送距离：" + orderInfo.distance + "公里  总重量：" + orderInfo.weight + "kg"
        dataBinding.startAddressText.text = orderInfo.supplier_address + "(" + orderInfo.supplier_name + ")"
        dataBinding.endAddressText.text = orderInfo.address
        dataBinding.personText.text = orderInfo.purchaser_name
    }

    /**
     * Cancel does nothing. Confirm reports delivery of this goods item through reportGoodsDone.
     */
    private fun showDeliveredDialog(orderNo: String, goodsId: Int) {
        val dialog = BaseCenterHintImgDialog(
            this, "您确认商品已送达了吗！", "取消", "确认",
            { }, { viewModel.reportGoodsDone(orderNo, goodsId) }).show()

        Popups.Builder(this).custom(dialog).show()
    }

    /**
     * 通用电话
     */
    fun callPhone(phone: String) {
        // An empty number returns before any dialog appears, so callers can pass phone fields
        // unchecked.
        if (TextUtils.isEmpty(phone)) return

        // The prompt shows the masked number, but the full number is what gets dialed after
        // confirmation.
        val dialog = BaseCenterHintImgDialog(
            this,
            "是否确认呼叫\n" + StringUtils.maskPhone(phone) + "?",
            "取消",
            "确认",
            { }, {
                if (!TextUtils.isEmpty(phone)) {
                    // The CALL_PHONE permission is requested only after the user confirms. If it
                    // is granted, StringUtils.callPhone dials; if it is denied, a second dialog
                    // offers to open the app settings.
                    PermissionRequest.with(this)
                        .permission(Manifest.permission.CALL_PHONE)
                        .request(object : PermissionResultCallback {
                            override fun onDenied(permissions: List<String>, never: Boolean) {
                                super.onDenied(permissions, never)
                                Popups.Builder(this@OrderDetailActivity)
                                    .custom(
                                        BaseCenterHintDialog(
                                            this@OrderDetailActivity,
                                            "权限已被您拒绝，请去应用页面设置？", null, "去设置"
                                        ) { PermissionRequest.openSettings(this@OrderDetailActivity) }).show()
                            }

                            override fun onGranted(permissions: List<String>, all: Boolean) {
                                StringUtils.callPhone(this@OrderDetailActivity, phone)
                            }
                        })
                }
            }).show()

        Popups.Builder(this).custom(dialog).show()
    }

    fun showGrabSuccessDialog() {
        // Both buttons run the same code. Each reloads the order and posts 2 on grabOrderKey in
        // type-12 mode, or 1 otherwise.
        val grabSuccessDialog = BaseCenterHintImgDialog(
            this, "抢单成功！", "取消", "确认", {
                viewModel.loadOrderInfo(intent.getStringExtra("orderNo")!!)
                if (orderType == 12) {
                    LiveEventBus.get<Int>(ApiUrls.grabOrderKey).post(2)
                } else {
                    LiveEventBus.get<Int>(ApiUrls.grabOrderKey).post(1)
                }
            }, {
                viewModel.loadOrderInfo(intent.getStringExtra("orderNo")!!)
                if (orderType == 12) {
                    LiveEventBus.get<Int>(ApiUrls.grabOrderKey).post(2)
                } else {
                    LiveEventBus.get<Int>(ApiUrls.grabOrderKey).post(1)
                }
            }).show()
        Popups.Builder(this).custom(grabSuccessDialog).show()
    }

    /**
     * Confirm sends both goods_id and order_goods_id to reportGoodsStatus, and cancel does
     * nothing.
     */
    private fun showReceiveGoodsDialog(orderNo: String, goodsId: Int, orderGoodsId: Int) {
        val dialog = BaseCenterHintImgDialog(
            this, "您确认取到货了吗！", "取消", "确认",
            {}, {
                viewModel.reportGoodsStatus(orderNo, goodsId, orderGoodsId)
            }
        ).show()

        Popups.Builder(this).custom(dialog).show()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitleText("订单详情")
        dataBinding.orderDetail = viewModel
        // Must be read before the adapter choice below, and before the first bind, which loadData
        // triggers.
        orderType = intent.getIntExtra("type", 0)
        dataBinding.apply {
            shopRecyclerView.layoutManager = LinearLayoutManager(this@OrderDetailActivity)
            if (orderType == 12) {
                shopRecyclerView.adapter = confirmReceiptAdapter
            } else {
                shopRecyclerView.adapter = orderChildAdapter
            }
            // Sends the order-done report for the intent's order number; the button is visible
            // only while bindOrderInfo shows it for state 3.
            ClickKit.addClickListener(loginText) {
                viewModel.reportOrderDone(intent.getStringExtra("orderNo")!!)
            }
            ClickKit.addClickListener(orderConfirmText) {
                if (orderInfo == null) return@addClickListener
                val intent = Intent(this@OrderDetailActivity, OrderSendCommitActivity::class.java)
                intent.putExtra("orderNo", orderInfo!!.order_no)
                startActivity(intent)
            }
            ClickKit.addClickListener(contactUserText) {
                if (orderInfo == null) return@addClickListener
                if (!TextUtils.isEmpty(orderInfo!!.purchaser_phone)) {
                    callPhone(orderInfo!!.purchaser_phone)
                }
            }
            ClickKit.addClickListener(contactShopText) {
                if (orderInfo == null) return@addClickListener
                // Builds one entry per child group from the first item of that group, and the
                // label carries the supplier name with the masked phone. For example, two groups
                // give entries 0 and 1.
                val phoneChoices = ArrayList<TimeSubChooseBean>()
                val orderChildList = orderInfo!!.order_child_list
                var index = 0
                for (childList in orderChildList) {
                    val orderChild = childList[0]
                    phoneChoices.add(
                        TimeSubChooseBean(
                            orderChild.supplier_name + "(" + StringUtils.maskPhone(
                                orderChild.supplier_phone
                            ) + ")",
                            orderChild.supplier_phone,
                            index++
                        )
                    )
                }
                // The dialog position indexes phoneChoices directly, which matches the index++
                // numbering above.
                val dialog = ChooseSubTimeDialog(this@OrderDetailActivity)
                dialog.setData(phoneChoices)
                dialog.setOnItemSelectedListener { position ->
                    callPhone(phoneChoices[position].subName)
                }
                dialog.show()
            }
            // The chooser gives two targets. Position 0 navigates to the order's lat/lng labelled
            // with the first supplier's address. Any other position navigates to
            // order_lat/order_lng with the delivery address.
            ClickKit.addClickListener(navMapText) {
                if (orderInfo == null) return@addClickListener
                val item = orderInfo!!
                val dialog = ChooseTimeDialog(this@OrderDetailActivity)
                dialog.setOnItemSelectedListener { position ->
                    if (position == 0) {
                        val mapNavDialog = MapNavDialog(this@OrderDetailActivity)
                        mapNavDialog.setMapNavData(item.lat, item.lng, item.order_child_list[0][0].supplier_address)
                        mapNavDialog.setOnMapNavResultListener(object : MapNavDialog.OnMapNavResultListener {
                            override fun onMapNavResult(naviType: Int, dlat: Double, dlon: Double, dname: String) {
                                requestLocation()
                                if (naviType == 1) {
                                    viewModel.planRoute(dlat.toString(), dlon.toString(), dname)
                                }
                            }
                        })
                        mapNavDialog.show()
                    } else {
                        if (!TextUtils.isEmpty(item.order_lat)) {
                            val mapNavDialog = MapNavDialog(this@OrderDetailActivity)
                            mapNavDialog.setMapNavData(item.order_lat.toDouble(), item.order_lng.toDouble(), item.address)
                            mapNavDialog.setOnMapNavResultListener(object : MapNavDialog.OnMapNavResultListener {
                                override fun onMapNavResult(naviType: Int, dlat: Double, dlon: Double, dname: String) {
                                    requestLocation()
                                    if (naviType == 1) {
                                        viewModel.planRoute(dlat.toString(), dlon.toString(), dname)
                                    }
                                }
                            })
                            mapNavDialog.show()
                        } else {
                            viewModel.geocodeOrderAddress(item.address)
                        }
                    }
                }
                dialog.show()
            }
            confirmReceiptAdapter.setOnShopClickListener(object : ShopGroupClickAdapter.OnShopClickListener {
                override fun onShopItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                }

                // Row clicks do nothing, and only child clicks act. An item with
                // is_confirm_receipt equal to 1 opens the pickup confirmation; any other value
                // opens the delivery confirmation.
                override fun onShopChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    val data = (adapter as ConfirmGoodsAdapter).getItem(position)
                    if (data.is_confirm_receipt == 1) {
                        // 待取货
                        showReceiveGoodsDialog(data.order_no, data.goods_id, data.order_goods_id)
                    } else {
                        showDeliveredDialog(data.order_no, data.goods_id)
                    }
                }
            })
        }
        // Only the value 3 on grabOrderKey makes this screen reload. This screen itself posts only
        // 1 and 2, so those values do not loop back into a reload here.
        LiveEventBus.get<Int>(ApiUrls.grabOrderKey).observe(this) { o: Int? ->
            if (o != null && o == 3) {
                viewModel.loadOrderInfo(intent.getStringExtra("orderNo")!!)
            }
        }
    }

    /**
     * Starts the first load. The "orderNo" extra is required and is read with !!, here and in
     * every reload path.
     */
    override fun loadData() {
        viewModel.loadOrderInfo(intent.getStringExtra("orderNo")!!)
    }

    /**
     * Runs on every bind, so each reload sets up a new adapter and listeners on the same banner.
     */
    private fun setupBanner(data: OrderInfo) {
        val list = ArrayList<BannerDataBean>()
        // Adds only the store images that are present, so the banner holds zero, one or two pages.
        if (!TextUtils.isEmpty(data.purchaser_store_img)) list.add(BannerDataBean(1, 0, data.purchaser_store_img, "门店门头图"))
        if (!TextUtils.isEmpty(data.store_img_far)) list.add(BannerDataBean(1, 0, data.store_img_far, "门店门头图-远景"))

        val adapter = BannerAdapter(list)
        dataBinding.banner.setAdapter(adapter)
            .addBannerLifecycleObserver(this)
            .setIndicator(CircleIndicator(this))
        // Tapping a page opens a full-screen preview of just that image. Delete is a no-op,
        // long-press download returns false and the download button is hidden.
        dataBinding.banner.setOnBannerListener { o, position ->
            val media = LocalMedia()
            media.setPath((o as BannerDataBean).imageUrl)
            PictureSelector.create(this@OrderDetailActivity)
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
                .startActivityPreview(0, false, arrayListOf(media))
        }
        dataBinding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Keeps the caption under the banner matched to the page shown, using the title stored
            // with each BannerDataBean.
            override fun onPageSelected(position: Int) {
                val data = dataBinding.banner.getAdapter().getData(position)
                dataBinding.dataTitleText.text = (data as BannerDataBean).title
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        dataBinding.banner.start()
    }

    /**
     * Restarts the location service: it stops at once and starts again 100 ms later, so the
     * service goes through a fresh start instead of staying in its current run.
     */
    private fun requestLocation() {
        showLoading("正在获取当前位置...")
        stopService(Intent(this, TencentLocationService::class.java))
        // Looper.myLooper() is dereferenced with !!, so this path depends on being called from a
        // thread with a looper, as the UI callbacks here are.
        Handler(Looper.myLooper()!!).postDelayed({
            startService(Intent(this, TencentLocationService::class.java))
        }, 100)
        // The loading indicator hides after a fixed 1000 ms, whether or not a new location has
        // reached SessionHolder by then. The logs print whatever location the session holds at
        // that moment.
        Handler(Looper.myLooper()!!).postDelayed({
            hideLoading()
            Log.e("shit", "reLocation: " + SessionHolder.getLocation().latitude)
            Log.e("shit", "reLocation: " + SessionHolder.getLocation().longitude)
        }, 1000)
    }

    /**
     * Loads each banner image with Glide and rounds its corners with a 30-pixel radius.
     */
    private class BannerAdapter(list: ArrayList<BannerDataBean>) :
        BannerImageAdapter<BannerDataBean>(list) {
        override fun onBindView(holder: BannerImageHolder, data: BannerDataBean, position: Int, size: Int) {
            Glide.with(holder.itemView).load(data.imageUrl).apply(RequestOptions.bitmapTransform(RoundedCorners(30))).into(holder.imageView)
        }
    }


    /**
     * Runs from the transLatLngLiveData observer in initData. Both locations entries are cast to
     * TencentLocation, so the list must hold that type.
     */
    fun openRouteMap(tencentTransLatLng: TencentTransLatLng) {
        // locations[0] is used as the route origin and locations[1] as the destination, so at
        // least two entries are needed; with fewer, nothing is opened. The origin label comes
        // from the session location, not from the list.
        if (tencentTransLatLng.locations.isNotEmpty() && tencentTransLatLng.locations.size > 1) {
            MapNavigator.navigate(this,
                (tencentTransLatLng.locations[0] as TencentLocation).lat,
                (tencentTransLatLng.locations[0] as TencentLocation).lng,
                SessionHolder.getLocation().address,
                (tencentTransLatLng.locations[1] as TencentLocation).lat,
                (tencentTransLatLng.locations[1] as TencentLocation).lng,
                (tencentTransLatLng.locations[1] as TencentLocation).addr
            )
        }
    }
}
