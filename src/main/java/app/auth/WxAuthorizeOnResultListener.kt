package app.auth

/** The outcome of a WeChat authorisation: the user's openid and unionid, or why it failed. */
interface WxAuthorizeOnResultListener {
    fun onSuccess(openid: String, unionid: String)
    fun onError(msg: String)
}
