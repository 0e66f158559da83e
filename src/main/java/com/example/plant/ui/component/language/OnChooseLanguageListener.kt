/*
 * Callback that reports when the user has chosen a language.
 */
package com.example.plant.ui.component.language

interface OnChooseLanguageListener {
    fun onChooseLanguage()
}
