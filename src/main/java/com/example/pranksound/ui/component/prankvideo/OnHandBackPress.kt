/*
 * Contract for a screen that handles a back press itself.
 */
package com.example.pranksound.ui.component.prankvideo

interface OnHandBackPress {
    fun onBack()
}
