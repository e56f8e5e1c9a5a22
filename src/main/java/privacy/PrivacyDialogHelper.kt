package privacy

import android.content.Context

/**
 * Fetches the device's advertising identifiers (OAID, VAID, AAID) as soon as it is created and hands them to
 * the callback. No OAID provider exists on this device, so the answer is "not supported" with empty ids.
 */
class PrivacyDialogHelper(context: Context, callback: OaidCallback) {

    fun interface OaidCallback {
        fun onResult(supported: Boolean, oaid: String, vaid: String, aaid: String)
    }

    init {
        callback.onResult(false, "", "", "")
    }
}
