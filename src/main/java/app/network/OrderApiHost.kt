/*
 * Lazily builds one shared OrderApi bound to the app's API root; service() and api() return that
 * same object.
 */
package app.network

import app.network2.ApiUrls
import app.network2.DefaultApiFactory

class OrderApiHost : DefaultApiFactory() {

    companion object {
        val instance: OrderApiHost by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            OrderApiHost()
        }
        val api: OrderApi by lazy {
            instance.createService(OrderApi::class.java, ApiUrls.apiRoot)
        }
        fun service(): OrderApi = api
        fun api(): OrderApi = api
    }
}
