// Stand-in for the maker's consent (CMP) library (com.consent.ConsentManager): no consent form is
// shown and nothing is stored, so request answers at once that ads may be requested.
package com.consent

import android.app.Activity

class ConsentManager(private val activity: Activity) {
    /** Forgets an earlier answer; this stand-in stores none. */
    fun reset() {}

    /** Calls back at once with canRequestAds = true, as when no consent is required. */
    fun request(onDone: (canRequestAds: Boolean) -> Unit) {
        onDone(true)
    }
}
