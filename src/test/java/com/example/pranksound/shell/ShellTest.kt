/*
 * Covers the app shell: splash routing, language choice, onboarding, main tabs, back handling with
 * the exit dialog, Settings rows, the rating prompt, the required update and remote-config
 * defaults. Routing is checked through the intents recorded by Robolectric shadows, and persistent
 * state through SharePreferenceExt. remoteConfig writes a JSON config and re-runs
 * RemoteConfigManager.init, so a test must call it before opening MainActivity for the config to
 * take effect.
 */
package com.example.pranksound.shell

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.example.plant.ui.component.language.ChooseLanguageActivity
import com.example.plant.utils.minhtn.SharePreferenceExt
import com.example.pranksound.App
import com.example.pranksound.AppScreens
import com.example.pranksound.AppScreens.idle
import com.example.pranksound.R
import com.example.pranksound.ui.component.dialog.ExitDialog
import com.example.pranksound.ui.component.fakecall.FakeCallFragment
import com.example.pranksound.ui.component.main.MainActivity
import com.example.pranksound.ui.component.onboarding.OnboardingActivity
import com.example.pranksound.ui.component.settings.SettingsFragment
import com.example.pranksound.ui.component.splash.SplashActivity
import com.example.pranksound.ui.component.trending.TrendingFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.rate.ProxRateDialog
import com.master.timewarp.remoteconfig.manager.RemoteConfigManager
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start, language, onboarding and main-screen jobs, as the app opens its screens. */
@RunWith(RobolectricTestRunner::class)
class ShellTest {
    /**
     * Set once Robolectric has created the application. The `!!` fails the test if it has not
     * been.
     */
    private val app get() = App.instance!!

    /**
     * Shadow start queues are consumed: each call pops one intent, checking the application's
     * queue first and then the given activity's, so the order of calls matters.
     */
    private fun nextStarted(activity: Activity? = null): Intent? =
        shadowOf(app).nextStartedActivity ?: activity?.let { shadowOf(it).nextStartedActivity }

    private fun splashLeadsTo(): String? {
        // setup runs create through resume. Advancing 40 s lets any delayed routing run before
        // reading the first started activity, which is null if none started.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle(Duration.ofSeconds(40))
        return nextStarted()?.component?.className
    }

    /** The remote config a run supplies, fetched again as App does at start. */
    private fun remoteConfig(json: String) {
        // Writes the JSON under FirebaseRemoteConfig.CONFIG_FILE in the app's files dir and idles
        // so that init's reload finishes before the test reads values.
        File(app.filesDir, FirebaseRemoteConfig.CONFIG_FILE).writeText(json)
        RemoteConfigManager.init()
        idle()
    }

    /**
     * The RecyclerView is measured and laid out into a 1080×4000 box so rows are bound. Without a
     * layout pass, findViewHolderForAdapterPosition returns null.
     */
    private fun RecyclerView.clickRow(position: Int) {
        measure(0, 0)
        layout(0, 0, 1080, 4000)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun firstRunGoesFromSplashToLanguage() {
        // With nothing stored, onboarding is not passed, so the splash leads to language choice.
        assertEquals(ChooseLanguageActivity::class.java.name, splashLeadsTo())
    }

    @Test
    fun returningUserGoesFromSplashToMain() {
        // A passed onboarding routes to MainActivity, and the splash raises openAppCount from its
        // default to 1.
        SharePreferenceExt.isPassOnboard = true
        assertEquals(MainActivity::class.java.name, splashLeadsTo())
        assertEquals(1, SharePreferenceExt.openAppCount)
    }

    @Test
    fun chosenLanguageIsSavedAndAppliesOnTheNextScreens() {
        // The is_from_splash extra opens the screen in first-run mode. Done stays disabled until a
        // language is picked.
        val intent = Intent(app, ChooseLanguageActivity::class.java).putExtra("is_from_splash", true)
        val activity = Robolectric.buildActivity(ChooseLanguageActivity::class.java, intent).setup().get()
        val done = activity.findViewById<View>(R.id.iv_done)
        assertFalse(done.isEnabled)
        activity.findViewById<RecyclerView>(R.id.rv_language).clickRow(0)
        idle()
        assertTrue(done.isEnabled)
        done.performClick()
        // Row 0 saves "fr" and moves on to onboarding. A MainActivity built afterwards uses that
        // locale.
        assertEquals("fr", SharePreferenceExt.currentLanguageCode)
        assertEquals(OnboardingActivity::class.java.name, nextStarted(activity)?.component?.className)
        val main = AppScreens.main()
        assertEquals("fr", main.resources.configuration.locales[0].language)
    }

    @Test
    fun languageFromSettingsRunsItsCallbackAndCloses() {
        var called = false
        // The callback is handed to start. The intent it starts is taken from the application's
        // queue and used to build the screen.
        ChooseLanguageActivity.start(app) { called = true }
        val activity = Robolectric.buildActivity(ChooseLanguageActivity::class.java, nextStarted()).setup().get()
        // Picking row 1 and Done runs the callback and finishes the screen rather than moving on.
        activity.findViewById<RecyclerView>(R.id.rv_language).clickRow(1)
        activity.findViewById<View>(R.id.iv_done).performClick()
        assertTrue(called)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun onboardingEndsOnMainAndIsPassed() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        idle()
        // The question list has 15 items. One Next click plus four more reach the end, which sets
        // isPassOnboard and starts MainActivity.
        assertEquals(15, activity.findViewById<RecyclerView>(R.id.rcv_question).adapter!!.itemCount)
        activity.findViewById<View>(R.id.txtNext).performClick()
        idle()
        repeat(4) {
            activity.findViewById<View>(R.id.txtNext).performClick()
            idle()
        }
        assertTrue(SharePreferenceExt.isPassOnboard)
        assertEquals(MainActivity::class.java.name, nextStarted(activity)?.component?.className)
    }

    @Test
    fun tabsSwapTheirScreensAndTheTitle() {
        val main = AppScreens.main()
        // Each tab swaps the fragment in frameLayout. Prank Call also changes tvPrankSound's
        // title, and Home restores the prank-sound title.
        main.binding.llTrending.performClick()
        idle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.frameLayout) is TrendingFragment)
        main.binding.llPrankCall.performClick()
        idle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.frameLayout) is FakeCallFragment)
        assertEquals(main.getString(R.string.prank_call), main.binding.tvPrankSound.text)
        main.binding.llHome.performClick()
        idle()
        assertEquals(main.getString(R.string.prank_sound), main.binding.tvPrankSound.text)
    }

    @Test
    fun backPopsSettingsThenOffersTheExitDialog() {
        val main = AppScreens.main()
        main.binding.ivSetting.performClick()
        idle()
        // Settings sits in frameContainer, not frameLayout, so the first back pops it and only the
        // second back shows the ExitDialog.
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.frameContainer) is SettingsFragment)
        main.onBackPressed()
        idle()
        assertNull(main.supportFragmentManager.findFragmentById(R.id.frameContainer))
        main.onBackPressed()
        idle()
        val exit = main.supportFragmentManager.findFragmentByTag("ExitDialog") as ExitDialog
        // Cancel dismisses the dialog. The next back press opens a new one, and its Quit finishes
        // the activity.
        exit.binding.tvCancel.performClick()
        idle()
        assertFalse(exit.isAdded)
        main.onBackPressed()
        idle()
        (main.supportFragmentManager.findFragmentByTag("ExitDialog") as ExitDialog).binding.tvQuit.performClick()
        idle()
        assertTrue(main.isFinishing)
    }

    @Test
    fun settingsRowsOpenWhatTheySay() {
        val main = AppScreens.main()
        main.binding.ivSetting.performClick()
        idle()
        val settings = main.supportFragmentManager.findFragmentById(R.id.frameContainer) as SettingsFragment
        settings.binding.llRate.performClick() // no rate config stored: nothing to show, no crash
        settings.binding.llPolicy.performClick()
        // Each row fires one intent: Policy views the policy address, Share wraps its intent in a
        // chooser, and Language starts ChooseLanguageActivity. ivClose pops Settings.
        assertEquals("https://legal.example/privacy-policy", nextStarted(main)?.dataString)
        settings.binding.llShare.performClick()
        assertEquals(Intent.ACTION_CHOOSER, nextStarted(main)?.action)
        settings.binding.llLanguage.performClick()
        assertEquals(ChooseLanguageActivity::class.java.name, nextStarted(main)?.component?.className)
        settings.binding.ivClose.performClick()
        idle()
        assertNull(main.supportFragmentManager.findFragmentById(R.id.frameContainer))
    }

    @Test
    fun ratingIsOfferedOnEvenStartsAndRemembered() {
        // Enables the rating config with one entry. An openAppCount of 2 then makes MainActivity
        // show the rate dialog on start.
        remoteConfig("""{"config_rate": {"status": true, "rate": [{"description": "d", "id_show_rate": "x", "status": true}]}}""")
        SharePreferenceExt.openAppCount = 2
        val main = AppScreens.main()
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<ProxRateDialog>().single()
        val view = dialog.requireView()
        // The dialog's views are looked up by resource name at run time, because their ids are not
        // among this app's R fields.
        fun id(name: String) = main.resources.getIdentifier(name, "id", main.packageName)
        view.findViewById<View>(id("btn_rate5")).performClick()
        view.findViewById<View>(id("submit")).performClick()
        idle()
        // A 5-star choice plus submit records the rating, so back skips the prompt and shows the
        // exit dialog.
        assertTrue(ProxRateDialog.isRated(main))
        main.onBackPressed() // rated: straight to the exit dialog
        idle()
        assertNotNull(main.supportFragmentManager.findFragmentByTag("ExitDialog"))
    }

    @Test
    fun newerRequiredUpdateOpensTheStore() {
        // The update config is enabled with versionCode 15 and required set to true, and
        // MainActivity shows the dialog tagged PushUpdateRequiredDialog.
        remoteConfig("""{"config_ads_14": {"status": false}, "config_update_version": {"status": true, "versionCode": 15, "required": true, "versionName": "1.5", "message": ["New"]}}""")
        val main = AppScreens.main()
        val dialog = main.supportFragmentManager.findFragmentByTag("PushUpdateRequiredDialog")!!
        dialog.requireView().findViewById<View>(R.id.btnUpdate).performClick()
        // The update button starts a store intent for this app's package.
        assertEquals("market://details?id=${main.packageName}", nextStarted(main)?.dataString)
    }

    @Test
    fun remoteConfigKeepsTheCodeDefaultsForMissingKeys() {
        remoteConfig("""{"config_ads_14": {"status": false}, "is_show_ads_close": false}""")
        // Keys absent from the file keep their 3000 ms defaults, and keys present, such as
        // is_show_ads_close, override them.
        assertEquals(3000L, RemoteConfigManager.delayNextScreen)
        assertEquals(3000L, RemoteConfigManager.reloadBanner)
        assertFalse(RemoteConfigManager.isShowAdsClose)
        // Each call replaces the whole file, so here only delay_next_screen is overridden, to 500.
        remoteConfig("""{"config_ads_14": {"status": false}, "delay_next_screen": 500}""")
        assertEquals(500L, RemoteConfigManager.delayNextScreen)
    }
}
