package com.common.library.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import livedata.BooleanObservable
import livedata.StringLiveData

/**
 * Base for view models, giving each two string streams and one boolean event stream.
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    val primaryData = StringLiveData()
    val secondaryData = StringLiveData()
    val eventData = BooleanObservable()

    /** primaryData under the names some view models use for their messages. */
    val message: StringLiveData get() = primaryData
    val primaryError: StringLiveData get() = primaryData

}
