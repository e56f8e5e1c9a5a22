/*
 * Lets the user pick a withdrawal card from the saved bank cards. The view model loads the cards
 * into live data, and the activity shows them in the list or shows the no-data text when the list
 * is empty. The add-card button opens UserBankFillActivity with request code 1, and a RESULT_OK
 * reply for that code reloads the list. Tapping a card marks it selected, returns it to the caller
 * under the "bank" extra and closes the screen.
 */
package com.cq.jsh.user.money

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.library.clicklimt.ClickKit
import com.common.library.ui.activity.BaseVmActivity
import com.cq.jsh.user.R
import com.cq.jsh.user.bean.BankListBean
import user.binding.BankListBaseBinding

/**
 * 选择提现银行卡
 */
class UserBankActivity : BaseVmActivity<UserBankModel, BankListBaseBinding>(
    R.layout.user_activity_bank
) {

    /**
     * Shared by the list view and the click handler, which reads and edits its data directly.
     */
    private val adapter = BankAdapter(R.layout.user_item_bank)

    override fun initView(savedInstanceState: Bundle?) {
        titleText = "收入管理"
        dataBinding.bankModel = viewModel
        dataBinding.bankModel = viewModel
        with(dataBinding) {
            recyclerView.layoutManager = LinearLayoutManager(this@UserBankActivity)
            recyclerView.adapter = adapter
            ClickKit.addClickListener(tvShopBank) {
                openFillActivity(it)
            }
            adapter.setOnItemClickListener { a, v, position -> onBankItemClick(a, v, position) }
        }
    }

    override fun initData() {
        // Every list the view model publishes goes through showBankList, including the one from
        // the reload after a card is added.
        viewModel.getBankList().observe(this) { list -> showBankList(list) }
    }

    override fun loadData() {
        viewModel.loadBankList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 matches the code used in openFillActivity, so only a successful return
        // from the add-card form triggers the reload.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            viewModel.loadBankList()
        }
    }

    private fun showBankList(list: List<BankListBean>) {
        // With an empty list the adapter is not updated, so it keeps whatever it held before, and
        // only the placeholder becomes visible.
        if (list.size == 0) {
            dataBinding.recyclerView.visibility = View.GONE
            dataBinding.tvNoData.visibility = View.VISIBLE
        } else {
            dataBinding.recyclerView.visibility = View.VISIBLE
            dataBinding.tvNoData.visibility = View.GONE
            adapter.setList(list)
        }
    }

    private fun openFillActivity(view: View) {
        startActivityForResult(
            Intent(
                this@UserBankActivity,
                UserBankFillActivity::class.java
            ), 1
        )
    }


    /**
     * Clears type on every card and sets it to 1 on the tapped one, so exactly one card is
     * selected. The selected card is then sent back as the activity result.
     */
    private fun onBankItemClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        val list = this.adapter.data
        for (bean in list) {
            bean.type = 0
        }
        //将原有的数据全部置为未选中
        list[position].type = 1
        this.adapter.notifyDataSetChanged()
        val intent = Intent()
        // Passing the bean as an extra requires BankListBean to be Parcelable or Serializable.
        intent.putExtra("bank", list[position])
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
