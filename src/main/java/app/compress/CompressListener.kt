package app.compress

import java.io.File

/** Progress of one [app.picture.ImageCompressor] run, reported on the main thread. */
interface CompressListener {
    fun onStart()
    fun onSuccess(file: File)
    fun onError(error: String)
}
