/*
 * Provider contract exposed through ARouter for push state: sets deleted and auth flags, binds or
 * unbinds a push ID, and registers a WxAuthorizeOnResultListener.
 */
package com.common.library.router.provider

import com.alibaba.android.arouter.facade.template.IProvider
import app.auth.WxAuthorizeOnResultListener

interface UserPushService : IProvider {

    fun setPushDeleted(isDel: Boolean)
    fun setAuthState(isAuth: Boolean)

    fun unbindPush()

    fun bindPushId(pushId: String)

    fun setWxAuthorizeListener(wxAuthorizeOnResultListener: WxAuthorizeOnResultListener)

}
