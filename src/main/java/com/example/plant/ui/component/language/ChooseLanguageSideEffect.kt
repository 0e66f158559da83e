/*
 * Carries the language code that the screen should apply after saving.
 */
package com.example.plant.ui.component.language

sealed class ChooseLanguageSideEffect {
    class ChooseLanguage(val code: String) : ChooseLanguageSideEffect()
}
