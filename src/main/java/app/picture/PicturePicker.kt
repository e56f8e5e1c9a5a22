/*
 * Lets a caller pick one gallery image, crop it (GIFs skip cropping), compress it and receive the
 * resulting file. Builder lazily creates a single picker, so its setters and init all act on the
 * same instance. Crop size must be set before init, because init opens the gallery and reads the
 * size right then; the callback is only read when compression succeeds. Cancelling, or a
 * compression error, never reaches the callback.
 */
package app.picture

import android.content.Context
import android.util.Log
import app.compress.CompressListener
import app.engine.CompressEngine
import app.engine.CropEngine
import image.PictureConfig
import app.log.Logger
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File

class PicturePicker {

    private var callback: CompressCallback? = null
    /**
     * Zero until setCropSize runs, and passed as-is to CropEngine.
     */
    private var cropWidth: Int = 0
    private var cropHeight: Int = 0

    fun pickImage(context: Context) {
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(PictureConfig.ImageEngineFactory.create())
            .setMaxSelectNum(1)
            .setSkipCropMimeType(PictureMimeType.ofGIF())
            .setCropEngine(CropEngine(context, cropWidth, cropHeight))
            .setCompressEngine(CompressEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onCancel() {

                }

                override fun onResult(result: ArrayList<LocalMedia>) {
                    Log.e("shit", "onResultSize: " + result[0].size)
                    // Only the first item is used since selection is capped at one; the cropped
                    // path is preferred, falling back to the real path when cutPath is null.
                    compressImage(context, result[0].cutPath ?: result[0].realPath)
                }
            })
    }

    private fun compressImage(context: Context, imageUrl: String) {
        ImageCompressor.create(context, imageUrl)
            .maxWidth(800)
            .quality(100)
            .keepExif(true)
            .ignoreIfSmaller(true)
            .useCache(true)
            .listener(object : CompressListener {
                override fun onSuccess(file: File) {
                    // Silently dropped if no callback was registered; errors below are only
                    // logged.
                    callback?.onSuccess(file)
                }

                override fun onError(error: String) {
                    Logger.error("onError error = $error")
                }

                override fun onStart() {
                    Logger.debug("withSinglePic onStart")
                }
            })
            .start()
    }

    fun setCompressCallback(l: CompressCallback) {
        callback = l
    }

    class Builder {
        /**
         * Created on the first getPicker call, so every builder method shares one picker.
         */
        private val pickerHolder = lazy { PicturePicker() }

        fun init(context: Context): Builder {
            getPicker().pickImage(context)
            return this
        }

        private fun getPicker(): PicturePicker {
            return pickerHolder.value
        }

        fun setCropSize(rx: Int, ry: Int): Builder {
            getPicker().cropWidth = rx
            getPicker().cropHeight = ry
            return this
        }

        fun setResultCallback(callback: CompressCallback): Builder {
            getPicker().setCompressCallback(callback)
            return this
        }
    }

    interface CompressCallback {
        fun onSuccess(file: File)
    }
}
