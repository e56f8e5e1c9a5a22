package app.navigation

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan

/** Styled text: a coloured range, a clickable range. */
object SpanHelper {

    /** The text with [start, end) drawn in the colour. */
    fun setSpsColor(text: CharSequence, color: Int, start: Int, end: Int): SpannableString =
        SpannableString(text).apply { setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

    /** The text with [start, end) answering taps through the span (the TextView needs LinkMovementMethod); no span, no taps. */
    fun setClickText(text: CharSequence?, start: Int, end: Int, span: ClickableSpan?): SpannableString =
        SpannableString(text ?: "").apply { span?.let { setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) } }
}
