/*
 * Backs a withdrawal screen: it loads the rider's bank cards and user info, submits withdrawal
 * requests, and binds or switches a WeChat account. Each call builds a parameter map keyed by the
 * current session user's id and runs it through RequestHelper.request. Results leave through
 * LiveData: the card list and user info through the getter-exposed MutableLiveData, success flags
 * through withdrawSuccess and bindSuccess, and messages through the inherited primaryData.
 * loadBankList also sets selectedBankId from the first card, so the list should load before
 * selectedBankId is relied on.
 */
package com.cq.jsh.user.money

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import api.ApiClientHolder
import com.common.library.bean.UserInfoBean
import com.common.library.viewModel.BaseViewModel
import com.cq.jsh.user.bean.BankListBean
import livedata.StringLiveData
import request.RequestHelper
import session.SessionHolder

class UserMoneyWithdrawModel(application: Application) : BaseViewModel(application) {
    private val bankListLiveData = MutableLiveData<List<BankListBean>>()
    private val userInfoLiveData = MutableLiveData<UserInfoBean>()
    val withdrawSuccess = StringLiveData()
    val bindSuccess = StringLiveData()

    /**
     * Stays 0 until loadBankList returns a non-empty list; withdraw treats a card id of 0 as no
     * card and leaves card_id out.
     */
    var selectedBankId: Int = 0

    fun getBankList(): MutableLiveData<List<BankListBean>> {
        return bankListLiveData
    }

    fun getUserInfo(): MutableLiveData<UserInfoBean> {
        return userInfoLiveData
    }

    fun loadBankList() {
        val params = HashMap<String, Any>()
        params["rider_id"] = SessionHolder.currentUser().id
        params["type"] = 1
        RequestHelper.request(this,
            { ApiClientHolder.getInstance().apiService.getBankList(params) },
            { data ->
                if (data.isNotEmpty()) {
                    // Defaults the selection to the first card, e.g. cards with ids [12, 7] give
                    // 12; an empty list keeps the previous value.
                    selectedBankId = data[0].id
                }
                // Assigned after selectedBankId so observers reached by this synchronous setValue
                // already see the new default.
                bankListLiveData.value = data
            },
            loadingMessage = "发送中...",
            isShowDialog = true)
    }

    fun withdraw(card_id: Int, money: String, type: Int, openid: String) {
        val params = HashMap<String, Any>()
        params["rider_id"] = SessionHolder.currentUser().id
        if (card_id != 0) {
            params["card_id"] = card_id
        }
        params["money"] = money
        params["type"] = type
        // The openid is sent only when non-empty, so a bank-card withdrawal can pass an empty
        // string.
        if (!TextUtils.isEmpty(openid)) {
            params["openid"] = openid
        }

        // Remember the chosen payout type
        SessionHolder.getInstance().putInt("payType", type)
        // The payType above is written before this request starts, so it is kept even when the
        // request fails.
        RequestHelper.request(this,
            { ApiClientHolder.getInstance().apiService.wallet_apply_post(params) },
            {
                primaryData.value = "申请提现成功"
                withdrawSuccess.value = "1"
            },
            loadingMessage = "发送中...",
            isShowDialog = true)
    }

    fun bindWechat(openid: String, unionid: String) {
        val params = HashMap<String, Any>()
        params["rider_id"] = SessionHolder.currentUser().id
        params["openid"] = openid
        params["unionid"] = unionid
        RequestHelper.request(this,
            { ApiClientHolder.getInstance().apiService.wxlogin(params) },
            {
                // Unlike withdraw, this uses postValue, which can be called from any thread and
                // delivers on the main thread later.
                primaryData.postValue("微信绑定成功")
                bindSuccess.postValue("1")
            },
            loadingMessage = "绑定中...")
    }

    /**
     * Sends the same wxlogin request as bindWechat but only posts a message and never signals
     * bindSuccess.
     */
    fun switchWechat(openid: String, unionid: String) {
        val params = HashMap<String, Any>()
        params["rider_id"] = SessionHolder.currentUser().id
        params["openid"] = openid
        params["unionid"] = unionid
        RequestHelper.request(this,
            { ApiClientHolder.getInstance().apiService.wxlogin(params) },
            {
                primaryData.postValue("微信绑定切换成功")
            },
            loadingMessage = "绑定中...")
    }

    fun loadUserInfo() {
        RequestHelper.request(this, {
            // The session's is_merchant string is the only argument, and the response goes
            // straight into userInfoLiveData through setValue.
            ApiClientHolder.getInstance().apiService.getUserInfo(SessionHolder.getInstance().getString("is_merchant"))
        }, userInfoLiveData::setValue)
    }
}
