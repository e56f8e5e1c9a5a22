/*
 * This is a bottom dialog whose listener is set through setOnItemSelected and kept in the base's
 * listener field. initListener wires the two rows: unbind calls the listener and then closes, and
 * cancel only closes.
 */
package dialog

import android.content.Context
import android.widget.TextView
import app.dialog.BaseBottomDialog
import com.cq.jsh.user.R

/**
 * Bottom actions for a bank card (user_dialog_unbind_bank_card): "unbind" reports 0 and closes.
 */
class BankActionDialog(context: Context) : BaseBottomDialog(context) {

    fun setOnItemSelected(listener: OnResultListener) {
        this.listener = listener
    }

    override fun isCancelOnOutside(): Boolean = true

    override fun getLayoutId(): Int = R.layout.user_dialog_unbind_bank_card

    override fun initListener() {
        findViewById<TextView>(R.id.tvUnbind).setOnClickListener {
            // With no listener set, the tap only closes the dialog.
            listener?.onSelect(0)
            dismiss()
        }
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }
    }
}
