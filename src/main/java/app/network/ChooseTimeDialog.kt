/*
 * A bottom sheet one third of the screen height that offers two fixed navigation choices with ids
 * 0 and 1. initView fills the list, sets the title and, on a tap, passes the tapped item's id to
 * listener and then closes. The cancel text closes the dialog without reporting anything.
 */
package app.network

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.BaseBottomDialog
import com.cq.jsh.shop.R
import com.cq.jsh.shop.net.entities.TimeChooseBean

class ChooseTimeDialog : BaseBottomDialog {

    constructor(context: Context) : super(context)

    private var adapter: TimeAdapter? = null

    override fun isCancelOnOutside(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.order_dialog_choose_time
    }

    override fun getDialogHeight(): Int {
        // Example: a 2400 px tall screen gives 800 px.
        return context.resources.displayMetrics.heightPixels * 1 / 3
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initView(context: Context?) {
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            // The label points at the dialog's field; a bare adapter inside apply would mean the
            // RecyclerView's own property.
            adapter = TimeAdapter().also { this@ChooseTimeDialog.adapter = it }
        }
        findViewById<TextView>(R.id.tvTitle).text = "去导航"
        adapter?.setList(
            mutableListOf(
                TimeChooseBean(name = "导航去批发商市场", id = 0),
                TimeChooseBean(name = "导航去送货", id = 1),
            )
        )
        // position maps straight into the fixed list, so row 0 sends id 0 and row 1 sends id 1.
        adapter?.setOnItemClickListener { _, _, position ->
            listener?.onSelect(adapter?.data!![position].id)
            dismiss()
        }
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
    }
}
