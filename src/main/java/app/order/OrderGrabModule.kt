/*
 * Lazily builds one OrderGrabApi on first access, using the singleton factory and the API root
 * read at that moment.
 */
package app.order

import app.network2.ApiUrls
import app.network2.DefaultApiFactory

class OrderGrabModule : DefaultApiFactory() {

    companion object {
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { OrderGrabModule() }
        private val apiLazy = lazy { getInstance().createService(OrderGrabApi::class.java, ApiUrls.getApiRoot()) }

        fun getInstance(): OrderGrabModule = instanceLazy.value
        fun getApi(): OrderGrabApi = apiLazy.value
        /**
         * Renames the JVM getter so it does not clash with getApi().
         */
        @get:JvmName("api")
        val api: OrderGrabApi get() = apiLazy.value
    }
}
