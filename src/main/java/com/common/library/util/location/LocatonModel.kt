/*
 * Android view model for location, adding nothing to BaseViewModel.
 */
package com.common.library.util.location

import android.app.Application
import com.common.library.viewModel.BaseViewModel

class LocatonModel(application: Application) : BaseViewModel(application)
