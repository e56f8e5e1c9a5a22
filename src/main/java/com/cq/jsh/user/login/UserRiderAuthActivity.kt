/*
 * Screen for filling in and submitting rider verification, driven by UserRiderAuthModel. initViews
 * binds the model, optionally prefills it from a passed UserInfoBean and wires each photo view to
 * the picker. initData observes the model, so each stored URL is drawn into its view and a
 * successful submit leaves the screen. A photo goes from the picker to uploadImage, into a URL
 * field, and back to its view through that field's observer.
 */
package com.cq.jsh.user.login

import android.os.Bundle
import user.binding.UserActivityRiderAuthBinding
import com.common.library.bean.UserInfoBean
import com.common.library.clicklimt.ClickKit
import com.common.library.ui.activity.BaseVmActivity
import com.cq.jsh.user.R
import com.cq.jsh.user.bean.LonginFinishEvent
import org.greenrobot.eventbus.EventBus
import image.ImageLoader
import app.picture.PicturePicker
import router.RouterHelper
import session.SessionHolder
import java.io.File

class UserRiderAuthActivity :
    BaseVmActivity<UserRiderAuthModel, UserActivityRiderAuthBinding>(
        R.layout.user_activity_rider_auth
    ) {

    override fun initData() {
        // Runs when submitResult emits, whatever the value. It records the auth flag in session
        // storage, opens the main route, posts LonginFinishEvent(1) on the default EventBus, and
        // then closes this screen.
        viewModel.getSubmitResult().observe(this) {
            SessionHolder.getStorage().put("isAUth", 1)
            RouterHelper.getInstance().build("/start/main").navigation()
            EventBus.getDefault().post(LonginFinishEvent(1))
            finish()
        }

        // Each URL field is tied to one fixed image view, and this field-to-view pairing must
        // match the upload index that view's click handlers send below.
        viewModel.getIdFrontUrl().observe(this) {
            ImageLoader.load(it, dataBinding.photoSlot1)
        }

        viewModel.getIdBackUrl().observe(this) {
            ImageLoader.load(it, dataBinding.photoSlot2)
        }

        viewModel.getTravelFrontUrl().observe(this) {
            ImageLoader.load(it, dataBinding.photoSlot3)
        }

        viewModel.getTravelBackUrl().observe(this) {
            ImageLoader.load(it, dataBinding.photoSlot4)
        }

        viewModel.getDriveFrontUrl().observe(this) {
            ImageLoader.load(it, dataBinding.photoSlot5)
        }

        viewModel.getDriveBackUrl().observe(this) {
            ImageLoader.load(it, dataBinding.photoSlot6)
        }


        viewModel.getHoldIdUrl().observe(this) {
            ImageLoader.load(it, dataBinding.photoSlot7)
        }

    }

    override fun initData2() {

    }

    /**
     * Opens the picker with a 1:1 crop. When a compressed file comes back, it passes the file's
     * path and the index to uploadImage. The index chooses the model field, not the view.
     */
    fun uploadPhoto(index: Int) {
        PicturePicker.Builder()
            .setResultCallback(object : PicturePicker.CompressCallback {
                override fun onSuccess(file: File) {
                    viewModel.uploadImage(index, file.absolutePath)
                }
            }).setCropSize(1, 1).init(this)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setTitleText("采手认证")
        dataBinding.setViewModel(viewModel)
        // Prefills the form from the "info" extra. The cast throws if the extra is anything but a
        // non-null UserInfoBean. Setting the URL fields feeds the same observers that load
        // uploaded images.
        if (intent.hasExtra("info")) {
            val bean = intent.getSerializableExtra("info") as UserInfoBean
            viewModel.getRiderName().value = bean.rider_name
            viewModel.getIdNo().value = bean.id_card
            viewModel.getAddress().value = bean.address
            viewModel.getIdFrontUrl().value = bean.id_img
            viewModel.getIdBackUrl().value = bean.id_img_back
            viewModel.getTravelFrontUrl().value = bean.travel_img
            viewModel.getTravelBackUrl().value = bean.travel_img_back

            viewModel.getHoldIdUrl().value = bean.hold_id_img
            viewModel.getCarNo().value = bean.car_id
            viewModel.getDriveFrontUrl().value = bean.drive_img
            viewModel.getDriveBackUrl().value = bean.drive_img_back

        }

        // submit does all validation itself, so this handler only forwards the tap.
        ClickKit.addClickListener(dataBinding.submitButton) {
            viewModel.submit()
        }

        // View number and upload index differ. For example, photoSlot5 sends 3, which uploadImage
        // stores in driveFrontUrl, and that field's observer draws it back into photoSlot5. Each B
        // view sends the same index as the slot with its number, and index 5 reaches the hand-held
        // ID field through the else branch.
        ClickKit.addClickListener(dataBinding.photoSlot1) {
            uploadPhoto(1)
        }

        ClickKit.addClickListener(dataBinding.photoSlot1B) {
            uploadPhoto(1)
        }

        ClickKit.addClickListener(dataBinding.photoSlot2) {
            uploadPhoto(2)
        }

        ClickKit.addClickListener(dataBinding.photoSlot2B) {
            uploadPhoto(2)
        }

        ClickKit.addClickListener(dataBinding.photoSlot5) {
            uploadPhoto(3)
        }

        ClickKit.addClickListener(dataBinding.photoSlot3B) {
            uploadPhoto(6)
        }

        ClickKit.addClickListener(dataBinding.photoSlot6) {
            uploadPhoto(4)
        }

        ClickKit.addClickListener(dataBinding.photoSlot4B) {
            uploadPhoto(7)
        }

        ClickKit.addClickListener(dataBinding.photoSlot7) {
            uploadPhoto(5)
        }

        ClickKit.addClickListener(dataBinding.photoSlot3) {
            uploadPhoto(6)
        }

        ClickKit.addClickListener(dataBinding.photoSlot4) {
            uploadPhoto(7)
        }

        ClickKit.addClickListener(dataBinding.photoSlot6B) {
            uploadPhoto(4)
        }

        ClickKit.addClickListener(dataBinding.photoSlot7B) {
            uploadPhoto(5)
        }

    }

}
