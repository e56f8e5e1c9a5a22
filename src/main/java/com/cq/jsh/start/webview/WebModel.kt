package com.cq.jsh.start.webview

import android.app.Application
import com.common.library.viewModel.BaseViewModel

/** The H5 page's view model: the page needs nothing beyond the base's message streams. */
class WebModel(application: Application) : BaseViewModel(application)
