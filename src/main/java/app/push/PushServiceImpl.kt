/*
 * Implements the routed push service over JPush and JShare: it binds or deletes the device alias,
 * toggles collection consent and runs WeChat authorization. init must run first, on a thread with
 * a Looper, since it creates the PushHandler that every alias bind passes through; setPushDeleted
 * dereferences that handler directly. Binds are queued as PUSH_BIND messages, and the handler
 * re-queues one after 30 seconds when JPush reports code 6002.
 */
package app.push

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import app.auth.WxAuthorizeOnResultListener
import app.json.JsonUtil
import cn.jiguang.api.utils.JCollectionAuth
import cn.jiguang.share.android.api.AuthListener
import cn.jiguang.share.android.api.JShareInterface
import cn.jiguang.share.android.api.Platform
import cn.jiguang.share.android.model.AccessTokenInfo
import cn.jiguang.share.android.model.BaseResponseInfo
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.TagAliasCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.library.bean.WxAuthInfo
import com.common.library.router.provider.UserPushService
import com.cq.jsh.start.App
import java.lang.ref.WeakReference

@Route(path = "/start/push")
class PushServiceImpl : UserPushService {
    private var context: Context? = null
    private var handler: PushHandler? = null

    override fun init(context: Context?) {
        this.context = context
        handler = PushHandler(this)
    }

    override fun setPushDeleted(isDel: Boolean) {
        if (isDel) {
            JPushInterface.deleteAlias(context, 1)
        }
        // Clears every pending message on the handler, including any queued or delayed alias
        // retries, whether or not the alias is deleted.
        handler!!.removeCallbacksAndMessages(null)
    }

    override fun setWxAuthorizeListener(listener: WxAuthorizeOnResultListener) {
        JShareInterface.authorize("Wechat", object : AuthListener {
            override fun onComplete(platform: Platform, action: Int, data: BaseResponseInfo) {
                Log.e("shit", "onComplete:$platform,action:$action,data:$data")
                var str: String? = null
                // Only action 1 yields a result: the raw JSON is parsed into WxAuthInfo and the
                // listener gets the openid plus its unionid; other actions or non-token data never
                // reach the listener.
                if (action == 1) {
                    if (data is AccessTokenInfo) {
                        val openid: String = data.getOpenid()
                        val originData: String = data.getOriginData();
                        str = "授权成功:$data"
                        val authInfo = JsonUtil().fromJson(originData, WxAuthInfo::class.java)
                        Log.e("shit","originData received")
                        listener.onSuccess(openid,authInfo.unionid)
                    }
                }
                Log.e("shit","onError: $str")
            }

            override fun onCancel(platform: Platform, action: Int) {
                Log.e("shit", "onCancel:$platform,action:$action")
                var str: String? = null
                // For cancel and error alike, only action 1 produces a message and calls
                // listener.onError; any other action is just logged.
                if (action == 1) {
                    str = "取消授权"
                }
                Log.e("shit","onError: $str")
                if (str != null) {
                    listener.onError(str);
                }
            }

            override fun onError(platform: Platform?, action: Int, errorCode: Int, error: Throwable?) {
                var str: String? = null
                if (action == 1) {
                    str = "授权失败"
                }
                Log.e("shit","onError: $str")
                if (str != null) {
                    listener.onError(str);
                }
            }
        })
    }

    override fun unbindPush() {
        App.initPushAndShare(context)
    }

    override fun bindPushId(id: String) {
        if (handler != null) {
            // Does nothing when init has not run, since there is no handler to queue on.
            handler!!.sendMessage(handler!!.obtainMessage(PUSH_BIND, id))
        }
    }

    override fun setAuthState(isAuth: Boolean) {
        JCollectionAuth.setAuth(context, isAuth)
    }

    /**
     * Binds to the creating thread's Looper, which must exist, and holds the service weakly so a
     * pending message does not keep it reachable; handleMessage expects the service to still be
     * alive.
     */
    class PushHandler(service: PushServiceImpl) : Handler(Looper.myLooper()!!) {

        private val serviceRef: WeakReference<PushServiceImpl>

        init {
            serviceRef = WeakReference(service)
        }

        private val aliasCallback = TagAliasCallback { errorCode, alias, tags ->
            when (errorCode) {
                0 -> {
                    Log.e("shit","Set tag and alias success")
                }
                6002 -> {
                    Log.e("shit","Failed to set alias and tags due to timeout. Try again after 60s.")
                    // Re-posts the same alias as a PUSH_BIND message after 30 * 1000 = 30000 ms.
                    sendMessageDelayed(obtainMessage(PUSH_BIND, alias), (30 * 1000).toLong())
                }
                else -> {
                    Log.e("shit","Failed with errorCode = $errorCode===>$alias")
                }
            }
        }

        init {
            // Each new handler assigns its own callback to the shared PushResultHelper instance,
            // replacing the previous one.
            PushResultHelper.getInstance().aliasCallback = aliasCallback
        }

        override fun handleMessage(msg: Message) {
            val service = serviceRef.get()!!
            when (msg.what) {
                PUSH_BIND ->
                    JPushInterface.setAlias(service.context, 1, msg.obj as String)
            }
        }
    }

    companion object {
        private const val PUSH_BIND = 1001
    }
}
