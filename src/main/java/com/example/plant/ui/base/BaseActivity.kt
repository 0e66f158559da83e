/*
 * Provides a base screen that owns a view binding and bundles helpers for ads, fragment
 * navigation, keyboard hiding and permission requests. onCreate applies immersive flags and the
 * stored locale before super.onCreate. It then sets the binding from getDataBinding as the content
 * and calls initView, observeViewModel and addEvent in that order, so every hook can read binding.
 * The ad helpers pass each request to AdsUtils and turn its load or show callbacks into the
 * caller's lambdas. The latest banner and native ad are kept in fields so the success callbacks
 * can display them. Both navigation methods share the isNavigating flag, which drops any second
 * transaction started within 300 ms.
 */
package com.example.plant.ui.base

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.example.plant.utils.minhtn.SharePreferenceExt
import com.example.pranksound.R
import com.example.pranksound.utils.logFirebaseEvent
import com.example.pranksound.utils.toGone
import com.example.pranksound.utils.toVisible
import com.google.ads.pro.base.BannerAds
import com.google.ads.pro.base.NativeAds
import com.google.ads.pro.callback.LoadAdsCallback
import com.google.ads.pro.callback.ShowAdsCallback
import com.orhanobut.hawk.Hawk
import com.permissionx.guolindev.PermissionX
import com.proxglobal.ads.AdsUtils
import java.util.Locale

abstract class BaseActivity<T : ViewBinding> : AppCompatActivity() {
    /**
     * Stays uninitialized until onCreate assigns the result of getDataBinding, so reading it
     * before that throws.
     */
    lateinit var binding: T
    private var frameAd: FrameLayout? = null
    /**
     * Replaced on every call to the two-argument loadBanner, so only the most recent banner is
     * referenced; its failure callback destroys it and resets this to null.
     */
    var banner: BannerAds<*>? = null
    /**
     * Replaced on every call to the three-argument loadNative; its success callback reads this
     * field to show the ad.
     */
    var native: NativeAds<*>? = null
    private var receiver: BroadcastReceiver? = null
    /**
     * Set by both navigate methods and cleared 300 ms later on the main looper; while it is true,
     * further navigation calls return without doing anything.
     */
    private var isNavigating: Boolean = false


    /**
     * onNextScreen runs whether the ad closes or fails to show, so the caller moves on in both
     * cases; success runs when the ad appears, before it closes. If showInterstitialAds throws
     * synchronously, the exception is printed and neither callback runs.
     */
    fun showInter(idName: String, onNextScreen: (() -> Unit)? = null, success: (() -> Unit)? = null) {
        try {
            AdsUtils.showInterstitialAds(this, idName, object : ShowAdsCallback() {
                override fun onShowFailed(message: String?) {
                    super.onShowFailed(message)
                    Log.d("AdLogger - ADS", "$idName onShowFailed: $message")
                    nextToScreen()
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    Log.d("AdLogger - ADS", "$idName onAdClosed: ")
                    nextToScreen()
                }

                private fun nextToScreen() {
                    onNextScreen?.invoke()
                }

                override fun onShowSuccess() {
                    super.onShowSuccess()
                    success?.invoke()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only a failure reaches the caller, and fail runs before the log line; a successful load is
     * only logged.
     */
    fun loadInter(idName: String, fail: (() -> Unit)? = null) {
        AdsUtils.loadInterstitialAds(
            this,
            idName,
            object : LoadAdsCallback() {
                override fun onLoadFailed(message: String?) {
                    super.onLoadFailed(message)
                    fail?.invoke()
                    Log.d("AdLogger - ADS", "$idName onLoadFailed: $message")
                }

                override fun onLoadSuccess(adsMeta: Boolean?) {
                    super.onLoadSuccess(adsMeta)
                    Log.d("AdLogger - ADS", "$idName onLoadSuccess: $adsMeta")
                }
            })
    }

    fun loadBanner(idName: String, frAd: FrameLayout) {
        // Clears the container before the new request, so views from an earlier banner do not stay
        // behind.
        frAd.removeAllViews()
        frameAd = frAd;

        banner = AdsUtils.loadBannerAds(
            this,
            frAd,
            idName,
            object : LoadAdsCallback() {
                override fun onLoadSuccess(adsMeta: Boolean?) {
                    super.onLoadSuccess(adsMeta)
                    // Makes the container visible, removes whatever it holds and shows the banner
                    // from the field; any exception here is ignored.
                    try {
                        frAd.toVisible()
                        frAd.removeAllViews()
                        banner?.showAds(frAd)
                        Log.d("AdLogger - ADS", "$idName onLoadSuccess: ")
                    } catch (e: Exception) {

                    }
                }

                override fun onLoadFailed(message: String?) {
                    // On failure the banner is destroyed, the field is cleared and the container
                    // is emptied and hidden.
                    super.onLoadFailed(message)
                    banner?.destroyAds()
                    banner = null
                    frAd.removeAllViews()
                    frAd.toGone()
                    Log.d("AdLogger - ADS", "$idName onLoadFailed: $message")
                }
            },
            AdsUtils.shimmerBanner,
            AdsUtils.shimmerHighlightColor,
            AdsUtils.shimmerBaseColor
        )
    }

    /**
     * Only logs the outcome and reports nothing back to the caller; it uses the passed activity
     * rather than this.
     */
    fun loadRewardAds(activity: Activity, idShowAds: String) {
        AdsUtils.loadRewardAds(
            activity,
            idShowAds,
            object : LoadAdsCallback() {
                override fun onLoadFailed(message: String?) {
                    super.onLoadFailed(message)
                    Log.d("AdLogger - ADS", "$idShowAds onLoadFailed: $message")
                }

                override fun onLoadSuccess(adsMeta: Boolean?) {
                    super.onLoadSuccess(adsMeta)
                    Log.d("AdLogger - ADS", "$idShowAds onLoadSuccess: $adsMeta")
                }
            },
        )
    }

    fun showReward(
        activity: AppCompatActivity, idName: String, onRewarded: () -> Unit, onFail: () -> Unit
    ) {
        AdsUtils.showRewardAds(activity, idName, object : ShowAdsCallback() {
            // Set only by onGetReward and read in onAdClosed.
            private var rewarded = false

            // Does not call super; onFail runs first and then a toast is shown, so onRewarded
            // never runs on this path.
            override fun onShowFailed(message: String?) {
                onFail.invoke()
                Log.d("AdLogger - ADS", "onShowFailed: ")
                Toast.makeText(
                    activity,
                    "Reward ad show fail!, please check your internet and try later.",
                    Toast.LENGTH_SHORT
                ).show()
            }

            override fun onAdClosed() {
                super.onAdClosed()
                // The reward callback fires when the ad is closed, once the reward was earned.
                if (rewarded) onRewarded.invoke()
            }

            // Only records the reward. If the ad closes without this firing, neither onRewarded
            // nor onFail runs.
            override fun onGetReward(amount: Int, type: String) {
                rewarded = true
            }
        })

    }

    /**
     * Unlike the banner version, this leaves the container's visibility and contents alone until
     * the load succeeds.
     */
    fun loadNative(idName: String, frAd: FrameLayout, fail: (() -> Unit)? = null) {
        frameAd = frAd
        native = AdsUtils.loadNativeAds(
            this,
            frAd,
            idName,
            object : LoadAdsCallback() {
                override fun onLoadSuccess(adsMeta: Boolean?) {
                    super.onLoadSuccess(adsMeta)
                    Log.d("AdLogger - ADS", "$idName onLoadSuccess: ")
                    try {
                        // Clears the container, logs an event named after idName (for "home" it is
                        // "home_native_view") and shows the ad from the field. Exceptions are
                        // printed, and the event may already have been logged.
                        frAd.removeAllViews()
                        // Analytic
                        logFirebaseEvent("${idName}_native_view")
                        native?.showAds(frAd)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun onLoadFailed(message: String?) {
                    super.onLoadFailed(message)
                    // fail is invoked and the container is left untouched.
                    fail?.invoke()
                    Log.d("AdLogger - ADS", "$idName onLoadFailed: + $message")
                }
            }
        )
    }

    /**
     * Passes a null container, so nothing is shown here. The loaded ad is stored at
     * nativeList[index] for a later showAds call, and the caller decides what index means.
     */
    fun loadNative(
        context: Activity,
        id: String,
        index: Int,
        nativeList: MutableList<NativeAds<*>?>,
        onSuccess: (() -> Unit)? = null,
        onFail: (() -> Unit)? = null,
    ) {
        var nativeAd: NativeAds<*>? = null
        nativeAd = AdsUtils.loadNativeAds(
            context, null, id,
            object : LoadAdsCallback() {
                override fun onLoadSuccess(adsMeta: Boolean?) {
                    super.onLoadSuccess(adsMeta)
                    // nativeAd is only assigned once loadNativeAds returns, so this stores the
                    // loaded ad when the callback runs after that return; index must already exist
                    // in nativeList, since set() does not grow the list.
                    nativeList[index] = nativeAd
                    Log.d("AdLogger - ADS", "$id onLoadSuccess:$adsMeta")
                    onSuccess?.invoke()
                }

                override fun onLoadFailed(message: String?) {
                    super.onLoadFailed(message)
                    Log.d("AdLogger - ADS", "$id onLoadFailed: $message ")
                    // Clears the slot so that showAds skips it.
                    nativeList[index] = null
                    onFail?.invoke()
                }
            })
    }

    /**
     * Scans nativeList in order and shows only the first non-null ad. For [null, adB, adC] it
     * shows adB and logs "<screenNameTracking>_native_view". The return inside the inline forEach
     * exits showAds at once; an empty or all-null list returns false and logs nothing.
     */
    fun showAds(
        screenNameTracking: String, container: FrameLayout, nativeList: MutableList<NativeAds<*>?>
    ): Boolean {
        var result = false
        nativeList.forEach { ads ->
            if (ads != null && !result) {
                ads.showAds(container)
                result = true
                // Analytic
                logFirebaseEvent("${screenNameTracking}_native_view")
                return result
            }
        }
        return result
    }

    /**
     * Tries idHighBanner first and falls back to idNormalBanner only if that attempt fails. Both
     * successes log the same event, the high one after success runs and the normal one before it.
     * fail runs only when both ids fail, and each attempt clears frAds first.
     */
    fun loadBannerWithFallback(
        activity: Activity,
        idHighBanner: String,
        idNormalBanner: String,
        frAds: FrameLayout,
        success: () -> Unit,
        fail: () -> Unit,
    ) {
        loadBanner(
            activity,
            idHighBanner,
            frAds,
            onLoadSuccess = {
                // if high banner load ok => call success
                success.invoke()
                // Analytic logFirebaseEvent high banner
                logFirebaseEvent("splash_ad_banner_view")
            },
            onLoadFail = {
                // if high banner load fail => Try load normal banner
                loadBanner(
                    activity,
                    idNormalBanner,
                    frAds,
                    onLoadSuccess = {
                        logFirebaseEvent("splash_ad_banner_view")
                        success.invoke()
                    },
                    onLoadFail = {
                        fail.invoke()
                    }
                )
            }
        )
    }

    /**
     * Holds the banner in a local variable and does not touch the banner field or the container's
     * visibility, so callers decide what a failure looks like.
     */
    fun loadBanner(
        activity: Activity,
        idName: String,
        frAd: FrameLayout,
        onLoadSuccess: (() -> Unit)? = null,
        onLoadFail: (() -> Unit)? = null,
    ) {
        frAd.removeAllViews()
        var bannerAd: BannerAds<*>? = null
        bannerAd = AdsUtils.loadBannerAds(
            activity,
            frAd,
            idName,
            object : LoadAdsCallback() {
                override fun onLoadSuccess(adsMeta: Boolean?) {
                    super.onLoadSuccess(adsMeta)
                    Log.d("AdLogger - ADS", "$idName onLoadSuccess: ")
                    // An exception while showing is treated as a failure: onLoadFail runs and the
                    // container is cleared. In loadBannerWithFallback this also starts the
                    // fallback.
                    try {
                        frAd.removeAllViews()
                        bannerAd?.showAds(frAd)
                        onLoadSuccess?.invoke()
                    } catch (e: Exception) {
                        onLoadFail?.invoke()
                        frAd.removeAllViews()
                    }
                }

                override fun onLoadFailed(message: String?) {
                    super.onLoadFailed(message)
                    // Destroys and drops the ad before clearing the container. An exception thrown
                    // by onLoadFail is printed, and the log line still runs.
                    bannerAd?.destroyAds()
                    bannerAd = null
                    try {
                        frAd.removeAllViews()
                        onLoadFail?.invoke()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Log.d("AdLogger - ADS", "$idName onLoadFailed fail $message: ")
                }
            },
            AdsUtils.shimmerBanner,
            AdsUtils.shimmerHighlightColor,
            AdsUtils.shimmerBaseColor

        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The locale is applied to resources before super.onCreate and setContentView, so the
        // layout inflated later uses the stored language.
        hideSystemUI()
        updateLanguage()
        super.onCreate(savedInstanceState)
        // Analytic
        logFirebaseEvent(this::class.simpleName!!)
        // Edge to Edge
        enableEdgeToEdge()
        // Gan binding cho layout
        binding = getDataBinding()
        setContentView(binding.root)

        initView()
        observeViewModel()
        addEvent()
        // Xử lý khi app ở chế độ fullscreen
        if (isActivityFullscreen()) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }
    }

    @Suppress("DEPRECATION")
    private fun hideSystemUI() {
        // Hides the navigation bar; with IMMERSIVE_STICKY a swipe brings it back only for a
        // moment.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }

    /** Ẩn bàn phím    param (clearFocusView, true nếu muốn xoá focus) */
    fun hideKeyboard(clearFocusView: Boolean = true) {
        //Find the currently focused view, so we can grab the correct window token from it.
        var view: View? = currentFocus
        //If no view currently has focus, fall back to the content view to grab a window token from it
        if (view == null) {
            // With no focused view and no content view, the method returns without touching the
            // keyboard.
            view = findViewById<View>(android.R.id.content) ?: return
        }
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)

        // Clearing focus is the default, so an edit field does not keep focus after the keyboard
        // hides.
        if (clearFocusView) {
            view.clearFocus()
        }
    }

    /** Lưu trạng thái khi thay đổi cấu hình */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // super runs first so the framework state is saved; the "homeTab" key is then always
        // written as true on every save.
        outState.putBoolean("homeTab", true)
    }

    private fun updateLanguage() {
        val localeCode = SharePreferenceExt.currentLanguageCode
        // A blank code leaves the configuration as it is, so the device locale stays in effect; a
        // code such as "vi" becomes Locale("vi").
        if (localeCode.isBlank()) return
        val locale = Locale(localeCode)
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home arrow closes the screen, and the item is still passed to super, whose
        // result is returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Hiden status bar
     */
    @Suppress("DEPRECATION")
    private fun hideStatusBar() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.decorView.windowInsetsController?.hide(WindowInsets.Type.statusBars())
        }
    }

    fun toastShort(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    fun toastLong(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Adds the fragment above the current one in R.id.frameContainer and records it on the back
     * stack, so Back pops it using the popEnter and popExit animations. commitAllowingStateLoss
     * lets this run after state is saved, but the transaction may then be lost on restore.
     */
    fun navigateAddFragment(fragment: Fragment) {
        if (isNavigating) return
        isNavigating = true
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,  // enter
                R.anim.slide_out_left,  // exit
                R.anim.slide_in_left,   // popEnter
                R.anim.slide_out_right  // popExit
            )
            .add(R.id.frameContainer, fragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()

        Handler(Looper.getMainLooper()).postDelayed({
            isNavigating = false
        }, 300)
    }

    /**
     * Replaces the current fragment in R.id.frameContainer and puts the change on the back stack,
     * so Back brings the old one back. Plain commit throws if it is called after state has been
     * saved.
     */
    fun navigateReplaceFragment(fragment: Fragment) {
        if (isNavigating) return
        isNavigating = true
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,  // enter
                R.anim.slide_out_left,  // exit
                R.anim.slide_in_left,   // popEnter
                R.anim.slide_out_right  // popExit
            )
            .replace(R.id.frameContainer, fragment)
            .addToBackStack(null)
            .commit()

        Handler(Looper.getMainLooper()).postDelayed({
            isNavigating = false
        }, 300)
    }

    /** Yêu cầu quyền với PermissionX */
    fun requestPermissionsWithPermissionX(permissions: List<String>, tag: String = "") {
        // Permissions the user has denied permanently lead to a dialog that sends them to
        // settings; the final result is shown as a toast listing any denied permissions.
        PermissionX.init(this)
            .permissions(permissions)
            .setDialogTintColor(
                Color.parseColor("#ff0000"),
                Color.parseColor("#008577")
            )
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    "Please allow following permissions in settings",
                    "Allow",
                    "Deny"
                )
            }
            .request { allGranted, _, deniedList ->
                if (allGranted) {
                    Toast.makeText(
                        this@BaseActivity,
                        getString(R.string.all_permissions_are_granted),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        this@BaseActivity,
                        "The following permissions are denied：$deniedList",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
    }

    /**
     * Subclasses return true to have onCreate set FLAG_LAYOUT_NO_LIMITS.
     */
    protected open fun isActivityFullscreen(): Boolean = false

    /**
     * Called once in onCreate, before the other hooks, to create the binding whose root becomes
     * the content view.
     */
    abstract fun getDataBinding(): T
    abstract fun initView()
    abstract fun addEvent()
    abstract fun observeViewModel()

    interface OnNetworkListener {
        fun onNetworkAvailable()
        fun onNetworkDisable()
    }
}
