/*
 * Adds a tokentype header and the token stored under app_token in SessionHolder to each request,
 * then passes the rebuilt request on down the chain.
 */
package app.network2

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import session.SessionHolder

class TokenInterceptor():Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The incoming request is immutable, so headers are appended to a builder copy and only
        // the rebuilt request is sent on.
        val requestBuilder = chain.request().newBuilder()
        requestBuilder.addHeader("tokentype","1");
        if(requestBuilder.build().url != null&&!requestBuilder.build().url.toString().contains("pass/sendSms")){
            val token: String = SessionHolder.getInstance().getString("app_token")
            requestBuilder.addHeader("token",token);
        }else{
            val token: String = SessionHolder.getInstance().getString("app_token")
            requestBuilder.addHeader("token",token);
        }

        val request =  requestBuilder.build()
        Log.e("shit", "intercept");

        return chain.proceed(request)
    }
}
