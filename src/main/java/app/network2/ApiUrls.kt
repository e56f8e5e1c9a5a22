package app.network2

object ApiUrls {
    // ============================================================
    // 环境配置 - 修改此处切换环境
    // ============================================================

    /** true: 使用 prodBaseUrl, false: 使用 testBaseUrl */
     var debugMode: Boolean = false

    // ============================================================
    // 基础域名
    // ============================================================



     var prodBaseUrl :String = "https://cut.service.example/"
     var testBaseUrl :String = "https://testapis.service.example/"

     /**
      * These are evaluated once, when the object initializes. Changing debugMode later leaves
      * apiUrl, apiUrlAlt, apiRoot and merchantAgreementUrl as they were.
      */
     var apiUrl :String =  if (debugMode) prodBaseUrl else testBaseUrl
     /**
      * With either value of debugMode, this ends up equal to apiUrl.
      */
     var apiUrlAlt :String = if (debugMode) apiUrl  else testBaseUrl


     var h5BaseUrl :String  = serverUrl("http://h.service.example/#/")


    // ============================================================
    // API 路径
    // ============================================================

    @JvmField
    var apiRoot : String   = serverUrl(apiUrl)
    var privacyPath : String  = "/yw_api/v1/privacyAgreement/"

    // ============================================================
    // EventBus Key
    // ============================================================

    var logoutEventKey : String  = "6bk6sj6go2is32dk2" + "EVENT_BUS_KEY_LOGOUT_SUCCESS"
    /**
     * This is a different string from logoutEventKey, so the two keys never match each other.
     */
    var logoutEventKeyAlt : String = "6bk6sj6go2is32dk2" +
        "EVENT" +
        "Bsdfsdgfdrhgftjhtyjisefdsryr" +
        "US" +
        "KEY" +
        "LOGOUT" +
        "SUCCESS"

     var grabOrderKey : String = "6bk6sj6go2is32dk2" + "graborder"
     @JvmField
     var locationKey : String = "locationchangeyesokokokokkokkoko"

    // ============================================================
    // 完整 URL (自动组装)
    // ============================================================

    var merchantAgreementUrl : String   = "${apiRoot}agreement/merchant/item?id=3&version="
    /**
     * h5BaseUrl ends with "/#/", so these paths come after the hash fragment.
     */
    @JvmField
    val agreementUrl :String  = "${h5BaseUrl}pages/agreement/caishou"
    @JvmField
    val privacyUrl :String  = "${h5BaseUrl}pages/agreement/caishou-privacy"
    val logoutUrl :String  = "${h5BaseUrl}pages/agreement/accountLogout"

    fun getApiRoot(): String = apiRoot
    fun getLocationKey(): String = locationKey
    fun getAgreementUrl(): String = agreementUrl
    fun getPrivacyUrl(): String = privacyUrl

    /**
     * [url] on the replacement server named by the `rider.server` setting (a base URL such as
     * http://127.0.0.1:18080/): its scheme, host and port are replaced, its path is kept. Without the
     * setting [url] is returned unchanged. The roots here take it when ApiUrls initializes.
     */
    @JvmStatic
    fun serverUrl(url: String): String {
        val server = System.getProperty("rider.server")
        if (server.isNullOrEmpty()) return url
        val pathStart = url.indexOf('/', url.indexOf("://") + 3)
        return server.trimEnd('/') + (if (pathStart < 0) "/" else url.substring(pathStart))
    }
}
