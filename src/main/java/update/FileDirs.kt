package update

import android.os.Environment
import com.blankj.utilcode.util.Utils
import java.io.File

/** Where downloads go: the app's own download folder (its files folder when there is no external storage). */
object FileDirs {
    fun getDownloadDir(): File {
        val app = Utils.getApp()
        val dir = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: File(app.filesDir, "download")
        dir.mkdirs()
        return dir
    }
}
