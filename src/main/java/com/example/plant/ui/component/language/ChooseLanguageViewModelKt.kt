@file:JvmName("ChooseLanguageViewModelKt")

package com.example.plant.ui.component.language

import com.example.plant.ui.component.language.ChooseLanguageActivity.LanguageWrapper
import com.example.pranksound.R

import java.util.Locale

/**
 * Unknown codes fall back to the English title and flag. countryCode keeps the real code, so
 * selection matching still compares against the actual language.
 */
fun Locale.toLanguageWrapper(): LanguageWrapper {
    fun toStringId(code: String) = when (code) {
        "en" -> R.string.english
        "fr" -> R.string.france
        "vi" -> R.string.vietnamese
        "in" -> R.string.indonesian
        "es" -> R.string.spainsh
        "hi" -> R.string.hindi
        "pt" -> R.string.portugese_br
        else -> R.string.english
    }

    fun toFlagRes(code: String) = when (code) {
        "en" -> R.drawable.flag_english
        "fr" -> R.drawable.flag_frence
        "vi" -> R.drawable.flag_vietnamese
        "in" -> R.drawable.flag_indo
        "es" -> R.drawable.flag_es
        "hi" -> R.drawable.flag_hindi
        "pt" -> R.drawable.flag_por
        else -> R.drawable.flag_english
    }

    return LanguageWrapper(
        flag = toFlagRes(language),
        countryName = toStringId(language),
        countryCode = language,
    )
}
