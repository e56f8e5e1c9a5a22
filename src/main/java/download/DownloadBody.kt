package download

import okhttp3.ResponseBody
import java.io.File

/** A download in transfer: the response [body] being streamed and the [file] it is written to. */
class DownloadBody(val body: ResponseBody, val file: File)
