/*
 * Shows the signed-in user's avatar, masked phone and order counts. The fragment binds its view
 * model and pushes the title below the status bar. It starts the loads in loadData and
 * loadOrderStat, and redraws the views through LiveData observers set up in observeData. Each user
 * info result is also saved to SessionHolder.
 */
package com.cq.jsh.start.main.ui.notifications

import app.navigation.StringUtils
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.library.bean.UserInfoBean
import com.cq.jsh.user.bean.OrderStatBean
import com.gyf.immersionbar.ImmersionBar
import com.jsh.transfer.horseman.R
import image.ImageLoader
import session.SessionHolder
import u3.NotificationsBinding
import base.BaseBindingFragment

class NotificationsFragment :
    BaseBindingFragment<NotificationsViewModel, NotificationsBinding>(R.layout.start_fragment_notifications) {

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        // The top margin equals the status bar height so the title clears the status bar. The
        // params are assigned back so the new margin takes effect.
        val lp = binding.titleLayout.layoutParams as ConstraintLayout.LayoutParams
        lp.setMargins(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        binding.titleLayout.layoutParams = lp
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .keyboardEnable(true)
            .init()
    }

    override fun loadData() {
        viewModel.loadUserInfo()
    }

    override fun loadOrderStat() {
        viewModel.loadOrderStat()
    }

    override fun observeData() {
        // Observers use the fragment as lifecycle owner, so updates are delivered only while it is
        // active and are removed with it.
        viewModel.userInfoLiveData.observe(this) {
            updateUserInfo(it)
        }
        viewModel.orderStatLiveData.observe(this) {
            updateOrderStat(it)
        }

    }

    private fun updateUserInfo(bean: UserInfoBean?) {
        // A null bean is ignored, so the last avatar and phone stay on screen and nothing is
        // written to the session.
        if (bean == null) {
            return
        }
        ImageLoader.load(bean.header, binding.avatar)
        binding.phone.text = StringUtils.maskPhone(bean.phone)
        SessionHolder.saveUser(bean)
    }
    private fun updateOrderStat(bean: OrderStatBean) {
        // The three counts are shown exactly as the bean holds them, with no formatting or
        // defaults.
        binding.tvTakeOrder.text = bean.take_order
        binding.tvDeliveryOrder.text = bean.delivery_order
        binding.tvCompleteOrder.text = bean.complete_order
    }
}
