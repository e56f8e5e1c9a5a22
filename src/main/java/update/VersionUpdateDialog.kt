package update

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.common.library.R

/** Offers a new app version: its notes, an update button and, unless the update is forced, a cancel button. */
class VersionUpdateDialog(context: Context) : Dialog(context) {
    private var onUpdate: (() -> Unit)? = null

    init {
        setContentView(R.layout.base_dialog_version_update)
    }

    private val content: TextView = findViewById(R.id.tvContent)!!
    private val cancel: TextView = findViewById(R.id.tvCancel)!!

    init {
        findViewById<TextView>(R.id.tvConfirm)!!.setOnClickListener { onUpdate?.invoke() }
        cancel.setOnClickListener { dismiss() }
    }

    /** A forced update can't be cancelled, dismissed by Back or by a tap outside. */
    fun setUpdateInfo(remarks: String?, force: Boolean) {
        content.text = remarks
        cancel.visibility = if (force) View.GONE else View.VISIBLE
        setCancelable(!force)
        setCanceledOnTouchOutside(!force)
    }

    fun setOnUpdateClick(block: () -> Unit) {
        onUpdate = block
    }
}
