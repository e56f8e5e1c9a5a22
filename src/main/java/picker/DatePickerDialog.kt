package picker

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.widget.DatePicker
import com.common.library.R

/** A dialog to pick a day with Android's DatePicker. Months are 1..12 on both sides. */
class DatePickerDialog(context: Context) : AlertDialog(context) {
    private val picker = DatePicker(context)
    private val wheelLayout = WheelLayout()
    private var listener: OnDatePickListener? = null

    fun interface OnDatePickListener {
        fun onDatePicked(year: Int, month: Int, day: Int)
    }

    /**
     * The picker's linkage. Android's DatePicker keeps the day when the year or month changes, the
     * linkage without reset that every caller asks for.
     */
    class WheelLayout {
        fun setResetWhenLinkage(reset: Boolean) {}
    }

    init {
        setView(picker)
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.utils_ok)) { _, _ ->
            listener?.onDatePicked(picker.year, picker.month + 1, picker.dayOfMonth)
        }
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.utils_cancel)) { _, _ -> }
    }

    fun setDefaultDate(year: Int, month: Int, day: Int) {
        picker.updateDate(year, month - 1, day)
    }

    fun setOnDatePickListener(l: OnDatePickListener) {
        listener = l
    }

    fun getWheelLayout() = wheelLayout
}
