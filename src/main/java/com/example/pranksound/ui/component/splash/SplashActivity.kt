/*
 * Runs the splash screen: it shows an animated progress bar, optionally asks for consent, then
 * starts several ad loads at once and leaves once enough of them have finished. Each ad slot's
 * final callback, success or last fallback failure, adds one to countAds and calls
 * delayNextScreen. When the count reaches its target, delayNextScreen cancels the 30-second
 * timeout and picks a path after the remote-config delay: show an interstitial, or show the loaded
 * app-open ad and navigate in onResume. With neither ad, it navigates straight away. The timeout
 * runs the same decision if the count never reaches its target.
 */
package com.example.pranksound.ui.component.splash

import android.content.Intent
import android.util.Log
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import androidx.lifecycle.lifecycleScope
import com.consent.ConsentManager
import com.example.plant.ui.base.BaseActivity
import com.example.plant.ui.component.language.ChooseLanguageActivity
import com.example.plant.utils.minhtn.SharePreferenceExt
import com.example.pranksound.App
import com.example.pranksound.data.dto.config.CMPModel
import com.example.pranksound.databinding.ActivitySplashBinding
import com.example.pranksound.ui.component.main.MainActivity
import com.example.pranksound.utils.logFirebaseEvent
import com.google.ads.pro.base.NativeAds
import com.google.ads.pro.callback.LoadAdsCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.master.timewarp.remoteconfig.manager.RemoteConfigManager
import com.orhanobut.hawk.Hawk
import com.proxglobal.ads.AdsUtils
import com.proxglobal.purchase.PurchaseUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseActivity::class)
class SplashActivity : Hilt_SplashActivity<ActivitySplashBinding>() {
    /**
     * Created lazily on first use, inside the ad-loading callback in initView, so it is not built
     * unless that code path runs.
     */
    private val consentManager: ConsentManager by lazy { ConsentManager(this) }
    /**
     * Holds whichever splash native request was started last, so the success callbacks can show
     * that object in binding.frAds.
     */
    private var nativeAdsSplash: NativeAds<*>? = null
    private var isFallbackInterLoaded = false
    private var isInterLoaded = false

    /**
     * The most recent app-open ad loaded by any of the three open-ad tiers. It stays null when all
     * tiers fail, or when the interstitial path is used instead.
     */
    var openAd: AppOpenAd? = null

    override fun getDataBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun addEvent() {

    }

    override fun observeViewModel() {

    }

    /**
     * A failing consent check does not block the splash: the CMP branch, the plain branch and the
     * catch all end in loadAds. The 30-second timeout is started before any of this, so it also
     * covers the 2-second wait and the consent dialog.
     */
    override fun initView() {
        logFirebaseEvent("splash_view")
        setupProgress()
        timeOutSplash()
        AdsUtils.observeLoadAds(this) {
            lifecycleScope.launch {
                delay(2000)
                try {
                    // The consent form is reset and requested only while firstShowCMP is still set
                    // and the stored CMP model has status true. The callback clears firstShowCMP,
                    // so later launches take the else branch.
                    if (SharePreferenceExt.firstShowCMP && Hawk.get("CMP", CMPModel()).status) {
                        consentManager.reset()
                        consentManager.request { consentStatus ->
                            SharePreferenceExt.firstShowCMP = false
                            Log.d("DevLog - ADS", "loadAds called")
                            loadAds()
                        }
                    } else {
                        Log.d("DevLog - ADS", "loadAds called")
                        loadAds()
                    }
                } catch (e: Exception) {
                    Log.d("DevLog - ADS", "loadAds called")
                    loadAds()
                }
            }
        }
    }

    /**
     * Set by timeOutSplash and cancelled by delayNextScreen once all slots report. Cancelling the
     * parent job also cancels its inner launch.
     */
    private var jobTimeoutScreenSplash: Job? = null

    /**
     * isShowOpenApp is set right after an app-open ad is shown. When the activity comes back to
     * the foreground after that ad, navigation happens here rather than in the code that showed
     * the ad.
     */
    override fun onResume() {
        super.onResume()
        if (isShowOpenApp) {
            checkPassOnboardingAndNavigate()
        }
    }

    private var countAds = 0
    private var isShowOpenApp = false

    /**
     * The target equals the number of slots loadAds starts: native, banner and inter-or-open make
     * 3 for a returning user, and the lfo2 native adds a 4th before onboarding. Because the test
     * is equality, only the callback that brings the count exactly to the target goes on. Earlier
     * callbacks, and any later ones past it, do nothing.
     */
    private fun isLoadPass(): Boolean {
        return if (SharePreferenceExt.isPassOnboard) {
            countAds == 3
        } else {
            countAds == 4
        }
    }

    /**
     * ad is the value of openAd at the moment the counting callback fired. If the open-ad chain is
     * the last slot to finish, this is the ad it just loaded.
     */
    fun delayNextScreen(ad: AppOpenAd? = null) {
        Log.d("DevLog - ADS", "countAds: $countAds")
        if (isLoadPass()) {
            Log.d("DevLog - ADS", "delayNextScreen")
            // Stops the 30-second fallback so the two navigation paths do not both fire.
            jobTimeoutScreenSplash?.cancel()
            lifecycleScope.launch {
                delay(RemoteConfigManager.delayNextScreen)
                Log.d("DevLog - ADS", "isShowInterSplashOrHigh: ${RemoteConfigManager.isShowInterSplashOrHigh}")
                if (RemoteConfigManager.isShowInterSplashOrHigh) {
                    showInterAndNavigate()
                } else {
                    if (!SharePreferenceExt.isPassOnboard) {
                        // Preloads the second language-screen native only when slot 0 of
                        // nativeLG2List is still empty, which happens when the earlier
                        // lfo2_native_high load left nothing there. The check assumes the list
                        // keeps at least one element.
                        if (nativeLG2List[0] == null) {
                            loadNative(
                                this@SplashActivity, "lfo2_native_high_1", 1, nativeLG2List
                            )
                        }
                        // Before onboarding, the app-open ad is shown, or navigation happens, only
                        // after the first language-screen native load has finished.
                        loadLG1Native {
                            Log.d("DevLog - ADS", "AppOpenAd: $ad")
                            if (ad != null) {
                                ad.show(this@SplashActivity)
                                isShowOpenApp = true
                            } else {
                                checkPassOnboardingAndNavigate()
                            }
                        }
                    } else if (ad != null) {
                        ad.show(this@SplashActivity)
                        isShowOpenApp = true
                    } else {
                        checkPassOnboardingAndNavigate()
                    }
                }
            }
        }
    }

    /**
     * isInterLoaded means some interstitial loaded. isFallbackInterLoaded tells whether it
     * was the fallback "splash_inter" or the high one, so the matching id is shown. Without
     * either, the user is sent on with no ad.
     */
    fun showInterAndNavigate() {
        // Both branches pass the same callbacks and differ only in the ad id, which
        // isFallbackInterLoaded selects.
        if (isInterLoaded) {
            if (isFallbackInterLoaded) {
                // The first callback logs the close and navigates. The second callback preloads
                // the language-screen natives when onboarding is not yet done.
                showInter("splash_inter", {
                    logFirebaseEvent("splash_ad_inter_close_click")
                    checkPassOnboardingAndNavigate()
                }, {
                    if (!SharePreferenceExt.isPassOnboard) {
                        if (nativeLG2List[0] == null) {
                            loadNative(
                                this, "lfo2_native_high_1", 1, nativeLG2List
                            )
                        }
                        loadLG1Native()
                    }
                })
            } else {
                showInter("splash_inter_high", {
                    logFirebaseEvent("splash_ad_inter_close_click")
                    checkPassOnboardingAndNavigate()
                }, {
                    if (!SharePreferenceExt.isPassOnboard) {
                        if (nativeLG2List[0] == null) {
                            loadNative(
                                this, "lfo2_native_high_1", 1, nativeLG2List
                            )
                        }
                        loadLG1Native()
                    }
                })
            }
        } else {
            Log.d("DevLog - ADS", "checkPassOnboardingAndNavigate")
            checkPassOnboardingAndNavigate()
        }
    }

    /**
     * Tries lfo1_native_high first. If that fails, it loads lfo1_native and passes callback as
     * both its success and failure handler, so callback is also tied to the fallback's outcome,
     * not only to a high-tier success.
     */
    fun loadLG1Native(callback: (() -> Unit)? = null) {
        loadNative(
            this@SplashActivity, "lfo1_native_high", 0, nativeLG1List,
            callback,
            onFail = {
                loadNative(
                    this@SplashActivity, "lfo1_native", 1, nativeLG1List,
                    callback,
                    callback
                )
            })
    }

    private fun setupProgress() {
        val indicator = binding.indicator
        val progressContainer = binding.progressContainer

        // Runs after layout so the widths are measured rather than 0.
        progressContainer.post {
            // This is the travel distance that keeps the indicator inside the container. For
            // example, a 300px container and a 60px indicator slide the indicator from 0 to 240px,
            // then jump back and repeat.
            val fullWidth = progressContainer.width - indicator.width

            val anim = TranslateAnimation(
                0f, fullWidth.toFloat(), 0f, 0f
            ).apply {
                duration = 800 // tốc độ chạy
                repeatCount = TranslateAnimation.INFINITE
                repeatMode = TranslateAnimation.RESTART
                interpolator = LinearInterpolator()
            }

            indicator.startAnimation(anim)
        }
    }

    /**
     * The fallback for when countAds never reaches its target, for example when a callback never
     * arrives. After 30 seconds plus the remote delay, it runs the same inter-or-open decision
     * using whatever openAd holds by then.
     */
    private fun timeOutSplash() {
        jobTimeoutScreenSplash = lifecycleScope.launch {
            delay(30000)
            Log.d("DevLog - ADS", "timeOutSplash")
            launch {
                delay(RemoteConfigManager.delayNextScreen)
                Log.d("DevLog - ADS", "isShowInterSplashOrHigh: ${RemoteConfigManager.isShowInterSplashOrHigh}")
                if (RemoteConfigManager.isShowInterSplashOrHigh) {
                    showInterAndNavigate()
                } else {
                    Log.d("DevLog - ADS", "AppOpenAd: ${openAd.toString()}")
                    if (openAd != null) {
                        if (!SharePreferenceExt.isPassOnboard) {
                            if (nativeLG2List[0] == null) {
                                loadNative(
                                    this@SplashActivity, "lfo2_native_high_1", 1, nativeLG2List
                                )
                            }
                            loadLG1Native {
                                // openAd is read again here instead of being captured, because the
                                // field may change while the native load runs.
                                openAd?.show(this@SplashActivity)
                                isShowOpenApp = true
                            }
                        } else {
                            openAd?.show(this@SplashActivity)
                            isShowOpenApp = true
                        }
                    } else {

                        checkPassOnboardingAndNavigate()
                    }
                }
            }
        }
    }

    /**
     * The only exit points of the splash. Every path above ends here, either directly or through
     * onResume.
     */
    fun checkPassOnboardingAndNavigate() {
        if (SharePreferenceExt.isPassOnboard) {
            navigateToHome()
        } else {
            navigateLanguage()
        }
    }

    /**
     * Starts from the application context, hence FLAG_ACTIVITY_NEW_TASK. CLEAR_TASK removes this
     * splash from the task, so no finish() call is made. If App.instance is null, nothing is
     * started.
     */
    private fun navigateLanguage() {
        App.instance?.let {
            ChooseLanguageActivity.start(it, true, {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            })
        }
    }

    private fun navigateToHome() {
        // Counted each time the home screen is reached from the splash, not on the language path.
        SharePreferenceExt.openAppCount++
        val intent = Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
        finish()
    }

    /**
     * The launched blocks only start the loads and return, so joinAll completes quickly. The real
     * progress comes from the ad callbacks, which each add one to countAds and call
     * delayNextScreen.
     */
    fun loadAds() {
        lifecycleScope.launch(Dispatchers.Main) {
            val jobs = mutableListOf<Job>()

            jobs += launch {
                loadNativeHighSplash()
            }
            jobs += launch {
                // loadBannerWithFallback receives the same handler twice, so its two callbacks
                // count the banner slot in the same way.
                loadBannerWithFallback(this@SplashActivity, "splash_banner_high", "splash_banner", binding.frAds, {
                    countAds++
                    delayNextScreen(openAd)
                }, {
                    countAds++
                    delayNextScreen(openAd)
                })
            }

            jobs += launch {
                // Only one of interstitial or app-open is loaded, chosen by remote config. The
                // same flag later decides which of the two delayNextScreen tries to show.
                if (RemoteConfigManager.isShowInterSplashOrHigh) {
                    loadInterHighSplash()
                } else {
                    // Open ads fall back from high to medium to plain. Only a success, or the
                    // failure of the last tier, counts the slot. Intermediate failures just start
                    // the next tier.
                    loadOpenSplash("splash_open_high", {
                        openAd = it
                        countAds++
                        delayNextScreen(openAd)
                    }, {
                        loadOpenSplash("splash_open_medium", {
                            openAd = it
                            countAds++
                            delayNextScreen(openAd)
                        }, {
                            loadOpenSplash("splash_open", {
                                openAd = it
                                countAds++
                                delayNextScreen(openAd)
                            }, {
                                countAds++
                                delayNextScreen(openAd)
                            })
                        })
                    })
                }
            }

            // This fourth slot exists only before onboarding, which is why isLoadPass expects 4 in
            // that case.
            if (!SharePreferenceExt.isPassOnboard) {
                jobs += launch {
                    loadNative(
                        this@SplashActivity,
                        "lfo2_native_high",
                        0,
                        nativeLG2List,
                        {
                            countAds++
                            delayNextScreen(openAd)
                        },
                        {
                            countAds++
                            delayNextScreen(openAd)
                        }
                    )
                }
            }

            jobs.joinAll()
        }
    }

    /**
     * A high-tier failure starts the plain interstitial and does not count. Only the high success
     * or the fallback's final result increments countAds.
     */
    fun loadInterHighSplash() {
        AdsUtils.loadInterstitialAds(this, "splash_inter_high", object : LoadAdsCallback() {
            override fun onLoadFailed(message: String?) {
                super.onLoadFailed(message)
                loadInterSplash()
                Log.d("DevLog - ADS", "splash_inter_high onLoadFailedInter: $message")
            }

            override fun onLoadSuccess(adsMeta: Boolean?) {
                super.onLoadSuccess(adsMeta)
                logFirebaseEvent("splash_ad_inter_view")
                Log.d("DevLog - ADS", "splash_inter_high onLoadSuccessInter")
                isInterLoaded = true
                // Cleared so that showInterAndNavigate shows the splash_inter_high id.
                isFallbackInterLoaded = false
                countAds++
                delayNextScreen(openAd)
            }
        })
    }

    private fun loadInterSplash() {
        AdsUtils.loadInterstitialAds(this, "splash_inter", object : LoadAdsCallback() {
            override fun onLoadFailed(message: String?) {
                super.onLoadFailed(message)
                // The slot still counts on final failure. With isInterLoaded false,
                // showInterAndNavigate then navigates without an ad.
                countAds++
                isFallbackInterLoaded = false
                isInterLoaded = false
                delayNextScreen(openAd)
                Log.d("DevLog - ADS", "splash_inter onLoadFailedInter: $message")
            }

            override fun onLoadSuccess(adsMeta: Boolean?) {
                super.onLoadSuccess(adsMeta)
                logFirebaseEvent("splash_ad_inter_view")
                Log.d("DevLog - ADS", "splash_inter onLoadSuccessInter: $adsMeta")
                isInterLoaded = true
                isFallbackInterLoaded = true
                countAds++
                delayNextScreen(openAd)
            }
        })
    }

    fun loadNativeHighSplash() {
        Log.d("DevLog - ADS", "splash_native_high LoadAds")
        nativeAdsSplash = AdsUtils.loadNativeAds(
            this,
            null,
            "splash_native_high",
            object : LoadAdsCallback() {
                override fun onLoadSuccess(adsMeta: Boolean?) {
                    super.onLoadSuccess(adsMeta)
                    // The slot is counted before showing, so delayNextScreen's remote delay starts
                    // while the native is being attached to binding.frAds.
                    countAds++
                    delayNextScreen(openAd)
                    nativeAdsSplash?.showAds(binding.frAds)
                    Log.d("DevLog - ADS", "splash_native_high onLoadSuccess: ")
                }

                override fun onLoadFailed(message: String?) {
                    Log.d("DevLog - ADS", "splash_native_high: fail $message")
                    super.onLoadFailed(message)
                    // Waits 100 ms before trying the plain splash_native id. Only that fallback's
                    // outcome counts the slot.
                    lifecycleScope.launch {
                        delay(100)
                        loadNativeSplash()
                    }
                }
            })
    }

    fun loadNativeSplash() {
        nativeAdsSplash =
            AdsUtils.loadNativeAds(this, null, "splash_native", object : LoadAdsCallback() {
                override fun onLoadSuccess(adsMeta: Boolean?) {
                    super.onLoadSuccess(adsMeta)
                    countAds++
                    delayNextScreen(openAd)
                    nativeAdsSplash?.showAds(binding.frAds)
                    Log.d("DevLog - ADS", "splash_native: success")
                }

                override fun onLoadFailed(message: String?) {
                    super.onLoadFailed(message)
                    // Cleared so a failed request object is not kept or shown later.
                    nativeAdsSplash = null
                    countAds++
                    delayNextScreen(openAd)
                    Log.d("DevLog - ADS", "splash_native: fail $message")
                }
            })
    }

    fun loadOpenSplash(
        idShowAds: String, onSuccess: (AppOpenAd) -> Unit, onFail: (() -> Unit)? = null
    ) {
        logFirebaseEvent("$idShowAds Call_Load_Open_Splash")
        // If ads have been removed by purchase, the call fails immediately without a network load.
        // Callers then fall through their tiers and still count the slot.
        if (PurchaseUtils.isRemoveAds_2()) {
            logFirebaseEvent("$idShowAds Load fail")
            onFail?.invoke()
            return
        }
        // A tier with no configured ad unit counts as a failure, which moves on to the next tier.
        val adUnit: String? = RemoteConfigManager.getOpenAdsID(idShowAds)
        if (adUnit == null) {
            logFirebaseEvent("$idShowAds Load fail $idShowAds")
            Log.d("DevLog - ADS", "loadOpenSplash: $idShowAds adUnit == null")
            onFail?.invoke()
            return
        }
        val request = AdRequest.Builder().build()
        // The load is asynchronous. Exactly one of the two callbacks below hands the result back
        // to the caller.
        AppOpenAd.load(
            this,
            adUnit,
            request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    Log.d("DevLog - ADS", "$idShowAds onAdLoaded success:")
                    logFirebaseEvent("Load Success $idShowAds")
                    onSuccess(ad)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d("DevLog - ADS", "$idShowAds onAdFailedToLoad: ${loadAdError.message}")
                    logFirebaseEvent("Load fail $idShowAds")
                    onFail?.invoke()
                }
            })
    }

    /**
     * These lists are companion fields, so they outlive this activity and can be read by other
     * screens. They start with fixed sizes filled with nulls.
     */
    companion object {
        var obNativeFSAdsList: MutableList<NativeAds<*>?> = mutableListOf(null, null, null)
        var obNativeAdsList: MutableList<NativeAds<*>?> = mutableListOf(null, null, null, null, null)
        var nativeLG2List: MutableList<NativeAds<*>?> = mutableListOf(null, null, null, null)
        /**
         * Filled by loadLG1Native, with the high id passed with 0 and the fallback id passed with
         * 1.
         */
        var nativeLG1List: MutableList<NativeAds<*>?> = mutableListOf(null, null)
    }
}
