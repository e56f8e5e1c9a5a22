/*
 * Collects the details of a new withdrawal card and sends them through UserBankFillModel. The
 * phone field is filled from the session value stored under "is_merchant". The bank options are
 * loaded in loadData and cached in mBanks by an observer. The choose-bank dialog draws from that
 * cache, and a selection writes both the bank name and id into the model. When the model reports
 * submit result "1", the screen returns RESULT_OK, which UserBankActivity uses to reload its list.
 */
package com.cq.jsh.user.money

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.common.library.clicklimt.ClickKit
import com.common.library.ui.activity.BaseVmActivity
import com.cq.jsh.user.R
import com.cq.jsh.user.bean.BankChooseBean
import session.SessionHolder
import dialog.BankChooseDialog
import user.binding.BankFillBaseBinding

/**
 * 提交银行卡
 */
class UserBankFillActivity : BaseVmActivity<UserBankFillModel, BankFillBaseBinding>(
    R.layout.user_activity_bank_fill
) {

    /**
     * Stays null until the bank list request succeeds. The choose-bank click does nothing while it
     * is null or empty.
     */
    private var mBanks: MutableList<BankChooseBean>? = null

    override fun initView(savedInstanceState: Bundle?) {
        titleText = "提现"
        dataBinding.bankFillModel = viewModel
        with(dataBinding) {
            viewModel.phone.value = SessionHolder.instance().getString("is_merchant")
            ClickKit.addClickListener(tvSubBank) {
                onChooseBankClick(it)
            }
            ClickKit.addClickListener(tvGetCode) {
                onSendCodeClick(it)
            }
            ClickKit.addClickListener(tvSave) {
                onSubmitClick(it)
            }
        }
    }

    override fun initData() {
        with(viewModel) {
            banks.observe(this@UserBankFillActivity) { list -> setBankList(list) }
            submitResult.observe(this@UserBankFillActivity) { success -> onSubmitResult(success) }
        }
    }

    override fun loadData() {
        viewModel.loadBanks()
    }

    private fun setBankList(banks: MutableList<BankChooseBean>?) {
        mBanks = banks
    }

    private fun onSubmitResult(success: String?) {
        // Only "1" counts as success, and that is the one value the model posts after a successful
        // submit.
        if (success == "1") {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun onChooseBankClick(view: View) {
        val list = mBanks
        // Prevents an empty dialog and makes sure onBankSelected, which is only reachable from the
        // dialog, finds mBanks non-null.
        if (list == null || list.isEmpty()) {
            return
        }
        val dialog = BankChooseDialog(this@UserBankFillActivity)
        dialog.setData(list)
        dialog.setOnSelectListener { sel -> onBankSelected(sel) }
        dialog.show()
    }

    /**
     * The index from the dialog refers to the same list that was passed to setData. The name is
     * for display, while the id is what submit checks and sends as bank_id.
     */
    private fun onBankSelected(sel: Int) {
        val list = mBanks!!
        viewModel.bankName.value = list[sel].bank_name
        viewModel.bankId.value = mBanks!![sel].id
    }

    private fun onSendCodeClick(view: View) {
        viewModel.sendCode()
    }

    private fun onSubmitClick(view: View) {
        viewModel.submit()
    }

}
