// Stand-in for the maker's ad SDK entry point (com.proxglobal.ads.AdsUtils): no ad is ever served.
// Every load ends in onLoadFailed and every show in onShowFailed, posted on the main thread as the
// SDK calls back, so each flow of the app goes on as it does when no ad fills.
package com.proxglobal.ads

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.google.ads.pro.base.BannerAds
import com.google.ads.pro.base.NativeAds
import com.google.ads.pro.callback.LoadAdsCallback
import com.google.ads.pro.callback.ShowAdsCallback

object AdsUtils {
    private const val NO_FILL = "No fill: no ad is served"
    private const val NOT_LOADED = "The ad is not loaded"
    private val mainHandler = Handler(Looper.getMainLooper())

    var shimmerBanner = true
    var shimmerHighlightColor = Color.LTGRAY
    var shimmerBaseColor = Color.GRAY

    /** Calls back once the SDK is ready to load ads; nothing has to be set up here. */
    fun observeLoadAds(activity: Activity, onReady: () -> Unit) {
        mainHandler.post { onReady() }
    }

    fun loadInterstitialAds(activity: Activity, idShowAds: String, loadAdsCallback: LoadAdsCallback) {
        fail(loadAdsCallback)
    }

    fun showInterstitialAds(activity: Activity, idShowAds: String, showAdsCallback: ShowAdsCallback) {
        mainHandler.post { showAdsCallback.onShowFailed(NOT_LOADED) }
    }

    /** Returns the ad object to show once loaded; none ever loads, so null. */
    fun loadNativeAds(
        activity: Activity,
        frAdsContainer: FrameLayout?,
        idShowAds: String,
        loadAdsCallback: LoadAdsCallback
    ): NativeAds<*>? {
        fail(loadAdsCallback)
        return null
    }

    fun loadBannerAds(
        activity: Activity,
        frAdsContainer: FrameLayout,
        idAds: String,
        loadAdsCallback: LoadAdsCallback,
        isShimmer: Boolean,
        backgroundShimmerHighlightColor: Int,
        backgroundShimmerBaseColor: Int
    ): BannerAds<*>? {
        fail(loadAdsCallback)
        return null
    }

    fun loadRewardAds(activity: Activity, idShowAds: String, loadAdsCallback: LoadAdsCallback) {
        fail(loadAdsCallback)
    }

    fun showRewardAds(activity: Activity, idShowAds: String, showAdsCallback: ShowAdsCallback) {
        mainHandler.post { showAdsCallback.onShowFailed(NOT_LOADED) }
    }

    private fun fail(callback: LoadAdsCallback) {
        mainHandler.post { callback.onLoadFailed(NO_FILL) }
    }
}
