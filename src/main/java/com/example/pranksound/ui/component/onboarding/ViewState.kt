/*
 * Three display states: normal content, a full-screen ad, or a failed ad load.
 */
package com.example.pranksound.ui.component.onboarding

enum class ViewState {
    NORMAL,
    ADS_FULL,
    ADS_FAILED
}
