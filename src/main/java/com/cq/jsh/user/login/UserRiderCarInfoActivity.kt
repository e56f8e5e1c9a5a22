/*
 * Shows a rider's car data or address in one screen, with the mode taken from the "type" extra.
 * Mode 0 shows the car and driver image containers and a plate-number field. Any other mode hides
 * those containers and reuses the same text field for an address. Tapping one of four images opens
 * a picker with a 1:1 crop and passes the compressed file to the view model's uploadImage with
 * slot number 6 to 9. The returned URL comes back through the matching LiveData field and is drawn
 * by that field's observer. The OK button submits by mode, and any value on submitResult closes
 * the screen with RESULT_OK.
 */
package com.cq.jsh.user.login

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.picture.PicturePicker
import com.common.library.bean.UserInfoBean
import com.common.library.clicklimt.ClickKit
import com.common.library.ui.activity.BaseVmActivity
import com.cq.jsh.user.R
import image.ImageLoader
import java.io.File
import user.binding.UserRiderCarInfoBinding

class UserRiderCarInfoActivity: BaseVmActivity<UserRiderCarInfoModel, UserRiderCarInfoBinding>(R.layout.user_activity_rider_car_info) {

    private var infoType = 0  // 0 : 车辆  1  :地址

    /**
     * Fires for the value seeded from the bean in initView and again after each upload into
     * travelImg, so the image always shows the field's latest URL.
     */
    private val firstImageObs = Observer<String> {
        ImageLoader.load(it, dataBinding.carFrontImg)
    }

    private val secondImageObs = Observer<String> {
        ImageLoader.load(it, dataBinding.carBackImg)
    }

    private val thirdImageObs = Observer<String> {
        ImageLoader.load(it, dataBinding.driverFrontImg)
    }

    private val fourthImageObs = Observer<String> {
        ImageLoader.load(it, dataBinding.driverBackImg)
    }

    /**
     * The model posts "1" only from the success callback of either submit, so the screen closes
     * only after the request succeeds.
     */
    private val finishPageOb = Observer<String>{
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun pickFirstImage(view: View){
        // The code decides which field the upload fills: 6 fills travelImg, 8 driveImg, 9
        // driveImgBack and any other value fills travelImgBack.
        pickImage(6)
    }

    private fun pickSecondImage(view: View){
        pickImage(7)
    }

    private fun pickThirdImage(view: View){
        pickImage(8)
    }

    private fun pickFourthImage(view: View){
        pickImage(9)
    }

    /**
     * Only infoType 0 submits car info; every other value, not just 1, submits the address.
     */
    private fun onSubmitClick(view: View){
        if(infoType == 0){
            viewModel.submitCarInfo()
        }else{
            viewModel.submitAddress()
        }
    }

    override fun initData() {
        viewModel.travelImg.observe(this, firstImageObs)
        viewModel.travelImgBack.observe(this, secondImageObs)
        viewModel.driveImg.observe(this, thirdImageObs)
        viewModel.driveImgBack.observe(this, fourthImageObs)
        viewModel.submitResult.observe(this, finishPageOb)
    }

    override fun initView(savedInstanceState: Bundle?) {
        infoType = intent.getIntExtra("type", 0)

        setTitleText(if(infoType == 0)  "车辆信息" else "地址信息")

        dataBinding.also {
            it.viewModel = viewModel
            ClickKit.addClickListener(it.carFrontImg) { view -> pickFirstImage(view) }
            ClickKit.addClickListener(it.carBackImg) { view -> pickSecondImage(view) }
            ClickKit.addClickListener(it.driverFrontImg) { view -> pickThirdImage(view) }
            ClickKit.addClickListener(it.driverBackImg) { view -> pickFourthImage(view) }

            // Both containers are hidden for any non-zero type, so their image URLs are not shown
            // in address mode.
            it.carInfoContainer.visibility = if(infoType == 0) View.VISIBLE else View.GONE
            it.driverInfoContainer.visibility = if(infoType == 0) View.VISIBLE else View.GONE

            it.carTypeTv.text = if(infoType == 1) "地址" else "车牌号"
            it.carNoEt.hint = if(infoType == 1) "请输入地址" else "请输入车牌号"

            ClickKit.addClickListener(it.okBtn) { view -> onSubmitClick(view) }

            // The cast fails with an exception if the "info" extra is absent or is not a
            // UserInfoBean.
            val bean = intent.getSerializableExtra("info") as UserInfoBean
            // carNo holds either the address or the plate number, and the chosen submit method
            // reads it under the matching key.
            viewModel.carNo.value = if(infoType == 1) bean.address else bean.car_id
            viewModel.travelImg.value = bean.travel_img
            viewModel.travelImgBack.value =bean.travel_img_back
            viewModel.driveImg.value = bean.drive_img
            viewModel.driveImgBack.value = bean.drive_img_back
        }

    }

    /**
     * imageType is captured by the callback, so the upload lands in the slot of the image that was
     * tapped. Only the success callback is overridden here.
     */
    private fun pickImage(imageType: Int){
        PicturePicker.Builder()
            .setResultCallback(object: PicturePicker.CompressCallback{
                override fun onSuccess(file: File) {
                    viewModel.uploadImage(imageType, file.absolutePath)
                }
            })
            .setCropSize(1, 1)
            .init(this)
    }

    override fun initListener() {

    }

}
