package image

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads pictures into image views with Glide. */
object ImageLoader {

    fun load(url: String?, imageView: ImageView) {
        Glide.with(imageView).load(url).into(imageView)
    }

    fun loadResource(res: Int, imageView: ImageView) {
        Glide.with(imageView).load(res).into(imageView)
    }
}
