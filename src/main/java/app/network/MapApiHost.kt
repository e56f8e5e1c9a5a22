/*
 * Lazily builds a shared OrderApi bound to the Tencent map host instead of the API root; service()
 * and api() return the same instance.
 */
package app.network

import app.network2.ApiUrls
import app.network2.DefaultApiFactory

class MapApiHost : DefaultApiFactory() {
    companion object {
        val instance: MapApiHost by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            MapApiHost()
        }
        val api: OrderApi by lazy {
            instance.createService(OrderApi::class.java, ApiUrls.serverUrl("https://apis.map.qq.com/"))
        }
        fun service(): OrderApi = api
        fun api(): OrderApi = api
    }
}
