/*
 * Shows the details of one order adjustment. loadData asks OrderDetailModel for the order named by
 * the orderNo extra, and the orderInfoLiveData observer set in initData fills the labels through
 * bindOrderInfo.
 */
package com.cq.jsh.shop.net.order

import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.library.ui.activity.BaseVmActivity
import com.cq.jsh.shop.R
import com.cq.jsh.shop.net.entities.OrderInfo
import app.order.databinding.OrderDetailBaseBinding2
import app.navigation.StringUtils

/**
 *  @Description:   补单详情
 */
@Route(path = "/shop/shop_order_logistics")
class OrderTuiDetailActivity : BaseVmActivity<OrderDetailModel, OrderDetailBaseBinding2>(R.layout.order_activity_tui_detail) {

    private var type: Int = 0

    override fun initData() {
        viewModel.orderInfoLiveData.observe(this) { bindOrderInfo(it) }
    }

    private fun bindOrderInfo(info: OrderInfo) {
        // order_state 15 selects the first label and a plain amount. Any other state selects the
        // second label and prefixes the amount with a minus sign, so "12.50" shows as "-12.50".
        dataBinding.tvOrderType.text = if (info.order_state == 15) "采手增单" else "采手减单"
        dataBinding.tvZxPrice.text = if (info.order_state == 15) info.total_amount else "-" + info.total_amount
        dataBinding.tvSerNO.text = "#" + info.id
        dataBinding.tvOrderNo.text = info.order_no
        dataBinding.tvOrderAlterTime.text = StringUtils.formatTime(info.order_add_time * 1000)
        // A null or empty remark falls back to a fixed placeholder text.
        if (!TextUtils.isEmpty(info.remark))
            dataBinding.tvRemark.text = info.remark
        else
            dataBinding.tvRemark.text = "暂无备注"
    }

    override fun loadData() {
        // Throws if the orderNo extra is missing, because of !!.
        viewModel.loadOrderInfo(intent.getStringExtra("orderNo")!!)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitleText("订单补单详情")
        dataBinding.setModel(viewModel)
        type = intent.getIntExtra("type", 0)
    }

}
