/*
 * Builds the state for the language picker: an ordered list of language entries and the currently
 * chosen locale, both exposed as LiveData. The list order is fixed once in init, based on the
 * stored or system language. Each selection rewrites the selected flags in the list. Saving
 * persists the chosen code and emits a ChooseLanguage side effect for the screen to act on.
 */
package com.example.plant.ui.component.language

import android.content.res.Resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.plant.ui.component.language.ChooseLanguageActivity.LanguageWrapper
import com.example.plant.utils.minhtn.SharePreferenceExt
import com.example.pranksound.R
import com.example.pranksound.utils.asLiveData
import com.example.pranksound.utils.mutableLiveDataOf

import java.util.Locale

import kotlinx.coroutines.launch

class ChooseLanguageViewModel : ViewModel() {

    private val _currentLanguage: MutableLiveData<Locale?>
    var currentLanguage: LiveData<Locale?>

    private val _languageWrappers: MutableLiveData<List<LanguageWrapper>>
    val languageWrapper: LiveData<List<LanguageWrapper>>

    var sideEffect: MutableLiveData<ChooseLanguageSideEffect?> = mutableLiveDataOf(null)
    var isChangeLanguageBefore = false

    init {
        // Starts as null when no code is stored, so nothing is selected on first launch. Otherwise
        // it holds the stored code, because getCurrentDeviceLanguage returns the stored code
        // first.
        _currentLanguage = MutableLiveData(
            if (SharePreferenceExt.currentLanguageCode.isBlank()) null
            else getCurrentDeviceLanguage()
        )
        currentLanguage = _currentLanguage.asLiveData()

        // Danh sách ngôn ngữ mặc định bạn muốn sắp xếp
        val defaultLanguages = listOf("hi", "pt", "es", "in", "vi")

        // Sắp xếp và danh sách lên đầu
        val sortedLanguage = mutableListOf<Locale>()
        val added = mutableSetOf<String>()
        // Uses the stored code when one exists, otherwise the first system locale.
        val deviceLanguage = getCurrentDeviceLanguage().language
        // The added set drops duplicates, so a code already placed by the when branch is skipped
        // by the later pass over defaultLanguages.
        fun addLocale(code: String) {
            if (added.add(code)) {
                sortedLanguage.add(Locale(code))
            }
        }

        // Example orders: device fr gives pt, en, fr, hi, es, in, vi. Device en gives fr, hi, en,
        // pt, es, in, vi. Device de gives fr, en, de, hi, pt, es, in, vi, and de is shown with the
        // English name and flag.
        when (deviceLanguage) {
            "fr" -> {
                addLocale("pt")
                addLocale("en")
                addLocale("fr")
            }

            "en" -> {
                addLocale("fr")
                defaultLanguages.firstOrNull { it != "fr" && it != "en" }?.let { addLocale(it) }
                addLocale("en")
            }

            else -> {
                addLocale("fr")
                addLocale("en")
                addLocale(deviceLanguage)
            }
        }

        // Thêm các ngôn ngữ mặc định khác (hi, pt, es, in, vi)
        defaultLanguages.forEach(::addLocale)
        _languageWrappers = MutableLiveData(sortedLanguage.map { it.toLanguageWrapper() })
        languageWrapper = _languageWrappers

        updateListLanguage()
    }

    /**
     * Records that a change happened, sets the chosen locale and refreshes the selected flags.
     * Nothing is persisted until onClickSave.
     */
    fun onLanguageSelected(code: String) {
        viewModelScope.launch {
            if (!isChangeLanguageBefore) {
                isChangeLanguageBefore = true
            }
            _currentLanguage.value = Locale(code)
            updateListLanguage()
        }
    }

    fun onClickSave() {
        // Does nothing while no language is chosen.
        _currentLanguage.value?.apply {
            SharePreferenceExt.currentLanguageCode = language
            sideEffect.postValue(ChooseLanguageSideEffect.ChooseLanguage(language))
        }
    }

    /**
     * Rebuilds every entry with isSelected true only where its code equals the current language,
     * so a null current language clears every mark. postValue applies the new list later on the
     * main thread.
     */
    private fun updateListLanguage() {
        val updatedList = mutableListOf<LanguageWrapper>()
        _languageWrappers.value?.forEach {
            val isSelected = it.countryCode == _currentLanguage.value?.language
            updatedList.add(it.copy(isSelected = isSelected))
        }

        _languageWrappers.postValue(updatedList)
    }

    private fun getCurrentDeviceLanguage(): Locale {
        val storedCode = SharePreferenceExt.currentLanguageCode
        return if (storedCode.isNotBlank()) {
            Locale(storedCode)
        } else {
            Resources.getSystem().configuration.locales[0]
        }
    }

    /**
     * True once a code is stored or the user picks a language.
     */
    fun isSelectedLanguage() = _currentLanguage.value != null
}

fun Locale.toLanguageWrapper(): LanguageWrapper {
    // Codes outside the seven handled here fall back to the English label and flag.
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
