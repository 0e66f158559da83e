/*
 * Starts activities from a Context in three ways: a typed launch with an intent-setup block, a
 * view intent for a Uri, and sharing the app's store link to one app or through the system
 * chooser.
 */
package com.example.pranksound.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.example.pranksound.BuildConfig

object ContextExt {
    /**
     * block runs on the explicit intent before the launch, so extras and flags are set there.
     */
    fun Context.startActivity(cls: Class<*>, block: Intent.() -> Unit) {
        startActivity(Intent(this, cls).apply(block))
    }
}

fun Uri.openInBrowser(context: Context) {
    context.startActivity(Intent(Intent.ACTION_VIEW, this))
}

/**
 * Built fresh on each call, so the package that shareToApp sets never reaches the chooser intent.
 */
private fun shareAppIntent(): Intent = Intent(Intent.ACTION_SEND).apply {
    type = "text/plain"
    putExtra(
        Intent.EXTRA_TEXT,
        "https://play.google.com/store/apps/details?id=${BuildConfig.APPLICATION_ID}"
    )
}

/** Shares the app's store link to the app with package pkg, or through the chooser when it is not installed. */
fun Context.shareToApp(pkg: String) {
    try {
        startActivity(shareAppIntent().setPackage(pkg))
    } catch (e: ActivityNotFoundException) {
        shareToOtherApps()
    }
}

fun Context.shareToOtherApps() {
    startActivity(Intent.createChooser(shareAppIntent(), null))
}
