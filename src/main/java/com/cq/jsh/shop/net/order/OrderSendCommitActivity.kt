/*
 * Lets the user confirm an order as delivered and attach photos. The photo grid starts with one
 * empty entry that opens the picker. Each picked file goes to OrderSendCommitModel.uploadImage,
 * and the returned string arrives through uploadedImage and is inserted at the front of the grid.
 * Submitting joins the non-empty entries and, after a confirm dialog, calls submitOrder. The
 * commitResult observer then posts a bus event and closes the screen.
 */
package com.cq.jsh.shop.net.order

import adapter.ImageAdapter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.library.clicklimt.ClickKit
import com.common.library.dialog.BaseCenterHintImgDialog
import com.common.library.ui.activity.BaseVmActivity
import com.cq.jsh.shop.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import app.network2.ApiUrls
import app.order.databinding.OrderSendBaseBinding
import app.picture.PicturePicker
import java.io.File

/**
 *  @Description:   提交订单送达
 */
class OrderSendCommitActivity : BaseVmActivity<OrderSendCommitModel, OrderSendBaseBinding>(R.layout.order_activity_send_commit) {

    /**
     * Holds the grid's String items. An empty string marks the slot that opens the picker, and the
     * grid order decides the submitted list.
     */
    private val adapter = ImageAdapter()

    /**
     * Every check below uses maxImages - 1, which is 3 with this value.
     */
    private val maxImages = 4

    private var orderNo: String = ""

    // 新图片插到最前，满 3 张时移除末尾的添加占位项
    private fun onImageUploaded(url: String) {
        // Example: [b, a, ""] plus c becomes [c, b, a, ""]. The check below then removes the
        // trailing empty entry, leaving three images.
        adapter.addData(0, url)
        // With maxImages 4 this fires once the grid holds 4 or more entries, and the entry at
        // index 3 is passed to remove.
        if (adapter.data.size > maxImages - 1) {
            adapter.remove(adapter.data[maxImages - 1])
        }
    }

    private fun onCommitSuccess(response: String) {
        // Posts 3 on the grabOrderKey channel before finishing, so observers of that key are
        // notified.
        LiveEventBus.get<Int>(ApiUrls.grabOrderKey).post(3)
        finish()
    }

    override fun initData() {
        viewModel.uploadedImage.observe(this) { onImageUploaded(it) }
        viewModel.commitResult.observe(this) { onCommitSuccess(it) }
    }

    override fun loadData() {
        // Seeds the grid with one empty entry, which onAddImageItemClick treats as the add slot.
        adapter.setList(mutableListOf(""))
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitleText("订单送达")
        // The orderNo extra is required; a missing one throws here because of !!.
        orderNo = intent.getStringExtra("orderNo")!!
        dataBinding.setModel(viewModel)
        dataBinding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        dataBinding.recyclerView.adapter = adapter
        ClickKit.addClickListener(dataBinding.tvSend) { onSubmitClick(it) }

        adapter.setOnItemClickListener { quickAdapter, view, position ->
            onAddImageItemClick(quickAdapter, view, position)
        }
        adapter.setOnItemChildClickListener { quickAdapter, view, position ->
            onRemoveImageClick(quickAdapter, view, position)
        }
    }

    private fun onSubmitClick(view: View) {
        if (TextUtils.isEmpty(orderNo)) return
        var img = ""
        val images = adapter.data.toMutableList()
        if (images.size > 0) {
            // The joined order is the reverse of the grid's order (a copy is reversed). For
            // example, ["b","a",""] yields "a,b".
            images.reverse()
            // 以逗号拼接非空图片地址
            for (image in images) {
                if (!TextUtils.isEmpty(image)) img = img + image + ","
            }
            // Drops the trailing comma. With no images, img stays empty and the model then leaves
            // out the img field.
            if (!TextUtils.isEmpty(img)) img = img.substring(0, img.length - 1)
        }
        showCommitConfirm(orderNo, img)
    }

    private fun showCommitConfirm(orderNo: String, img: String) {
        val dialog = BaseCenterHintImgDialog(
                this,
                "您确认商品已送达了吗！",
                "取消",
                "确认",
                { }
        ) {
            // A goods_id of 0 makes submitOrder omit the goods_id field.
            viewModel.submitOrder(orderNo, img, 0)
        }
        XPopup.Builder(this).asCustom(dialog).show()
    }

    private fun onAddImageItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (this.adapter.data.size > maxImages - 1) return

        // Three entries with a non-empty last one means three images and no empty slot, so nothing
        // is picked.
        if (this.adapter.data.size == maxImages - 1 && !TextUtils.isEmpty(this.adapter.data[this.adapter.data.size - 1])) return

        if (TextUtils.isEmpty(this.adapter.getItem(position))) {
            PicturePicker.Builder().setResultCallback(object : PicturePicker.CompressCallback {
                override fun onSuccess(file: File) {
                    // The upload result comes back through uploadedImage and onImageUploaded, not
                    // here.
                    viewModel.uploadImage(file.absolutePath)
                }
            }).setCropSize(6, 9).init(this)
        }
    }

    private fun onRemoveImageClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.ivClose) {
            // With 3 entries and none empty, the removal is followed by passing "" to addData.
            if (this.adapter.data.size == maxImages - 1 && !this.adapter.data.contains("")) {
                this.adapter.remove(this.adapter.data[position])
                // Example: from [c, b, a], removing b gives [c, a, ""], which puts the add slot
                // back at the end.
                this.adapter.addData("")
            } else {
                this.adapter.remove(this.adapter.data[position])
            }
        }
    }

}
