/*
 * Binds each sub-time choice to a row of the choose-time item layout by writing its name into the
 * title; taps are handled by the dialog.
 */
package app.network

import app.order.databinding.TitleBaseBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cq.jsh.shop.R
import com.cq.jsh.shop.net.entities.TimeSubChooseBean

class SubTimeAdapter :
    BaseQuickAdapter<TimeSubChooseBean, BaseDataBindingHolder<TitleBaseBinding>>(R.layout.order_item_choose_time) {
    override fun convert(holder: BaseDataBindingHolder<TitleBaseBinding>, item: TimeSubChooseBean) {
        // The !! throws if the holder has no binding for the row view.
        holder.dataBinding!!.tvTitle.text = item.name
    }
}
