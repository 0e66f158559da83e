/*
 * Provides a shared ViewModel base with a helper that runs suspend work on the IO dispatcher, plus
 * helpers that load native, interstitial and banner ads through AdsUtils and report each outcome
 * to the caller's success and fail callbacks. Native ads can be loaded into a caller-owned list
 * slot, or loaded into a container with a fallback from a high-priority id to a normal one. Banner
 * loading clears its container first and shows the banner only once loading succeeds.
 */
package com.example.plant.ui.base

import android.app.Activity
import android.util.Log
import android.widget.FrameLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.ads.pro.base.BannerAds
import com.google.ads.pro.base.NativeAds
import com.google.ads.pro.callback.LoadAdsCallback
import com.proxglobal.ads.AdsUtils
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseViewModel : ViewModel() {

    /**
     * Launches in viewModelScope, so the work is cancelled when the ViewModel is cleared, and
     * switches to Dispatchers.IO for the body; the returned Job lets the caller cancel or join it.
     */
    protected fun executeOnBackground(execute: suspend () -> Unit = {}): Job {
        return viewModelScope.launch {
            withContext(Dispatchers.IO) {
                execute()
            }
        }
    }

    fun loadNative(
        activity: Activity,
        idAds: String, index: Int,
        adList: ArrayList<NativeAds<*>?>, success: () -> Unit, fail: () -> Unit
    ) {
        // Passes a null container, so the ad is loaded without being placed in any view; the
        // caller reads it later from adList at index.
        val nativeAd = AdsUtils.loadNativeAds(activity, null, idAds, object : LoadAdsCallback() {
            override fun onLoadSuccess(adsMeta: Boolean?) {
                super.onLoadSuccess(adsMeta)
                Log.d("AdsDebug - ADS", "onLoadSuccess $idAds: ")
                success.invoke()
            }

            override fun onLoadFailed(message: String?) {
                super.onLoadFailed(message)
                Log.d("AdsDebug - ADS", "onLoadFailed $idAds: ")
                // A failed load clears the slot, so the list holds null rather than an unusable
                // ad.
                adList[index] = null
                fail.invoke()
            }

        })
        // Stores the returned ad in the slot; index must be below adList.size, or ArrayList.set
        // throws IndexOutOfBoundsException.
        adList[index] = nativeAd
    }

    /**
     * Only relays the load outcome; no ad object is returned or stored here.
     */
    fun loadInter(activity: Activity, idName: String, success: () -> Unit, fail: () -> Unit) {
        AdsUtils.loadInterstitialAds(activity, idName, object : LoadAdsCallback() {
            override fun onLoadFailed(message: String?) {
                super.onLoadFailed(message)
                Log.d("AdsDebug - ADS", "loadInter fail $idName mess $message: ")
                fail.invoke()
            }

            override fun onLoadSuccess(adsMeta: Boolean?) {
                super.onLoadSuccess(adsMeta)
                Log.d("AdsDebug - ADS", "loadInter success $idName: ")
                success.invoke()
            }
        })
    }

    fun loadNativeDefaultSplash(
        activity: Activity,
        idNameHigh: String,
        idNameNormal: String,
        frAd: FrameLayout, onLoadSuccess: (() -> Unit)?, onLoadFail: (() -> Unit)?
    ) {
        // Declared before the call so the callbacks can refer to it; they read the variable when
        // they run, not when they are created.
        var nativeAds: NativeAds<out Any?>? = null
        nativeAds = AdsUtils.loadNativeAds(
            activity,
            frAd,
            idNameHigh,
            object : LoadAdsCallback() {
                override fun onLoadSuccess(adsMeta: Boolean?) {
                    super.onLoadSuccess(adsMeta)
                    Log.d("AdsLog_LoadAds =>>>>>", "onLoadSuccess $idNameHigh: ")
                    // Shows the high-priority ad in the same container it was loaded into, then
                    // reports success.
                    nativeAds?.showAds(frAd)
                    onLoadSuccess?.invoke()
                }

                override fun onLoadFailed(message: String?) {
                    super.onLoadFailed(message)
                    Log.d(
                        "AdsLog_LoadAds =>>>>>",
                        "onLoadFailed fail $idNameHigh mess $message: "
                    )

                    // Fall back to the normal-priority ad id when the high one fails
                    nativeAds = AdsUtils.loadNativeAds(
                        activity,
                        frAd,
                        idNameNormal,
                        object : LoadAdsCallback() {
                            // nativeAds now refers to the fallback ad, so showAds below displays
                            // the normal-id ad. Success is reported before the ad is shown, the
                            // reverse of the high-id path.
                            override fun onLoadSuccess(adsMeta: Boolean?) {
                                super.onLoadSuccess(adsMeta)
                                Log.d("AdsLog_LoadAds =>>>>>", "onLoadSuccess $idNameNormal: ")
                                onLoadSuccess?.invoke()
                                nativeAds?.showAds(frAd)
                            }

                            override fun onLoadFailed(message: String?) {
                                super.onLoadFailed(message)
                                Log.d(
                                    "AdsLog_LoadAds =>>>>>",
                                    "onLoadFailed fail $idNameNormal mess $message: "
                                )
                                // Fail is reported only after both ids fail; the container is then
                                // emptied.
                                onLoadFail?.invoke()
                                frAd.removeAllViews()
                            }
                        })
                }
            })
    }

    fun loadBanner(
        activity: Activity,
        idName: String,
        frAd: FrameLayout,
        onLoadSuccess: () -> Unit,
        onLoadFail: () -> Unit
    ) {
        // Clears any earlier banner or placeholder views before a new load starts.
        frAd.removeAllViews()
        // Kept as a var so the failure path can destroy the banner and set it to null.
        var banner: BannerAds<out Any?>? = null
        banner = AdsUtils.loadBannerAds(
            activity = activity,
            frAdsContainer = frAd,
            idAds = idName,
            loadAdsCallback = object : LoadAdsCallback() {
                override fun onLoadSuccess(adsMeta: Boolean?) {
                    super.onLoadSuccess(adsMeta)
                    Log.d(
                        "AdsLog_LoadAds =>>>>>",
                        "onLoadSuccess $idName: "
                    )
                    // Any exception from clearing, showing or the caller's callback is treated as
                    // a failure: onLoadFail runs and the container is emptied.
                    try {
                        frAd.removeAllViews()
                        banner?.showAds(frAd)
                        onLoadSuccess.invoke()
                    } catch (e: Exception) {
                        onLoadFail.invoke()
                        frAd.removeAllViews()
                    }
                }

                override fun onLoadFailed(message: String?) {
                    super.onLoadFailed(message)
                    // Releases the failed banner and drops the reference, so a later onLoadSuccess
                    // finds null and shows nothing.
                    banner?.destroyAds()
                    banner = null
                    // Exceptions from clearing the container or from the caller's fail callback
                    // are printed, not rethrown, so they do not leave this ad callback.
                    try {
                        frAd.removeAllViews()
                        onLoadFail.invoke()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Log.d(
                        "AdsLog_LoadAds =>>>>>",
                        "onLoadFailed fail $idName mess $message: "
                    )
                }
            },
            isShimmer = AdsUtils.shimmerBanner,
            backgroundShimmerHighlightColor = AdsUtils.shimmerHighlightColor,
            backgroundShimmerBaseColor = AdsUtils.shimmerBaseColor
        )
    }
}
