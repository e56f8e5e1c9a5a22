/*
 * Binds each order item into the shared goods row for read-only display: image, name, and quantity
 * shown after an X, such as X3.
 */
package app.shop.order

import android.view.View
import image.ImageLoader
import app.order.databinding.GoodsItemBaseBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cq.jsh.shop.R
import com.cq.jsh.shop.net.entities.OrderChild

/**
 * 订单中商品的 adapter
 */
class GoodsAdapter : BaseQuickAdapter<OrderChild, BaseDataBindingHolder<GoodsItemBaseBinding>>(
    R.layout.order_item_goods
) {

    override fun convert(holder: BaseDataBindingHolder<GoodsItemBaseBinding>, item: OrderChild) {
        holder.dataBinding?.apply {
            // The row layout includes an action button; it is hidden on each bind because this
            // list offers no actions.
            tvBtn.visibility = View.GONE
            ImageLoader.load(item.goods_img, ivGoods)
            tvTitle.text = item.goods_name
            tvNum.text = "X${item.goods_number}"
        }

    }
}
