/*
 * Hosts the bottom navigation and offers app updates. It asks MainModel for the latest version and
 * compares it with the installed one. If it is newer, it shows an update dialog, downloads the APK
 * once storage permissions are granted, and shows progress in a dialog. pendingVersion,
 * forceUpdate, progressDialog and updateDialog are shared between the observers registered in
 * initData and the checkUpdate and onResume hooks. The activity also starts the location service
 * after location permission is granted, and on a logout event it hands over to the login flow.
 */
package com.cq.jsh.start.main

import android.Manifest
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.ui.NavigationUI
import app.dialog.NotifyPermissionDialog
import app.navigation.RouteNavigator
import app.navigation.StringUtils
import app.network2.ApiUrls
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.library.bean.VersionBean
import com.common.library.ui.activity.BaseVmActivity
import com.common.library.util.location.TencentLocationService
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jsh.transfer.horseman.R
import startbinding.StartActivityMainBinding
import permissionrequest.PermissionRequest
import permissionrequest.PermissionResultCallback
import session.SessionHolder
import update.VersionUpdateDialog

@Route(path = "/start/main")
class MainActivity : BaseVmActivity<MainModel, StartActivityMainBinding>(R.layout.start_activity_main) {
    /**
     * Time of the previous back press in ms. Starting at 0 means the first press always lands in
     * the toast branch.
     */
    private var lastBackPressTime: Long = 0
    /**
     * Non-null only while a download's progress is on screen. onResume reads it to skip
     * re-offering a forced update mid-download, and the dismiss observer clears it.
     */
    private var progressDialog: ProgressDialog? = null
   /**
    * The version last offered. It is read only to put its edition in the progress dialog's title.
    */
   private var pendingVersion: VersionBean? = null
   /**
    * Set once a type 1 version is offered and never cleared here. From then on the check runs in
    * onResume, so the update is offered again each time the user comes back, unless a download
    * runs.
    */
   private var forceUpdate = false
   /**
    * The update dialog on screen, dismissed before a later offer shows its own.
    */
   private var updateDialog: VersionUpdateDialog? = null
    override fun initData() {
        viewModel.versionLiveData.observe(this) { version ->
            if (!TextUtils.isEmpty(version.url) && version.number > StringUtils.getVersionCode(this)) {
                pendingVersion = version
                val dialog = VersionUpdateDialog(this)
                // Type 1 passes true to setUpdateInfo and switches later checks to onResume; every
                // other type passes false.
                if (version.type == 1) {
                    dialog.setUpdateInfo(version.remarks, true)
                    forceUpdate=true
                } else {
                    dialog.setUpdateInfo(version.remarks, false)
                }
                // Only onGranted is overridden, so the download starts, and this dialog closes,
                // only after the storage permissions are granted; otherwise the dialog stays up.
                dialog.setOnUpdateClick {
                    PermissionRequest.with(this).permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).request(object :
                        PermissionResultCallback {
                        override fun onGranted(permissions: List<String>, all: Boolean) {
                            viewModel.downloadApk(version.url)
                            dialog.dismiss()
                        }
                    })
                }
                // Closes any earlier offer first, so repeated fetches (each onResume under
                // forceUpdate) don't stack dialogs.
                updateDialog?.dismiss()
                updateDialog = dialog
                dialog.show()
            }
        }
        // The emitted string is ignored. Any emission closes the progress dialog and nulls the
        // field, so the next download builds a fresh dialog and onResume can check again.
        viewModel.dismissLiveData.observe(this, Observer {
            progressDialog?.let {
                it.dismiss()
                progressDialog = null
            }
        })
        viewModel.progressLiveData.observe(this, Observer {
            // -1 is progressLiveData's initial value, so no dialog opens before a download
            // reports.
            if (it < 0) return@Observer
            runOnUiThread {
                // Built once, on the first non-negative value; later values only move the bar. For
                // example, 0 creates the dialog and 37 then sets the bar to 37 of max 100.
                if (progressDialog == null) {
                    progressDialog = ProgressDialog(this)
                    if (pendingVersion != null) {
                        progressDialog?.setTitle("目标版本:" + pendingVersion?.edition)
                    } else {
                        progressDialog?.setTitle("版本更新")
                    }
                    progressDialog?.setMessage("更新中...")
                    progressDialog?.setCancelable(false) // 屏蔽返回键（系统底部那个返回键）
                    progressDialog?.setCanceledOnTouchOutside(false) // 点击外部不消失
                    progressDialog?.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                    progressDialog?.max = 100 // 最大进度是 100
                    progressDialog?.isIndeterminate = false // false 确定模式（显示数字百分比）, true 不确定模式

                    progressDialog?.show()
                }
                progressDialog?.progress = it
            }
        })
    }

    /**
     * Once forceUpdate is set, this hook no longer fetches, and onResume does it instead.
     */
    override fun checkUpdate() {
        if (!forceUpdate){
            viewModel.fetchVersion()
        }
    }


    override fun setupViews(savedInstanceState: Bundle?) {
        dataBinding.setViewModel(viewModel)
        val navController = findNavController(R.id.nav_host_fragment_activity_main)
        val navView: BottomNavigationView = dataBinding.navView
        NavigationUI.setupWithNavController(navView, navController)
        // Any value posted on the logout key starts the login flow and finishes this activity.
        LiveEventBus.get<Int>(ApiUrls.logoutEventKey)
            .observe(this@MainActivity) {
               RouteNavigator.startLoginFlow(MainActivity::class.java)
                finish()
            }
        // While the stored int is 0, the notification permission dialog is shown. Writing 1
        // straight away keeps it from showing again.
        if (SessionHolder.getInstance().getInt("vosdfsdfgdsgsice_1") == 0) {
            NotifyPermissionDialog(this).show()
            SessionHolder.getInstance().putInt("vosdfsdfgdsgsice_1", 1)
        }
        // The location service is started only from onGranted, while onDestroy stops it in either
        // case.
        PermissionRequest.with(this)
            .permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .request(object : PermissionResultCallback {
                override fun onGranted(
                    permissions: List<String>,
                    all: Boolean,
                ) {
                    Log.e("shit", "onGranted: ")
                    startService(Intent(this@MainActivity, TencentLocationService::class.java))
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // 停止定位服务
        stopService(Intent(this, TencentLocationService::class.java))
    }

    /**
     * A second back press within 2000 ms ends the process. For example, a press at 10000 shows the
     * toast, a press at 11500 (a gap of 1500) exits, and a press at 12500 instead (a gap of 2500)
     * shows the toast again. Other keys go to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastBackPressTime <= 2000) { // 判断两次返回时间间隔是否小于等于2秒
                System.exit(0) // 再次按下返回键，退出应用
            } else {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show()
                lastBackPressTime = currentTime
            }
            return true // 返回true表示事件已被消费
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Under forceUpdate, this re-fetches on every return to the screen, unless a download's
     * progress dialog is showing.
     */
    override fun onResume() {
        super.onResume()
        if (forceUpdate && progressDialog == null){
            viewModel.fetchVersion()
        }
    }
}
