/*
 * Shows the first-run privacy prompt as a bottom dialog. Its hint text turns the privacy and user
 * agreement phrases into links that open H5 pages from ApiUrls. Cancel reports 0 and agree reports
 * 1 to the dialog's listener, and agreeing also stores a flag in SessionHolder. Both buttons act
 * only when a listener is set.
 */
package app.privacy

import android.content.Context
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.dialog.BaseBottomDialog
import app.navigation.RouteNavigator
import app.navigation.SpanHelper
import app.network2.ApiUrls
import session.SessionHolder
import com.jsh.transfer.horseman.R
import com.luck.picture.lib.utils.DoubleUtils

class PrivacyAgreementDialog(context: Context) : BaseBottomDialog(context){

    /** 设置按钮点击监听 */
    override fun  setupViews() {
        findViewById<View>(R.id.tvCancel).setOnClickListener { onCancelClick(it) }
        findViewById<View>(R.id.tvNow).setOnClickListener { onAgreeClick(it) }
    }
    /** 设置文本内容 */
    override fun setupContent(context: Context) {
        val tvContent = findViewById<TextView>(R.id.tvContent)
        val text = getContext().getString(R.string.agreement_hint)
        val privacyText = getContext().getString(R.string.privacy)
        val userAgreementText = getContext().getString(R.string.user_agreement)
        // Spans are placed at the first match of each phrase, so both strings must occur inside
        // agreement_hint. For example, a phrase found at index 5 with length 6 gets a span from 5
        // to 11.
        val privacyIndex = text.indexOf(privacyText)
        val userAgreementIndex = text.indexOf(userAgreementText)

        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpans.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        // Colour is applied only to the privacy phrase, while the user agreement phrase is made
        // clickable without it.
        var spannable = SpanHelper.setSpsColor(
            text, getContext().resources.getColor(R.color.colorPrimary),
            privacyIndex, privacyIndex + privacyText.length
        )
        spannable = SpanHelper.setClickText(spannable, privacyIndex, privacyIndex + privacyText.length, PrivacyClickSpan())
        spannable = SpanHelper.setClickText(
            spannable, userAgreementIndex, userAgreementIndex
                    + userAgreementText.length, UserAgreementClickSpan()
        )
        tvContent.text = spannable
    }

    fun  onCancelClick(view: View) {
        // With no listener set, the tap does nothing and the dialog stays open.
        listener?.let{
            it.onChoice(0)
            dismiss()
        }

    }

    fun  onAgreeClick(view: View) {
        listener?.let{
            it.onChoice(1)
            SessionHolder.getInstance().put("is_firstt_into", 1);
            dismiss()
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.start_dialog_private_agreement
    }

    class PrivacyClickSpan internal constructor() : ClickableSpan() {
        override fun onClick(widget: View) {
            // Taps that isFastDoubleClick reports as rapid repeats are ignored, so one burst of
            // taps opens the page once.
            if (DoubleUtils.isFastDoubleClick()) {
                return
            }
            RouteNavigator.openH5(ApiUrls.privacyUrl)



        }

    }

    class UserAgreementClickSpan internal constructor() : ClickableSpan() {
        override fun onClick(widget: View) {
            if (DoubleUtils.isFastDoubleClick()) {
                return
            }
            RouteNavigator.openH5(ApiUrls.agreementUrl)

        }
    }

}
