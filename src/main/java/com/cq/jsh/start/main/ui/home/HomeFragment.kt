/*
 * Shows a pull-to-refresh, paged list of orders that the rider can grab. The refresh and load-more
 * callbacks set page and call loadNearbyOrders. The orders observer then replaces or appends
 * adapter rows according to page, adds to loadedCount, and turns load-more off once a short page
 * arrives. A grab tap calls grabOrder, and any toastMessage value opens a dialog whose buttons
 * both refresh the list. Bus events with value 1 on the grab-order or location keys also start an
 * automatic refresh.
 */
package com.cq.jsh.start.main.ui.home

import app.navigation.StringUtils
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.library.dialog.BaseCenterHintImgDialog
import com.cq.jsh.start.bean.OrderGrabBean
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jsh.transfer.horseman.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import router.RouterHelper
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.network2.ApiUrls
import u3.FragmentHomeBinding
import u3.ItemGrabOrderBinding
import base.BaseBindingFragment

class HomeFragment : BaseBindingFragment<HomeViewModel, FragmentHomeBinding>(R.layout.start_fragment_home) {
     private val orderAdapter = OrderGrabAdapter()
     /**
      * Holds the page number of the latest request, starting at 1. The orders observer reads it to
      * choose between replacing and appending, so it must change before the load is issued.
      */
     private var page = 1
    /**
     * Counts the items received since the last refresh and is used with the page size of 20 to
     * detect the final page.
     */
    private var loadedCount = 0
    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel

        val layoutManager = LinearLayoutManager(requireContext())
        binding.orderList.layoutManager = layoutManager
        binding.orderList.adapter = orderAdapter
        // 设置正确高度
        val params = binding.titleBar.layoutParams as ConstraintLayout.LayoutParams
        params.height = ImmersionBar.getStatusBarHeight(this)
        binding.titleBar.layoutParams = params


        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh restarts from page 1, clears the count and turns load-more back on,
                // since the observer may have switched it off.
                page = 1
                loadedCount = 0
                viewModel.loadNearbyOrders(page)
                binding.refreshLayout.setEnableLoadMore(true)
                refreshLayout.finishRefresh()
            }
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Advancing page first makes the observer append the next response instead of
                // replacing the list.
                page++
                viewModel.loadNearbyOrders(page)
                refreshLayout.finishLoadMore()
            }

        })
        orderAdapter.setOnItemClickListener { adapter, view, position ->
            RouterHelper.getInstance().build("/shop/shop_logistics").withString("orderNo", orderAdapter.getItem(position).order_no).navigation()
        }
        orderAdapter.run {
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.tvGrabOrder -> {
                        viewModel.grabOrder(orderAdapter.getItem(position).order_no)
                    }
                }
            }
        }

        // Only the value 1 triggers a refresh; null and other values are ignored.
        LiveEventBus.get<Int>(ApiUrls.grabOrderKey).observe(this) { integer: Int? ->
            if (integer != null) {
                if (integer == 1){
                    binding.refreshLayout.autoRefresh()
                }
            }
        }

        LiveEventBus.get<Int>(ApiUrls.locationKey).observe(this) { integer: Int? ->
            if (integer != null) {
                if (integer == 1){
                    binding.refreshLayout.autoRefresh()
                } }
        }
    }

    override fun observeViewModel() {
        viewModel.orders.observe(this) { orders ->
            if (orders.isNotEmpty() && orders.size > 0){
                binding.emptyView.visibility = View.GONE
                binding.orderList.visibility  =  View.VISIBLE
                if (page == 1) {
                    orderAdapter.setList(orders)
                } else {
                    orderAdapter.addData(orders)
                }
                loadedCount += orders.size

                // A page shorter than 20 ends paging. For example, pages of 20 and 7 give
                // loadedCount 27, 27 % 20 = 7 and 2 * 20 - 27 = 13, so load-more is disabled. A
                // full second page gives 40 % 20 = 0, which keeps it on.
                if (loadedCount % 20 != 0 && page * 20 - loadedCount < 20){
                    binding.refreshLayout.setEnableLoadMore(false)
                    return@observe
                }
            }else{
                // An empty response shows the empty view only on page 1, so an empty later page
                // keeps the rows already loaded. In both cases load-more is turned off.
                if (page == 1) {
                    binding.emptyView.visibility = View.VISIBLE
                    binding.orderList.visibility  =  View.GONE
                }
                binding.refreshLayout.setEnableLoadMore(false)
            }

        }
        // Every value posted to toastMessage is treated as a successful grab.
        viewModel.toastMessage.observe(this) {
            showGrabSuccessDialog()
        }
    }

    private fun  showGrabSuccessDialog() {
        // Both buttons start the same automatic refresh.
        val dialog = BaseCenterHintImgDialog(requireContext(),
            "抢单成功！","取消","确认",
            onConfirm = {
                binding.refreshLayout.autoRefresh()
            }, onCancel = {
                binding.refreshLayout.autoRefresh()
            }
        )
        XPopup.Builder(requireContext()).asCustom(dialog). show()
    }
    override fun initData() {

    }

    override fun stopRefreshing() {
        binding.refreshLayout.autoRefresh()
    }

    private class OrderGrabAdapter : BaseQuickAdapter<OrderGrabBean, BaseDataBindingHolder<ItemGrabOrderBinding>>(R.layout.start_item_grab_order) {
        /**
         * Registering tvGrabOrder is required for the child click listener set in initView to
         * receive its taps.
         */
        init {
            // 设置多控件点击（必须操作）
            addChildClickViewIds(R.id.tvGrabOrder)
        }

        override fun convert(holder: BaseDataBindingHolder<ItemGrabOrderBinding>, item: OrderGrabBean) {
            val binding = holder.dataBinding
            binding?.run {
                deliveryTimeText.text = "预约送达时间：${StringUtils.formatStartTime(item.delivery_start_time * 1000)}-${StringUtils.formatEndTime(item.delivery_end_time * 1000)}"
                orderNoText.text = "订单号：${item.order_no}"
                idText.text = "#${item.id}"
                logisticsFeeText.text = item.logistics_fee
                handlingFeeText.text = item.handling_fee
                marketText.text = "${item.market_address}(${item.market_name})"
                addressText.text = item.address
                // The else branch hides the remark again because holders are reused between items.
                if (!TextUtils.isEmpty(item.remark)) {
                    remarkText.visibility = View.VISIBLE
                    remarkText.text = "买家留言： ${item.remark}"
                } else {
                   remarkText.visibility = View.GONE
                }
            }
        }
    }
}
