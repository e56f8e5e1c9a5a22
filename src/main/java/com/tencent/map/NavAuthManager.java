/*
 * Checks the app key against a remote key-check service without blocking the caller.
 * authenticate() starts an AuthTask: onPreExecute builds the query string on the calling thread,
 * doInBackground sends it and times the request, and onPostExecute either retries after 5 s or
 * parses the reply. Parsing updates keyValid, persists the user id, cache expiry, write time and
 * validity through PrefsUtils, and reports telemetry. The fields for status, event, error and
 * timing are shared across these steps: the background request writes them and the report reads
 * them.
 */
package com.tencent.map;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.tencent.map.net.DefaultNetCallback;
import com.tencent.map.net.NetRequests;
import com.tencent.map.navi.TencentNavi;
import com.tencent.map.navi.beacon.BeaconEventBuilder;
import com.tencent.map.navi.beacon.BeaconHelper;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.search.NavServerConfig;
import com.tencent.map.tools.net.NetResponse;
import com.tencent.map.util.AppKeyUtil;
import com.tencent.map.util.PrefsUtils;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class NavAuthManager {
	private static final String TAG = "[navisdk_auth]";
	
	/**
	 * requestTime is the elapsed milliseconds of the last network call and is sent with every
	 * telemetry event.
	 */
	private long startTime = 0;
	private long requestTime = 0;
	/**
	 * eventType is 0 after a request that produced no body and 1 after a successful parse. These
	 * codes persist between runs until something resets them.
	 */
	private int eventType = 1;
	/**
	 * Holds the last HTTP status that requestAuth saw. It stays 200 until a response object
	 * arrives.
	 */
	private int statusCode = 200;
	private int detailCode = 0;
	private int errorCode = 0;
	private Context mContext;
	/**
	 * Remains false until a parse finds info.error 0 and nav_sdk.enable 1.
	 */
	private boolean keyValid;
	/**请求参数*/
	private StringBuffer requestParams = new StringBuffer(300);
	
	public NavAuthManager(Context context){
		// Only the application context is kept, so the manager does not hold on to an Activity.
		mContext = context.getApplicationContext();
	}
	
	/**
	 * Starts an asynchronous key check.
	 * @return the last known key validity; the new result arrives later.
	 */
	public boolean authenticate() {
		// Each call starts a new task, and keyValid changes later on the main thread in
		// onPostExecute.
		new AuthTask().execute();
		
		return keyValid;
	}
	
	
	/**
	 * an asynchronize network processes to send auth request.
	 *
	 */
	public class AuthTask extends AsyncTask<Void, Void, String> {
		@Override
		public void onPreExecute() {
			super.onPreExecute();
			// The buffer is replaced instead of appended to, so a retry does not concatenate a
			// second query onto the first.
			if (requestParams.length() != 0){
				requestParams = new StringBuffer(300);
			}
			//prepare request parameters
			buildRequestParams();
		}
		
		@Override
		public String doInBackground(Void... params) {
			startTime = System.currentTimeMillis();
			String ret = requestAuth(requestParams);
			requestTime = System.currentTimeMillis() - startTime;
			// Null also covers a non-200 status or an empty body, not only a failed connection.
			// statusCode then carries whatever requestAuth stored, such as 500.
			if(ret == null){	//如果为空  说明有问题，导致requestAuth直接返回null
				detailCode = 0;
				errorCode = 0;
				eventType = 0;
				BeaconHelper.sentCommonNetEvent(BeaconHelper.BEA_AUTHENT,eventType, errorCode,  detailCode,  statusCode,  requestTime, "");
				BeaconEventBuilder.keyCheckEvent(eventType, detailCode, errorCode, statusCode, requestTime, "").report();
			}
			
			return ret;
		}
		
		
		@Override
		public void onPostExecute(String response) {
			super.onPostExecute(response);
			// A null response reschedules authenticate() every 5000 ms on the main looper, for as
			// long as the requests keep yielding null.
			if (response == null){
				//启动定时任务，稍后继续请求
				Handler handler = new Handler(Looper.getMainLooper());
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						authenticate();
						TLog.i(TAG, 1, "authentication retry");
					}
				}, 5000);
			}else{
				parseAuthResponse(response);
			}
		}
	}
	
	/**
	 * parse response, get information regard sdk valid.
	 */
	private void parseAuthResponse(String response){
		if (TextUtils.isEmpty(response)){
			return;
		}
		
		try {
			JSONObject js1 = new JSONObject(response);
			// A missing info, detail, cfg or nav_sdk key throws JSONException. That skips the
			// reporting and all persistence, including IsKeyValid.
			JSONObject result = js1.getJSONObject("info");
			int error = result.getInt("error");
			if ( error == 0){
				JSONObject pObj = js1.getJSONObject("detail");
			    String userId = pObj.getString("user_id");
			    PrefsUtils.putString(mContext, "UserId", userId);

			    JSONObject cfgObj = pObj.getJSONObject("cfg");
			    JSONObject neObj = cfgObj.getJSONObject("nav_sdk");
			    int navSdkValid = neObj.getInt("enable");
			    // Only enable == 1 counts as valid, so 0 or 2 both give false.
			    keyValid = (navSdkValid == 1);
			    // The expiry is stored together with EditTime, the moment it was written.
			    long cacheExpire = neObj.getInt("local_cache_expire");

			    //缓存
			    PrefsUtils.putLong(mContext, "CacheExpire", cacheExpire);
			    PrefsUtils.putLong(mContext, "EditTime", System.currentTimeMillis());
			    
			    // These are reset so that an earlier null attempt (eventType 0) or an earlier
			    // error code does not leak into this report.
			    eventType = 1;
			    detailCode = 0;
			    errorCode = 0;
			    TLog.i(TAG, 1, "KeyValid_cacheExpire:" +cacheExpire+",mIsKeyValid:"+keyValid);
			}
			else{
				TLog.e(TAG, 1, "KeyValid_error:" +error);
				keyValid = false;
				// In this branch eventType and detailCode keep their previous values.
				errorCode = error;
			}
			//上传key验证信息
			TLog.d(TAG, 1, "KeyValid_statusCode:" +statusCode);
		    BeaconHelper.sentCommonNetEvent(BeaconHelper.BEA_AUTHENT,eventType, errorCode,  detailCode,  statusCode,  requestTime, "");
		    BeaconEventBuilder.keyCheckEvent(eventType, detailCode, errorCode, statusCode, requestTime, "").report();
		    //保存验证key
		    PrefsUtils.putBoolean(mContext, "IsKeyValid", keyValid);
		} catch (JSONException e) {
			TLog.e(TAG, 1, e);
		}
	}
	
	/**
	 * Build request parameters
	 */
	private void buildRequestParams(){
		// Each value is URL-encoded as UTF-8 inside its own try block, so one failing value does
		// not drop the others. If the key is null, no "key=" is written and the query begins with
		// "&output".
		String key = AppKeyUtil.getAppKey(mContext);
		try {		
			String tmpAppKey = URLEncoder.encode(key, "UTF-8");
			requestParams.append("key=");
			requestParams.append(tmpAppKey);
		} catch (Exception e) {
			TLog.e(TAG, 1, e);
		}
		requestParams.append("&output=json");
		requestParams.append("&pf=android_navi_sdk");
		
		requestParams.append("&ver=");
		try {
			requestParams.append(URLEncoder.encode("5.4.1.3", "UTF-8"));
		} catch (Exception e) {
			TLog.e(TAG, 1, e);
		} 
		// This block is shared, so an exception here also drops every later field in it (os, pid,
		// nt).
		try {
			requestParams.append("&hm=");
			requestParams.append(URLEncoder.encode("", "UTF-8"));
		    requestParams.append("&os=");
		    requestParams.append(URLEncoder.encode(Build.VERSION.RELEASE, "UTF-8"));
			requestParams.append(Build.VERSION.SDK_INT);
			requestParams.append("&pid=");
			requestParams.append(URLEncoder.encode(mContext.getPackageName(), "UTF-8"));
		    requestParams.append("&nt=");
		    //--获取网络连接类型
		    requestParams.append(URLEncoder.encode(getNetworkType()));
		} catch (Exception e) {
			TLog.e(TAG, 1, e);
		}
		requestParams.append("&suid=");
		// The device id is appended without encoding.
		requestParams.append(TencentNavi.getDeviceId(mContext));
		
		String label = null;
		String version = null;
		
		try {
			PackageManager pckManager = mContext.getPackageManager();
			PackageInfo packageInfo = pckManager.getPackageInfo(mContext.getPackageName(), 0);
			label = packageInfo.applicationInfo.loadLabel(pckManager).toString();
			version = packageInfo.versionName;
			// An empty versionName is treated as absent, so &psv is left out.
			if (TextUtils.isEmpty(version)) {
				version = null;
			}
		} catch (Exception e) {
			TLog.e(TAG, 1, e);
		}
		
		if (label != null){
			requestParams.append("&ref=");
			try {
				requestParams.append(URLEncoder.encode(label, "UTF-8"));
			} catch (Exception e) {
				TLog.e(TAG, 1, e);
			}
		}
		if (version != null){
			requestParams.append("&psv=");
			try {
				requestParams.append(URLEncoder.encode(version, "UTF-8"));
			} catch (Exception e) {
				TLog.e(TAG, 1, e);
			}
		}
		
		try {
			DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
		    int dpi = dm.densityDpi;
		    int w = dm.widthPixels;
		    int h = dm.heightPixels;
		    requestParams.append("&dpi=");
		    requestParams.append(dpi);
		    requestParams.append("&scrn=");
		    requestParams.append(w);
		    // The screen size is written as width*height, for example 1080*2340.
		    requestParams.append("*");
		    requestParams.append(h);
		    
		} catch (Exception e) {
			TLog.e(TAG, 1, e);
		}
				
	}
	
	/**
	 * 执行上述 requestParams 所描述的请求
	 * @return response as a string
	 */
	private String requestAuth(StringBuffer requestParams){
		if (requestParams == null){
			return null;
		}

		// The result looks like "<apiKeyCheckUrl>?key=...&output=json&pf=android_navi_sdk...".
		String url = NavServerConfig.apiKeyCheckUrl + "?" + requestParams.toString();
        
       DefaultNetCallback callback = new DefaultNetCallback() {
		@Override
		public void onError(Exception e) {
			super.onError(e);
			TLog.e(TAG, 1, e.toString());
		}
       };
       
		// This call is blocking and synchronous, so it has to run off the main thread, as
		// doInBackground does.
		NetResponse response = NetRequests.get(url, callback).build().execute();        
		if (response == null){
			return null;
		}
		
		// The status is recorded even when it is not 200, so failure telemetry carries the real
		// code.
		statusCode = response.getStatusCode();
		String ret = null;
		if (response.statusCode == 200){
			byte[] data = response.data;
			if (data != null && data.length > 0){
				// The bytes are decoded with the platform default charset.
				ret = new String(data);
			}
		}
		
		return ret;
	}
	
	/**
	 * Returns the active network's type name, such as "WIFI" or "MOBILE". It returns "" when there
	 * is no active network or no connectivity service.
	 */
	private String getNetworkType(){	
		ConnectivityManager mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);	
		String netType = "";
		if( mConnectivityManager != null ){
			NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
			if(mNetworkInfo != null){
				netType = mNetworkInfo.getTypeName();
			}
		}else{
			TLog.e(TAG, 1, "conMgr null");
		}			
		return netType;	
	}
	
	
}
