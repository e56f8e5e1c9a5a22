package app.picture

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import androidx.exifinterface.media.ExifInterface
import app.compress.CompressListener
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.Executors

/**
 * Shrinks a picture to at most [maxWidth] pixels wide and writes it as a JPEG of the given quality
 * into the cache folder, off the main thread; the listener hears the result on the main thread.
 */
class ImageCompressor private constructor(private val context: Context, private val path: String) {
    private var maxWidth = 0
    private var quality = 80
    private var keepExif = false
    private var ignoreIfSmaller = false
    private var useCache = false
    private var listener: CompressListener? = null

    fun maxWidth(width: Int) = apply { maxWidth = width }
    fun quality(value: Int) = apply { quality = value }
    /** Copies orientation, time, camera and place tags to the result. */
    fun keepExif(keep: Boolean) = apply { keepExif = keep }
    /** A picture already no wider than maxWidth is handed back as it is. */
    fun ignoreIfSmaller(ignore: Boolean) = apply { ignoreIfSmaller = ignore }
    /** A result made earlier from the same file with the same settings is handed back again. */
    fun useCache(use: Boolean) = apply { useCache = use }
    fun listener(l: CompressListener) = apply { listener = l }

    fun start() {
        listener?.onStart()
        val main = Handler(Looper.getMainLooper())
        WORKER.execute {
            val result = runCatching { compress() }
            main.post {
                result.onSuccess { listener?.onSuccess(it) }
                    .onFailure { listener?.onError(it.message ?: it.toString()) }
            }
        }
    }

    private fun compress(): File {
        val source = File(path)
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        if (bounds.outWidth <= 0) throw IOException("无法读取图片: $path")
        if (ignoreIfSmaller && (maxWidth <= 0 || bounds.outWidth <= maxWidth)) return source

        val key = "$path|${source.lastModified()}|$maxWidth|$quality".hashCode().toUInt()
        val out = File(context.cacheDir, "compress_$key.jpg")
        if (useCache && out.length() > 0) return out

        var sample = 1
        while (maxWidth > 0 && bounds.outWidth / (sample * 2) >= maxWidth) sample *= 2
        var bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: throw IOException("无法读取图片: $path")
        if (maxWidth > 0 && bitmap.width > maxWidth) {
            val scaled = Bitmap.createScaledBitmap(bitmap, maxWidth, bitmap.height * maxWidth / bitmap.width, true)
            bitmap.recycle()
            bitmap = scaled
        }
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        bitmap.recycle()
        if (keepExif) copyExif(path, out)
        return out
    }

    private fun copyExif(from: String, to: File) {
        try {
            val src = ExifInterface(from)
            val dst = ExifInterface(to.absolutePath)
            for (tag in EXIF_TAGS) src.getAttribute(tag)?.let { dst.setAttribute(tag, it) }
            dst.saveAttributes()
        } catch (e: IOException) {
            // The picture itself is done; a source without readable tags leaves the result without them.
        }
    }

    companion object {
        private val WORKER = Executors.newSingleThreadExecutor()
        private val EXIF_TAGS = arrayOf(
            ExifInterface.TAG_ORIENTATION, ExifInterface.TAG_DATETIME, ExifInterface.TAG_MAKE,
            ExifInterface.TAG_MODEL, ExifInterface.TAG_GPS_LATITUDE, ExifInterface.TAG_GPS_LATITUDE_REF,
            ExifInterface.TAG_GPS_LONGITUDE, ExifInterface.TAG_GPS_LONGITUDE_REF
        )

        fun create(context: Context, path: String) = ImageCompressor(context.applicationContext, path)
    }
}
