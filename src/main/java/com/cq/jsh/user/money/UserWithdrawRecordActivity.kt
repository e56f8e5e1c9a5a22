/*
 * The screen asks its model for page 1 on load, and the model's LiveData hands each answer to the
 * single observer set in initData. The shared page counter decides what that observer does: page 1
 * replaces the rows, and any later page appends them. Refresh sets the counter back to 1 and load
 * more advances it, always before the request is sent. After each answer the observer swaps the
 * empty text and the list and turns load more off once the adapter holds count rows.
 */
package com.cq.jsh.user.money

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.library.ui.activity.BaseVmActivity
import com.cq.jsh.user.R
import com.cq.jsh.user.bean.WithdrawRecordList
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import user.binding.BaseMoneyDetailBinding
import user.binding.UserActivityWithdrawRecordBinding

/**
 * 提现记录: the rider's withdrawals, 20 a page with refresh and load more, each with its amount,
 * time, state and, when there is one, the reason.
 */
class UserWithdrawRecordActivity : BaseVmActivity<UserWithdrawRecordModel, UserActivityWithdrawRecordBinding>(R.layout.user_activity_withdraw_record) {
    /**
     * The page last requested. The observer reads it when the answer arrives, so it must be
     * updated before loadRecords is called.
     */
    private var page = 1

    private val adapter = RecordAdapter(R.layout.user_item_money_withdrawl_record)

    override fun initData() {
        viewModel.getRecordLive().observe(this) {
            // Page 1 is the first load or a refresh, so setList drops the old rows instead of
            // adding duplicates after them.
            if (page == 1) {
                adapter.setList(it.list)
            } else {
                adapter.addData(it.list)
            }
            // For example, with count 45: after page 1 there are 20 rows, 20 < 45, and load more
            // stays on. After page 3 there are 45 rows, and it turns off.
            val empty = adapter.data.isEmpty()
            dataBinding.tvNoData.visibility = if (empty) View.VISIBLE else View.GONE
            dataBinding.recyclerView.visibility = if (empty) View.GONE else View.VISIBLE
            // count is the rider's total number of records; once all are shown there is no more.
            dataBinding.smartRefresh.setEnableLoadMore(adapter.data.size < it.count)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitleText("提现记录")
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        dataBinding.recyclerView.adapter = adapter
        dataBinding.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                viewModel.loadRecords(page)
                // The spinner is closed as soon as the request starts, without waiting for the
                // answer.
                refreshLayout.finishRefresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Incremented first so the observer sees a page above 1 and appends.
                page++
                viewModel.loadRecords(page)
                refreshLayout.finishLoadMore()
            }
        })
    }

    override fun loadData() {
        viewModel.loadRecords(page)
    }

    private class RecordAdapter(layoutResId: Int) :
        BaseQuickAdapter<WithdrawRecordList, BaseDataBindingHolder<BaseMoneyDetailBinding>>(layoutResId) {
        override fun convert(holder: BaseDataBindingHolder<BaseMoneyDetailBinding>, item: WithdrawRecordList) {
            // A holder without a binding leaves the row unbound.
            val binding = holder.dataBinding ?: return
            // type 1 is a bank card (shown by its last four digits), 2 WeChat.
            binding.tvTitle.text = if (item.type == 2) "提现到微信" else "提现到银行卡" + StringUtils.format(item.card.takeLast(4))
            // The minus sign is a separate view placed before the amount, marking money paid out.
            binding.tvDoller.text = "-"
            binding.tvGoodsPrice.text = item.money
            // add_time is in seconds.
            binding.tvTime.text = StringUtils.formatPayTime(item.add_time * 1000)
            // State 1 is paid and 2 is refused. Any other value, including an unknown one, shows
            // as under review.
            binding.tvState.setText(when (item.state) {
                1 -> R.string.money_record_state_paid
                2 -> R.string.money_record_state_refused
                else -> R.string.money_record_state_review
            })
            // The reason row is shown only when remark has text, so a null or empty remark leaves
            // no blank line.
            binding.tvReason.visibility = if (item.remark.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.tvReason.text = item.remark
        }
    }
}
