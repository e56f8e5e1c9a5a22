/*
 * Renders one row per group of order items. Header data (logo, order number, pickup and delivery
 * addresses) comes from the group's first item, and all items of the group are listed through a
 * nested GoodsAdapter.
 */
package app.shop.order

import androidx.recyclerview.widget.LinearLayoutManager
import image.ImageLoader
import app.order.databinding.ShopInfoBaseBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cq.jsh.shop.R
import com.cq.jsh.shop.net.entities.OrderChild

/**
 * 订单列表中商品店铺adapter
 */
class ShopGroupAdapter :
    BaseQuickAdapter<List<OrderChild>, BaseDataBindingHolder<ShopInfoBaseBinding>>(
        R.layout.order_item_shop
    ) {

    /**
     * item must be non-empty, because the header reads item[0].
     */
    override fun convert(holder: BaseDataBindingHolder<ShopInfoBaseBinding>, item: List<OrderChild>) {
        holder.dataBinding?.apply {
            //店铺信息，取第一个
            val order = item[0]
            //店铺logo
            ImageLoader.load(order.supplier_logo, ivShopLogo)
            //店铺名称，实际应该为订单号
            tvShopName.text = "订单号：${order.order_no}"
            //出发地
            baseStartAddress.text = "${order.supplier_address}(${order.supplier_name})"
            //目的地
            baseEndAddress.text = order.delivery_address

            // A new nested adapter and layout manager are made on every bind, so a recycled row
            // never shows the previous group's items.
            val adapter = GoodsAdapter()
            recyclerViewGoods.apply {
                layoutManager = LinearLayoutManager(this@ShopGroupAdapter.context)
                this.adapter = adapter
            }
            val list = mutableListOf<OrderChild>()
            //店铺内的订单
            adapter.setList(item)

        }
    }
}
