/*
 * Drives the user settings screen: taps call into UserSettingModel, and observers registered in
 * initData turn the model's LiveData into dialogs, labels and navigation. On open, loadData runs a
 * silent version check that only sets a label, and a customer lookup that fills the phone number
 * used by the customer-service row. A manual update check goes through versionInfo, then the
 * update dialog and a storage permission request, then downloadApk, whose loading values drive a
 * progress dialog. The phone, latestVersion and progressDialog fields carry state between these
 * callbacks.
 */
package com.cq.jsh.user.login

import android.Manifest
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import app.navigation.RouteNavigator
import app.navigation.StringUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.common.library.bean.VersionBean
import com.common.library.clicklimt.ClickKit
import com.common.library.dialog.BaseCenterHintDialog
import com.common.library.ui.activity.BaseVmActivity
import com.cq.jsh.user.R
import app.network2.ApiUrls
import databinding.UserSettingBinding
import app.dialog.NotifyPermissionDialog
import permissionrequest.PermissionResultCallback
import permissionrequest.PermissionRequest
import popup.Popups
import update.VersionUpdateDialog

/**
* 页面功能：用户设置页面
 */
@Route(path = "/user/setting")
class UserSettingActivity : BaseVmActivity<UserSettingModel,UserSettingBinding>(R.layout.user_activity_setting) {


    /**
     * Created the first time showDownloadProgress runs and reused for later progress values; set
     * back to null when logoutEvent carries any value other than "1".
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Set only when a manual check finds a newer build; its edition becomes the progress dialog's
     * title.
     */
    private var latestVersion:VersionBean? = null
    /**
     * Set to true when the server reports release type 1; nothing here sets it back.
     */
    private var forceUpdate = false
    /**
     * Empty until the customers observer stores the first customer's number.
     */
    private var phone = ""


    override fun initView(savedInstanceState: Bundle?) {
        setTitleText("设置")
        dataBinding.viewModel = viewModel
        dataBinding.tvCurrentVersion.text = "当前版本：v${StringUtils.getVersionName()}"

        ClickKit.addClickListener(dataBinding.tvLogout) {
            viewModel.logout()
        }
        ClickKit.addClickListener(dataBinding.tvCheckUpdate) {
            viewModel.fetchVersionInfo()
        }
        ClickKit.addClickListener(dataBinding.tvNotification) {
            NotifyPermissionDialog(this).show()
        }
        ClickKit.addClickListener(dataBinding.tvUserAgreement) {
            RouteNavigator
                .openH5WithTitle(ApiUrls.getAgreementUrl(), "示例商城用户协议")
        }
        ClickKit.addClickListener(dataBinding.tvPrivacyPolicy) {
            RouteNavigator
                .openH5WithTitle(ApiUrls.getPrivacyUrl(), "示例商城配送隐私政策")
        }
        ClickKit.addClickListener(dataBinding.tvCustomerService) {
            // Taps made before fetchCustomers has delivered a number do nothing.
            if (!TextUtils.isEmpty(phone)) {
                PermissionRequest.with(this).permission(Manifest.permission.CALL_PHONE)
                    .request(object : PermissionResultCallback {
                        // Whatever the never flag says, a hint dialog is shown whose confirm
                        // button opens this app's settings page.
                        override fun onDenied(permissions: List<String>, never: Boolean) {
                            super.onDenied(permissions, never)
                            Popups.Builder(this@UserSettingActivity).custom(
                                BaseCenterHintDialog(
                                    context = this@UserSettingActivity,
                                    content = "权限已被您拒绝，请去应用页面设置？",
                                    confirmText = "去设置",
                                    onConfirm = {
                                        PermissionRequest.openSettings(this@UserSettingActivity)
                                    }
                                )
                            ).show()
                        }

                        override fun onGranted(permissions: List<String>, all: Boolean) {
                            StringUtils.callPhone(this@UserSettingActivity, phone)
                        }
                    })
            }
        }
        // Finishing here means pressing back on the log-off screen does not return to settings.
        ClickKit.addClickListener(dataBinding.tvLogOff) {
            startActivity(Intent(this, UserLogOffActivity::class.java))
            finish()
        }
    }

    override fun initData() {
        // "1" is posted by a successful logout and closes this screen. Any other value only
        // dismisses and clears the download progress dialog, so the next progress value builds a
        // fresh one.
        viewModel.logoutEvent.observe(this) {
            if ("1" == it) {
                RouteNavigator.finishActivity(UserSettingActivity::class.java)
                finish()
            } else {
                progressDialog?.apply {
                    dismiss()
                    progressDialog = null
                }
            }
        }

        // The dialog appears only if the URL is non-empty and the server's number is above the
        // installed version code: number 12 against installed 11 shows it, while 11 against 11
        // shows the "already latest" toast.
        viewModel.versionInfo.observe(this) { bean ->
            if (!TextUtils.isEmpty(bean.url) && bean.number > StringUtils.getVersionCode(this)) {
                this.latestVersion = bean
                val dialog = VersionUpdateDialog(this@UserSettingActivity)
                // Type 1 passes true to setUpdateInfo and sets forceUpdate; any other type passes
                // false.
                if (bean.type ==1) {
                    dialog.setUpdateInfo(bean.remarks, true)
                    forceUpdate = true
                }else {
                    dialog.setUpdateInfo(bean.remarks, false)
                }
                // The download starts only once both storage permissions are granted. onDenied is
                // not overridden, so on denial the dialog stays open.
                dialog.setOnUpdateClick {
                    // 先检查权限
                    PermissionRequest.with(this@UserSettingActivity).permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).request(object : PermissionResultCallback {
                        override fun onGranted(permissions: List<String>, all: Boolean) {
                            viewModel.downloadApk(bean.url)
                            dialog.dismiss()
                        }
                    })
                }
                dialog.show()
            } else {
                ToastUtils.showShort("已是最新版本")
            }

        }
        // Uses the same comparison as the manual check, but only changes the label text and never
        // opens a dialog.
        viewModel.updateVersion.observe(this){
            if (it.number > StringUtils.getVersionCode(this)){
                dataBinding.tvVersionState.text = "有新版本"
            }else{
                dataBinding.tvVersionState.text = "最新版本"
            }
        }

        // The initial value of -1, and any other negative value, is skipped, so the progress
        // dialog appears only once a download reports. The dialog work is posted to the main
        // thread.
        viewModel.loading.observe(this){
            if (it < 0) return@observe
            runOnUiThread {
                showDownloadProgress(it)
            }
        }

        viewModel.customers.observe(this){
            // Only the first customer is used, both for the label and for the number dialed.
            if (!it.isEmpty() && it.size > 0){
                phone = it[0].phone
                dataBinding.tvCustomerService.text = StringUtils.formatPhone(it[0].phone)
            }
        }
    }

    /**
     * The manual check goes through fetchVersionInfo instead, so opening the screen never pops the
     * update dialog.
     */
    override fun loadData() {
        viewModel.fetchUpdateVersion()
        viewModel.fetchCustomers()
    }

    /**
     * 显示下载进度
     */
    private fun showDownloadProgress(progress: Int?) {
        // The title is chosen once, at creation, so a later change to latestVersion does not
        // change it.
        if (progressDialog == null) {
            progressDialog = ProgressDialog(this)
            if (latestVersion != null) {
                progressDialog?.setTitle("目标版本:${latestVersion?.edition}")
            } else {
                progressDialog?.setTitle("版本更新")
            }
            progressDialog?.setMessage("更新中...")
            progressDialog?.setCancelable(false)
            progressDialog?.setCanceledOnTouchOutside(false)
            progressDialog?.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            // With max 100, each loading value reads directly as a percentage: 45 fills 45% of the
            // bar.
            progressDialog?.max = 100
            progressDialog?.isIndeterminate = false
            progressDialog?.show()
        }
        progressDialog?.setProgress(progress!!)
    }
}
