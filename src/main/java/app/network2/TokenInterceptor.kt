package app.network2

import android.util.Log
import session.SessionHolder
import d8.c0_2
import d8.w_2

class TokenInterceptor():w_2 {
    override fun a(chain: w_2.a_2): c0_2 {
        val requestBuilder = chain.D().h()
        // Every request gets tokentype "1".
        requestBuilder.a("tokentype","1");
        // Both branches add the same token, so requests to pass/sendSms also carry it. The
        // condition does not change the request.
        if(requestBuilder.b().j() != null&&!requestBuilder.b().j().toString().contains("pass/sendSms")){
            val token: String = SessionHolder.getInstance().getString("app_token")
            requestBuilder.a("token",token);
        }else{
            val token: String = SessionHolder.getInstance().getString("app_token")
            requestBuilder.a("token",token);
        }

        val request =  requestBuilder.b()
        Log.e("shit", "intercept");

        return chain.a(request)
    }
}
