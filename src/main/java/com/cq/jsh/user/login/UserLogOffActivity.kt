/*
 * Account deletion screen: the user ticks an agreement checkbox, may open the agreement page from
 * a link in its label, and presses a button that asks for confirmation before viewModel.logOff
 * runs. The checkbox only swaps the button's background, while the click handler separately reads
 * the model's checked value. When the model's log-off state emits, the login flow starts and this
 * screen closes.
 */
package com.cq.jsh.user.login

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CompoundButton
import app.navigation.RouteNavigator
import app.navigation.SpanHelper
import app.network2.ApiUrls
import com.common.library.clicklimt.ClickKit
import com.common.library.dialog.BaseCenterHintDialog
import com.common.library.ui.activity.BaseVmActivity
import com.cq.jsh.user.R
import com.luck.picture.lib.utils.DoubleUtils
import popup.Popups
import user.binding.LogOffBaseBinding

class UserLogOffActivity : BaseVmActivity<UserLogOffModel, LogOffBaseBinding>(R.layout.user_activity_bill_logoff) {

    override fun initData() {
        viewModel.getLogOffState().observe(this) { onLogOffSuccess(it) }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setTitleText("账号注销")
        // The local copy lets the checkbox lambda pass the binding to onAgreementCheckedChanged.
        val dataBinding = dataBinding
        dataBinding.logOffModel = viewModel
        dataBinding.cbAgree.setOnCheckedChangeListener { buttonView, isChecked ->
            onAgreementCheckedChanged(dataBinding, buttonView, isChecked);
        }
        ClickKit.addClickListener(dataBinding.tvTime) { onLogOffClick(it) }

        setupAgreementText()
    }

    private fun setupAgreementText() {
        val text = "同意《账号注销协议》"
        val linkText = "《账号注销协议》"
        // start is 2 and the end is 10, because the link is the last eight characters of the
        // ten-character text.
        val start = text.indexOf(linkText)
        dataBinding.tvTitle.movementMethod = LinkMovementMethod.getInstance()
        var span: SpannableString? =
            SpanHelper.setSpsColor(text, Color.parseColor("#FC8318"), start, start + linkText.length)
        // isFastDoubleClick drops repeated taps, so a double tap opens the agreement page only
        // once.
        span = SpanHelper.setClickText(span, start, start + linkText.length, object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (DoubleUtils.isFastDoubleClick()) return
                RouteNavigator.openH5WithTitle(ApiUrls.logoutUrl,"优选汇账号注销协议")
            }

            // Keeps the orange colour and removes the default link underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#FC8318")
                ds.isUnderlineText = false
            }
        })
        dataBinding.tvTitle.text = span
    }

    private fun onLogOffClick(view: View) {
        // Only an explicit false stops here; a null value still lets the dialog open.
        if (viewModel.getChecked().value == false) return
        val dialog = BaseCenterHintDialog(
            context = this, content = "确认注销账号吗？", cancelText = "取消", confirmText = "确认",
            onCancel = {}, onConfirm = { viewModel.logOff() })
        Popups.Builder(this).custom(dialog).show()
    }

    private fun onAgreementCheckedChanged(
        dataBinding: LogOffBaseBinding, buttonView: CompoundButton, isChecked: Boolean
    ) {
        if (isChecked) {
            dataBinding.tvTime.setBackgroundResource(R.drawable.base_bg_normal_btn)
        } else {
            dataBinding.tvTime.setBackgroundResource(R.drawable.base_bg_no_btn)
        }
    }

    override fun onRefresh() {
    }

    /**
     * The emitted message is not read; any emission counts as a completed log-off.
     */
    private fun onLogOffSuccess(message: String?) {
        RouteNavigator.startLoginFlow(UserLogOffActivity::class.java)
        finish()
    }
}
