/*
 * An empty view model that only fills the navigation activity's BaseVmActivity type parameter.
 */
package com.cq.jsh.shop.net.nav

import android.app.Application
import com.common.library.viewModel.BaseViewModel

class OrderNaviMapModel(application: Application) : BaseViewModel(application) {
}
