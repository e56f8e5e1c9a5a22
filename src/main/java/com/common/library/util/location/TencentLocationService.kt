/*
 * Runs an unbound Android service that keeps a LocationTracker running and copies each fix it
 * reports into SessionHolder as a LocationInfoBean. onCreate builds the tracker, initializes it
 * and then starts it with a callback. onDestroy stops the tracker and drops it.
 */
package com.common.library.util.location

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.text.TextUtils
import app.location.LocationTracker
import com.common.library.bean.LocationInfoBean
import com.tencent.map.geolocation.TencentLocation
import session.SessionHolder

/**
 * 腾讯定位服务
 */
class TencentLocationService : Service() {

    var locationClient: LocationTracker? = null

    override fun onCreate() {
        super.onCreate()
        if (locationClient == null) {
            locationClient = LocationTracker(this)
        }
        // initManager runs before start, so the tracker is set up before reporting.
        locationClient?.initManager()
        locationClient!!.start {
            reportLocation(this)
        }
    }

    private fun reportLocation(tencentLocationService: TencentLocationService) {
        // Reads the tracker's latest valid fix and asserts it is non-null.
        val tencentlocation: TencentLocation = tencentLocationService.locationClient!!.validLocation!!
        // TextUtils.isEmpty treats null and "" alike, so each text field ends up as a string and
        // never null.
        val address: String = if (!TextUtils.isEmpty(tencentlocation.getAddress())) {
            tencentlocation.getAddress()
        } else {
            ""
        }

        // nation is filled from getCity(), not from a country field.
        val nation: String = if (!TextUtils.isEmpty(tencentlocation.getCity())) {
            tencentlocation.getCity()
        } else {
            ""
        }

        val cityCode: String = if (!TextUtils.isEmpty(tencentlocation.getCityCode())) {
            tencentlocation.getCityCode()
        } else {
            ""
        }

        val county: String = if (!TextUtils.isEmpty(tencentlocation.getDistrict())) {
            tencentlocation.getDistrict()
        } else {
            ""
        }

        val province: String = if (!TextUtils.isEmpty(tencentlocation.getProvince())) {
            tencentlocation.getProvince()
        } else {
            ""
        }

        val latitude = tencentlocation.getLatitude()
        val longitude = tencentlocation.getLongitude()

        // Each fix replaces the stored session location with a new bean.
        SessionHolder.setLocationInfo(LocationInfoBean(
            address,
            nation,
            cityCode,
            county,
            province,
            latitude,
            longitude
        ))

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the tracker before clearing the field so no further fixes are stored.
        locationClient!!.stop()
        locationClient = null
    }


    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY asks Android to recreate the service if it is killed.
        return Service.START_STICKY
    }


}
