/*
 * Shows a rider's five verification images read-only, taking them from the UserInfoBean in the
 * "info" extra. Each image view loads its URL on start. When tapped, it opens a full-screen
 * preview of that same single URL through PictureSelector, with the download button hidden. The
 * view model is only attached to the binding.
 */
package com.cq.jsh.user.login

import android.content.Context
import android.os.Bundle
import android.view.View
import com.common.library.bean.UserInfoBean
import com.common.library.clicklimt.ClickKit
import com.common.library.ui.activity.BaseVmActivity
import com.cq.jsh.user.R
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import image.ImageLoader
import image.PictureConfig
import user.binding.UserRiderPhotoInfoBinding

class UserRiderPhotoInfoActivity: BaseVmActivity<UserRiderPhotoInfoModel, UserRiderPhotoInfoBinding>(R.layout.user_activity_rider_photo_info) {

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitleText("认证信息")

        // The cast fails with an exception if the extra is missing or has another type.
        val bean =
            intent.getSerializableExtra("info") as UserInfoBean

        dataBinding.also {
            it.viewModel = viewModel

            ImageLoader.load(bean.id_img, it.idCardFrontImg)
            ImageLoader.load(bean.id_img_back, it.idCardBackImg)
            ImageLoader.load(bean.drive_img, it.drivingFrontImg)
            ImageLoader.load(bean.drive_img_back, it.drivingBackImg)
            ImageLoader.load(bean.hold_id_img, it.holdImg)

            // Inside these lambdas `it` is the clicked view, not the binding.
            ClickKit.addClickListener(it.idCardFrontImg) {
                previewIdFront(bean,it)
            }

            ClickKit.addClickListener(it.idCardBackImg) {
                previewIdBack(bean, it)
            }

            ClickKit.addClickListener(it.drivingFrontImg) {
                previewDriveFront(bean, it)
            }

            ClickKit.addClickListener(it.drivingBackImg) {
                previewDriveBack(bean,it)
            }

            ClickKit.addClickListener(it.holdImg) {
                previewHoldIdImage(bean, it)
            }
        }

    }

    private fun previewIdFront(userInfoBean: UserInfoBean, view: View){
        previewImage(userInfoBean.id_img)
    }

    private fun previewIdBack(userInfoBean: UserInfoBean, view: View){
        previewImage(userInfoBean.id_img_back)
    }

    private fun previewDriveFront(userInfoBean: UserInfoBean, view: View){
        previewImage(userInfoBean.drive_img)
    }

    private fun previewDriveBack(userInfoBean: UserInfoBean, view: View){
        previewImage(userInfoBean.drive_img_back)
    }

    private fun previewHoldIdImage(userInfoBean: UserInfoBean, view: View){
        previewImage(userInfoBean.hold_id_img)
    }

    /**
     * The URL is wrapped as the path of a one-item LocalMedia list, and preview starts at index 0.
     * A null URL is passed through unchanged.
     */
    private fun previewImage(url: String?){
        val localMedia = LocalMedia()
        localMedia.path = url
        PictureSelector.create(this)
            .openPreview()
            .isPreviewFullScreenMode(true)
            .setImageEngine(PictureConfig.ImageEngineFactory.create())
            .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                override fun onPreviewDelete(position: Int) {

                }

                override fun onLongPressDownload(context: Context, media: LocalMedia): Boolean {
                    return false
                }
            }).isHidePreviewDownload(true)
            .startActivityPreview(0, false, arrayListOf(localMedia))
    }

    override fun initListener() {

    }
}
