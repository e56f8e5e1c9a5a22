package permissionrequest

import android.app.Activity
import androidx.fragment.app.Fragment
import com.hjq.permissions.XXPermissions

/**
 * The app's runtime-permission requests, over XXPermissions:
 * `PermissionRequest.with(activity).permission(...).request(callback)`.
 */
object PermissionRequest {

    @JvmStatic
    fun with(activity: Activity): XXPermissions = XXPermissions.with(activity)

    @JvmStatic
    fun with(fragment: Fragment): XXPermissions = XXPermissions.with(fragment)

    /** Opens the app's settings page, where a refused permission can be granted. */
    @JvmStatic
    fun openSettings(activity: Activity) = XXPermissions.startPermissionActivity(activity)
}
