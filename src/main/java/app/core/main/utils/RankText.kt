@file:JvmName("RankText")

package app.core.main.utils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan

/** The text as an emphasised link-like label: bold and underlined, e.g. "现在就去". */
fun String.convert2Rank(): CharSequence {
    val text = SpannableString(this)
    text.setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text.setSpan(UnderlineSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return text
}
