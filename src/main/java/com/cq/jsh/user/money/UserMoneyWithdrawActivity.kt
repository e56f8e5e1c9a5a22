/*
 * Runs the withdrawal screen: the user types an amount, picks bank card (payType 1) or WeChat
 * (payType 2), and submits it to the view model. Observers registered in initData send each
 * view-model result to a handler. Those handlers update the shared balance, bankId and payType
 * fields, which submitWithdraw and fillMaxAmount later read. WeChat binding goes through a
 * UserPushService looked up by router path. One of two callback classes then passes the returned
 * ids to switchWechat or bindWechat. Handler results and the bank picked in UserBankActivity both
 * feed the same pay-type label and icon.
 */
package com.cq.jsh.user.money

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import util.AmountValidator
import app.navigation.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.common.library.bean.UserInfoBean
import com.common.library.clicklimt.ClickKit
import com.common.library.dialog.BaseCenterHintDialog
import com.common.library.router.provider.UserPushService
import com.common.library.ui.activity.BaseVmActivity
import com.cq.jsh.user.R
import com.cq.jsh.user.bean.BankListBean
import image.ImageLoader
import router.RouterHelper
import session.SessionHolder
import dialog.PayTypeDialog
import popup.Popups
import databinding.ActivityWithdrawMoneyBinding
import app.auth.WxAuthorizeOnResultListener

class UserMoneyWithdrawActivity : BaseVmActivity<UserMoneyWithdrawModel, ActivityWithdrawMoneyBinding>(R.layout.user_activity_withdraw_money) {
    /**
     * initView overwrites this from the session cache, mapping a cached 0 to -1, and
     * onPayTypeSelected changes it when the user picks in the dialog.
     */
    var payType: Int = 1//-1:未选择 1:银行卡 2:微信
    /**
     * Holds the balance string from the last UserInfoBean that showBalance received; it stays
     * empty until then, so the balance limit checks in submitWithdraw and fillMaxAmount have
     * nothing to compare against.
     */
    private var balance = ""
    /**
     * Stays 0 until showBankCard or onActivityResult sets it, and submitWithdraw sends it for
     * WeChat withdrawals as well.
     */
    private var bankId = 0
    override fun initData() {
        // In this class loadBankList is only called from initView, and only when the cached pay
        // type is a bank card, so this observer's bank results follow that call.
        viewModel.getBankList().observe(this) {
            showBankCard(it)
        }
        viewModel.getUserInfo().observe(this) {
            showBalance(it)
        }
        viewModel.withdrawSuccess.observe(this) {
            withdrawSucceeded(it)
        }
        viewModel.bindSuccess.observe(this) {
            showWechatPayOption(it)
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitleText("提现")
        // A stored 2 selects WeChat, any other nonzero value selects bank card, and 0 is treated
        // as no saved choice.
        val payKind: Int = SessionHolder.cache.getInt("payType")
        setRightText("提现记录", true) {
            openWithdrawRecord(it)
        }
        val binding: ActivityWithdrawMoneyBinding = dataBinding

        binding.vm = viewModel
        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val value = charSequence.toString()

                if (!TextUtils.isEmpty(value)) {
                    // The listener is detached while the field is rewritten so setText does not
                    // re-enter onTextChanged; it is attached again at the end of this block.
                    binding.etAmount.removeTextChangedListener(this)
                    if (value.startsWith(".")) {
                        binding.etAmount.setText("")
                    }
                    // When the amount overflows or has too many decimals, StringUtils.getNewValue
                    // supplies the replacement text if the value contains a dot. In every rewrite
                    // the cursor is moved to the end of the new text.
                    if (AmountValidator.isOverflow(value) || AmountValidator.isExceedDecimals(value)) {
                        if (value.contains(".")) {
                            val newValue = StringUtils.getNewValue(value)
                            binding.etAmount.setText(newValue)
                            binding.etAmount.setSelection(newValue.length)
                        } else {
                            binding.etAmount.setText(value)
                            binding.etAmount.setSelection(value.length)
                        }
                    } else {
                        // Values beginning with "0." are left exactly as typed, so the cursor is
                        // not moved while a fraction is being entered.
                        if (!value.startsWith("0.")) {
                            binding.etAmount.setText(value)
                            binding.etAmount.setSelection(value.length)
                        }
                    }
                    binding.etAmount.addTextChangedListener(this)
                }


            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
        // With WeChat cached, the WeChat label and icon show at once. Any other nonzero value
        // requests the bank list, and showBankCard makes its first entry the default card.
        if (payKind != 0) {
            if (payKind == 2) {
                binding.ivPayIcon.visibility = View.VISIBLE
                binding.tvPayType.text = "微信提现"
                ImageLoader.loadResource(R.mipmap.user_ic_wx_pay, binding.ivPayIcon)
            } else {
                viewModel.loadBankList()
            }

            payType = payKind
        } else {
            payType = -1
        }
        //提交
        ClickKit.addClickListener(binding.btnSubmit) {
            submitWithdraw(binding, it)
        }

        ClickKit.addClickListener(binding.tvFillMax) {
            fillMaxAmount(binding, it)
        }
        ClickKit.addClickListener(binding.llWechatBind) {
            showBindWechatPrompt(it)
        }
        //选择银行卡
        ClickKit.addClickListener(binding.llMyBank) {
            openMyBank(it)
        }

        ClickKit.addClickListener(binding.llPayType) {
            showPayTypeDialog(it)
        }
    }

    private fun openWithdrawRecord(view: View) {
        startActivity(Intent(this, UserWithdrawRecordActivity::class.java))
    }

    /**
     * Checks run in this order: empty amount, negative amount, amount above balance, no pay type,
     * then an unbound WeChat account; the first one that fails shows a toast and sends no request.
     * For example, with balance "100.00" an amount of "150" stops at the third check.
     */
    private fun submitWithdraw(binding: ActivityWithdrawMoneyBinding, view: View) {
        val amount = binding.etAmount.text.toString()
        if (TextUtils.isEmpty(amount)) {
            ToastUtils.showShort("请输入提现金额")
            return
        }
        if (amount.toDouble() < 0) {
            ToastUtils.showShort("提现金额不能小于0")
            return
        }
        // If the balance is not numeric, for example still empty before user info arrives, the
        // upper-limit check is skipped.
        val balanceValue = balance.toDoubleOrNull()
        if (balanceValue != null && amount.toDouble() > balanceValue) {
            ToastUtils.showShort("提现金额不能大于余额")
            return
        }

        if (payType == -1) {
            ToastUtils.showShort("请选择提现方式")
            return

        }
        if (payType == 2) {
            val openid = SessionHolder.userInfo.openid
            val unionid = SessionHolder.userInfo.unionid
            // Blocks only when both openid and unionid are empty, while onPayTypeSelected prompts
            // for binding when either one is empty.
            if (TextUtils.isEmpty(openid) && TextUtils.isEmpty(unionid)){
                ToastUtils.showShort("请先绑定微信")
                return
            }
        }

        // The stored openid is passed whenever it is non-empty, for bank withdrawals too, and an
        // empty string is passed otherwise.
        if (SessionHolder.userInfo != null) {
            if (!TextUtils.isEmpty(SessionHolder.userInfo.openid)) {
                viewModel.withdraw(
                    bankId,
                    amount,
                    payType,
                    SessionHolder.userInfo.openid
                )
            } else {
                viewModel.withdraw(bankId, amount, payType, "")
            }

        } else {
            viewModel.withdraw(bankId, amount, payType, "")
        }


    }

    /**
     * Registered by the bind prompt on the amount screen; a successful authorization hands both
     * ids to switchWechat, and an error message is posted to primaryData.
     */
    private class WxBindCallback(
        private val activity: UserMoneyWithdrawActivity,
    ) : WxAuthorizeOnResultListener {

        override fun onSuccess(openId1: String, uuId1: String) {
            activity.hideLoading()
            activity.viewModel.switchWechat(openId1, uuId1)

        }

        override fun onError(msg: String) {
            Log.e("shit", "OnWxErr: $msg")
            activity.hideLoading()
            activity.viewModel.primaryData.postValue(msg)
        }
    }

    //   ============ fill max amount ============

    fun fillMaxAmount(binding: ActivityWithdrawMoneyBinding, view: View) {
        // Does nothing until showBalance has stored a non-negative balance; the setText call then
        // runs the amount text watcher, which may rewrite the text.
        if (TextUtils.isEmpty(balance)){
            return
        }
        if (balance.toDouble()<0){
            return
        }

        binding.etAmount.setText(balance)

    }


    //   ============ wechat ============
    private fun showBindWechatPrompt(view: View) {

        // Cancel does nothing. Confirm looks up UserPushService at "/start/push", initializes it
        // with this activity and registers WxBindCallback to receive the authorization result.
        val baseHintDialog = BaseCenterHintDialog(
            this,
            "您还没有绑定微信，是否绑定？",
            "取消",
            "确认",
            {}
        ) {
            val  userPushService = RouterHelper.router().build("/start/push").navigation() as UserPushService
            userPushService.init(this)
            userPushService.setWxAuthorizeListener(WxBindCallback(this))
        }
        Popups.Builder(this).custom(baseHintDialog).show()
    }



    //选择银行卡提现
    private fun openMyBank(view: View) {
        startActivity(Intent(this, UserMyBankActivity::class.java))

    }



    //  ============ payment method ============
    private fun showPayTypeDialog(view: View) {

        val payTypeDialog = PayTypeDialog(this).apply {
            setOnSelectListener { type -> onPayTypeSelected(type) }
        }
        payTypeDialog.show()
    }

    /**
     * Picking WeChat sets payType to 2 even when the bind prompt is shown instead of the label, so
     * the check in submitWithdraw is what stops an unbound withdrawal.
     */
    private fun onPayTypeSelected(type: Int) {
        //0:微信提现 其他:银行卡提现

        if (type == 0) {
            val openid = SessionHolder.userInfo.openid
            val unionid = SessionHolder.userInfo.unionid
            if (TextUtils.isEmpty(openid) || TextUtils.isEmpty(unionid)
            ) {

                val baseHintDialog = BaseCenterHintDialog(
                    this,
                    "您还没有绑定微信，是否绑定？",
                    "取消",
                    "确认",
                    {}
                ) {
                    val  userPushService = RouterHelper.router().build("/start/push").navigation() as UserPushService
                    userPushService.init(this)
                    userPushService.setWxAuthorizeListener(WxBindRetryCallback(this))
                }
                Popups.Builder(this).custom(baseHintDialog).show()
            } else {
                dataBinding.ivPayIcon.visibility = View.VISIBLE
                dataBinding.tvPayType.text = "微信提现"
                ImageLoader.loadResource(R.mipmap.user_ic_wx_pay, dataBinding.ivPayIcon)

            }
            payType = 2
        } else {
            payType = 1
            // Request code 1 is the code onActivityResult checks before reading the chosen bank.
            startActivityForResult(Intent(this, UserBankActivity::class.java), 1)
        }
    }


    //   ============ refresh ============
    override fun onRefresh() {
        // Reloading user info refreshes the balance through the getUserInfo observer and
        // showBalance.
        viewModel.loadUserInfo()
    }

    private
    /**
     * Same as WxBindCallback except that a successful authorization calls bindWechat, and any
     * exception it throws is logged instead of propagated.
     */
    class WxBindRetryCallback(
        private val activity: UserMoneyWithdrawActivity,
    ) : WxAuthorizeOnResultListener {

        override fun onSuccess(openId1: String, uuId1: String) {
            activity.hideLoading()
            try {
                activity.viewModel.bindWechat(openId1, uuId1)
            } catch (e: Exception) {
                Log.e("shit", "OnWxErr: " + e.message)
            }
        }

        override fun onError(msg: String) {
            Log.e("shit", "OnWxErr: $msg")
            activity.hideLoading()
            activity.viewModel.primaryData.postValue(msg)
        }
    }

    private fun withdrawSucceeded(message: String) {
        // Clears the amount and reloads user info, so the displayed and cached balance are read
        // again after the withdrawal.
        dataBinding.etAmount.setText("")
        viewModel.loadUserInfo()


    }

    /**
     * Runs when bindSuccess emits; it shows the WeChat option and reloads user info so the session
     * gets the newly bound ids.
     */
    private fun showWechatPayOption(result: String) {
        dataBinding.ivPayIcon.visibility = View.VISIBLE
        dataBinding.tvPayType.text = "微信提现"
        ImageLoader.loadResource(R.mipmap.user_ic_wx_pay, dataBinding.ivPayIcon)
        viewModel.loadUserInfo()

    }

    private fun showBankCard(banks: List<BankListBean>) {
        // An empty list hides the icon and shows a hint, and bankId keeps its earlier value.
        if (banks.size == 0) {
            dataBinding.ivPayIcon.visibility = View.GONE
            dataBinding.tvPayType.setHint("没有默认银行卡，请选择银行卡")
        } else {
            dataBinding.ivPayIcon.visibility = View.VISIBLE
            ImageLoader.load(banks[0].bank_logo, dataBinding.ivPayIcon)
            val card = banks[0].card
            bankId = banks[0].id
            val cardLength = card.length
            // Shows only the last four characters, so card "6222001234567890" with bank_name "ABC"
            // is displayed as "ABC(7890)".
            val lastFourDigits = card.substring(cardLength - 4, cardLength)
            dataBinding.tvPayType.setText(banks[0].bank_name + "(" + lastFourDigits + ")")


        }

    }

    private fun showBalance(userInfo: UserInfoBean?) {
        if (userInfo == null) {
            return
        }

        // The user info is saved to the session because submitWithdraw reads openid and unionid
        // from SessionHolder.userInfo. An empty balance is displayed as "0.00元".
        balance = userInfo.balance
        SessionHolder.saveUserInfo(userInfo)
        dataBinding.tvBalance.text =
            (if (!TextUtils.isEmpty(userInfo.balance)) userInfo.balance else "0.00") + "元"
    }

//bank card

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 matches the startActivityForResult call for UserBankActivity, so a
        // cancelled pick leaves the current card and bankId unchanged.
        if (resultCode == RESULT_OK && requestCode == 1) {
            // The picked bean replaces bankId and the label, in the same name(last four) format as
            // showBankCard; payType was already set to 1 before the picker opened.
            val bank: BankListBean = data?.getSerializableExtra("bank") as BankListBean
            val card = bank.card
            bankId = bank.id

            dataBinding.ivPayIcon.visibility = View.VISIBLE
            val cardLength = card.length
            val lastFourDigits = card.substring(cardLength - 4, cardLength)
            dataBinding.tvPayType.text = bank.bank_name + "(" + lastFourDigits + ")"

            ImageLoader.load(bank.bank_logo, dataBinding.ivPayIcon)
        }
    }
}
