package livedata

import androidx.lifecycle.MutableLiveData

/** Observable text, e.g. a form field or a message for the view. */
open class StringLiveData : MutableLiveData<String>()

/** Observable number, e.g. a progress or a countdown. */
open class IntLiveData(value: Int = 0) : MutableLiveData<Int>(value)

/** Observable flag; BaseViewModel uses it as its event stream. */
open class BooleanObservable : MutableLiveData<Boolean>()
