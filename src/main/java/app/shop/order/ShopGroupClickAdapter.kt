/*
 * Renders one row per group of order items, with the supplier name in the header and the group's
 * first item as the source of header data. A nested ConfirmGoodsAdapter lists the items, and its
 * row clicks and button clicks are forwarded to the single listener set through
 * setOnShopClickListener.
 */
package app.shop.order

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import image.ImageLoader
import app.order.databinding.ShopInfoBaseBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cq.jsh.shop.R
import com.cq.jsh.shop.net.entities.OrderChild

class ShopGroupClickAdapter :
    BaseQuickAdapter<List<OrderChild>, BaseDataBindingHolder<ShopInfoBaseBinding>>(
        R.layout.order_item_shop
    ) {

    /**
     * Read when a click happens, so a listener set after binding still gets clicks; while it is
     * null, clicks are dropped.
     */
    private var listener: OnShopClickListener? = null

    override fun convert(holder: BaseDataBindingHolder<ShopInfoBaseBinding>, item: List<OrderChild>) {
        holder.dataBinding?.apply {
            //店铺信息
            Log.e("shit", "convert:====> ")
            // Throws if the group is empty.
            val order = item[0]
            ImageLoader.load(order.supplier_logo, ivShopLogo)
            //店铺名称
            tvShopName.text = order.supplier_name
            //出发地
            baseStartAddress.text = "${order.supplier_address}(${order.supplier_name})"
            //目的地
            baseEndAddress.text = order.delivery_address

            val adapter = ConfirmGoodsAdapter()
            recyclerViewGoods.apply {
                layoutManager = LinearLayoutManager(this@ShopGroupClickAdapter.context)
                this.adapter = adapter
            }
            val list = mutableListOf<OrderChild>()
            //店铺内的订单
            adapter.setList(item)

            // position and itemAdapter refer to the nested goods list, not to the group row, so
            // the clicked OrderChild must be read from itemAdapter.
            adapter.setOnItemClickListener { itemAdapter, view, position ->
                listener?.onShopItemClick(itemAdapter, view, position)
            }
            adapter.setOnItemChildClickListener { itemAdapter, view, position ->
                listener?.onShopChildClick(itemAdapter, view, position)
            }
        }

    }

    /**
     * onShopChildClick fires for the button that ConfirmGoodsAdapter registers for child clicks.
     */
    interface OnShopClickListener {
        fun onShopItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
        fun onShopChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
    }

    fun setOnShopClickListener(listener: OnShopClickListener) {
        this.listener = listener
    }
}
