package app.network2

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.ihsanbal.logging.Level
import d8.z_2
import d9.t_2
import f6.e_2
import java.util.concurrent.TimeUnit

open class DefaultApiFactory : ApiFactory() {

    /**
     * All three timeouts are in milliseconds, so 20000 is 20 seconds.
     */
    val connectTimeout: Int = 20000
    val readTimeout: Int = 20000
    val writeTimeout: Int = 20000

    override fun configureClient(builder: z_2.a_2): z_2.a_2 {
        // These values are read once, when the client is built, so a later change needs a new
        // client.
        val paramsBuilder = p6.d_2.a_2()
        //*添加全局参数*//*
        paramsBuilder.a("versionName", AppUtils.getAppVersionName())
        paramsBuilder.a("versionCode", AppUtils.getAppVersionCode().toString() + "")
        paramsBuilder.a("XX-Device-Type","Android")
        paramsBuilder.a("model", DeviceUtils.getModel())
        paramsBuilder.a("manufacturer", DeviceUtils.getManufacturer())

        paramsBuilder.m(2)

        //*日志拦截*//*
        paramsBuilder.n(Level.NONE)
        val commonParams: p6.d_2 = paramsBuilder.b()


        // The timeouts, commonParams and TokenInterceptor are applied to the same builder that the
        // subclass returns.
        builder.c(connectTimeout.toLong(), TimeUnit.MILLISECONDS)
            .J(readTimeout.toLong(), TimeUnit.MILLISECONDS)
            .H(writeTimeout.toLong(), TimeUnit.MILLISECONDS)
            .a(commonParams)
            .a(TokenInterceptor())
        return builder
    }

    override fun configureRetrofit(builder: t_2.b_2): t_2.b_2 {
        val gson = e_2().b()
        builder.a(e9.a_2.f(gson))
        return builder
    }


}
