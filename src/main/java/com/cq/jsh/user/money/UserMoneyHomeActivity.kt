/*
 * Shows the user's balance and a paged list of income records, with an optional date range filter.
 * Every refresh goes through onRefresh, which resets paging and asks UserMoneyHomeModel for user
 * info and page 1. A refresh can come from a pull, from onResume, from either date picker or from
 * the reset button. Load-more asks for the next page instead. The observers in initData fill the
 * adapter and use the running item count to decide whether more pages may exist. The listeners and
 * the observers share the page, loadedCount, startDate and endDate state.
 */
package com.cq.jsh.user.money

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import user.binding.BaseMoneyHomeBinding
import user.binding.OrderItemBaseBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.library.clicklimt.ClickKit
import com.common.library.ui.activity.BaseVmActivity
import com.cq.jsh.user.R
import com.cq.jsh.user.bean.OrderMoneyBean
import app.navigation.StringUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import session.SessionHolder
import picker.DatePickerDialog
import java.util.Calendar

@Route(path = "/user/shop_money")
class UserMoneyHomeActivity : BaseVmActivity<UserMoneyHomeModel, BaseMoneyHomeBinding>(R.layout.user_activity_home_money) {
    /**
     * This 1-based page number is sent to loadOrders, and the observer uses it to choose between
     * replacing and appending rows.
     */
    private var page = 1
    /**
     * Counts the records received since the last refresh and is compared with page * 20 to spot a
     * short final page.
     */
    private var loadedCount = 0
    /**
     * An empty string means no bound, so loadOrders then leaves out date_start and date_end.
     */
    private var startDate = ""
    private var endDate = ""

    private val adapter = OrderAdapter(R.layout.user_item_money_withdrawl)

    override fun lazyLoadData() {
    }

    override fun initData() {
        viewModel.getUserInfoLive().observe(this){
            // A balance that is empty or not above zero is shown as 0.00. Each received user info
            // is also saved back to the session.
            dataBinding.tvGoodsPrice.text = "${if (!it.balance.isNullOrEmpty() && it.balance.toDouble() > 0.0) it.balance else "0.00"}元"
            SessionHolder.saveUserInfo(it)
        }

        viewModel.getOrderListLive().observe(this){
            if (it.isNotEmpty() && it.size > 0){
                dataBinding.tvNoData.visibility = View.GONE
                dataBinding.recyclerView.visibility = View.VISIBLE
                // Page 1 replaces the list so that a refresh drops old rows, and later pages
                // append to it.
                if (page == 1) {
                    adapter.setList(it)
                } else {
                    adapter.addData(it)
                }

                loadedCount += it.size

                // With pages of 20: page 1 returns 20, so loadedCount is 20, 20 % 20 is 0 and
                // load-more stays on. Page 2 then returns 7, so loadedCount is 27, 27 % 20 is 7
                // and 40 - 27 = 13 < 20, which turns load-more off. If the last page has exactly
                // 20 records, load-more stays on until an empty page reaches the else branch.
                if (loadedCount % 20 != 0 && page * 20 - loadedCount < 20) {
                    dataBinding.smartRefresh.setEnableLoadMore(false)//没有更多数据
                }
            } else {
                // An empty later page keeps the rows already shown; only an empty first page
                // switches to the no-data view.
                if (page == 1) {
                    dataBinding.tvNoData.visibility = View.VISIBLE
                    dataBinding.recyclerView.visibility = View.GONE
                }
                dataBinding.smartRefresh.setEnableLoadMore(false)//没有更多数据
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitleText("收入管理")
        dataBinding.model = viewModel
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        dataBinding.recyclerView.adapter = adapter


        dataBinding.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Paging is reset and load-more is enabled again before the request, because
                // earlier load-mores may have advanced page and turned loading off.
                page = 1
                loadedCount = 0
                refreshLayout.setEnableLoadMore(true)
                viewModel.loadUserInfo()
                viewModel.loadOrders(page,startDate,endDate)
                refreshLayout.finishRefresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page number goes up before the request, so the observer sees a page above 1
                // and appends the rows.
                page++
                viewModel.loadOrders(page,startDate,endDate)
                refreshLayout.finishLoadMore()
            }
        })

        ClickKit.addClickListener(dataBinding.tvWithdrawl) {
            startActivity(Intent(this,UserMoneyWithdrawActivity::class.java))
        }

        ClickKit.addClickListener(dataBinding.tvToday) {
            // Clearing both dates removes the filter, and autoRefresh then reloads from page 1
            // through onRefresh.
            startDate = ""
            endDate = ""
            dataBinding.tvYearStartFilter.setText("")
            dataBinding.tvYearEndFilter.setText("")
            dataBinding.smartRefresh.autoRefresh()
        }

        ClickKit.addClickListener(dataBinding.tvYearStartFilter) {
            val picker = DatePickerDialog(this)
            val calendar = Calendar.getInstance()
            picker.setDefaultDate(
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH] + 1, calendar[Calendar.DATE]
            )
            // The picker's month is 1-based, which matches the default of MONTH + 1. Month and day
            // are zero-padded, so month 3 and day 5 give "year-03-05" for the request and matching
            // text for display.
            picker.setOnDatePickListener { year: Int, month: Int, day: Int ->
                val date: String =
                    "$year" + "-" + (if (month < 10) "0$month" else month) + "-" + if (day < 10) "0$day" else day
                val date_text = "$year" + "年" + (if (month < 10) "0$month" else month) + "月" + (if (day < 10) "0$day" else day) + "日"
                // a picked start date also becomes the end date until an end date is picked
                startDate = date
                endDate = date
                dataBinding.tvYearStartFilter.text = date_text
                dataBinding.smartRefresh.autoRefresh()
            }
            picker.getWheelLayout().setResetWhenLinkage(false)
            picker.show()
        }

        ClickKit.addClickListener(dataBinding.tvYearEndFilter) {
            val picker = DatePickerDialog(this)
            val calendar = Calendar.getInstance()
            picker.setDefaultDate(
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH] + 1, calendar[Calendar.DATE]
            )
            picker.setOnDatePickListener { year: Int, month: Int, day: Int ->
                val date: String =
                    "$year" + "-" + (if (month < 10) "0$month" else month) + "-" + if (day < 10) "0$day" else day
                val date_text = "$year" + "年" + (if (month < 10) "0$month" else month) + "月" + (if (day < 10) "0$day" else day) + "日"
                // Only the end date changes here, so a range needs the start date picked first,
                // because picking the start date again resets the end date to it.
                endDate = date
                dataBinding.tvYearEndFilter.text = date_text
                dataBinding.smartRefresh.autoRefresh()
            }
            picker.getWheelLayout().setResetWhenLinkage(false)
            picker.show()
        }

        // Order states 15 and 16 open one route and any other state opens the other; both routes
        // get type 12 and the record's order number.
        adapter.setOnItemClickListener { _, _, position ->
            if (this@UserMoneyHomeActivity.adapter.getItem(position).order_state == 15 ||
                this@UserMoneyHomeActivity.adapter.getItem(position).order_state == 16){
                ARouter.getInstance().build("/shop/shop_order_logistics")
                    .withInt("type",12).withString("orderNo",this@UserMoneyHomeActivity.adapter.getItem(position).order_no).navigation()
            }else{
                ARouter.getInstance().build("/shop/shop_logistics")
                    .withInt("type",12).withString("orderNo",this@UserMoneyHomeActivity.adapter.getItem(position).order_no).navigation()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first, and gives the screen its initial load
        // because lazyLoadData does nothing. It also reloads the data after returning from the
        // withdraw screen.
        dataBinding.smartRefresh.autoRefresh()
    }

    private class OrderAdapter(layoutResId: Int) :
        BaseQuickAdapter<OrderMoneyBean, BaseDataBindingHolder<OrderItemBaseBinding>>(layoutResId) {
        override fun convert(
            holder: BaseDataBindingHolder<OrderItemBaseBinding>,
            item: OrderMoneyBean
        ) {
            val binding = holder.dataBinding
            // holder.dataBinding may be null, and then each of these assignments is skipped.
            binding?.tvTitle?.text = "收益来自订单" + StringUtils.format(item.order_no)
            binding?.tvGoodsPrice?.text = item.alter
            binding?.tvTime?.text = item.time
        }
    }
}
