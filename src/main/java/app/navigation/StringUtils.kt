package app.navigation

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.AppUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Text, time and device helpers shared by the screens: version, phone numbers, order times,
 * amounts and small view helpers. Times are epoch milliseconds.
 */
object StringUtils {

    fun getVersionName(): String = AppUtils.getAppVersionName()

    fun getVersionCode(context: Context): Int = AppUtils.getAppVersionCode()

    /** Places the call when CALL_PHONE is granted, otherwise opens the dialer with the number. */
    fun callPhone(context: Context, phone: String) {
        val granted = ContextCompat.checkSelfPermission(context, android.Manifest.permission.CALL_PHONE) ==
                PackageManager.PERMISSION_GRANTED
        val intent = Intent(if (granted) Intent.ACTION_CALL else Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** An 11-digit mobile number as "138 0013 8000"; any other text unchanged. */
    fun formatPhone(phone: String?): String {
        if (phone == null || phone.length != 11) return phone ?: ""
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7)
    }

    /** An 11-digit mobile number as "138****8000"; any other text unchanged. */
    fun maskPhone(phone: String?): String {
        if (phone == null || phone.length != 11) return phone ?: ""
        return phone.substring(0, 3) + "****" + phone.substring(7)
    }

    /** The order number as shown after a label: "(no)". */
    fun format(orderNo: String?): String = "(" + (orderNo ?: "") + ")"

    /** The amount text cut to at most two decimals. */
    fun getNewValue(value: String): String {
        val dot = value.indexOf('.')
        return if (dot >= 0 && value.length > dot + 3) value.substring(0, dot + 3) else value
    }

    /** Start of a delivery window: "MM-dd HH:mm". */
    fun formatStartTime(ms: Long): String = pattern("MM-dd HH:mm", ms)

    /** End of a delivery window: "HH:mm". */
    fun formatEndTime(ms: Long): String = pattern("HH:mm", ms)

    fun formatTime(ms: Long): String = pattern("yyyy-MM-dd HH:mm", ms)

    fun formatPayTime(ms: Long): String = pattern("yyyy-MM-dd HH:mm:ss", ms)

    fun dp2px(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

    /** Puts the drawable at the right of the text, keeping the other compound drawables. */
    fun setRightDrawable(context: Context, textView: TextView, res: Int) {
        val drawable = ContextCompat.getDrawable(context, res)
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val d = textView.compoundDrawables
        textView.setCompoundDrawables(d[0], d[1], drawable, d[3])
    }

    private fun pattern(pattern: String, ms: Long): String =
        SimpleDateFormat(pattern, Locale.CHINA).format(Date(ms))
}
