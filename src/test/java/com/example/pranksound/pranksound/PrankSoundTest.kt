/*
 * Drives the prank-sound flow end to end under Robolectric. Each test starts MainActivity through
 * AppScreens, opens Settings, taps its prank-sound row and waits for the folder list the server
 * returns. It then clicks through category lists, the favorites tab and the player. `folders`
 * assigns the shared lateinit `activity`, so `top()` and every other activity read must come after
 * `folders` or `openSounds`. Favorites are checked on screen and in Hawk under
 * "list_folder_sound_favorite", and playback is checked through ShadowMediaPlayer.
 */
package com.example.pranksound.pranksound

import android.media.AudioManager
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.example.pranksound.AppScreens
import com.example.pranksound.R
import com.example.pranksound.data.Resource
import com.example.pranksound.data.dto.prank.SoundFolderPrank
import com.example.pranksound.ui.component.main.MainActivity
import com.example.pranksound.ui.component.main.MainViewModel
import com.example.pranksound.ui.component.pranksound.AllSoundFragment
import com.example.pranksound.ui.component.pranksound.FavoriteSoundFragment
import com.example.pranksound.ui.component.pranksound.PlaySoundFragment
import com.example.pranksound.ui.component.pranksound.PrankSoundFragment
import com.example.pranksound.ui.component.settings.SettingsFragment
import com.orhanobut.hawk.Hawk
import java.io.IOException
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.util.DataSource

/** The prank-sound screens as Settings' row opens them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PrankSoundTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own server, and
     * `stop` shuts it down afterwards.
     */
    private val server = AppScreens.server()
    private lateinit var activity: MainActivity

    @After
    fun stop() = server.stop()

    /**
     * Polls at most 300 times, running AppScreens.idle before each check. It sleeps 10 ms of real
     * time after a failed check so that background work, such as the server reply, can arrive. It
     * throws AssertionError once all rounds fail.
     */
    private fun await(check: () -> Boolean) {
        repeat(300) { AppScreens.idle(); if (check()) return; Thread.sleep(10) }
        throw AssertionError("timed out")
    }

    /**
     * The fragment currently hosted in R.id.frameLayout. The `!!` makes an empty container fail
     * the test at once instead of at a later assertion.
     */
    private fun top(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.frameLayout)!!
    private fun Fragment.list(id: Int): RecyclerView = requireView().findViewById(id)
    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()
    /**
     * findViewHolderForAdapterPosition only returns holders that are bound and laid out, so
     * callers must ask for rows that are already on screen or `!!` throws.
     */
    private fun RecyclerView.row(i: Int): View = findViewHolderForAdapterPosition(i)!!.itemView
    /**
     * Reads each row's tvCover text. A row without that view, such as the ad slot in the category
     * list, yields null, which is why the expected lists carry null at that position.
     */
    private fun RecyclerView.names() = (0 until adapter!!.itemCount)
        .map { row(it).findViewById<TextView?>(R.id.tvCover)?.text?.toString() }

    /** Settings' prank-sound row, then the All tab's categories once the server answered. */
    private fun folders(start: () -> MainActivity = AppScreens::main): RecyclerView {
        // `start` defaults to AppScreens::main. playerPlaysAgainWhenTheAppComesBack passes its own
        // builder so it can keep the ActivityController and drive the lifecycle.
        activity = start()
        // The settings icon adds SettingsFragment as the last fragment. The idle lets that
        // transaction commit before the cast on the next line.
        activity.findViewById<View>(R.id.iv_setting).performClick()
        AppScreens.idle()
        (activity.supportFragmentManager.fragments.last() as SettingsFragment).binding.llPrankSound.performClick()
        AppScreens.idle()
        // After the row click, PrankSoundFragment fills frameLayout. Its first child fragment is
        // the All tab, which holds the category list.
        val tabs = top() as PrankSoundFragment
        // The category adapter only gets rows once the server has answered, so the code waits for
        // child fragments to exist and for a non-empty adapter.
        await { tabs.childFragmentManager.fragments.isNotEmpty() && tabs.childFragmentManager.fragments[0].list(R.id.rcvFolderSound).adapter!!.itemCount > 0 }
        return tabs.childFragmentManager.fragments[0].list(R.id.rcvFolderSound)
    }

    /**
     * Taps category row `folder`, then waits until AllSoundFragment is on top and has at least one
     * sound, and returns that fragment.
     */
    private fun openSounds(folder: Int, start: () -> MainActivity = AppScreens::main): AllSoundFragment {
        folders(start).row(folder).performClick()
        await { top() is AllSoundFragment && top().list(R.id.rcvAllSound).adapter!!.itemCount > 0 }
        return top() as AllSoundFragment
    }

    @Test
    fun categoriesWithAdSlot() {
        val rv = folders()
        // There are four categories, with the ad slot at position 2, so adapter positions after 2
        // are shifted by one from the category order.
        assertEquals(listOf("Beeps", "Tones", null, "Hums", "Clicks"), rv.names())
        // The bottom bar stays visible while the prank-sound tabs are shown.
        assertTrue(activity.findViewById<View>(R.id.cvBottomBar).visibility == View.VISIBLE)
    }

    @Test
    fun favoriteTabShowsMarkedFoldersAndUnmarks() {
        // Tapping the heart on row 1 ("Tones") stores that folder in Hawk, so the list holds
        // exactly this one record.
        folders().row(1).findViewById<View>(R.id.ivFavorite).performClick()
        assertEquals(listOf(SoundFolderPrank("s2", "Tones", 1)), Hawk.get<List<SoundFolderPrank>>("list_folder_sound_favorite"))
        val tabs = top() as PrankSoundFragment
        // Switching to the Favorite tab replaces the child fragment, so fragments[0] now holds the
        // favorite list instead of the All tab.
        tabs.binding.tvFavoriteSound.performClick()
        AppScreens.idle()
        val rv = tabs.childFragmentManager.fragments[0].list(R.id.rcvFavoriteSound)
        assertEquals(listOf("Tones"), rv.names())
        // Unmarking from the favorite tab removes both the row and the stored entry, leaving an
        // empty list rather than a missing key.
        rv.row(0).findViewById<View>(R.id.ivFavorite).performClick()
        assertEquals(0, rv.adapter!!.itemCount)
        assertEquals(0, Hawk.get<List<SoundFolderPrank>>("list_folder_sound_favorite").size)
    }

    @Test
    fun categoryOpensItsSoundsWhateverItsReward() {
        val sounds = openSounds(0)
        assertEquals("Beeps", sounds.text(R.id.tvTitle))
        assertEquals(listOf("Remote beep", "Remote chirp"), sounds.list(R.id.rcvAllSound).names())
        sounds.requireView().findViewById<View>(R.id.ivBack).performClick()
        await { top() is PrankSoundFragment }
        val rv = (top() as PrankSoundFragment).childFragmentManager.fragments[0].list(R.id.rcvFolderSound)
        // Going back rebuilds the category list, so the code waits for all five rows (four
        // categories plus the ad slot) again before tapping.
        await { rv.adapter!!.itemCount == 5 }
        // Position 4 is "Clicks", the last category after the ad slot. It opens its sounds
        // directly, just as row 0 did.
        rv.row(4).performClick()  // reward 2
        await { top() is AllSoundFragment && top().list(R.id.rcvAllSound).adapter!!.itemCount > 0 }
        assertEquals(listOf("Remote click"), top().list(R.id.rcvAllSound).names())
    }

    @Test
    fun favoriteFolderListsItsSoundsAndRemovesTheTappedOne() {
        folders().row(0).findViewById<View>(R.id.ivFavorite).performClick()
        val tabs = top() as PrankSoundFragment
        // The code waits until the favorite-sound data has loaded successfully before switching
        // tabs, so the Favorite tab reads filled data.
        await { ViewModelProvider(activity)[MainViewModel::class.java].soundFavoriteLiveData.value is Resource.Success }
        tabs.binding.tvFavoriteSound.performClick()
        AppScreens.idle()
        // Tapping a favorite folder opens FavoriteSoundFragment in frameLayout, listing that
        // folder's sounds.
        tabs.childFragmentManager.fragments[0].list(R.id.rcvFavoriteSound).row(0).performClick()
        AppScreens.idle()
        val rv = (top() as FavoriteSoundFragment).list(R.id.rcvFavoriteSound)
        assertEquals(listOf("Remote beep", "Remote chirp"), rv.names())
        // Unmarking the second sound removes it from the list that is already shown.
        rv.row(1).findViewById<View>(R.id.ivFavorite).performClick()
        AppScreens.idle()
        assertEquals(listOf("Remote beep"), rv.names())
    }

    @Test
    fun soundPlaysWithLoopTimerVolumeAndBack() {
        // ShadowMediaPlayer needs media info for every data source. This provider gives every
        // source a 60,000 ms duration and no preparation delay, so prepare completes on the next
        // idle.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(60_000, 0) }
        openSounds(0).list(R.id.rcvAllSound).row(1).performClick()
        AppScreens.idle()
        val play = top() as PlaySoundFragment
        val b = play.binding
        assertEquals("Remote chirp", b.tvTitle.text.toString())
        // The image pager opens on index 1, which matches the tapped row 1.
        assertEquals(1, b.viewPagerImage.currentItem)
        assertTrue(play.mMediaPlayer!!.isPlaying)  // starts once prepared
        assertEquals(activity.getString(R.string.stop), b.tvPlay.text.toString())
        // llPlay toggles playback, so this click pauses the sound that started on open.
        b.llPlay.performClick()
        assertTrue(!play.mMediaPlayer!!.isPlaying)
        b.llLoop.performClick()
        assertTrue(play.mMediaPlayer!!.isLooping)

        // The timer popup is read from the latest PopupWindow that the shadow application records.
        // Choosing tv3s sets a 3 s timer.
        b.llTimer.performClick()
        shadowOf(activity.application).latestPopupWindow.contentView.findViewById<View>(R.id.tv3s).performClick()
        assertEquals("3s", b.tvTimer.text.toString())
        // With the timer set, Play starts a countdown rather than the sound. The player is still
        // stopped after 2 s and is playing after 4 s.
        b.llPlay.performClick()
        AppScreens.idle(Duration.ofSeconds(2))
        assertTrue(!play.mMediaPlayer!!.isPlaying)
        AppScreens.idle(Duration.ofSeconds(2))
        assertTrue(play.mMediaPlayer!!.isPlaying)
        b.llPlay.performClick()  // stops at once: the timer has run
        assertTrue(!play.mMediaPlayer!!.isPlaying)
        assertEquals(View.GONE, b.tvCountdown.visibility)

        // A seek-bar progress of 100 maps to the stream's maximum volume. The speaker icon then
        // mutes the stream to 0.
        val audio = activity.getSystemService(AudioManager::class.java)
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        b.seekBarVolume.progress = 100
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        b.ivSpeaker.performClick()
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        // The volume key is sent through MainActivity.onKeyDown. After the stream is set back to
        // max, the seek bar follows to 100.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0)
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP))
        AppScreens.idle()
        assertEquals(100, b.seekBarVolume.progress)

        // Paging to index 0 switches the title to the other sound and resets the button text to
        // Play, so the new sound is not auto-started.
        b.viewPagerImage.setCurrentItem(0, false)
        AppScreens.idle()
        assertEquals("Remote beep", b.tvTitle.text.toString())
        assertEquals(activity.getString(R.string.play), b.tvPlay.text.toString())

        // A second 3 s countdown is started and the screen is left 2.5 s in, so both back presses
        // happen while the timer is still pending.
        b.llTimer.performClick()
        shadowOf(activity.application).latestPopupWindow.contentView.findViewById<View>(R.id.tv3s).performClick()
        b.llPlay.performClick()
        AppScreens.idle(Duration.ofMillis(2500))  // the screen is left in the timer's last second
        b.ivBack.performClick()
        AppScreens.idle()
        (top() as AllSoundFragment).requireView().findViewById<View>(R.id.ivBack).performClick()
        AppScreens.idle()
        assertTrue(top() is PrankSoundFragment)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cvBottomBar).visibility)
        // With the stream at 0, a volume-down key would move the old seek bar if the left screen
        // still listened. It stays at 100.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN))
        AppScreens.idle()
        assertEquals(100, b.seekBarVolume.progress)  // the left screen no longer takes the volume keys
    }

    @Test
    fun timerIsChosenForASoundThatCannotBeOpened() {
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(60_000, 0) }
        // addException makes the player fail to open this URL with an IOException. The test checks
        // that the timer popup still sets "3s" when the sound cannot be opened.
        ShadowMediaPlayer.addException(DataSource.toDataSource(server.baseUrl() + "media/tone.m4a"), IOException("unreachable"))
        openSounds(0).list(R.id.rcvAllSound).row(1).performClick()
        AppScreens.idle()
        val b = (top() as PlaySoundFragment).binding
        b.llTimer.performClick()
        shadowOf(activity.application).latestPopupWindow.contentView.findViewById<View>(R.id.tv3s).performClick()
        assertEquals("3s", b.tvTimer.text.toString())
    }

    @Test
    fun playerPlaysAgainWhenTheAppComesBack() {
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(60_000, 0) }
        // Building the activity through a controller lets the test pause, stop, start and resume
        // the same instance. The `also` idles so startup work settles before navigation.
        val c = Robolectric.buildActivity(MainActivity::class.java)
        openSounds(0) { c.setup().get().also { AppScreens.idle() } }.list(R.id.rcvAllSound).row(0).performClick()
        AppScreens.idle()
        val play = top() as PlaySoundFragment
        // After a full pause/stop/start/resume round trip, the same PlaySoundFragment must still
        // start playback and swap titles when paged.
        c.pause().stop(); c.start().resume(); AppScreens.idle()
        play.binding.llPlay.performClick()
        assertTrue(play.mMediaPlayer!!.isPlaying)
        play.binding.viewPagerImage.setCurrentItem(1, false)
        AppScreens.idle()
        assertEquals("Remote chirp", play.binding.tvTitle.text.toString())
    }
}
