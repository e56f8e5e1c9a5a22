package app.engine

import android.content.Context
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnCallbackListener

/**
 * PictureSelector's compress step. It hands the picks on unchanged: PicturePicker compresses the
 * cropped file itself with ImageCompressor once the picks come back.
 */
class CompressEngine : com.luck.picture.lib.engine.CompressEngine {
    override fun onStartCompress(
        context: Context,
        list: ArrayList<LocalMedia>,
        listener: OnCallbackListener<ArrayList<LocalMedia>>
    ) {
        listener.onCall(list)
    }
}
