/*
 * Logs a named analytics event with no parameters, through the application instance that App
 * holds.
 */
package com.example.pranksound.utils

import com.example.pranksound.App
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Top level, so activities, fragments, dialogs and ad callbacks call it alike; the application
 * context comes from App. Nothing is logged before App.onCreate has run.
 */
fun logFirebaseEvent(name: String) {
    val context = App.instance ?: return
    FirebaseAnalytics.getInstance(context).logEvent(name, null)
}
