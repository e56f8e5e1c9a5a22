package app.network2

import android.util.Log
import d8.z_2
import d9.t_2

abstract class ApiFactory {

    abstract fun configureClient(builder: z_2.a_2): z_2.a_2

    abstract fun configureRetrofit(builder: t_2.b_2): t_2.b_2

    /**
     * Every call builds a new client through buildClient. configureRetrofit receives the builder
     * after the base URL and client are set.
     */
    fun <T> createService(service: Class<T>, baseUrl: String): T {
        Log.e("shit", "getApi: "+baseUrl )
        val builder = t_2.b_2()
            .c(baseUrl)
            .f(buildClient())
        return configureRetrofit(builder).d()
            .b(service)
    }

    fun buildClient(): z_2 {
        val builder = z_2.a_2()
        return configureClient(builder).b()
    }
}
