/*
 * Hosts the main screen: one frame whose content the bottom-bar tabs replace, a toolbar whose
 * settings button opens Settings, and a banner that reloads on a cycle. onCreate shows Home and
 * wires the bar and toolbar. It then checks the pushed update settings, configures the rating
 * dialog from remote config, starts the banner cycle and may offer a rating. The "rate_config"
 * entry kept in Hawk decides whether rating is offered on launch and on back. The shouldShowExit
 * flag links a back press to the rating listener, which opens the exit dialog once the rating
 * dialog closes.
 */
package com.example.pranksound.ui.component.main

import com.example.plant.ui.base.BaseActivity
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.Window
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.example.plant.ui.component.rate.PushUpdateNoRequiredDialog
import com.example.plant.ui.component.rate.PushUpdateRequiredDialog
import com.example.plant.utils.minhtn.SharePreferenceExt
import com.example.pranksound.BuildConfig
import com.example.pranksound.R
import com.example.pranksound.ads.AdsReload
import com.example.pranksound.data.Resource
import com.example.pranksound.data.dto.rate.RateModel
import com.example.pranksound.data.dto.rate.RateResponse
import com.example.pranksound.databinding.ActivityMainBinding
import com.example.pranksound.ui.component.dialog.ExitDialog
import com.example.pranksound.ui.component.fakecall.FakeCallFragment
import com.example.pranksound.ui.component.favorite.FavoriteAllSoundFragment
import com.example.pranksound.ui.component.home.HomeFragment
import com.example.pranksound.ui.component.pranksound.PrankSoundFragment
import com.example.pranksound.ui.component.settings.SettingsFragment
import com.example.pranksound.ui.component.trending.TrendingFragment
import com.example.pranksound.utils.SingleEvent
import com.example.pranksound.utils.gone
import com.example.pranksound.utils.logFirebaseEvent
import com.example.pranksound.utils.replaceFragment
import com.example.pranksound.utils.setupSnackbar
import com.example.pranksound.utils.toGone
import com.example.pranksound.utils.toVisible
import com.example.pranksound.utils.visible
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.rate.ProxRateConfig
import com.google.rate.ProxRateDialog
import com.google.rate.RatingDialogListener
import com.master.timewarp.remoteconfig.manager.RemoteConfigManager
import com.orhanobut.hawk.Hawk
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

/**
 * Hilt injects into this activity through Hilt_MainActivity, which sits between it and the
 * BaseActivity named in the annotation.
 */
@AndroidEntryPoint(BaseActivity::class)
class MainActivity : Hilt_MainActivity<ActivityMainBinding>() {
    /**
     * Activity-scoped view model, created on first access and kept across configuration changes;
     * the update dialogs use it to open the store.
     */
    private val mainViewModel by viewModels<MainViewModel>()
    private var isExit = false
    /**
     * Current banner reloader; its own reload block reads this field back to destroy it and start
     * it again.
     */
    var bannerReloader: AdsReload? = null
    /**
     * Read by reloadBanner's callback; reloadAdsBanner sets it to true before handing the reloader
     * to that callback.
     */
    private var isReload = false

    override fun getDataBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The screens get their listeners and data through setters, which a restored instance would lack, so a
        // re-created activity starts again at Home instead of restoring them.
        super.onCreate(null)
        replaceFragment(
            activity = this, R.id.frameLayout, fragment = HomeFragment(), false
        )
        actionBottomBar()
        onClickToolbar()
        checkPushUpdate()
        // Runs ahead of rateIfNeed because it configures ProxRateDialog and stores "rate_config",
        // both of which rateIfNeed relies on in this same onCreate.
        initDialogRate()
        reloadBanner()
        rateIfNeed()
    }

    /**
     * Nothing happens unless pushUpdate.status is on; then a newer versionCode prompts, e.g.
     * pushed 16 against build 15 shows a dialog while 15 against 15 only logs.
     */
    private fun checkPushUpdate() {
        if (SharePreferenceExt.pushUpdate.status) {
            Log.d(
                "AppLog - LOGIC",
                "checkPushUpdate: ${SharePreferenceExt.pushUpdate.versionCode} - ${BuildConfig.VERSION_CODE}"
            )
            // Only prompt when the pushed version is newer than this build (14)
            if (SharePreferenceExt.pushUpdate.versionCode > BuildConfig.VERSION_CODE) {
                // required picks the dialog; both variants send the user to the store through the
                // view model and are shown under distinct tags.
                if (SharePreferenceExt.pushUpdate.required) {
                    PushUpdateRequiredDialog {
                        mainViewModel.linkToStore(this)
                    }.show(supportFragmentManager, "PushUpdateRequiredDialog")
                } else {
                    PushUpdateNoRequiredDialog {
                        mainViewModel.linkToStore(this)
                    }.show(supportFragmentManager, "PushUpdateNoRequiredDialog")
                }
            } else {
                Log.d("AppLog - LOGIC", "checkPushUpdate: No update available")
            }
        }
    }

    private fun rateIfNeed() {
        Log.d("AppLog - LOGIC", "rateIfNeed: ${SharePreferenceExt.openAppCount}")
        // Offer the rating dialog on every second app open
        if (SharePreferenceExt.openAppCount % 2 == 0) {
            // Hawk returns null for a key never stored, and null?.status == true is false, so a
            // missing config shows nothing.
            val rateResponse: RateResponse? = Hawk.get("rate_config")
            if (rateResponse?.status == true) {
                // Unlike onBackPressed, this path does not check isRated first; whether the dialog
                // appears is left to showIfNeed.
                ProxRateDialog.showIfNeed(this, supportFragmentManager)
            }
        }
    }

    private fun reloadBanner() {
        // reloadAdsBanner calls this lambda right after its own start(), with isReload already
        // true, so the lambda starts the same reloader once more.
        reloadAdsBanner(this) { reloader ->
            Log.d("AppLog - ADS", "reloadAdsBanner: $reloader")
            if (isReload) {
                reloader.start()
            }
        }
    }

    private fun reloadAdsBanner(activity: Activity, onAdsReload: (AdsReload) -> Unit) {
        // The cast holds because this activity is a ComponentActivity and so a LifecycleOwner; the
        // block is what runs on each reload.
        bannerReloader = AdsReload(
            activity as androidx.lifecycle.LifecycleOwner,
            RemoteConfigManager.reloadBanner
        ) {
            // Each reload destroys the reloader and restarts it from the load callbacks, so the
            // next cycle begins only after this attempt ends: high banner loaded, regular banner
            // loaded, or both failed.
            bannerReloader?.destroy()
            // Try the high-floor banner first, fall back to the regular one
            loadBanner(
                activity = this@MainActivity,
                idName = "home_banner_high",
                frAd = binding.frBanner,
                onLoadSuccess = { bannerReloader?.start() },
                onLoadFail = {
                    loadBanner(
                        activity = this@MainActivity,
                        idName = "home_banner",
                        frAd = binding.frBanner,
                        onLoadSuccess = { bannerReloader?.start() },
                        onLoadFail = { bannerReloader?.start() }
                    )
                }
            )
        }
        isReload = true
        bannerReloader?.start()
        onAdsReload(bannerReloader!!)
    }

    override fun addEvent() {
    }

    override fun observeViewModel() {
        mainViewModel.soundFolderList.observe(this) { resource ->
            when (resource) {
                is Resource.Loading -> {

                }
                is Resource.Success -> {
                    val folders = resource.data

                }
                is Resource.DataError -> {

                }

            }
        }
    }

    override fun initView() {
        // Folder results arrive through soundFolderList, which observeViewModel observes.
        mainViewModel.getSoundFolders()
        mainViewModel.getSounds()


    }

    private fun actionBottomBar() {
        // Each tab handler logs the click, resets all four tabs, then highlights its own;
        // highlighting before the reset would have the highlight wiped.
        binding.llHome.setOnClickListener {
            logFirebaseEvent("bottom_bar_home")
            resetViewBottomBar()
            //Visible
            binding.ivPremium.gone()
            visibleToolbarAndBottomBar()
            //Text color & icon
            binding.tvHome.setTextColor(ContextCompat.getColor(this, R.color.text_sellected))
            binding.ivHome.setImageResource(R.drawable.ic_bottom_home_select)
            // tvPrankSound acts as the toolbar title: prank_sound on the Home, Trending and
            // Favorite tabs, prank_call on the Prank Call tab.
            binding.tvPrankSound.text = getString(R.string.prank_sound)

            //Show Fragment

            replaceFragment(
                activity = this, R.id.frameLayout, fragment = HomeFragment(), false
            )
        }

        binding.llTrending.setOnClickListener {
            logFirebaseEvent("bottom_bar_trending")
            resetViewBottomBar()
            //Visible
            binding.ivPremium.gone()
            visibleToolbarAndBottomBar()
            //Text color & icon
            binding.tvTrending.setTextColor(ContextCompat.getColor(this, R.color.text_sellected))
            binding.ivTrending.setImageResource(R.drawable.ic_bottom_trending_select)
            binding.tvPrankSound.text = getString(R.string.prank_sound)

            //Show Fragment
            replaceFragment(
                activity = this, R.id.frameLayout, fragment = TrendingFragment(), false
            )
        }

        binding.llFavorite.setOnClickListener {
            logFirebaseEvent("bottom_bar_favourite")
            resetViewBottomBar()
            //Visible
            visibleToolbarAndBottomBar()
            binding.ivPremium.gone()
            //Text color & icon
            binding.tvFavorite.setTextColor(ContextCompat.getColor(this, R.color.text_sellected))
            binding.ivFavorite.setImageResource(R.drawable.ic_bottom_prank_favorite_select)
            binding.tvPrankSound.text = getString(R.string.prank_sound)

            //Show Fragment


            replaceFragment(
                activity = this, R.id.frameLayout, fragment = FavoriteAllSoundFragment(), false
            )
        }

        binding.llPrankCall.setOnClickListener {
            logFirebaseEvent("bottom_bar_prankcall")
            resetViewBottomBar()
            //Visible
            visibleToolbarAndBottomBar()
            binding.ivPremium.gone()
            //Text color & icon
            binding.tvPrankCall.setTextColor(ContextCompat.getColor(this, R.color.text_sellected))
            binding.ivPrankCall.setImageResource(R.drawable.ic_bottom_prank_call_select)
            binding.tvPrankSound.text = getString(R.string.prank_call)

            //Show Fragment

            replaceFragment(
                activity = this, R.id.frameLayout, fragment = FakeCallFragment(), false
            )
        }
    }

    /**
     * Puts all four tabs in the unselected color and icon so that exactly one can then be marked
     * selected.
     */
    private fun resetViewBottomBar() {
        binding.tvPrankCall.setTextColor(ContextCompat.getColor(this, R.color.text_unsellect))
        binding.tvFavorite.setTextColor(ContextCompat.getColor(this, R.color.text_unsellect))
        binding.tvTrending.setTextColor(ContextCompat.getColor(this, R.color.text_unsellect))
        binding.tvHome.setTextColor(ContextCompat.getColor(this, R.color.text_unsellect))


        binding.ivTrending.setImageResource(R.drawable.ic_bottom_trending_no_select)
        binding.ivFavorite.setImageResource(R.drawable.ic_bottom_prank_favorite_no_select)
        binding.ivPrankCall.setImageResource(R.drawable.ic_bottom_prank_call_no_select)
        binding.ivHome.setImageResource(R.drawable.ic_bottom_home_no_select)
        binding.ivPrankCall.clearColorFilter()
    }

    /**
     * The bars hidden here come back through visibleToolbarAndBottomBar, which each tab click and
     * the last back-stack pop call.
     */
    fun hideToolbarAndBottomBar() {
        binding.clToolbar.gone()
        binding.cvBottomBar.toGone()
    }

    fun visibleToolbarAndBottomBar() {
        binding.cvBottomBar.toVisible()
        binding.clToolbar.visible()
    }

    fun switchPrankSoundFragment() {
        // Marks the Prank Call tab selected but, unlike the tab handlers, leaves the toolbar
        // title, the bars' visibility and the premium icon as they are.
        resetViewBottomBar()
        //Text color & icon
        binding.tvPrankCall.setTextColor(ContextCompat.getColor(this, R.color.text_sellected))
        // This tints the icon instead of swapping it; resetViewBottomBar clears the tint.
        binding.ivPrankCall.setColorFilter(ContextCompat.getColor(this, R.color.text_sellected))

        //Show Fragment
        replaceFragment(
            activity = this,
            R.id.frameLayout,
            fragment = PrankSoundFragment().instance(),
            false
        )

    }


    private fun onClickToolbar() {
        binding.apply {
            ivSetting.setOnClickListener {
                logFirebaseEvent("setting_click")
                // Settings goes through navigateAddFragment rather than replaceFragment, unlike
                // the tabs.
                navigateAddFragment(SettingsFragment())
            }
        }
    }


    /**
     * Back first pops the screens added over the tabs. On the tabs themselves, a user who has not
     * rated yet (with the rate config on) gets the rating dialog, and the exit dialog waits for its
     * later or done callback; everyone else gets the exit dialog at once.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            // popBackStack is asynchronous, so the count read right after it still includes the
            // entry being popped: with only Settings open the count is 1 and the bars are
            // restored.
            supportFragmentManager.popBackStack()
            // The last full-screen step is leaving: the tabs' bars come back.
            if (supportFragmentManager.backStackEntryCount == 1) visibleToolbarAndBottomBar()
            return
        }
        // A null or status-false config, or a user already rated, goes straight to the exit
        // dialog.
        val rateResponse: RateResponse? = Hawk.get("rate_config")
        if (rateResponse?.status == true && !ProxRateDialog.isRated(this)) {
            // Show the exit dialog once the rating dialog is closed
            ProxRateDialog.showIfNeed(this, supportFragmentManager)
            // The flag is read later, in onLaterButtonClicked and onDone, which run only when the
            // user acts on the rating dialog.
            shouldShowExit = true
        } else {
            showExitDialog()
        }
    }

    /**
     * Pending exit request: set by onBackPressed, cleared by the later and done callbacks once
     * they show the exit dialog; onSubmitButtonClicked leaves it set.
     */
    private var shouldShowExit = false
    private fun showExitDialog() {
        val dialog = ExitDialog()
        dialog.show(supportFragmentManager, ExitDialog.TAG)
    }

    private fun initDialogRate() {
        val rateConfig: String = FirebaseRemoteConfig.getInstance().getString("config_rate")
        var rate: ArrayList<RateModel>
        // An empty config skips parsing, leaving any "rate_config" already in Hawk untouched.
        if (!TextUtils.isEmpty(rateConfig)) {
            try {
                val gson = Gson()
                val type = object : TypeToken<ArrayList<RateModel?>?>() {}.type
                // JSONObject throws when the text is not a JSON object or lacks a "rate" key; the
                // catch then skips the Hawk.put below, so such a config is never stored.
                rate = gson.fromJson<Any>(JSONObject(rateConfig).getString("rate"), type) as ArrayList<RateModel>
                // The whole config is stored as a RateResponse; its status field is what
                // rateIfNeed and onBackPressed test.
                Hawk.put("rate_config",Gson().fromJson(rateConfig,RateResponse::class.java))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val config = ProxRateConfig()
        // The submit, later and star callbacks all log the same "prox_rating_layout" event, told
        // apart by event_type.
        config.setListener(object : RatingDialogListener {
            override fun onSubmitButtonClicked(rate: Int, comment: String) {
                val params = Bundle()
                params.putString("event_type", "rated")
                params.putString(
                    "comment",
                    comment
                )
                // The star count is sent as text, e.g. 5 becomes "5 star".
                params.putString("star", "$rate star")
                FirebaseAnalytics.getInstance(this@MainActivity)
                    .logEvent("prox_rating_layout", params)
            }

            override fun onLaterButtonClicked() {
                val params = Bundle()
                params.putString("event_type", "cancel")
                FirebaseAnalytics.getInstance(this@MainActivity)
                    .logEvent("prox_rating_layout", params)
                if(shouldShowExit){
                    showExitDialog()
                    shouldShowExit = false
                }
            }

            override fun onChangeStar(rate: Int) {
                // Only ratings of 4 or more are logged while choosing; a change to 3 sends
                // nothing.
                if (rate >= 4) {
                    val params = Bundle()
                    params.putString("event_type", "rated")
                    params.putString("star", "$rate star")
                    FirebaseAnalytics.getInstance(this@MainActivity)
                        .logEvent("prox_rating_layout", params)
                }

            }

            override fun onRated() {
                super.onRated()

            }

            override fun onDone() {
                // Both this and onLaterButtonClicked reset the flag after showing the exit dialog,
                // so a single back press yields at most one exit dialog.
                if(shouldShowExit){
                    showExitDialog()
                    shouldShowExit = false
                }
            }

        })

        // The layout and config are set here, before rateIfNeed or a back press can call
        // showIfNeed.
        ProxRateDialog.init(R.layout.dialog_rating_new)
        ProxRateDialog.setConfig(config)
    }

    private fun showDialog() {
        // Not cancelable by back or an outside tap, so its two views are the only way out: the
        // view with id llPrankCall only dismisses, tvNo finishes the activity.
        val dialog = Dialog(this, R.style.RoundedCornersDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_exit_app)
        val tvYes = dialog.findViewById<LinearLayout>(R.id.llPrankCall)
        val tvNo = dialog.findViewById<TextView>(R.id.tvNo)
        val bannerContainer = dialog.findViewById<FrameLayout>(R.id.banner_container)

        tvYes.setOnClickListener {
            dialog.dismiss()
        }
        tvNo.setOnClickListener {
            finish()
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        // Forward the pressed key to receivers of the local VOLUME broadcast
        val intent = Intent("VOLUME")
        // Every key, not only the volume keys, is broadcast with its key code;
        // LocalBroadcastManager delivers it only inside this app's process.
        intent.putExtra("KEY_VOLUME", keyCode)
        LocalBroadcastManager.getInstance(this)
            .sendBroadcast(intent)

        // Calling super afterwards keeps the default handling of the key, such as the volume
        // change.
        return super.onKeyDown(keyCode, event)
    }

    private fun observeToast(event: LiveData<SingleEvent<Any>>) {
        setupSnackbar(binding.root, this, event, Snackbar.LENGTH_LONG)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // super forwards the result to any fragment that started the request; the log only records
        // the request code.
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("TAG", "onActivityResult: " + requestCode)
    }

}
