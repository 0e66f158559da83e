/*
 * Drives MainActivity under Robolectric as a user would, tapping tabs, folders, rows and buttons
 * and then checking fragments, texts, view model values and the screen's MediaPlayer. Rows and
 * data arrive off the main thread, so checks go through until, which polls a getter between short
 * sleeps and looper idles, and top, which waits for a given fragment to be the newest one. The
 * player is read from each fragment's private mMediaPlayer field by reflection, and the provider
 * set before each test answers for every media source.
 */
package com.example.pranksound.sounds

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.example.pranksound.AppScreens
import com.example.pranksound.R
import com.example.pranksound.data.dto.prank.CustomSound
import com.example.pranksound.data.dto.prank.Sound
import com.example.pranksound.ui.component.dialog.PrankSettingDialog
import com.example.pranksound.ui.component.dialog.ShareDialog
import com.example.pranksound.ui.component.favorite.FavoriteAllSoundFragment
import com.example.pranksound.ui.component.home.FolderSoundAdapter
import com.example.pranksound.ui.component.home.HomeFragment
import com.example.pranksound.ui.component.home.soundetails.DetailSoundFragment
import com.example.pranksound.ui.component.home.soundetails.DetailSoundViewModel
import com.example.pranksound.ui.component.home.soundetails.customsound.CustomSoundFragment
import com.example.pranksound.ui.component.main.MainActivity
import com.example.pranksound.ui.component.main.MainViewModel
import com.example.pranksound.ui.component.trending.AdItem
import com.example.pranksound.ui.component.trending.TrendingAdapter
import com.example.pranksound.ui.component.trending.TrendingFragment
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

/** The sound jobs from the main screen: home folders, detail with the prank timer, custom sounds, trending, favorites. */
@RunWith(RobolectricTestRunner::class)
class SoundScreensTest {
    /**
     * Every data source reports a 60 s length and no preparation delay, so players prepare without
     * real audio. The timer tests, which idle for up to 6 s, never reach the end of a sound.
     */
    @Before
    fun media() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }

    private fun idle(ms: Long = 1000) = AppScreens.idle(Duration.ofMillis(ms))
    /**
     * Returns the first non-null value that get gives, trying up to 200 times. Each miss sleeps 20
     * ms of real time so worker threads can finish, then idles 50 ms so the results they posted
     * run, which allows about 4 s of wall time before the call fails.
     */
    private fun <T> until(get: () -> T?): T {
        repeat(200) { get()?.let { return it }; Thread.sleep(20); idle(50) }
        throw AssertionError("timed out")
    }
    private fun vm(a: MainActivity) = ViewModelProvider(a)[MainViewModel::class.java]
    /**
     * Waits until the last fragment in the activity's manager is an F, which the tests take as the
     * screen on top.
     */
    private inline fun <reified F : Fragment> top(a: MainActivity) = until { a.supportFragmentManager.fragments.last() as? F }
    private fun RecyclerView.click(pos: Int) {
        // Scrolling first makes the list bind the row, so a view holder exists for that position.
        scrollToPosition(pos); idle()
        until { findViewHolderForAdapterPosition(pos) }.itemView.performClick(); idle() // rows are read off the main thread
    }
    /**
     * The field is null until the fragment has made a player. That is why the last test sets the
     * shadow's behavior only after the first tap.
     */
    private fun player(f: Fragment) =
        f.javaClass.getDeclaredField("mMediaPlayer").run { isAccessible = true; get(f) as MediaPlayer? }
    private fun tab(a: MainActivity, id: Int) { a.findViewById<View>(id).performClick(); idle() }

    /**
     * Position 0 of the folder grid is the add-custom tile, which opens the custom sound screen.
     * Every other position is a sound folder and opens the detail screen, so Beeps is at 1 and
     * Buzzers at 2.
     */
    private fun openFolder(a: MainActivity, pos: Int): Fragment {
        top<HomeFragment>(a).binding.rcvSoundFolder.click(pos)
        return if (pos == 0) top<CustomSoundFragment>(a) else top<DetailSoundFragment>(a)
    }

    @Test
    fun homeFolderOpensItsSoundsThatPlayPauseShareAndGoBack() {
        val a = AppScreens.main()
        val grid = top<HomeFragment>(a).binding.rcvSoundFolder
        val folders = grid.adapter as FolderSoundAdapter
        val names = (0 until folders.itemCount).map { folders.getItem(it).name }
        assertEquals(listOf(a.getString(R.string.add_custom), "Beeps", "Buzzers", "Sirens"), names)

        val d = openFolder(a, 2) as DetailSoundFragment
        // Waits for the three Buzzers sounds to load, and their group reads in lower case.
        until { vm(a).soundList.value.takeIf { it.size == 3 } }.forEach { assertEquals("buzzers", it.group) }
        assertEquals(listOf(true, false, false), vm(a).soundList.value.map { it.isSelected })
        d.binding.ivPlay.performClick(); idle()
        assertTrue(player(d)!!.isPlaying)
        d.binding.ivPlay.performClick()
        assertFalse(player(d)!!.isPlaying)

        d.binding.ivShare.performClick(); idle()
        assertTrue(a.supportFragmentManager.fragments.any { it is ShareDialog })
        d.binding.ivBack.performClick(); idle()
        assertFalse(a.supportFragmentManager.fragments.any { it is DetailSoundFragment })
    }

    @Test
    fun prankTimerCountsDownThenPlaysAndAFavoriteDoesNotRestartIt() {
        val a = AppScreens.main()
        val d = openFolder(a, 1) as DetailSoundFragment
        d.binding.clSetDelay.performClick(); idle()
        val dialog = a.supportFragmentManager.fragments.filterIsInstance<PrankSettingDialog>().single()
        dialog.binding.tv05s.performClick()
        dialog.binding.tvOkay.performClick(); idle(1500)
        // After 1.5 s of a 5 s delay, 3.5 s remain, so the label may show 00:03 or 00:04 depending
        // on how the countdown rounds.
        assertTrue(d.binding.tvOff.text.matches(Regex("00:0[34]")))
        // Four more seconds makes 5.5 s in all, which is past the delay. By then the sound plays
        // and the label is back to off.
        idle(4000)
        assertTrue(player(d)!!.isPlaying)
        assertEquals(a.getString(R.string.off), d.binding.tvOff.text)

        // Pause and play again by hand, then favorite: the 5 s timer must not start over and pause it.
        d.binding.ivPlay.performClick(); d.binding.ivPlay.performClick()
        d.binding.ivFavorite.performClick()
        until { vm(a).selectedSound.value?.takeIf { it.isFavorite } }
        // Six seconds covers a whole 5 s delay, so a timer restarted by the favorite tap would
        // have run out within this wait.
        idle(6000)
        assertTrue(player(d)!!.isPlaying)

        // 3725 s is 1 h 2 min 5 s, and the label shows it with an hours field, unlike the mm:ss of
        // the short delay above.
        ViewModelProvider(a)[DetailSoundViewModel::class.java].setDelay(3725, true); idle(10)
        assertEquals("01:02:05", d.binding.tvOff.text)
    }

    @Test
    fun playButtonShowsPlayAfterTheScreenComesBack() {
        // A controller, unlike AppScreens.main(), lets the test pause, stop and restart the
        // activity.
        val c = Robolectric.buildActivity(MainActivity::class.java).setup()
        val d = openFolder(c.get(), 1) as DetailSoundFragment
        d.binding.ivPlay.performClick(); idle()
        // The screen leaves and comes back while the sound plays. Drawables are compared by
        // constantState because each getDrawable call gives a new object.
        c.pause().stop(); c.start().resume(); idle()
        assertEquals(
            c.get().getDrawable(R.drawable.ic_play_white)!!.constantState,
            d.binding.ivPlay.drawable.constantState
        )
    }

    @Test
    @Config(qualifiers = "h1200dp") // room below the controls for the list of custom sounds
    fun customSoundsArePickedPlayedAndStaySelectedAcrossHome() {
        val a = AppScreens.main()
        val c = openFolder(a, 0) as CustomSoundFragment
        listOf("One.wav", "Two.wav").forEachIndexed { i, name ->
            c.binding.clAddMore.performClick()
            // Tapping add more starts a content picker for a result, which the test answers with a
            // file Uri.
            val picker = shadowOf(a).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
            // A 64-byte file in the cache is returned as the pick, and its name without .wav is
            // the title that the later checks read.
            val file = File(a.cacheDir, name).apply { writeBytes(ByteArray(64)) }
            shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            // Each pick must land in the list before the next one starts; check only forces the
            // wait's result.
            check(until { vm(a).customSoundList.value.takeIf { it.size == i + 1 } }.isNotEmpty())
        }
        assertEquals("One", c.binding.tvPrankSound.text)
        // Two sits at position 2 of the custom list, and tapping it selects it, which survives
        // leaving and reopening from home.
        c.binding.rvCustomSound.click(2)
        assertEquals("Two", c.binding.tvPrankSound.text)
        c.binding.ivPlay.performClick(); idle()
        assertTrue(player(c)!!.isPlaying)

        c.binding.ivBack.performClick(); idle()
        tab(a, R.id.llHome)
        val again = openFolder(a, 0) as CustomSoundFragment
        assertEquals("Two", again.binding.tvPrankSound.text)
    }

    @Test
    fun trendingShowsSoundsWithAdRowsAndOpensTheTappedOne() {
        val a = AppScreens.main()
        tab(a, R.id.llTrending)
        val list = top<TrendingFragment>(a).binding.rcvTrending
        // Waits until the trending list has items, since it fills after the screen opens.
        val items = until { (list.adapter as TrendingAdapter).let { ad -> (0 until ad.itemCount).map { ad.getItem(it) } }.takeIf { it.isNotEmpty() } }
        // Eight sound rows, with an ad row at 1 after the first sound, which places the first
        // sound after the ad at position 2.
        assertEquals(8, items.count { it is Sound })
        assertTrue(items[1] is AdItem)
        list.click(2)
        top<DetailSoundFragment>(a)
        val sound = items[2] as Sound
        // Waiting on the group keeps the check from reading a sound that was selected before the
        // tap, and then the names must match.
        assertEquals(sound.name, until { vm(a).selectedSound.value?.takeIf { it.group == sound.group } }.name)
    }

    @Test
    fun favoritesListTheHeartedSoundsRemoveOneAndOpenACustomOne() {
        val a = AppScreens.main()
        val d = openFolder(a, 1) as DetailSoundFragment
        // Hearts the sound selected when the folder opens, then waits for the flag to reach the
        // view model.
        d.binding.ivFavorite.performClick()
        until { vm(a).selectedSound.value?.takeIf { it.isFavorite } }
        d.binding.ivBack.performClick(); idle()
        // A custom sound and its heart, as the custom screen stores them.
        ViewModelProvider(a)[DetailSoundViewModel::class.java].run {
            CustomSound(linkMp3 = "file:///mine.wav", title = "Mine").let { insertCustomSound(it); updateFavoriteCustomSound(it) }
        }
        tab(a, R.id.llFavorite)
        val f = top<FavoriteAllSoundFragment>(a)
        // One built-in and one custom favorite, with the custom one at position 1.
        until { f.binding.rcvFavorite.adapter!!.itemCount.takeIf { it == 2 } }
        f.binding.rcvFavorite.click(1)
        assertEquals("Mine", (top<CustomSoundFragment>(a)).binding.tvPrankSound.text)
        a.supportFragmentManager.popBackStack(); idle()

        // Tapping the heart of the built-in favorite removes it, so a toast confirms the removal
        // and the list drops to one row.
        f.binding.rcvFavorite.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivFavorite).performClick()
        assertEquals(a.getString(R.string.remove_successfully), ShadowToast.getTextOfLatestToast())
        until { f.binding.rcvFavorite.adapter!!.itemCount.takeIf { it == 1 } }
    }

    @Test
    fun prankSettingsKeepTheUnsavedLoopAndDelayWhenTheScreenComesBack() {
        val c = Robolectric.buildActivity(MainActivity::class.java).setup()
        val d = openFolder(c.get(), 1) as DetailSoundFragment
        d.binding.clSetDelay.performClick(); idle()
        val dialog = c.get().supportFragmentManager.fragments.filterIsInstance<PrankSettingDialog>().single()
        // Loop is toggled on and 15 s is picked, but neither is confirmed before the activity
        // stops and restarts.
        dialog.binding.llLoop.performClick()
        dialog.binding.tv15s.performClick()
        c.pause().stop(); c.start().resume(); idle()
        dialog.binding.tvOkay.performClick(); idle()
        val settings = ViewModelProvider(c.get())[DetailSoundViewModel::class.java]
        assertTrue(settings.isLoop.value)
        assertEquals(15 to false, settings.delay.value)
    }

    @Test
    fun aSecondPlayTapWhileTheSoundPreparesStillPlaysIt() {
        val a = AppScreens.main()
        val d = openFolder(a, 1) as DetailSoundFragment
        // Waits for the fragment's sound to load, so that the first tap has something to prepare.
        until { d.sound }
        d.binding.ivPlay.performClick()
        // As on a device: start() before the player is prepared puts it in its error state.
        shadowOf(player(d)).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE)
        // The second tap comes while the first is still preparing, and after idling the player
        // must be playing rather than stuck in error.
        d.binding.ivPlay.performClick(); idle()
        assertTrue(player(d)!!.isPlaying)
    }
}
