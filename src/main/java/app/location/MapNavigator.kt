package app.location

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils

/**
 * Hands a drive from one point to another (GCJ-02 coordinates) to an installed map app, using the
 * apps' route-plan links.
 */
object MapNavigator {
    const val TENCENT_MAP = "com.tencent.map"
    const val AMAP = "com.autonavi.minimap"

    fun isTencentMapInstalled(): Boolean = isInstalled(TENCENT_MAP)

    fun isAmapInstalled(): Boolean = isInstalled(AMAP)

    fun openTencentMap(
        context: Context, sLat: Double, sLng: Double, sAddr: String?, eLat: Double, eLng: Double, eAddr: String?
    ) {
        val uri = "qqmap://map/routeplan?type=drive&from=${enc(sAddr)}&fromcoord=$sLat,$sLng" +
                "&to=${enc(eAddr)}&tocoord=$eLat,$eLng&referer=${context.packageName}"
        start(context, uri, TENCENT_MAP)
    }

    fun openAmap(
        context: Context, sLat: Double, sLng: Double, sAddr: String?, eLat: Double, eLng: Double, eAddr: String?
    ) {
        val uri = "amapuri://route/plan/?sourceApplication=${context.packageName}&slat=$sLat&slon=$sLng" +
                "&sname=${enc(sAddr)}&dlat=$eLat&dlon=$eLng&dname=${enc(eAddr)}&dev=0&t=0"
        start(context, uri, AMAP)
    }

    /** Opens Tencent Map, else Amap; says so when neither is installed. */
    fun navigate(
        context: Context, sLat: Double, sLng: Double, sAddr: String?, eLat: Double, eLng: Double, eAddr: String?
    ) {
        when {
            isTencentMapInstalled() -> openTencentMap(context, sLat, sLng, sAddr, eLat, eLng, eAddr)
            isAmapInstalled() -> openAmap(context, sLat, sLng, sAddr, eLat, eLng, eAddr)
            else -> ToastUtils.showShort("请先安装腾讯地图或高德地图")
        }
    }

    private fun isInstalled(pkg: String): Boolean = try {
        Utils.getApp().packageManager.getPackageInfo(pkg, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    private fun enc(text: String?) = Uri.encode(text ?: "")

    private fun start(context: Context, uri: String, pkg: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(pkg)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
