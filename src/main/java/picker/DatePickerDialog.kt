package picker

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.widget.DatePicker
import com.common.library.R

/** A dialog to pick a day with Android's DatePicker. Months are 1..12 on both sides. */
class DatePickerDialog(context: Context) : AlertDialog(context) {
    private val picker = DatePicker(context)
    private val wheelLayout = WheelLayout(picker)
    private var listener: OnDatePickListener? = null
    private var lastYear = picker.year
    private var lastMonth = picker.month

    fun interface OnDatePickListener {
        fun onDatePicked(year: Int, month: Int, day: Int)
    }

    /** The picker's linkage: with reset on, changing the year or month starts the lower fields over at 1. */
    class WheelLayout(private val picker: DatePicker) {
        private var resetWhenLinkage = true

        fun setResetWhenLinkage(reset: Boolean) {
            resetWhenLinkage = reset
        }

        internal fun onChanged(oldYear: Int, oldMonth: Int, year: Int, month: Int, day: Int) {
            if (!resetWhenLinkage || day == 1) return
            if (year != oldYear) picker.updateDate(year, 0, 1)
            else if (month != oldMonth) picker.updateDate(year, month, 1)
        }
    }

    init {
        setView(picker)
        picker.setOnDateChangedListener { _, year, month, day ->
            val oldYear = lastYear
            val oldMonth = lastMonth
            lastYear = year
            lastMonth = month
            wheelLayout.onChanged(oldYear, oldMonth, year, month, day)
        }
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.utils_ok)) { _, _ ->
            listener?.onDatePicked(picker.year, picker.month + 1, picker.dayOfMonth)
        }
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.utils_cancel)) { _, _ -> }
    }

    fun setDefaultDate(year: Int, month: Int, day: Int) {
        lastYear = year
        lastMonth = month - 1
        picker.updateDate(year, month - 1, day)
    }

    fun setOnDatePickListener(l: OnDatePickListener) {
        listener = l
    }

    fun getWheelLayout() = wheelLayout
}
