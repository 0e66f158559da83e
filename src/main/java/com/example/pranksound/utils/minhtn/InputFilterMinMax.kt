/*
 * Checks the text that an edit would produce rather than the typed characters alone.
 */
package com.example.pranksound.utils.minhtn

import android.text.InputFilter
import android.text.Spanned

/** Accepts an edit only when the whole field stays empty or a number in min..max. */
class InputFilterMinMax(private val min: Int, private val max: Int) : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // This is the field as it would read after the edit. With "12" and "3" typed at the end it
        // gives "123", which is refused for 1..100, since "" drops the edit and null keeps it.
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        if (result.isEmpty()) return null
        val value = result.toIntOrNull()
        return if (value != null && value in min..max) null else ""
    }
}
