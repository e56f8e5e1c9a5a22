/*
 * Shows the rider's profile and lets the user change the head picture or open a follow-up screen
 * for each field. Data flows one way: fetchUserInfo fills userInfoData, and its observer stores
 * the bean in userInfo and its state in state before redrawing the fields. Picking a picture
 * uploads it. The returned URL is shown and submitted, and the success signal triggers another
 * fetch. The click handlers read state, so their routing depends on a fetch having arrived. Every
 * child screen starts with request code 20, and a RESULT_OK return refetches.
 */
package com.cq.jsh.user.login

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import app.navigation.SpanHelper
import app.picture.PicturePicker
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.library.bean.UserInfoBean
import com.common.library.clicklimt.ClickKit
import com.common.library.ui.activity.BaseVmActivity
import com.cq.jsh.user.R
import image.ImageLoader
import java.io.File
import user.binding.BaseUserInfoBinding

@Route(path = "/user/info")
class UserInfoActivity : BaseVmActivity<UserInfoModel, BaseUserInfoBinding>(R.layout.user_activity_info) {
    /**
     * Last bean received from the model, passed as the "info" extra to child screens; it stays
     * null until the first fetch arrives, so earlier clicks send a null extra.
     */
    var userInfo: UserInfoBean? = null
    /**
     * The upload chain (headerUrl, then submit, then successData, then fetch) works only because
     * all three observers are registered here.
     */
    override fun initData() {
        viewModel.userInfoData.observe(this) { onUserInfoChanged(it) }
        viewModel.headerUrl.observe(this) { onHeaderUrlChanged(it) }
        viewModel.successData.observe(this) { onRequestReload(it) }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setTitleText("个人资料")
        dataBinding.model = viewModel

        // Every field handler below returns early when state is 2, so in that state only the head
        // picture stays clickable.
        ClickKit.addClickListener(dataBinding.llHead) { onHeaderClick(it) }
        ClickKit.addClickListener(dataBinding.tvName) { onRiderNameClick(it) }
        ClickKit.addClickListener(dataBinding.tvAddress) { onAddressClick(it) }
        ClickKit.addClickListener(dataBinding.tvIdNo) { onIdNoClick(it) }
        ClickKit.addClickListener(dataBinding.tvIdphoto) { onIdPhotoClick(it) }
        ClickKit.addClickListener(dataBinding.tvCarPhoto) { onCarPhotoClick(it) }
        ClickKit.addClickListener(dataBinding.tvHandIdPhoto) { onHandIdPhotoClick(it) }
        ClickKit.addClickListener(dataBinding.tvCardInfo) { onCardInfoClick(it) }
    }

    /**
     * The result reaches the screen only through the userInfoData observer registered in initData.
     */
    override fun onRefresh() {
        viewModel.fetchUserInfo()
    }

    /**
     * Redraws the fields for one bean. State 2 shows the (审核中) hint on every field, and state 3
     * shows the 编辑(未通过) hint, appended to the name and ID number. Any other state writes the plain
     * name, ID number and address and leaves the photo and card lines as they were.
     */
    private fun onUserInfoChanged(info: UserInfoBean) {
        userInfo = info
        ImageLoader.load(info.header, dataBinding.ivhead)
        // Copied before the labels are drawn, so the click handlers route by the same state the
        // labels show.
        state = info.state
        when (info.state) {
            2 -> {
                // For example, rider_name "abc" gives "abc(审核中)", and only characters 3 to 8, the
                // five-character hint, are coloured.
                setClickableHint(dataBinding.tvName, info.rider_name + "(审核中)", "(审核中)")
                setClickableHint(dataBinding.tvIdNo, info.id_card + "(审核中)", "(审核中)")
                setClickableHint(dataBinding.tvIdphoto, "(审核中)", "(审核中)")
                setClickableHint(dataBinding.tvCarPhoto, "(审核中)", "(审核中)")
                setClickableHint(dataBinding.tvCardInfo, "(审核中)", "(审核中)")
                setClickableHint(dataBinding.tvAddress, "(审核中)", "(审核中)")
                setClickableHint(dataBinding.tvHandIdPhoto, "(审核中)", "(审核中)")
            }
            3 -> {
                setClickableHint(dataBinding.tvName, "${info.rider_name}编辑(未通过)", "编辑(未通过)")
                setClickableHint(dataBinding.tvIdNo, "${info.id_card}编辑(未通过)", "编辑(未通过)")
                setClickableHint(dataBinding.tvIdphoto, "编辑(未通过)", "编辑(未通过)")
                setClickableHint(dataBinding.tvCarPhoto, "编辑(未通过)", "编辑(未通过)")
                setClickableHint(dataBinding.tvCardInfo, "编辑(未通过)", "编辑(未通过)")
                setClickableHint(dataBinding.tvAddress, "编辑(未通过)", "编辑(未通过)")
                setClickableHint(dataBinding.tvHandIdPhoto, "编辑(未通过)", "编辑(未通过)")
            }
            else -> {
                dataBinding.tvName.text = info.rider_name
                dataBinding.tvIdNo.text = info.id_card
            }
        }
        // This runs after the when, so outside states 2 and 3 the address line shows info.address.
        if (info.state != 2 && info.state != 3) {
            dataBinding.tvAddress.text = info.address
        }

    }

    /**
     * Runs once an upload yields a URL; submitUserInfo then sends headerUrl's current value
     * together with the rider id.
     */
    private fun onHeaderUrlChanged(url: String) {
        ImageLoader.load(url, dataBinding.ivhead)
        viewModel.submitUserInfo()
    }

    /**
     * The message is not read; any success value refetches so the screen shows the saved header.
     */
    private fun onRequestReload(message: String?) {
        viewModel.fetchUserInfo()
    }

    /**
     * Opens the picker with a 1:1 crop and hands the compressed file's path to uploadHeader, which
     * starts the chain ending in onHeaderUrlChanged.
     */
    private fun onHeaderClick(view: View) {
        //图片选择
        PicturePicker.Builder()
            .setResultCallback(object : PicturePicker.CompressCallback {
                override fun onSuccess(file: File) {
                    viewModel.uploadHeader(file.absolutePath)
                }
            })
            .setCropSize(1, 1)
            .init(this)
    }

    /**
     * Unlike the ID and photo handlers, this opens the car info screen in state 3 as well, and it
     * adds the extra type 1.
     */
    private fun onAddressClick(view: View) {
        if (state == 2) {
            return
        }
        val intent = Intent(this, UserRiderCarInfoActivity::class.java)
        intent.putExtra("type", 1)
        intent.putExtra("info", userInfo)
        startActivityForResult(intent, 20)
    }

    /**
     * Opens the auth screen only in state 3; in any state other than 2 or 3 the click does
     * nothing.
     */
    private fun onIdNoClick(view: View) {
        if (state == 2) {
            return
        }
        if (state == 3) {
            val intent = Intent(this, UserRiderAuthActivity::class.java)
            intent.putExtra("info", userInfo)
            startActivityForResult(intent, 20)
        }
    }

    /**
     * Same routing as onIdNoClick.
     */
    private fun onRiderNameClick(view: View) {
        if (state == 2) {
            return
        }
        if (state == 3) {
            val intent = Intent(this, UserRiderAuthActivity::class.java)
            intent.putExtra("info", userInfo)
            startActivityForResult(intent, 20)
        }
    }

    /**
     * State 3 opens the auth screen; every other state except 2 opens the photo info screen.
     */
    private fun onIdPhotoClick(view: View) {
        if (state == 2) {
            return
        }
        if (state == 3) {
            val intent = Intent(this, UserRiderAuthActivity::class.java)
            intent.putExtra("info", userInfo)
            startActivityForResult(intent, 20)
        } else {
            val intent = Intent(this, UserRiderPhotoInfoActivity::class.java)
            intent.putExtra("info", userInfo)
            startActivityForResult(intent, 20)
        }
    }

    /**
     * Same routing as onIdPhotoClick.
     */
    private fun onCarPhotoClick(view: View) {
        if (state == 2) {
            return
        }
        if (state == 3) {
                val intent = Intent(this, UserRiderAuthActivity::class.java)
                intent.putExtra("info", userInfo)
                startActivityForResult(intent, 20)
        } else {
            val intent = Intent(this, UserRiderPhotoInfoActivity::class.java)
            intent.putExtra("info", userInfo)
            startActivityForResult(intent, 20)
        }
    }

    /**
     * Same routing as onIdPhotoClick.
     */
    private fun onHandIdPhotoClick(view: View) {
        if (state == 2) {
            return
        }
        if (state == 3) {
                val intent = Intent(this, UserRiderAuthActivity::class.java)
                intent.putExtra("info", userInfo)
                startActivityForResult(intent, 20)
        } else {
            val intent = Intent(this, UserRiderPhotoInfoActivity::class.java)
            intent.putExtra("info", userInfo)
            startActivityForResult(intent, 20)
        }
    }
    /**
     * Opens the car info screen without a type extra in every state but 2.
     */
    private fun onCardInfoClick(view: View) {
        if (state == 2) {
            return
        }
        val intent = Intent(this, UserRiderCarInfoActivity::class.java)
        intent.putExtra("info", userInfo)
        startActivityForResult(intent, 20)
    }
    /**
     * Colours and marks the first occurrence of linkText in fullText. linkText must occur in
     * fullText, or indexOf gives -1 and the span range starts at -1. For example, "abc编辑(未通过)"
     * with "编辑(未通过)" gives start 3 and end 10.
     */
    fun setClickableHint(textView: TextView, fullText: String, linkText: String) {
        val start = fullText.indexOf(linkText)
        textView.movementMethod = LinkMovementMethod.getInstance()
        var span = SpanHelper.setSpsColor(fullText, Color.parseColor("#FC8318"), start, start + linkText.length)
        span = SpanHelper.setClickText(span, start, start + linkText.length, null)
        textView.text = span
    }

    /**
     * Copy of the last bean's state; it is 0 until the first fetch, so until then every handler
     * takes its path for states other than 2 and 3.
     */
    private var state = 0
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every child screen here uses request code 20, so any of them returning RESULT_OK
        // refetches; a cancelled return leaves the shown data as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            viewModel.fetchUserInfo()
        }
    }

}
