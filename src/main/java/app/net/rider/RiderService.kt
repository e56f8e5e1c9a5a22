/*
 * Lazily builds one shared RiderService and, from it, one RiderApi bound to the app's API root.
 */
package app.net.rider

import app.network2.ApiUrls
import app.network2.DefaultApiFactory

class RiderService : DefaultApiFactory() {

    companion object {
        val instance: RiderService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            RiderService()
        }
        /**
         * Plain lazy already uses SYNCHRONIZED mode by default.
         */
        val api: RiderApi by lazy {
            instance.createService(RiderApi::class.java, ApiUrls.apiRoot)
        }
        fun api(): RiderApi = api
    }
}
