/*
 * Enumerates four ad load states: none, loading, loaded and error.
 */
package com.master.timewarp.tanhx

enum class StateAds {
    None,
    Loading,
    Loaded,
    Error
}
