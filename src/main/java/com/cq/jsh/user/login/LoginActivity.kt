/*
 * Runs a phone-and-code sign-in screen in two modes picked by the "type" intent extra: 0 means
 * login, any other value means the registration step. initViews registers with EventBus, gets the
 * push service through the router, and calls setupViews, which wires the clicks to the view
 * model's sendCode and login. initData2 observes the view model. When the agreement is checked,
 * the button is restyled and the map and navigation SDK is initialised. When a user comes back, it
 * is saved to the session, bound for push, and routed onward. A LonginFinishEvent, or an OK result
 * for request 1, closes the page.
 */
package com.cq.jsh.user.login

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.library.clicklimt.ClickKit
import com.common.library.router.provider.UserPushService
import com.common.library.ui.activity.BaseVmActivity
import com.cq.jsh.user.R
import com.cq.jsh.user.bean.LonginFinishEvent
import com.luck.picture.lib.utils.DoubleUtils
import com.tencent.map.navi.TencentNavi
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer
import app.navigation.RouteNavigator
import app.navigation.SpanHelper
import app.network2.ApiUrls
import router.RouterHelper
import session.SessionHolder
import user.binding.BaseLoginBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 登录页。根据 Intent type:0 登录/1 注册。
 */
@Route(path = "/user/login")
class LoginActivity : BaseVmActivity<LoinViewModel, BaseLoginBinding>(R.layout.user_activity_login) {

    /**
     * Set only in setupViews from the type extra, so it stays false until setupViews has run from
     * initViews.
     */
    private var isLoginMode = false
    /**
     * Looked up in initViews and used to bind, unbind and flag push state.
     */
    var pushService: UserPushService? = null
    override fun initData() {
    }

    override fun initData2() {

        // Each user value first saves the token and user to the session and binds push as "rider_"
        // plus the id. In registration mode the page always goes on to rider auth. In login mode
        // it goes to rider auth only for state 4; otherwise it sets isAUth, opens the main route
        // and finishes.
        viewModel.userInfo.observe(this) {
            SessionHolder.prefs().put("app_token",it.token)
            SessionHolder.prefs().put("is_merchant", it.phone)
            SessionHolder.saveUser(it)
            pushService?.bindPushId("rider_" + it.id)
            if (!isLoginMode){
                startActivity(Intent(this, UserRiderAuthActivity::class.java))
            }else{
              // For example, login mode with state 4 opens the auth screen and leaves this page
              // open underneath.
              if (it.state==4){
                  startActivity(Intent(this, UserRiderAuthActivity::class.java))
              }else{
                  SessionHolder.prefs().put("isAUth",1)
                  RouterHelper.router().build("/start/main").navigation();
                  finish()
              }
            }

        }
        // agreed starts false in the view model, so the button shows the no-btn background until
        // toggled. The SDK setup below runs again each time the value turns true.
        viewModel.agreed.observe(this) { isChecked ->
            // 同步按钮状态
            dataBinding.tvLogin. setBackgroundResource(if (isChecked) R.drawable.base_bg_normal_btn else R.drawable.base_bg_no_btn)
            if (isChecked) {
                // 仅在同意协议时初始化地图导航 SDK
                TencentMapInitializer.setAgreePrivacy(true)
                TencentNavi.setUserAgreePrivacy(true)

                // Both privacy flags are set before init, so the SDK starts only after consent is
                // recorded.
                TencentNavi.init(application,TencentNavi.Config())
                pushService?.unbindPush()
                pushService?.setAuthState(true)
                // 保存隐私同意状态
                SessionHolder.prefs().put("getIsAgreeYSAndXY", "1")
            }
        }
    }


    /**
     * Both link strings must stay literal substrings of text, because their span ranges come from
     * indexOf.
     */
    fun setAgreementText() {
        val text = "登录代表同意《星河集平台用户协议》和《隐私协议》"
        val userAgreementText = "《星河集平台用户协议》"
        val privacyText = "和《隐私协议》"

        val userAgreementStart = text.indexOf(userAgreementText)
        // privacyText starts with the connector character before the bracket, so that character is
        // part of the clickable range too.
        val privacyStart = text.indexOf(privacyText)


        val movementMethod = LinkMovementMethod.getInstance()
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
        dataBinding.tvAgree.movementMethod = movementMethod

        // 使用 SpanHelper 进行链式调用来构建 SpannableString
        val sp = SpanHelper.setSpsColor(text, Color.parseColor("#FC8318"), userAgreementStart, userAgreementStart + userAgreementText.length)
            .let { SpanHelper.setClickText(it, userAgreementStart, userAgreementStart + userAgreementText.length, UserAgreementSpan()) }
            .let { SpanHelper.setClickText(it, privacyStart, privacyStart + privacyText.length, PrivacyPolicySpan()) }

        dataBinding.tvAgree.text = sp
    }


    /**
     * The fast-double-click check drops a second quick tap so only one H5 page opens.
     * updateDrawState replaces the default link look with orange, non-underlined text.
     */
    private class UserAgreementSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            if (DoubleUtils.isFastDoubleClick()) {
                return
            }
            // 跳转到用户协议页面
            RouteNavigator.openH5(ApiUrls.agreementUrl)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = Color.parseColor("#FC8318")
            ds.isUnderlineText = false
        }
    }

    /**
     * Same guard and styling as UserAgreementSpan, but it opens the privacy URL.
     */
    private class PrivacyPolicySpan : ClickableSpan() {
        override fun onClick(widget: View) {
            if (DoubleUtils.isFastDoubleClick()) {
                return
            }
            // 跳转到隐私政策页面
            RouteNavigator.openH5(ApiUrls.privacyUrl)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = Color.parseColor("#FC8318")
            ds.isUnderlineText = false
        }
    }

    fun setupViews() {

        dataBinding.toolBtnBack.visibility=View.VISIBLE
        // A missing extra defaults to 0, which means login mode.
        val type = intent.getIntExtra("type", 0)
        isLoginMode = type == 0
        dataBinding.tvRegister.visibility = if (isLoginMode) View.VISIBLE else View.INVISIBLE
        dataBinding.tvLogin.text = if (isLoginMode) "登录" else "下一步"
        ClickKit.addClickListener(dataBinding.tvRegister) {
            // Opens a new copy of this screen in registration mode; this one stays on the back
            // stack until a LonginFinishEvent closes it.
            startActivity(Intent(this, LoginActivity::class.java).apply { putExtra("type", 1) })
        }
        ClickKit.addClickListener(dataBinding.tvLogin) {
            viewModel.login(
                when {
                    // The view model sends type 1 to login and every other type to loginAlt, so
                    // login mode uses loginAlt here.
                    isLoginMode -> 2
                    else -> 1
                }
            )
        }
        // Code type 8 is sent in login mode and 7 in registration mode.
        ClickKit.addClickListener(dataBinding.tvHaveCode) { viewModel.sendCode(if (isLoginMode) 8 else 7) }
        ClickKit.addClickListener(dataBinding.ivClear) {
            if (!TextUtils.isEmpty(dataBinding.etPhone.text.toString())) {
                dataBinding.etPhone.setText("")
            }
        }
        dataBinding.etPhone.addTextChangedListener(PhoneTextWatcher(dataBinding))
        setAgreementText()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this)
        pushService = RouterHelper.router().build("/start/push").navigation() as UserPushService
        pushService?.init(this)
        dataBinding.setModel(viewModel)
        dataBinding.tvAction.text = if(intent.getIntExtra("type",0)==0) "欢迎来到星河集" else "用户注册"

        // The back button is hidden in login mode and shown on the registration screen.
        backButton?.visibility = if(intent.getIntExtra("type",0)==0) View.GONE else View.VISIBLE
        setupViews()

    }

    /**
     * Delivered on the main thread, so finish is called there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLonginFinishEvent(event: LonginFinishEvent) {
        finish()
    }

    override fun isStatusBarDarkFont(): Boolean {
        return true
    }

    class PhoneTextWatcher(private val binding: BaseLoginBinding):TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        /**
         * The clear icon shows only when the trimmed text is non-empty; for example, "  " hides
         * it.
         */
        override fun afterTextChanged(s: Editable?) {
            val d = s.toString().trim()
            if (TextUtils.isEmpty(d)|| d.length < 1) {
                binding.ivClear.visibility = View.INVISIBLE

            } else {
                binding.ivClear.visibility = View.VISIBLE

            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On an OK result for request code 1, the OK is passed back to this screen's caller and
        // the screen closes.
        if (resultCode == RESULT_OK && requestCode == 1) {
            setResult(RESULT_OK)
            finish()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the push-deleted flag, then drops the EventBus registration made in initViews.
        pushService?.setPushDeleted(false)
        EventBus.getDefault().unregister(this)
    }

}
