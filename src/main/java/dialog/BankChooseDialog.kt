/*
 * The caller fills the list with setData and sets a listener, both kept until the next call.
 * initView binds the RecyclerView to the adapter and turns a row tap into a listener call followed
 * by a close, while cancel only closes. Each row shows the bank's logo through ImageLoader and its
 * name.
 */
package dialog

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.BaseBottomDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cq.jsh.user.R
import com.cq.jsh.user.bean.BankChooseBean
import image.ImageLoader
import user.binding.LogoTitleBaseBinding

/**
 * Bottom list of the banks a card can be added for (user_dialog_choose_bank, rows user_item_choose_bank);
 * tapping a bank reports its index in the list given to [setData] and closes.
 */
class BankChooseDialog(context: Context) : BaseBottomDialog(context) {

    /**
     * Created with the dialog, so setData can fill it before or after the dialog is shown.
     */
    private val adapter = object : BaseQuickAdapter<BankChooseBean, BaseDataBindingHolder<LogoTitleBaseBinding>>(
        R.layout.user_item_choose_bank
    ) {
        override fun convert(holder: BaseDataBindingHolder<LogoTitleBaseBinding>, item: BankChooseBean) {
            val binding = holder.dataBinding ?: return
            ImageLoader.load(item.bank_logo, binding.logoImage)
            binding.tvTitle.text = item.bank_name
        }
    }

    /**
     * setList replaces the whole list, so positions always match the indexes of the latest list
     * passed in.
     */
    fun setData(list: List<BankChooseBean>) {
        adapter.setList(list)
    }

    fun setOnSelectListener(listener: OnResultListener) {
        this.listener = listener
    }

    override fun isCancelOnOutside(): Boolean = true

    override fun getLayoutId(): Int = R.layout.user_dialog_choose_bank

    /**
     * The dialog is capped at half the screen height, for example 1200 px on a screen 2400 px
     * tall. Longer lists scroll inside it.
     */
    override fun getMaxHeight(): Int = context.resources.displayMetrics.heightPixels / 2

    override fun initView(context: Context?) {
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            // The qualified name is needed because, inside apply, a bare adapter would refer to
            // the RecyclerView's own property.
            adapter = this@BankChooseDialog.adapter
        }
        adapter.setOnItemClickListener { _, _, position ->
            listener?.onSelect(position)
            dismiss()
        }
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }
    }
}
