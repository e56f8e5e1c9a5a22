/*
 * Holds the phone, code and agreement state that the layout binds to, checks them, and sends code
 * and login requests through RequestHelper. A successful sendCode starts a 60-second countdown. A
 * successful login publishes the user on userInfo, which the activity observes. Validation
 * failures are reported through message.
 */
package com.cq.jsh.user.login

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.RegexUtils
import com.common.library.bean.UserInfoBean
import com.common.library.viewModel.BaseViewModel
import api.ApiClientHolder
import livedata.BooleanObservable
import livedata.IntLiveData
import livedata.StringLiveData
import request.RequestHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 登录/注册页：发送验证码、登录/注册提交。
 */
class LoinViewModel(application: Application) : BaseViewModel(application) {

    val phone = StringLiveData()      // 手机号
    val code = StringLiveData()       // 验证码
    val countdown = IntLiveData()     // 倒计时
    /**
     * Kept so that onCleared can cancel the countdown.
     */
    private var countdownJob: Job? = null
    val agreed = BooleanObservable().apply { value = false }  // 是否同意协议
    val userInfo = MutableLiveData<UserInfoBean>()
    fun toggleAgreed() {
        // Safe to use !! here because agreed starts as false and is never set to null in this
        // class.
        agreed.value = !agreed.value!!
    }

    // 登录：type 为 1 时走 login，否则走 loginAlt
    fun login(type: Int) {
        // Returns silently with no message; only an explicit false blocks, so a null value would
        // pass.
        if (agreed.value == false) return

        // Checks run in order, and only the first failure sets a message.
        when {
            phone.value.isNullOrEmpty() -> {
                message.value = "请输入手机号码"
                return
            }

            !RegexUtils.isMobileExact(phone.value) -> {
                message.value = "请输入正确手机号码"
                return
            }

            code.value.isNullOrEmpty() -> {
                message.value = "请输入验证码";return
            }
        }
        val map = HashMap<String, Any>().apply {
            this["phone"] = phone.value.orEmpty()
            this["code"] = code.value.orEmpty()
            // The body always sends type 1; the method's type argument only picks the endpoint.
            this["type"] = 1
        }
        RequestHelper.request(this, {
            if (type == 1) {
                ApiClientHolder.apiService().login(map)
            } else ApiClientHolder.apiService().loginAlt(map)
        }, onSuccess = {
            userInfo.value = it
        }, loadingMessage = "发送中...")
    }

    fun sendCode(type: Int) {
        if (phone.value.isNullOrEmpty()) {
            message.value = "请输入手机号";return
        }
        if (!RegexUtils.isMobileExact(phone.value)) {
            message.value = "请输入正确手机号码";return
        }
        val map = HashMap<String, Any>().apply {
            this["phone"] = phone.value.orEmpty()
            this["type"] = type
        }
        RequestHelper.request(this, { ApiClientHolder.apiService().sendCode(map) }, onSuccess = {
            startCountdown()
        }, loadingMessage = "发送中...", isShowDialog = true)
    }

    private fun startCountdown() {
        countdownJob = viewModelScope.launch {
            // Emits 61 values, 60 down to 0, one per second, so it reaches 0 after about 60
            // seconds.
            for (i in 60 downTo 0) {
                countdown.value = i
                delay(1000)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops a running countdown so it does not keep writing to countdown after the view model
        // is gone.
        countdownJob?.cancel()
    }
}
