/*
 * A bottom sheet two thirds of the screen height that lists sub-time choices and reports the
 * chosen item's id. initView wires the list and title. Tapping a row sends that row's id to
 * listener and closes the dialog, and the cancel text just closes it. setTitle and setData depend
 * on titleView and adapter, which initView sets.
 */
package app.network

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.BaseBottomDialog
import com.cq.jsh.shop.R
import com.cq.jsh.shop.net.entities.TimeSubChooseBean

class ChooseSubTimeDialog : BaseBottomDialog {


    constructor(context: Context) : super(context)

    private var titleView: TextView? = null

    fun setTitle(title: String) {
        titleView?.text = title
    }

    override fun isCancelOnOutside(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.order_dialog_choose_time
    }

    override fun getDialogHeight(): Int {
        // Example: a 2400 px tall screen gives 2400 * 2 / 3 = 1600 px, with the multiply done
        // before the integer divide.
        return context.resources.displayMetrics.heightPixels * 2 / 3
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    private var adapter: SubTimeAdapter? = null
    override fun initView(context: Context?) {
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        titleView = findViewById<TextView>(R.id.tvTitle)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = SubTimeAdapter().also { adapter = it }
        // position indexes the adapter's current data, so the id comes from the list last passed
        // to setData.
        adapter!!.setOnItemClickListener { _, _, position ->
            listener?.onSelect(adapter!!.data[position].id)
            dismiss()
        }
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
    }

    fun setData(data: List<TimeSubChooseBean>) {
        // Throws if initView has not yet set adapter.
        adapter!!.setList(data)
    }

    /**
     * Declared after the property initializers, so values set during create() are not reset by
     * their null initializers.
     */
    init {
        // Callers set the title and data before show(), so the views are made with the dialog.
        create()
    }

}
