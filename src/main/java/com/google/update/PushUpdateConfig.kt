/*
 * Reads an update descriptor stored as JSON under a remote-config key and compares it with the
 * running app's version code. A forced update applies when the descriptor is marked required and
 * lists that version code; otherwise an optional update applies when its version code is higher.
 * Each case goes to the caller's callback when one is given, or else to a built-in dialog or
 * bottom sheet. The bottom sheet's button leads to linkToStore.
 */
package com.google.update

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.google.gson.Gson
import com.google.remoteconfig.RemoteConfigManager
import com.google.update.callback.PushUpdateCallback
import com.proxglobal.proxads.R

class PushUpdateConfig {
    /**
     * Remote-config key whose string value show parses as ConfigUpdateVersion; the shared instance
     * keeps it for every later show call.
     */
    private var keyConfig = "config_update_version"

    fun setKeyConfig(keyConfig: String) {
        this.keyConfig = keyConfig
    }


    companion object {
        private const val TAG = "PushUpdateConfig"
        const val PREF_RATE = "PREF_RATE"

        private var instance: PushUpdateConfig? = null

        @JvmStatic
        fun getInstance(): PushUpdateConfig {
            if (instance == null) {
                synchronized(PushUpdateConfig::class.java) {
                    if (instance == null) {
                        instance = PushUpdateConfig()
                    }
                }
            }
            return instance!!
        }
    }


    fun show(
        activity: AppCompatActivity,
        appVersionCode: Int,
        iconAppId: Int,
        appName: String,
        callback: PushUpdateCallback? = null
    ) {
        try {
            val json =
                RemoteConfigManager.getInstance().getFirebaseRemoteConfig().getString(keyConfig)

            // Any failure to read or parse the config lands in the catch below, so nothing is
            // shown and no callback runs.
            val configUpdateVersion: ConfigUpdateVersion =
                Gson().fromJson(json, ConfigUpdateVersion::class.java)

            // Example: versionCodeRequired [12, 15] with appVersionCode 15 matches the second
            // entry; with 14 nothing matches, and neither a prompt nor onNull follows.
            if (configUpdateVersion.isRequired == true && configUpdateVersion.versionCodeRequired != null) {
                for (i in 0 until configUpdateVersion.versionCodeRequired!!.size) {
                    if (configUpdateVersion.versionCodeRequired!![i] == appVersionCode) {
                        // The built-in dialog runs only when the safe call yields null, as it does
                        // with no callback; its return ends the scan at the first match.
                        callback?.onRequireUpdateConfig(configUpdateVersion) ?: run {
                            UpdateDialog(iconAppId, appName).showDialog(
                                activity.supportFragmentManager,
                                configUpdateVersion
                            )
                            return
                        }
                    }
                }
            } else if (configUpdateVersion.status != false) {
                configUpdateVersion.versionCode?.let {
                    // Example: remote versionCode 20 against app 18 offers the update; 20 or
                    // higher in the app does nothing.
                    if (it > appVersionCode) {
                        callback?.onOptionsUpdateConfig(configUpdateVersion) ?: run {
                            showBottomSheetUpdate(activity, iconAppId, appName, configUpdateVersion)
                        }
                    }
                }
            } else callback?.onNull()
        } catch (e: Exception) {
            Log.d(TAG, "Exception: ${e.message}")
        }
    }

    private fun showBottomSheetUpdate(
        activity: Activity,
        iconAppId: Int,
        appName: String,
        configUpdateVersion: ConfigUpdateVersion
    ) {
        MaterialDialog(activity, BottomSheet(LayoutMode.WRAP_CONTENT)).show {
            // The layout must be added before the findViewById calls below, which look up its
            // views.
            view.contentLayout.addCustomView(R.layout.bottom_remote_update, null, false, false)

            findViewById<TextView>(R.id.bru_title).text =
                configUpdateVersion.title
            findViewById<TextView>(R.id.bru_version_name).text =
                configUpdateVersion.versionName
            findViewById<TextView>(R.id.bru_message).text =
                configUpdateVersion.message
            findViewById<ImageView>(R.id.bru_icon)
                .setBackgroundResource(iconAppId)
            findViewById<TextView>(R.id.bru_app_title).text = appName

            findViewById<Button>(R.id.bru_update).setOnClickListener {
                linkToStore(activity, configUpdateVersion.newPackage)
                this.cancel()
            }
        }
    }

    fun linkToStore(activity: Activity, packageTarget: String) {
        // Sets PREF_RATE to true in a preferences file of the same name before leaving the app;
        // apply writes in the background.
        val storePref = activity.getSharedPreferences(PREF_RATE, AppCompatActivity.MODE_PRIVATE)
        val editor = storePref.edit()
        editor.putBoolean(PREF_RATE, true)
        editor.apply()
        // An empty target opens this app's own listing.
        val appPackageName =
            if (packageTarget == "") activity.packageName else packageTarget
        try {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            // When no app handles the market scheme, the same package is opened as a web store
            // page; a failure here is not caught.
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        "https://play.google.com/store/apps/details?id=$appPackageName"
                    )
                )
            )
        }
    }
}
