/*
 * Listener for update-config results: two methods receive a ConfigUpdateVersion, while onNull
 * takes nothing.
 */
package com.google.update.callback

import com.google.update.ConfigUpdateVersion

interface PushUpdateCallback {
    fun onRequireUpdateConfig(configUpdateVersion: ConfigUpdateVersion)
    fun onOptionsUpdateConfig(configUpdateVersion: ConfigUpdateVersion)
    fun onNull()
}
