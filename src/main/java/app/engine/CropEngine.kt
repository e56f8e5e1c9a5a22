/*
 * Crops the picked picture around its centre for PictureSelector and reports back through the
 * fragment's onActivityResult with the request code it was given. If decoding fails, it reports
 * RESULT_CROP_ERROR; otherwise it returns a quality-100 JPEG in the app cache, named by the
 * current time, along with its size and ratio.
 */
package app.engine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.luck.picture.lib.config.Crop
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.io.FileOutputStream

/**
 * PictureSelector's crop step: cuts the middle of the picked picture to the aspect ratio
 * [aspectX]:[aspectY] (the whole picture when either is 0), writes it to the cache folder and hands
 * it back to the selector as a crop result.
 */
class CropEngine(context: Context, private val aspectX: Int, private val aspectY: Int) :
    com.luck.picture.lib.engine.CropEngine {
    /**
     * Taken from the application context, so the engine keeps no reference to an Activity.
     */
    private val cacheDir: File = context.applicationContext.cacheDir

    override fun onStartCrop(
        fragment: Fragment,
        currentLocalMedia: LocalMedia,
        dataSource: ArrayList<LocalMedia>,
        requestCode: Int
    ) {
        val source = BitmapFactory.decodeFile(currentLocalMedia.realPath)
        if (source == null) {
            fragment.onActivityResult(requestCode, Crop.RESULT_CROP_ERROR, Intent())
            return
        }
        var width = source.width
        var height = source.height
        if (aspectX > 0 && aspectY > 0) {
            // The long products keep the ratio comparison from overflowing. At 1:1, a 4000x3000
            // picture gives 4000 > 3000, so width becomes 3000 and the crop starts at x 500; at
            // 16:9, a 1000x1000 picture keeps its width and height becomes 562.
            if (width.toLong() * aspectY > height.toLong() * aspectX) width = height * aspectX / aspectY
            else height = width * aspectY / aspectX
        }
        val cropped = Bitmap.createBitmap(source, (source.width - width) / 2, (source.height - height) / 2, width, height)
        val out = File(cacheDir, "crop_${System.currentTimeMillis()}.jpg")
        FileOutputStream(out).use { cropped.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        val data = Intent()
            .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(out))
            .putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, width)
            .putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, height)
            .putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, width.toFloat() / height)
        fragment.onActivityResult(requestCode, Activity.RESULT_OK, data)
    }
}
