package app.push

import android.content.Context
import android.util.Log
import cn.jpush.android.api.JPushMessage

/** Logs the answers of the push service to tag, alias and mobile-number requests. */
class PushResultHelper private constructor() {

    fun onTagResult(context: Context, message: JPushMessage) = log("tag", message)

    fun onCheckTagResult(context: Context, message: JPushMessage) = log("check tag", message)

    fun onAliasResult(context: Context, message: JPushMessage) = log("alias", message)

    fun onMobileNumberResult(context: Context, message: JPushMessage) = log("mobile number", message)

    private fun log(kind: String, message: JPushMessage) {
        Log.i("push", "$kind result: $message")
    }

    companion object {
        private val instance = PushResultHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}
