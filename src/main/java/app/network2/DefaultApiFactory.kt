/*
 * Gives ApiFactory its default setup: 20-second timeouts, a Gson converter and two interceptors.
 * The first interceptor adds app version, device type, model and manufacturer headers, with
 * logging set to NONE. The second interceptor adds the token headers. OkHttp runs application
 * interceptors in the order they were added, so the header interceptor sees each request before
 * the token headers are put on it.
 */
package app.network2

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.google.gson.GsonBuilder
import com.ihsanbal.logging.Level
import com.ihsanbal.logging.LoggingInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

open class DefaultApiFactory : ApiFactory() {

    val connectTimeout: Int = 20000
    val readTimeout: Int = 20000
    val writeTimeout: Int = 20000

    override fun configureClient(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        val paramsBuilder = LoggingInterceptor.Builder()
        //*添加全局参数*//*
        paramsBuilder.addHeader("versionName", AppUtils.getAppVersionName())
        paramsBuilder.addHeader("versionCode", AppUtils.getAppVersionCode().toString() + "")
        paramsBuilder.addHeader("XX-Device-Type","Android")
        paramsBuilder.addHeader("model", DeviceUtils.getModel())
        paramsBuilder.addHeader("manufacturer", DeviceUtils.getManufacturer())

        paramsBuilder.log(2)

        //*日志拦截*//*
        paramsBuilder.setLevel(Level.NONE)
        val commonParams: LoggingInterceptor = paramsBuilder.build()


        // The Int millisecond fields are widened to Long for OkHttp, so 20000 ms gives 20 s each
        // for connect, read and write.
        builder.connectTimeout(connectTimeout.toLong(), TimeUnit.MILLISECONDS)
            .readTimeout(readTimeout.toLong(), TimeUnit.MILLISECONDS)
            .writeTimeout(writeTimeout.toLong(), TimeUnit.MILLISECONDS)
            .addInterceptor(commonParams)
            .addInterceptor(TokenInterceptor())
        return builder
    }

    override fun configureRetrofit(builder: Retrofit.Builder): Retrofit.Builder {
        val gson = GsonBuilder().create()
        builder.addConverterFactory(GsonConverterFactory.create(gson))
        return builder
    }


}
