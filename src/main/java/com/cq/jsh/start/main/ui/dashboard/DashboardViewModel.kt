/*
 * Holds a customer list for observers: loadCustomers sends the fetch through RequestHelper with a
 * loading message, and the success callback publishes the returned list to customers.
 */
package com.cq.jsh.start.main.ui.dashboard

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.common.library.viewModel.BaseViewModel
import com.cq.jsh.user.bean.AppCustomer
import api.ApiClientHolder
import request.RequestHelper

class DashboardViewModel(application: Application) :
    BaseViewModel(application) {

    val customers = MutableLiveData<List<AppCustomer>>()

    fun loadCustomers() {
        RequestHelper.request(this, { ApiClientHolder.service.fetchCustomers() }, { list ->
            customers.value = list
        }, loadingMessage = "加载...")
    }
}
