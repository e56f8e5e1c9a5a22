/*
 * Builds Retrofit services from a template. Subclasses supply the OkHttp and Retrofit setup.
 * createService sets the base URL and a freshly built client before the Retrofit hook runs, and
 * then creates the service.
 */
package app.network2

import android.util.Log
import okhttp3.OkHttpClient
import retrofit2.Retrofit

abstract class ApiFactory {

    abstract fun configureClient(builder: OkHttpClient.Builder): OkHttpClient.Builder

    abstract fun configureRetrofit(builder: Retrofit.Builder): Retrofit.Builder

    fun <T> createService(service: Class<T>, baseUrl: String): T {
        Log.e("shit", "getApi: "+baseUrl )
        val builder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(buildClient())
        return configureRetrofit(builder).build()
            .create(service)
    }

    /**
     * Each call makes a new client with its own connection pool, so separately created services
     * share no connections.
     */
    fun buildClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        return configureClient(builder).build()
    }
}
