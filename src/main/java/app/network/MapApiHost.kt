package app.network

import app.network2.DefaultApiFactory

class MapApiHost : DefaultApiFactory() {
    companion object {
        val instance: MapApiHost by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            MapApiHost()
        }
        /**
         * Same OrderApi interface, aimed at the map service host.
         */
        val api: OrderApi by lazy {
            instance.createService(OrderApi::class.java, "https://apis.map.qq.com/")
        }
    }
}
