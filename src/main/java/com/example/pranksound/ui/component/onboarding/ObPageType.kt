/*
 * Marks whether an onboarding page shows its image or a full-screen ad.
 */
package com.example.pranksound.ui.component.onboarding

enum class ObPageType {
    NORMAL,
    FULLSCREEN_ADS,
}
