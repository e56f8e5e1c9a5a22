/*
 * Shows a bottom dialog with three permission rows: notifications, the whitelist and auto-start.
 * Each row's state is read from PermissionHelper when the views are set up, and read again on
 * every tap. A tap on a row that is already granted only shows a toast and leaves the dialog open.
 * Otherwise the tap opens the matching system screen and dismisses the dialog.
 */
package app.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import app.navigation.PermissionHelper
import com.blankj.utilcode.util.ToastUtils
import com.common.library.R

class NotifyPermissionDialog(context: Context) : BaseBottomDialog(context) {
   override fun  setupViews(){
        // Labels are replaced only for granted rows, so rows that are not granted keep the text
        // from the layout.
        if (PermissionHelper.getInstance().isNotificationEnabled(context)) {
            findViewById<TextView>(R.id.tvGoNotify).text = "已获取"
        }
        if (PermissionHelper.getInstance().isInWhiteList(context)) {
            findViewById<TextView>(R.id.tvWhiteOrder).text = "已获取"
        }
        if (PermissionHelper.isAutoStartEnabled(context)) {
            findViewById<TextView>(R.id.tvStartSelf).text = "已获取"
        }
        findViewById<TextView>(R.id.tvGoNotify).setOnClickListener { onGoNotifyClick(it) }
        findViewById<TextView>(R.id.tvStartSelf).setOnClickListener { onStartSelfClick(it) }
        findViewById<TextView>(R.id.tvWhiteOrder).setOnClickListener { onWhiteOrderClick(it) }
    }
   fun onGoNotifyClick(view: View) {
        // The check runs again here instead of trusting the label, because the permission may have
        // changed since setupViews ran.
        if (PermissionHelper.getInstance().isNotificationEnabled(context)) {
            ToastUtils.showShort("该应用已获取通知权限")
            return
        }
        PermissionHelper.getInstance().openNotificationSettings(context)
        dismiss()
    }

    private fun onWhiteOrderClick(view: View) {
        if (PermissionHelper.getInstance().isInWhiteList(context)) {
            ToastUtils.showShort("该应用在白名单中")
            return
        }
        PermissionHelper.getInstance().requestWhiteList(context)
        dismiss()
    }

    private fun onStartSelfClick(view: View) {
        if (PermissionHelper.isAutoStartEnabled(context)) {
            ToastUtils.showShort("该应用已启动自启动属性")
            return
        }
        PermissionHelper.getInstance().openAutoStartSettings(context)
        dismiss()
    }
     override fun getLayoutId(): Int {
        return  R.layout.base_setnotify_permssion_dialog
    }
     override fun setupContent(context: Context) {
    }

     override fun isCancelOnTouchOutside(): Boolean {
        return true
    }
}
