/*
 * Empty view model that only backs the rider photo screen's binding.
 */
package com.cq.jsh.user.login

import android.app.Application
import com.common.library.viewModel.BaseViewModel

class UserRiderPhotoInfoModel(application: Application): BaseViewModel(application) {
}
