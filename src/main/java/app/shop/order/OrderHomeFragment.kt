/*
 * Shows one tab of paged delivery orders in a pull-to-refresh list and sends each row's buttons to
 * phone calls, map navigation or confirm dialogs. Every load goes through smartRefresh: onRefresh
 * resets pageNo and loadedCount, onLoadMore advances pageNo, and both call viewModel.loadOrderPage
 * with the tab's state and sort values. The orderInfoLiveData observer then fills or appends the
 * adapter and decides whether more pages remain. OrderAdapter binds each order, nests a
 * ShopGroupClickAdapter for its shop groups and forwards those clicks to a listener the fragment
 * sets. Refreshes are also started by the sort buttons, an EventBus OrderNavEvent for this tab and
 * LiveEventBus values on grabOrderKey.
 */
package app.shop.order

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseBindingFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.library.clicklimt.ClickKit
import com.common.library.dialog.BaseCenterHintDialog
import com.common.library.dialog.BaseCenterHintImgDialog
import com.common.library.util.location.TencentLocationService
import com.cq.jsh.shop.R
import com.cq.jsh.shop.net.entities.OrderInfo
import com.cq.jsh.shop.net.entities.OrderNavEvent
import com.cq.jsh.shop.net.entities.TimeSubChooseBean
import com.cq.jsh.shop.net.nav.OrderNavRouteActivity
import com.cq.jsh.shop.net.order.OrderSendCommitActivity
import com.cq.jsh.shop.net.order.OrderViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import app.network2.ApiUrls
import app.order.databinding.OrderDetailShopBaseBinding
import app.order.databinding.OrderListBaseBinding
import app.network.ChooseSubTimeDialog
import app.network.ChooseTimeDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.location.MapNavigator
import org.greenrobot.eventbus.EventBus
import permissionrequest.PermissionRequest
import permissionrequest.PermissionResultCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import session.SessionHolder
import router.RouterHelper
import com.lxj.xpopup.XPopup
import app.navigation.StringUtils

/**
 * Registered with ARouter under "/shop/order_onhome". It expects "state" and "index" int
 * arguments, which initView reads. The arguments Bundle itself must be present, because a null
 * Bundle reaches !! and throws.
 */
@Route(path = "/shop/order_onhome")
class OrderHomeFragment : BaseBindingFragment<OrderViewModel, OrderListBaseBinding>(
    R.layout.order_fragment_home
) {
    /**
     * Running total of rows received since the last refresh. It is compared with pageNo * 20 to
     * tell whether the server returned a full page.
     */
    private var loadedCount = 0
    /**
     * Order state filter from the "state" argument. It is sent unchanged with every page request.
     */
    private var orderState = 0
    private var sortOrder = 0
    /**
     * Sort values sent to loadOrderPage. The sort buttons only ever set the pairs sortField 1 /
     * sortOrder 0 (distance) and sortField 0 / sortOrder 1 (default).
     */
    private var sortField = 0
    /**
     * Tab position from the "index" argument. It decides whether the sort bar is shown (only for
     * 2) and which OrderNavEvent refreshes this instance.
     */
    private var tabIndex = 0
    /**
     * One-based page number. The result observer reads it to choose between replacing and
     * appending rows.
     */
    private var pageNo = 1
    private val orderAdapter = OrderAdapter(R.layout.order_item_home)
    /**
     * Wires the views and listeners in order: EventBus registration, arguments, RecyclerView, sort
     * buttons, refresh/load-more, row clicks and the grab-order bus. It issues no request itself;
     * rows load only once smartRefresh refreshes, for example through the onRefresh override.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // EventBus throws if the same subscriber registers twice, so the check keeps a second
        // initView call on this instance from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // A missing key gives getInt's default of 0. Only a null arguments Bundle makes the safe
        // call return null and the !! throw.
        orderState = arguments?.getInt("state")!!
        tabIndex = arguments?.getInt("index")!!
        binding.model = viewModel


        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = orderAdapter


        // Only tab 2 gets the sort bar. Its starting sortOrder of 1, with sortField still 0,
        // matches what tapping the default-sort button sets.
        if (tabIndex != 2) {
            binding.llSortTitle.visibility = View.GONE

        } else {
            sortOrder = 1
            binding.llSortTitle.visibility = View.VISIBLE
        }

        // Opens the route map screen with no extras.
        ClickKit.addClickListener(binding.tvRouteMap) {
            val intent = Intent(requireContext(), OrderNavRouteActivity::class.java)
            startActivity(intent)
        }

        // Highlights the distance button, dims the default button and swaps their arrow icons.
        // autoRefresh then runs the onRefresh listener, so the list reloads from page 1 with
        // sortField 1 and sortOrder 0.
        ClickKit.addClickListener(binding.tvDistanceSort) {
            binding.tvDistanceSort.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorMain
                )
            )
            binding.tvDefaultSort.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_333
                )
            )
            StringUtils.setRightDrawable(
                requireContext(),
                binding.tvDistanceSort,
                R.mipmap.order_ic_sort_down_s
            )
            StringUtils.setRightDrawable(
                requireContext(),
                binding.tvDefaultSort,
                R.mipmap.order_ic_sort_down_n
            )
            sortField = 1
            sortOrder = 0
            binding.smartRefresh.autoRefresh()
        }
        // Mirror of the distance handler. It selects the default button and reloads from page 1
        // with sortField 0 and sortOrder 1.
        ClickKit.addClickListener(binding.tvDefaultSort) {
            binding.tvDefaultSort.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorMain
                )
            )
            binding.tvDistanceSort.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_333
                )
            )
            StringUtils.setRightDrawable(
                requireContext(),
                binding.tvDefaultSort,
                R.mipmap.order_ic_sort_down_s
            )
            StringUtils.setRightDrawable(
                requireContext(),
                binding.tvDistanceSort,
                R.mipmap.order_ic_sort_down_n
            )
            sortField = 0
            sortOrder = 1
            binding.smartRefresh.autoRefresh()
        }

        binding.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Both counters go back to their start so the page-size check at 385 counts from
                // zero again. Refresh passes true to setEnableLoadMore, which reverses the false set when a page
                // ran short or came back empty.
                pageNo = 1
                loadedCount = 0
                viewModel.loadOrderPage(pageNo, orderState, sortOrder, sortField)
                binding.smartRefresh.setEnableLoadMore(true)
                // finishRefresh runs right after the request is issued, not in the result
                // observer. The spinner therefore stops before the data arrives.
                refreshLayout.finishRefresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // pageNo is advanced before the request. The result handler reads this new value
                // to choose between setList (page 1) and addData (later pages).
                pageNo++
                viewModel.loadOrderPage(pageNo, orderState, sortOrder, sortField)
                refreshLayout.finishLoadMore()
            }

        })

        orderAdapter.setOnItemChildClickListener { _, view, position -> //列表按钮点击事件
            when (view.id) {
                // Opens the send-commit screen for this row's order, passing its order number as
                // "orderNo".
                R.id.tvOrderConfirm -> {
                    val info: OrderInfo = orderAdapter.getItem(position)
                    val activity = requireActivity()
                    val intent = Intent(activity, OrderSendCommitActivity::class.java)
                    intent.putExtra("orderNo", info.order_no)
                    startActivity(intent)
                }
                R.id.tvContactUser -> {
                    callShopPhone(orderAdapter.getItem(position).purchaser_phone)
                }
                // Builds one dialog entry per shop group in order_child_list. Each entry reads
                // only the first element of its group for the supplier name and phone. The running
                // index equals the entry's position, so the selected `which` indexes straight back
                // into timeChooseList.
                R.id.tvContactShop -> {
                    val list = orderAdapter.getItem(position).order_child_list
                    val timeChooseList = ArrayList<TimeSubChooseBean>()
                    var index = 0
                    for (datum in list) {
                        val element = datum.get(0)
                        val subName =
                            element.supplier_name + "(" + StringUtils.formatPhone(
                                element.supplier_phone
                            ) + ")"
                        timeChooseList.add(
                            TimeSubChooseBean(
                                subName, element.supplier_phone, index++
                            )
                        )
                    }

                    val dialog = ChooseSubTimeDialog(requireContext())
                    dialog.setData(timeChooseList)
                    dialog.setOnItemSelectedListener { which ->
                        val itemSubBean: TimeSubChooseBean = timeChooseList[which]
                        callShopPhone(itemSubBean.subName)
                    }
                    dialog.show()
                }
                // Choice 0 navigates toward the supplier: info.lat and info.lng are shown with the
                // first group's supplier address. Any other choice navigates toward the buyer.
                // That uses order_lat and order_lng when order_lat is non-empty; otherwise the
                // address is geocoded through resolveAddress and handled by the purchaserLiveData
                // observer.
                R.id.tvNavMap -> {
                    val info: OrderInfo = orderAdapter.getItem(position)
                    val dialog = ChooseTimeDialog(requireContext())
                    dialog.setOnItemSelectedListener { which ->
                        if (which == 0) {
                            val mapNavDialog = MapNavDialog(requireContext())
                            mapNavDialog.setMapNavData(
                                info.lat,
                                info.lng,
                                info.order_child_list[0][0].supplier_address
                            )
                            mapNavDialog.setOnMapNavResultListener(object :
                                MapNavDialog.OnMapNavResultListener {
                                override fun onMapNavResult(
                                    navPosition: Int, purchaserLat: Double,
                                    purchaserLng: Double,
                                    address: String
                                ) {
                                    // Every dialog result restarts location tracking. Only
                                    // navPosition 1 also asks the view model for a route to the
                                    // chosen point.
                                    showLoading("正在获取当前位置...")
                                    reloadLocation()
                                    if (navPosition == 1) {
                                        viewModel.loadRouteToAddress(
                                            purchaserLat.toString(),
                                            purchaserLng.toString(),
                                            address
                                        )
                                    }

                                }
                            })
                            mapNavDialog.show()
                        } else {
                            if (!TextUtils.isEmpty(info.order_lat)) {
                                val mapNavDialog = MapNavDialog(requireContext())
                                mapNavDialog.setMapNavData(
                                    info.order_lat.toDouble(),
                                    info.order_lng.toDouble(),
                                    info.address
                                )
                                mapNavDialog.setOnMapNavResultListener(object :
                                    MapNavDialog.OnMapNavResultListener {
                                    override fun onMapNavResult(
                                        navPosition: Int, purchaserLat: Double,
                                        purchaserLng: Double,
                                        address: String
                                    ) {
                                        reloadLocation()
                                        if (navPosition == 1) {
                                            viewModel.loadRouteToAddress(
                                                purchaserLat.toString(),
                                                purchaserLng.toString(),
                                                address
                                            )
                                        }

                                    }
                                })
                                mapNavDialog.show()
                            } else {
                                // No stored coordinates for the buyer, so the text address is
                                // resolved. The result reopens the same navigation dialog in the
                                // purchaserLiveData observer.
                                viewModel.resolveAddress(info.address)
                            }
                        }
                    }
                    dialog.show()
                }
            }
        }

        // Receives clicks forwarded from each row's nested ShopGroupClickAdapter. Both callbacks
        // cast the sender to ConfirmGoodsAdapter, so the forwarded adapter must be of that type.
        orderAdapter.setShopClickListener(object : ShopGroupClickAdapter.OnShopClickListener {
            override fun onShopItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // An item tap opens logistics for the tapped child's p_order_no, not for the outer
                // order's number.
                navigateToLogistics((adapter as ConfirmGoodsAdapter).getItem(position).p_order_no)
            }

            override fun onShopChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val child = (adapter as ConfirmGoodsAdapter).getItem(position)
                // is_confirm_receipt == 1 asks to confirm pickup, which sends order, goods and
                // order-goods ids. Any other value asks to confirm delivery, which sends only
                // order number and goods id.
                if (child.is_confirm_receipt == 1) {
                    showReceivedConfirm(child.order_no, child.goods_id, child.order_goods_id)
                } else {
                    showDeliveredConfirm(child.order_no, child.goods_id)
                }
            }
        })

        // States 15 and 16 open "/shop/shop_order_logistics"; every other state opens
        // "/shop/shop_logistics". Both pass type 12 and the order number.
        orderAdapter.setOnItemClickListener { _, _, position ->
            val info = orderAdapter.getItem(position)
            when (info.order_state) {
                15, 16 -> {
                    RouterHelper.getInstance()
                        .build("/shop/shop_order_logistics")
                        .withInt("type", 12)
                        .withString("orderNo", info.order_no)
                        .navigation()
                }
                else -> {
                    navigateToLogistics(info.order_no)
                }

            }

        }

        // Tied to this fragment's lifecycle. Only values 2 and 3 reload the list; null or any
        // other value is ignored.
        LiveEventBus.get<Int?>(ApiUrls.grabOrderKey)
            .observe(this@OrderHomeFragment,
                androidx.lifecycle.Observer<Int?> { integer2: Int? ->
                    if (integer2 == 2 || integer2 == 3) {
                        binding.smartRefresh.autoRefresh()
                    }
                })

    }

    /**
     * Not private, because OrderAdapter's row click calls it too.
     */
    fun navigateToLogistics(orderNO: String) {
        RouterHelper.getInstance()
            .build("/shop/shop_logistics")
            .withInt("type", 12)
            .withString("orderNo", orderNO)
            .navigation()
    }

    /**
     * Stops the location service, starts it again 100 ms later, then calls loadData 1000 ms after
     * the call. Both delays count from the same moment. Handler(Looper.myLooper()!!) requires the
     * calling thread to have a Looper, which holds for the click and observer callbacks that call
     * it here.
     */
    private fun reloadLocation() {
        showLoading("正在获取当前位置...")
        val activity = this@OrderHomeFragment.requireActivity()
        // The activity is captured once, so the delayed start uses it rather than calling
        // requireActivity later.
        activity.stopService(
            Intent(
                requireActivity(),
                TencentLocationService::class.java
            )
        )
        Handler(Looper.myLooper()!!).postDelayed({
            activity.startService(
                Intent(
                    activity,
                    TencentLocationService::class.java
                )
            )
        }, 100)
        Handler(Looper.myLooper()!!).postDelayed({ loadData() }, 1000)

    }

    /**
     * Undoes the EventBus registration made in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread. Each tab fragment receives every event, and only the one whose
     * tabIndex equals event.id refreshes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderNavEvent(event: OrderNavEvent) {
        if (event.id == tabIndex) {
            binding.smartRefresh.autoRefresh()
        }
    }

    override fun observeViewModel() {
        // Needs at least two locations: index 0 is the start point, with the session's current
        // address, and index 1 is the destination with its own address. A shorter list opens
        // nothing.
        viewModel.transLatLngLiveData.observe(this) { location ->
            if (location.locations.isNotEmpty() && location.locations.size > 1) {

                MapNavigator.navigate(
                    requireContext(), location.locations[0].lat,
                    location.locations[0].lng,
                    SessionHolder.currentLocation().address,
                    location.locations[1].lat,
                    location.locations[1].lng,
                    location.locations[1].addr
                )
            }
        }

        viewModel.orderInfoLiveData.observe(this) { result ->
            val orderList: List<OrderInfo> = result.list
            // Shows the total from the response, not the number of rows loaded so far.
            binding.tvOrderNum.text = "待配送：" + result.count
            if (orderList.isEmpty() || orderList.size <= 0) {
                // The empty state appears only for page 1. An empty later page keeps the rows
                // already shown and only gets setEnableLoadMore(false).
                if (pageNo == 1) {
                    binding.llSortTitle.visibility = View.GONE
                    binding.tvNoData.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                }
                binding.smartRefresh.setEnableLoadMore(false)
            } else {
                // The sort bar is set again here because an empty first page hides it.
                if (tabIndex != 2) {
                    binding.llSortTitle.visibility = View.GONE

                } else {
                    binding.llSortTitle.visibility = View.VISIBLE
                }
                binding.tvNoData.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                if (pageNo == 1) {
                    // Page 1 goes through setList and every later page through addData.
                    orderAdapter.setList(orderList)
                } else {
                    orderAdapter.addData(orderList)
                }
                // Example with pages 1 and 2 returning 20 and 5 rows: loadedCount becomes 25, 25 %
                // 20 != 0 and 2*20 - 25 = 15, so load-more is turned off.
                loadedCount = loadedCount + orderList.size
                // The page size is taken as 20. With 20 rows loaded, 20 % 20 == 0 and nothing
                // changes. With 7 rows on page 1, 7 % 20 != 0 and 1*20 - 7 = 13 < 20, so setEnableLoadMore(false)
                // is called, the same call made when a page comes back empty.
                if (loadedCount % 20 == 0 || pageNo * 20 - loadedCount >= 20) {
                } else {
                    binding.smartRefresh.setEnableLoadMore(false)
                }
            }
        }

        // Any emitted value reloads the list from page 1.
        viewModel.orderNoLiveData.observe(this) {
            binding.smartRefresh.autoRefresh()
        }

        viewModel.purchaserLiveData.observe(this) {
            if (it == null) return@observe
            val dialog = MapNavDialog(requireContext())
            dialog.setMapNavData(it.lat.toDouble(), it.lng.toDouble(), it.address)
            dialog.setOnMapNavResultListener(object : MapNavDialog.OnMapNavResultListener {
                override fun onMapNavResult(
                    navPosition: Int, purchaserLat: Double,
                    purchaserLng: Double,
                    address: String
                ) {
                    reloadLocation()
                    if (navPosition == 1) {
                        viewModel.loadRouteToAddress(
                            purchaserLat.toString(),
                            purchaserLng.toString(),
                            address
                        )
                    }

                }
            })
            dialog.show()
        }

    }

    /**
     *  确认送达
     * @param orderNo 订单号
     * @param goodsId 商品id
     */
    private fun showDeliveredConfirm(orderNo: String, goodsId: Int) {
        // Cancel does nothing; confirm sends order number and goods id to fetchGoodsOrderNo.
        val dialog = BaseCenterHintImgDialog(
            requireContext(),
            "您确认商品已送达了吗！",
            "取消",
            "确认",
            {},
            {
                viewModel.fetchGoodsOrderNo(orderNo, goodsId)
            }
        ).show()
        XPopup.Builder(requireContext())
            .asCustom(dialog)
            .show()
    }

    /**
     *  联系对方
     * @param phone
     */
    private fun callShopPhone(phone: String) {
        // Confirming with an empty phone does nothing. Otherwise CALL_PHONE is requested: if
        // granted, the call starts; if denied, a hint offers to open the app settings page.
        val dialog = BaseCenterHintImgDialog(
            requireContext(),
            "是否确认呼叫\n" + StringUtils.formatPhone(phone) + "?",
            "取消",
            "确认",
            {},
            {
                if (!TextUtils.isEmpty(phone)) {
                    PermissionRequest.with(this@OrderHomeFragment)
                        .permission("android.permission.CALL_PHONE")
                        .request(object : PermissionResultCallback {
                            override fun onGranted(
                                permissions: MutableList<String>,
                                all: Boolean
                            ) {
                                StringUtils.callPhone(requireContext(), phone)
                            }

                            override fun onDenied(
                                permissions: MutableList<String>,
                                never: Boolean
                            ) {
                                super.onDenied(permissions, never)
                                XPopup.Builder(requireContext())
                                    .asCustom(
                                        BaseCenterHintDialog(
                                            requireContext(),
                                            "权限已被您拒绝，请去应用页面设置？",
                                            null,
                                            "去设置",
                                            null,
                                            {
                                                PermissionRequest.openSettings(this@OrderHomeFragment.requireActivity())
                                            }
                                        )
                                    )
                                    .show()
                            }
                        })
                }
            }
        ).show()
        XPopup.Builder(requireContext())
            .asCustom(dialog)
            .show()
    }

    /**
     *  确认到货
     *
     * @param orderNo 订单号
     * @param goodsId 商品id
     * @param orderGoodsId 订单商品id
     */
    private fun showReceivedConfirm(orderNo: String, goodsId: Int, orderGoodsId: Int) {
        // Cancel does nothing; confirm sends all three ids to fetchOrderNo.
        val dialog = BaseCenterHintImgDialog(
            requireContext(),
            "您确认取到货了吗！",
            "取消",
            "确认",
            {

            },
            {
                viewModel.fetchOrderNo(orderNo, goodsId, orderGoodsId)
            }

        ).show()
        XPopup.Builder(requireContext())
            .asCustom(dialog)
            .show()
    }

    /**
     * Routes an external refresh request through smartRefresh, so it runs the same onRefresh
     * listener as a pull.
     */
    override fun onRefresh() {
        binding.smartRefresh.autoRefresh()
    }

    override fun onPageHidden() {

    }

    /**
     * Returns false for this fragment; the location flow calls showLoading directly.
     */
    override fun shouldShowLoading(): Boolean = false

    /**
     * Inner class so row clicks can call the fragment's navigateToLogistics.
     */
    inner class OrderAdapter(layoutResId: Int) :
        BaseQuickAdapter<OrderInfo, BaseDataBindingHolder<OrderDetailShopBaseBinding>>(layoutResId) {
        /**
         * Set by setShopClickListener. While it is null, clicks forwarded from nested adapters are
         * dropped.
         */
        private var clickListener: ShopGroupClickAdapter.OnShopClickListener? = null

        /**
         * Only these four view ids reach the fragment's setOnItemChildClickListener handler.
         */
        init {
            addChildClickViewIds(
                R.id.tvContactUser,
                R.id.tvContactShop,
                R.id.tvNavMap,
                R.id.tvOrderConfirm
            )
        }


        override fun convert(
            holder: BaseDataBindingHolder<OrderDetailShopBaseBinding>,
            item: OrderInfo
        ) {
            // A holder without data binding is left as it is.
            val binding = holder.dataBinding ?: return
            binding.tvOrderNo.text = "订单号：${item.order_no}"
            binding.tvSerNO.text = "#${item.id}"
            binding.tvGoodsPrice.text = item.logistics_fee

            binding.tvGoodsZxPrice.text = item.handling_fee

            // Both delivery times are multiplied by 1000 before formatting.
            binding.tvSendTime.text =
                "预约送达时间:" + StringUtils.formatTime(item.delivery_start_time * 1000) + "-" +
                        StringUtils.formatEndTime(item.delivery_end_time * 1000)
            binding.tvPerson.text = "收货人:${item.purchaser_name}"

            // A new inner adapter is built on every bind. Its clicks are forwarded to
            // clickListener, so the fragment's handler at 253 receives the inner adapter and casts
            // it to ConfirmGoodsAdapter.
            val shopAdapter = ShopGroupClickAdapter()
            binding.recyclerViewSHop.layoutManager = LinearLayoutManager(context)
            binding.recyclerViewSHop.adapter = shopAdapter


            // Each order_child_list entry is one shop group of the nested list.
            shopAdapter.setList(item.order_child_list)
            // The forwarding callbacks read clickListener at click time, not at bind time. Rows
            // bound before setShopClickListener still reach the listener.
            shopAdapter.setOnShopClickListener(object : ShopGroupClickAdapter.OnShopClickListener {

                override fun onShopItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    clickListener?.onShopItemClick(adapter, view, position)
                }

                override fun onShopChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    clickListener?.onShopChildClick(adapter, view, position)
                }

            })
            // A tap on a nested row as a whole opens logistics for the outer order's order_no.
            shopAdapter.setOnItemClickListener { _, _, _ ->
                navigateToLogistics(item.order_no)

            }

            // States 4, 5, 6 and 8–10 show the button row with navigation. Only state 5 also shows
            // the confirm button. States 15 and 16 hide the buttons and show payment time with
            // total_amount, and state 16 prints it with a leading "-". Every other state hides the
            // button row and the distance view. A recycled row first gets back what 15 and 16
            // change.
            binding.tvGoodsPriceName.visibility = View.VISIBLE
            // These resets come before the when, so a recycled row starts from the default layout
            // whatever state it last showed.
            binding.tvGoodsPriceUnit.visibility = View.VISIBLE
            binding.tvGoodsPrice.visibility = View.VISIBLE
            binding.tvPerson.visibility = View.VISIBLE
            // Restores the handling-fee label that states 15 and 16 replace.
            binding.tvGoodsZxPriceName.setText(R.string.bind_handling_fee)
            binding.viDistance.visibility = View.VISIBLE
            binding.spaceItem2.visibility = View.VISIBLE
            // States 15 and 16 shrink this text to 12sp, so the default 14sp is set first.
            binding.tvSendTime.textSize = 14f
            when (item.order_state) {
                8, 9, 10 -> {
                    binding.llInfoBtn.visibility = View.VISIBLE
                    binding.tvNavMap.visibility = View.VISIBLE
                    binding.tvOrderConfirm.visibility = View.GONE
                }
                6 -> {
                    binding.llInfoBtn.visibility = View.VISIBLE
                    binding.tvNavMap.visibility = View.VISIBLE
                    binding.tvOrderConfirm.visibility = View.GONE
                }
                5 -> {
                    binding.llInfoBtn.visibility = View.VISIBLE
                    binding.viDistance.visibility = View.VISIBLE
                    binding.tvNavMap.visibility = View.VISIBLE
                    binding.tvOrderConfirm.visibility = View.VISIBLE
                }
                4 -> {
                    binding.llInfoBtn.visibility = View.VISIBLE
                    binding.viDistance.visibility = View.VISIBLE
                    binding.tvNavMap.visibility = View.VISIBLE
                    binding.tvOrderConfirm.visibility = View.GONE
                }
                15 -> {
                    binding.llInfoBtn.visibility = View.GONE
                    binding.tvGoodsPriceName.visibility = View.GONE
                    binding.tvGoodsPriceUnit.visibility = View.GONE
                    binding.tvPerson.visibility = View.GONE

                    binding.tvGoodsZxPriceName.setText("增单费用")
                    binding.viDistance.visibility = View.GONE
                    binding.tvGoodsPrice.visibility = View.GONE
                    binding.tvSendTime.text =
                        "支付时间:" + StringUtils.formatPayTime(item.order_add_time * 1000)
                    // Replaces the handling_fee text set above with the order's total_amount.
                    binding.tvGoodsZxPrice.text = item.total_amount

                    binding.spaceItem1.visibility = View.VISIBLE
                    binding.spaceItem2.visibility = View.GONE
                    binding.tvSendTime.textSize=12f
                }
                16 -> {
                    binding.tvGoodsPriceName.visibility = View.GONE
                    binding.tvGoodsPriceUnit.visibility = View.GONE
                    binding.tvGoodsPrice.visibility = View.GONE
                    binding.tvPerson.visibility = View.GONE
                    binding.tvGoodsZxPriceName.setText("减单费用")
                    binding.llInfoBtn.visibility = View.GONE
                    binding.spaceItem1.visibility = View.VISIBLE
                    binding.spaceItem2.visibility = View.GONE
                    binding.viDistance.visibility = View.GONE
                    binding.tvSendTime.text =
                        "支付时间:" + StringUtils.formatPayTime(item.order_add_time * 1000)
                    // Same total as state 15 with a leading minus, for example "12.50" becomes
                    // "-12.50".
                    binding.tvGoodsZxPrice.text = "-"+item.total_amount
                    binding.tvSendTime.textSize=12f
                }
                else -> {
                    binding.llInfoBtn.visibility = View.GONE
                    binding.viDistance.visibility = View.GONE
                }
            }

        }

        /**
         * Only the fragment calls this, once in initView.
         */
        fun setShopClickListener(l: ShopGroupClickAdapter.OnShopClickListener) {
            clickListener = l
        }
    }
}
