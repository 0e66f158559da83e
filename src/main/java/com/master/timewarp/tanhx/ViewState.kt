/*
 * Enumerates three view states: normal, full ad shown, or ad failed.
 */
package com.master.timewarp.tanhx

enum class ViewState {
    NORMAL,
    ADS_FULL,
    ADS_FAILED
}
