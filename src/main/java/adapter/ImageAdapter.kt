package adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.library.R
import image.ImageLoader

/** Photo grid: each item is a picture URL, "" is the add tile; a picture's ivClose is a child click. */
class ImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.base_item_add_photo) {

    init {
        addChildClickViewIds(R.id.ivClose)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val image = holder.getView<ImageView>(R.id.ivImage)
        if (item.isEmpty()) {
            ImageLoader.loadResource(R.mipmap.base_ic_add, image)
        } else {
            ImageLoader.load(item, image)
        }
        holder.setGone(R.id.ivClose, item.isEmpty())
    }
}
