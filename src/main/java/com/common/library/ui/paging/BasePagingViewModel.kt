package com.common.library.ui.paging

import android.app.Application
import com.common.library.viewModel.BaseViewModel

/** View model of a paging list screen whose items are of type [T]; the subclass pages them from its source. */
abstract class BasePagingViewModel<T>(application: Application) : BaseViewModel(application)
