package app.shop.order

import android.view.View
import image.ImageLoader
import app.order.databinding.GoodsItemBaseBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cq.jsh.shop.R
import com.cq.jsh.shop.net.entities.OrderChild

/**
 * 确认取货/送达的商品 adapter
 */
class ConfirmGoodsAdapter :
    BaseQuickAdapter<OrderChild, BaseDataBindingHolder<GoodsItemBaseBinding>>(R.layout.order_item_goods) {

    /**
     * Without this registration, the child click listener never fires for tvBtn.
     */
    init {
        //注册按钮的子控件点击事件
        addChildClickViewIds(
            R.id.tvBtn
        )
    }

    override fun convert(holder: BaseDataBindingHolder<GoodsItemBaseBinding>, item: OrderChild) {
        holder.dataBinding?.apply {
            // Status 2 (delivered) hides the button; 1 shows the pickup text, 0 (picked up) the
            // delivery text. The text is set on every bind because holders are reused.
            if (item.is_confirm_receipt == 2) {
                //隐藏确认送达按钮
                tvBtn.visibility = View.GONE
            } else {
                //显示确认取货按钮
                tvBtn.visibility = View.VISIBLE
                //取货文字
                tvBtn.text = if (item.is_confirm_receipt == 1) "确认取货" else "确认送达"
            }
            ImageLoader.load(item.goods_img, ivGoods)
            tvTitle.text = item.goods_name
            tvNum.text = "X${item.goods_number}"
        }

    }

}
