/*
 * Builds the app's ApiService once, lazily, through the inherited createService against
 * ApiUrls.apiRoot, and shares it through the single instance. Every accessor, on the instance or
 * the companion, returns that same service; Kotlin's lazy builds it once even under concurrent
 * first calls.
 */
package api

import app.network2.ApiUrls
import app.network2.DefaultApiFactory

/** Holds the one [ApiService], built on first use against ApiUrls.apiRoot. */
class ApiClientHolder private constructor() : DefaultApiFactory() {

    val apiService: ApiService by lazy { createService(ApiService::class.java, ApiUrls.apiRoot) }
    fun apiService(): ApiService = apiService
    fun service(): ApiService = apiService

    companion object {
        @JvmField
        val instance = ApiClientHolder()
        fun getInstance(): ApiClientHolder = instance
        val client: ApiClientHolder get() = instance
        val service: ApiService get() = instance.apiService
        @get:JvmName("api")
        val api: ApiService get() = instance.apiService
        fun getApi(): ApiService = instance.apiService
        fun apiService(): ApiService = instance.apiService
        fun getApiService(): ApiService = instance.apiService
    }
}
