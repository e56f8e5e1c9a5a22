package app.push

import android.content.Context
import android.util.Log
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.TagAliasCallback

/**
 * Logs the answers of the push service to tag, alias and mobile-number requests; alias answers also go to
 * [aliasCallback] (PushServiceImpl's, which binds again after a timeout).
 */
class PushResultHelper private constructor() {
    var aliasCallback: TagAliasCallback? = null

    fun onTagResult(context: Context, message: JPushMessage) = log("tag", message)

    fun onCheckTagResult(context: Context, message: JPushMessage) = log("check tag", message)

    fun onAliasResult(context: Context, message: JPushMessage) {
        log("alias", message)
        aliasCallback?.gotResult(message.errorCode, message.alias, null)
    }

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
