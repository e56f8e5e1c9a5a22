package util

import android.content.Context
import app.navigation.StringUtils

/** Top-level forms of [StringUtils] used by the order map screen. */
fun callPhone(context: Context, phone: String) = StringUtils.callPhone(context, phone)

fun dp2px(context: Context, dp: Float): Int = StringUtils.dp2px(context, dp)

fun formatPhone(phone: String?): String = StringUtils.formatPhone(phone)

fun getDateTime(ms: Long): String = StringUtils.formatStartTime(ms)

fun getShortTime(ms: Long): String = StringUtils.formatEndTime(ms)
