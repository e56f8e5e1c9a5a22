/*
 * Shows the order pages in a ViewPager2 with six tabs. Each page is a separate instance of the
 * same routed fragment, told apart by "state" and "index" arguments. Selecting a tab posts an
 * OrderNavEvent with its position on EventBus. The call button loads customers, and the observer
 * then asks for CALL_PHONE and dials the first customer, or offers the settings screen if the
 * permission is denied. The map button routes to the order map.
 */
package com.cq.jsh.start.main.ui.dashboard

import android.Manifest
import android.os.Bundle
import android.util.Log
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.navigation.StringUtils
import base.BaseBindingFragment
import com.common.library.clicklimt.ClickKit
import com.common.library.dialog.BaseCenterHintDialog
import com.cq.jsh.shop.net.entities.OrderNavEvent
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.jsh.transfer.horseman.R
import startbinding.StartFragmentDashboardBinding
import org.greenrobot.eventbus.EventBus
import permissionrequest.PermissionRequest
import permissionrequest.PermissionResultCallback
import popup.Popups
import router.RouterHelper

class DashboardFragment : BaseBindingFragment<DashboardViewModel, StartFragmentDashboardBinding>(R.layout.start_fragment_dashboard) {
    /**
     * Holds the six page instances. The adapter hands out these exact objects, so their order must
     * match titles.
     */
    val fragments = mutableListOf<Fragment>()
    override fun setupViews(savedInstanceState: Bundle?) {
        dataBinding.setViewModel(viewModel)
        // Parallel to fragments: position n's title labels fragments[n].
        val titles = mutableListOf("全部", "待取货", "配送中", "已完成","订单增单","增单减单")
        // The cast assumes the status bar view sits in a LinearLayout. Its height is set to the
        // system status bar height.
        val layoutParams = dataBinding.statusBarView.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = ImmersionBar.getStatusBarHeight(this)
        dataBinding.statusBarView.setLayoutParams(layoutParams)
        // Six separate navigation calls give six separate instances of one route; only the
        // arguments set below tell them apart.
        var  fragment1= RouterHelper.getInstance().build("/shop/order_onhome").navigation() as Fragment
        var   fragment11= RouterHelper.getInstance().build("/shop/order_onhome").navigation() as Fragment
        var  fragment2= RouterHelper.getInstance().build("/shop/order_onhome").navigation() as Fragment
        var   fragment3= RouterHelper.getInstance().build("/shop/order_onhome").navigation() as Fragment
        var   fragment4= RouterHelper.getInstance().build("/shop/order_onhome").navigation() as Fragment
        var   fragment5= RouterHelper.getInstance().build("/shop/order_onhome").navigation() as Fragment
        fragments.apply {
            // "state" values run 0, 4, 5, 6, 15, 16 across the six pages, and "index" is each
            // page's position 0 to 5.
            add(fragment1.apply {
                val bundle = Bundle().apply {
                    putInt("state", 0) // 订单状态
                    putInt("index", 0)  //  当前Fragment
                }
                arguments = bundle
            })
            add(fragment11.apply {
                val bundle = Bundle().apply {
                  putInt("state", 4) // 订单状态
                    putInt("index", 1)  //  当前Fragment
                }
                arguments = bundle
                }
            )
            add(fragment2.apply {
                val bundle = Bundle().apply {
                    putInt("state", 5) // 订单状态
                    putInt("index", 2)  //  当前Fragment
                }
                arguments = bundle
            })
            add(fragment3.apply {
                val bundle = Bundle().apply {
                  putInt("state", 6) // 订单状态
                    putInt("index", 3)  //  当前Fragment
                }
                arguments = bundle
            })
            add(fragment4.apply {
                val bundle = Bundle().apply {
                    putInt("state", 15) // 订单状态
                    putInt("index", 4)  //  当前Fragment
                }
                arguments = bundle
            })
            add(fragment5.apply {
                val bundle = Bundle().apply {
                  putInt("state", 16) // 订单状态
                    putInt("index", 5)  //  当前Fragment
                }
                arguments = bundle
            })

        }
        // createFragment returns the prebuilt instance for a position instead of creating a new
        // one. FragmentStateAdapter(this) ties the pages to this fragment's child manager and
        // lifecycle.
        dataBinding.viewPager.setAdapter(object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragments.size
            }
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        })
        // The mediator labels each tab from titles[position] and keeps the tab and page selection
        // in step once attached.
        TabLayoutMediator(
            dataBinding.tabLayout,
            dataBinding.viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            tab.setText(
                titles[position]
            )
        }.attach()
        // Only onTabSelected acts, so reselecting the current tab posts nothing.
        dataBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
            override fun onTabSelected(tab: TabLayout.Tab?) {
                Log.e("shit", "onTabSelected: "+dataBinding.tabLayout.selectedTabPosition )
                // Posts the tab position, 0 to 5. The !! throws if the tab is null.
                EventBus.getDefault().post(OrderNavEvent(tab?.position!!))
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })
        // The customer list arrives through the customers observer below, not here.
        ClickKit.addClickListener(dataBinding.callButton) {
            viewModel.loadCustomers()
        }
        ClickKit.addClickListener(dataBinding.mapButton) {
            RouterHelper.getInstance().build("/shop/order_map").navigation()
        }
        // Only the first customer's phone is dialed, and an empty list does nothing. Permission is
        // requested again on every emission.
        viewModel.customers.observe(this) { list ->
            if (list.isNotEmpty() && list.size > 0) {
                PermissionRequest.with(this).permission(Manifest.permission.CALL_PHONE)
                    .request(object : PermissionResultCallback {
                        override fun onGranted(
                            permissions: List<String>,
                            all: Boolean,
                        ) {
                            StringUtils.callPhone(requireContext(), list[0].phone)
                        }

                        // After the base handling, a dialog offers to open the app's settings. The
                        // never flag is not read here.
                        override fun onDenied(
                            permissions: List<String>,
                            never: Boolean,
                        ) {
                            super.onDenied(permissions, never)

                            Popups.Builder(requireContext())
                                .custom(
                                    BaseCenterHintDialog(
                                        requireContext(),
                                        "权限已被您拒绝，请去应用页面设置？",
                                        confirmText = "去设置",
                                        onConfirm = {
                                            PermissionRequest.openSettings(requireActivity())
                                        },
                                    ),
                                )
                                .show()
                        }
                    })
            }
        }
    }

    /**
     * No work here, nor in onEnter or onExit: everything is wired up in setupViews.
     */
    override fun loadData() {


    }

    override fun onEnter() {
    }

    override fun onExit() {
    }
}
