/*
 * The listener is set with setOnSelectListener and kept in the base's listener field. initListener
 * wires three rows: the two method rows go through select, which reports their number and closes,
 * and cancel only closes.
 */
package dialog

import android.content.Context
import android.widget.TextView
import app.dialog.BaseBottomDialog
import com.cq.jsh.user.R

/**
 * Bottom choice of the withdrawal method (user_dialog_choose_withdraw_way): reports 0 for WeChat,
 * 1 for a bank card, and closes.
 */
class PayTypeDialog(context: Context) : BaseBottomDialog(context) {

    fun setOnSelectListener(listener: OnResultListener) {
        this.listener = listener
    }

    override fun isCancelOnOutside(): Boolean = true

    override fun getLayoutId(): Int = R.layout.user_dialog_choose_withdraw_way

    override fun initListener() {
        findViewById<TextView>(R.id.tvWechat).setOnClickListener { select(0) }
        findViewById<TextView>(R.id.tvBank).setOnClickListener { select(1) }
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }
    }

    /**
     * The listener is called before dismissing, so it still runs while the dialog is on screen.
     * With no listener set, the tap only closes the dialog.
     */
    private fun select(type: Int) {
        listener?.onSelect(type)
        dismiss()
    }
}
