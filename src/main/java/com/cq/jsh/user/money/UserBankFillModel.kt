/*
 * Holds the add-card form state as live data fields and validates and sends it to the server.
 * submit checks fields in a fixed order and puts the first failing message in primaryData. Once
 * every check passes, it sends a map of all fields and posts "1" to submitResult on success.
 * sendCode checks the phone the same way, requests an SMS code and, on success, runs a per-second
 * countdown in viewModelScope. onCleared cancels that countdown.
 */
package com.cq.jsh.user.money

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.RegexUtils
import com.common.library.viewModel.BaseViewModel
import com.cq.jsh.user.bean.BankChooseBean
import session.SessionHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import api.ApiClientHolder
import livedata.BooleanObservable
import livedata.IntLiveData
import livedata.StringLiveData
import request.RequestHelper

open class UserBankFillModel(application: Application) : BaseViewModel(application) {

    val phone = StringLiveData()
    val name = StringLiveData()
    val bankName = StringLiveData()
    val address = StringLiveData()
    val cardNo = StringLiveData()
    val idNo = StringLiveData()
    val code = StringLiveData()
    /**
     * Starts as false, so toggleAgreement always has a non-null value to flip.
     */
    val agreement = BooleanObservable().apply { value = false }

    /**
     * Receives 60, 59 and so on down to 0, one value per second, so the countdown spans about 61
     * updates.
     */
    val countdown = IntLiveData()
    val bankId = IntLiveData()
    private var job: Job? = null

    val submitResult = StringLiveData()
    val banks = MutableLiveData<MutableList<BankChooseBean>>()
    fun submit() {
        // A bank id of 0 is treated as no bank chosen. It only becomes non-zero through the
        // choose-bank dialog.
        if (bankId.value == 0) {
            primaryData.value = "请选择银行卡"
            return
        }
        if (name.value.isNullOrEmpty()) {
            primaryData.value = "请输入持卡人姓名"
            return
        }
        if (address.value.isNullOrEmpty()) {
            primaryData.value = "请输入开户支行"
            return
        }
        if (cardNo.value.isNullOrEmpty()) {
            primaryData.value = "请输入银行卡卡号"
            return
        }
        if (phone.value.isNullOrEmpty()) {
            primaryData.value = "请输入手机号码"
            return
        }
        // The phone must be both non-empty and pass the exact mobile-number regex before a code is
        // required. sendCode repeats the same two checks.
        if (!RegexUtils.isMobileExact(phone.value)) {
            primaryData.value = "请输入正确手机号码"
            return
        }
        if (code.value.isNullOrEmpty()) {
            primaryData.value = "请输入短信验证码"
            return
        }
        // Codes shorter than 6 characters are rejected, while longer ones pass this check.
        if (code.value!!.length < 6) {
            primaryData.value = "请输入6位短信验证码"
            return
        }
        val map = HashMap<String, Any>()
        map["rider_id"] = SessionHolder.currentUser().id
        map["bank_id"] = bankId.value!!
        map["card"] = cardNo.value.orEmpty()
        map["branch_sub"] = address.value.orEmpty()
        map["bank_user_name"] = name.value.orEmpty()
        map["phone"] = phone.value.orEmpty()
        map["id_number"] = idNo.value.orEmpty()
        // The agreement flag is sent as the string "1" when ticked and "0" otherwise.
        map["type"] = if (agreement.value == true) "1" else "0"
        map["code"] = code.value.orEmpty()
        // The success callback is the only place that sets submitResult. UserBankFillActivity
        // closes the form on that value.
        RequestHelper.request(this, {
            ApiClientHolder.instance.apiService().submitBank(map)
        }, onSuccess = {
            submitResult.value = "1"
        }, loadingMessage = "发送中...", isShowDialog = true)
    }

    /**
     * Flips the agreement flag, so true becomes false and false becomes true.
     */
    fun toggleAgreement() {
        val data = agreement.value
        agreement.value = !data!!
    }

    /**
     * 获取银行列表
     */
    fun loadBanks() {
        // A successful response replaces banks, which the fill activity copies into its own cache
        // for the choose-bank dialog.
        RequestHelper.request(this, {
            ApiClientHolder.instance.apiService().getBankList()
        }, onSuccess = {
            banks.value = it
        }, loadingMessage = "认证中...")
    }

    /**
     * 发送短信
     */
    fun sendCode() {
        if (phone.value.isNullOrEmpty()) {
            primaryData.value = "请输入手机号码"
            return
        }
        if (!RegexUtils.isMobileExact(phone.value)) {
            primaryData.value = "请输入正确手机号码"
            return
        }
        val map = HashMap<String, Any>()
        map["phone"] = phone.value.orEmpty()
        // The value 9 is sent unchanged as the request's type.
        map["type"] = 9
        RequestHelper.request(this, {
            ApiClientHolder.instance.apiService().sendCode(map)
        }, onSuccess = {
            startCountdown()
        }, loadingMessage = "发送中...", isShowDialog = true)
    }

    /**
     * Each run starts at 60, publishes the value, waits one second and decrements, stopping after
     * 0 is shown. Only the most recent job is kept in job.
     */
    private fun startCountdown() {
        job = viewModelScope.launch {
            var i = 60
            while (i >= 0) {
                countdown.value = i
                delay(1000)
                i--
            }
        }
    }

    /**
     * Cancels the countdown that job refers to when the view model is cleared, so it stops
     * updating countdown.
     */
    override fun onCleared() {
        super.onCleared()
        if (job != null) {
            job!!.cancel()
        }
    }
}
