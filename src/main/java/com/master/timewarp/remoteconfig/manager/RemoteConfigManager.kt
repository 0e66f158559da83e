/*
 * Fetches remote config and copies ad and UI settings from it into this singleton's public fields.
 * Until init's fetch succeeds, the fields keep their declared values, which are also registered as
 * remote defaults. Work passed to addOnFetchSuccessListener before the fetch completes waits in a
 * queue that the fetch listeners drain on an IO coroutine. Ad lookups parse config_ads_14 again on
 * each call.
 */
package com.master.timewarp.remoteconfig.manager

import android.util.Log
import com.example.plant.utils.minhtn.SharePreferenceExt
import com.example.pranksound.ads.AdsConfig
import com.example.pranksound.data.dto.config.CMPModel
import com.example.pranksound.data.dto.config.PushUpdate
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

object RemoteConfigManager {
    const val KEY_CONFIG_ADS = "config_ads"
    private val remoteConfig = FirebaseRemoteConfig.getInstance()
    @Volatile
    private var isFetchSuccess = false

    fun init() {
        // A minimum interval of 0 makes every init fetch from the server instead of reusing a
        // cached result.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setFetchTimeoutInSeconds(120)
            .setMinimumFetchIntervalInSeconds(0)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        // Keys the fetched config lacks keep the local defaults below.
        remoteConfig.setDefaultsAsync(
            mapOf(
                "config_show_iap_after_splash" to isShowIAPAfterSplash,
                "delay_next_screen" to delayNextScreen,
                "reload_banner" to reloadBanner,
                "is_show_ads_close" to isShowAdsClose
            )
        )
        remoteConfig
            .fetchAndActivate()
            .addOnCompleteListener {
                // Set on completion whether or not the fetch succeeded; on failure the failure
                // listener drains the queue instead.
                isFetchSuccess = true
                if (it.isSuccessful) {
                    handleConfigValues()
                    runPendingTasks()
                }
            }
            .addOnFailureListener {
                Log.d("RemoteConfig", "Fetch failed")
                runPendingTasks()
                it.printStackTrace()
            }
    }

    fun addOnFetchSuccessListener(listener: Runnable) {
        if (isFetchSuccess) {
            // Listeners added after completion run at once, on an IO thread rather than the
            // caller's.
            CoroutineScope(Dispatchers.IO).launch {
                listener.run()
            }
        } else {
            pendingOnSuccessTask.add(listener)
            // A fetch that completed between the check and the add has drained the queue already.
            if (isFetchSuccess) runPendingTasks()
        }
    }

    private val pendingOnSuccessTask = ConcurrentLinkedQueue<Runnable>()

    private fun runPendingTasks() {
        CoroutineScope(Dispatchers.IO).launch {
            // poll can still return null if another drain took the last item after the check,
            // hence the safe call.
            while (pendingOnSuccessTask.isNotEmpty()) {
                val runnable = pendingOnSuccessTask.poll()
                runnable?.run()
            }

        }
    }

    var isShowInterSplash = false

    @JvmStatic
    var isShowInterHighSplash = false
    /**
     * Evaluated once, from two false values, so it stays false until handleConfigValues reassigns
     * it.
     */
    var isShowInterSplashOrHigh = isShowInterHighSplash || isShowInterSplash
    var isShowOpenSplash = true
    var isShowAds = true
    var isShowAdsClose = true
    var delayNextScreen = 3000L
    var reloadBanner = 3000L
    var isShowIAPAfterSplash = true
    private fun handleConfigValues() {
        // Steps run in order and stop at the first exception; an empty config_ads_14 makes
        // JSONObject throw at once, leaving every field unchanged.
        try {

            val configAdsJson = remoteConfig.getString("config_ads_14")
            isShowAds = JSONObject(configAdsJson).optBoolean("status", false)

            // Example: status true, splash_inter true, splash_inter_high false gives
            // isShowInterSplashOrHigh true and isShowOpenSplash false; status false makes all four
            // flags false.
            isShowInterHighSplash = getStatusForIdShowAds(
                configAdsJson,
                "splash_inter_high",
                "interstitials"
            ) && isShowAds
            isShowInterSplash =
                getStatusForIdShowAds(
                    configAdsJson,
                    "splash_inter",
                    "interstitials"
                ) && isShowAds

            isShowInterSplashOrHigh = isShowInterHighSplash || isShowInterSplash
            isShowOpenSplash = isShowInterSplashOrHigh.not() && isShowAds
            isShowIAPAfterSplash = remoteConfig.getBoolean("config_show_iap_after_splash")
            SharePreferenceExt.setShowIAPAfterSplash(isShowIAPAfterSplash)
            delayNextScreen = remoteConfig.getLong("delay_next_screen")
            reloadBanner = remoteConfig.getLong("reload_banner")
            isShowAdsClose = remoteConfig.getBoolean("is_show_ads_close")
            Hawk.put(
                "CMP",
                Gson().fromJson(remoteConfig.getString("CMP"), CMPModel::class.java)
            )
            val pushUpdateString: String = remoteConfig.getString("config_update_version")
            // An empty string leaves the previously stored push update in place.
            if (pushUpdateString.isNotEmpty()) {
                val pushUpdateModel =
                    Gson().fromJson(pushUpdateString, PushUpdate::class.java)
                SharePreferenceExt.pushUpdate = pushUpdateModel
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns id_admob of the last opens entry whose id matches, or null when opens is disabled,
     * nothing matches, that entry is disabled or parsing fails.
     */
    fun getOpenAdsID(idShowAds: String): String? {
        return try {
            val adsConfig = Gson().fromJson(
                remoteConfig.getString("config_ads_14"),
                AdsConfig::class.java
            )
            if (adsConfig.opens.status.not()) {
                return null
            }
            adsConfig.opens.values
                .findLast { it.id_show_ads == idShowAds }
                ?.takeIf { it.status }
                ?.id_ads?.id_admob
        } catch (e: Exception) {
            null
        }
    }

    @Throws(JSONException::class)
    fun getStatusForIdShowAds(
        jsonString: String,
        targetId: String,
        targetType: String
    ): Boolean {
        val jsonObject = JSONObject(jsonString)
        val idsArray = jsonObject
            .optJSONObject(targetType)
            ?.optJSONArray("values")
            ?: return false

        // Here the first matching entry decides; a missing section, values array or match gives
        // false.
        for (i in 0 until idsArray.length()) {
            val current = idsArray.optJSONObject(i)
            if (current?.optString("id_show_ads") == targetId) {
                return current.optBoolean("status", false)
            }
        }

        return false
    }
}
