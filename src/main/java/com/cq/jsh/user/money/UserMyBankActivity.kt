/*
 * Shows the user's bank cards in a list backed by UserBankModel, with an empty-state text when
 * there are none. Adding a card opens UserBankFillActivity for a result, and a RESULT_OK reply
 * reloads the list. Long-pressing a card opens an action dialog and then a confirmation popup that
 * asks the model to unbind that card. Pull-to-refresh and any emission of the model's result
 * LiveData also call loadBankList.
 */
package com.cq.jsh.user.money

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.library.clicklimt.ClickKit
import com.common.library.dialog.BaseCenterHintDialog
import com.common.library.ui.activity.BaseVmActivity
import com.cq.jsh.user.R
import com.cq.jsh.user.bean.BankListBean
import user.binding.BaseBankCardBinding
import user.binding.BaseBankListBinding
import dialog.BankActionDialog
import image.ImageLoader
import com.lxj.xpopup.XPopup

class UserMyBankActivity : BaseVmActivity<UserBankModel, BaseBankListBinding>(R.layout.user_activity_my_bank) {
    /**
     * Created once per activity and attached to the RecyclerView in initView.
     */
    private val adapter: BankCardAdapter = BankCardAdapter(R.layout.user_item_my_bank)
    override fun initView(savedInstanceState: Bundle?) {
        setTitleText("我的银行卡")
        dataBinding.setModel(viewModel)
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        dataBinding.recyclerView.adapter = adapter
        // Request code 1 here is the value onActivityResult checks as 0x01.
        ClickKit.addClickListener(dataBinding.tvSelectBank) { startActivityForResult(Intent(this@UserMyBankActivity, UserBankFillActivity::class.java), 1) }
        adapter.setOnItemLongClickListener { _, _, position ->
            val bankDialog = BankActionDialog(this)
            // The position is captured at long-press time; the dialog's selected index is passed
            // on as type.
            bankDialog.setOnItemSelected { i -> showUnbindDialog(position, i) }
            bankDialog.show()
            true
        }
    }

    override fun initData() {
        viewModel.getBankList().observe(this) { list ->
            if (list.size == 0) {
                dataBinding.recyclerView.visibility = View.GONE
                dataBinding.tvNoData.visibility = View.VISIBLE
            } else {
                dataBinding.recyclerView.visibility = View.VISIBLE
                dataBinding.tvNoData.visibility = View.GONE
                adapter.setList(list)
            }
        }
        // The emitted value is ignored; any emission triggers a reload.
        viewModel.getResultLive().observe(this) { s -> viewModel.loadBankList() }
    }

    override fun onRefresh() {
        viewModel.loadBankList()
    }

    private fun showUnbindDialog(position: Int, type: Int) {
        val dialog = BaseCenterHintDialog(this, "是否要解绑银行卡？", "取消", "确认",
            {}, { val card = adapter.getItem(position)
                viewModel.unbindBank(card.id)
            })
        XPopup.Builder(this).asCustom(dialog).show()
    }

    class BankCardAdapter(layoutResId: Int) : BaseQuickAdapter<BankListBean, BaseDataBindingHolder<BaseBankCardBinding>>(layoutResId) {
        override fun convert(baseDataBindingHolder: BaseDataBindingHolder<BaseBankCardBinding>, item: BankListBean) {
            // Skips binding entirely when the holder has no data binding.
            val dataBinding: BaseBankCardBinding = baseDataBindingHolder.dataBinding ?: return
            if (!TextUtils.isEmpty(item.bank_logo)) {
                ImageLoader.load(item.bank_logo, dataBinding.ivLogo)
            }
            dataBinding.tvBankName.text = item.bank_name
            val card = item.card
            // Keeps only the last four digits, e.g. card 6222021234567890 shows 7890.
            val cardNo = card.substring(card.length - 4, card.length)
            dataBinding.tvCardNO.text = cardNo
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK for request code 1 reloads; a cancelled return leaves the list as it was.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0x01) {
                viewModel.loadBankList()
            }
        }
    }
}
