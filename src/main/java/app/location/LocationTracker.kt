/*
 * Tracks the device position through Tencent's location manager and reports each successful fix to
 * the server. initManager must run before start or stop, which dereference locationManager with
 * !!. start registers this object as the listener for GCJ-02 updates every five minutes; each
 * update records its error code and location, and on success posts 1 on the location event bus and
 * uploads latitude and longitude for the current user. The callback given to start runs on the
 * main thread after each upload attempt, until stop clears it.
 */
package app.location

import android.content.Context
import android.util.Log
import app.net.rider.RiderService
import app.network2.ApiUrls
import session.SessionHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LocationTracker(val context: Context) : TencentLocationListener {

    var locationManager: TencentLocationManager? = null
    var started = false

    var lastLocation: TencentLocation? = null

    var callback: Runnable? = null

    var errorCode = 0

    private val uploadScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Returns null whenever the most recent update carried a nonzero error, even though
     * lastLocation still holds that update's location.
     */
    val validLocation: TencentLocation?
        get() = if (errorCode == 0) lastLocation else null


    fun initManager() {
        locationManager = TencentLocationManager.getInstance(context, null)
    }

    /**
     * A second call while started is ignored, so the first runnable stays the callback until stop.
     */
    fun start(bounceRunnable: Runnable) {
        if (!started) {
            started = true
            callback = bounceRunnable
            locationManager!!.coordinateType = TencentLocationManager.COORDINATE_TYPE_GCJ02
            // The interval is in milliseconds: 300_000 ms is one update every five minutes.
            val request = TencentLocationRequest.create()
                .setInterval(300_000)
                .setAllowDirection(true)
                .setAllowEnhancedFeatures(true)
                .setBackGroundMode(true)
                .setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA)
            locationManager!!.requestLocationUpdates(request, this, 1)
            Log.e("shit", "start: ===>")
        }
    }

    /**
     * Clearing callback means an upload still in flight skips the callback when it finishes.
     */
    fun stop() {
        if (started) {
            locationManager!!.removeUpdates(this)
            started = false
            callback = null
        }
    }

    override fun onLocationChanged(
        location: TencentLocation?,
        error: Int,
        reason: String?
    ) {
        Log.e(
            "shit",
            "onLocationChanged: alatlng==>${location?.latitude} : ${location?.longitude} <===>${location?.address} "
        )
        Log.e("shit", "onLocationChanged: error==>$error : $reason ")
        // Both fields are written before the error check, so validLocation always reflects the
        // latest update's outcome.
        errorCode = error
        lastLocation = location
        // An error status carries no fix: nothing is announced, reported or stored.
        if (error != 0) return
        LiveEventBus.get<Int>(ApiUrls.locationKey).post(1)
        // Uploads off the listener thread; the callback runs on the main thread once the upload
        // returns. A failed upload is only logged, so the callback still runs.
        val userId = SessionHolder.currentUser().id
        // The coordinates are captured before launching, so the upload sends this fix even if a
        // later update replaces lastLocation meanwhile.
        val lat = lastLocation?.latitude.toString()
        val lng = lastLocation?.longitude.toString()
        uploadScope.launch {
            try {
                // Reports the new position to the server
                withContext(Dispatchers.IO) {
                    RiderService.api().addRiderSite(userId, lat, lng)
                }
            }catch (e:Exception){
                Log.e("sht", "onLocationChanged: ${e.message}", )
            }
            // The callback is read when the upload ends, not at launch, so a stop or restart in
            // between decides what runs.
            if (callback != null) {
                callback?.run()
            }
        }
    }

    override fun onStatusUpdate(name: String?, status: Int, desc: String?) {
        Log.e("shit", "onStatusUpdate: $status" + "error==>$name : $desc ")
    }

    override fun onGnssInfoChanged(gnssInfo: Any?) {

    }

    override fun onNmeaMsgChanged(nmeaMessage: String?) {

    }
}
