/*
 * Drives the prank-video flow from Settings' row. openGrid starts MainActivity and waits for the
 * grid adapter to fill. A tap on a cell shows the SwipeUpRecordFragment guide first, unless Hawk's
 * "SwipeUpRecordFragment" key is set, and then opens SwipePlayVideoFragment, whose pager holds
 * PlayVideoFragment pages. `page` picks the one resumed page. The tests check the ad row, the
 * ExoPlayer item and its repeat mode, pre-caching in ExoDataSourceManager's cache, and handing a
 * video to the sound prank through MainViewModel.video.
 */
package com.example.pranksound.prankvideo

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import androidx.media3.datasource.cache.Cache
import com.example.pranksound.AppScreens
import com.example.pranksound.R
import com.example.pranksound.ui.component.main.MainActivity
import com.example.pranksound.ui.component.main.MainViewModel
import com.example.pranksound.ui.component.pranksound.PlaySoundFragment
import com.example.pranksound.ui.component.prankvideo.PlayVideoFragment
import com.example.pranksound.ui.component.prankvideo.PrankVideoFragment
import com.example.pranksound.ui.component.prankvideo.SwipePlayVideoFragment
import com.example.pranksound.ui.component.prankvideo.SwipeUpRecordFragment
import com.example.pranksound.ui.component.prankvideo.adapter.VideoPrankAdapter
import com.example.pranksound.ui.component.prankvideo.exo.ExoDataSourceManager
import com.example.pranksound.ui.component.settings.SettingsFragment
import com.orhanobut.hawk.Hawk
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The prank-video screens as the app opens them (Settings row), against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PrankVideoTest {
    /**
     * JUnit makes a fresh instance per test, so each test has its own server, stopped in `stop`.
     */
    private val server = AppScreens.server()
    private lateinit var activity: MainActivity

    @After
    fun stop() = server.stop()

    private fun screen() = activity.supportFragmentManager.findFragmentById(R.id.frameLayout)
    /**
     * The id of the video that MainViewModel currently holds, which is what the sound-prank screen
     * receives.
     */
    private fun video() = ViewModelProvider(activity)[MainViewModel::class.java].video.value!!.id

    private fun until(done: () -> Boolean) {
        // Each of the 100 rounds checks first, then sleeps 50 ms of real time and advances the
        // loopers by 100 ms, so the loop gives up after about 5 s of real time.
        repeat(100) { if (done()) return; Thread.sleep(50); AppScreens.idle(Duration.ofMillis(100)) }
        fail("timed out")
    }

    private fun openGrid(): PrankVideoFragment {
        activity = AppScreens.main()
        activity.binding.ivSetting.performClick()
        AppScreens.idle()
        (activity.supportFragmentManager.fragments.single { it is SettingsFragment } as SettingsFragment)
            .binding.llPrankVideo.performClick()
        // After the row click, PrankVideoFragment fills frameLayout, and its grid fills only once
        // the server reply arrives.
        AppScreens.idle()
        val grid = screen() as PrankVideoFragment
        until { grid.binding.rcvVideo.adapter!!.itemCount > 0 }
        return grid
    }

    private fun tap(grid: PrankVideoFragment, position: Int) {
        // Idles before the click so the grid is laid out and the holder exists, and idles after it
        // so the navigation commits.
        AppScreens.idle()
        grid.binding.rcvVideo.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppScreens.idle()
    }

    /**
     * The pager keeps neighbouring pages as child fragments, but only the visible one is resumed.
     * `single` fails if none or more than one is resumed.
     */
    private fun page() = (screen() as SwipePlayVideoFragment).childFragmentManager.fragments
        .single { it.isResumed } as PlayVideoFragment

    @Test
    fun settingsRowShowsTheGridWithAnAdRow() {
        val grid = openGrid()
        val adapter = grid.binding.rcvVideo.adapter as VideoPrankAdapter
        // The ad row has an empty id at index 2 and isVideo false, so grid positions after 2 are
        // shifted by one from the video order.
        assertEquals(listOf("v1", "v2", "", "v3", "v4", "v5"), adapter.list.map { it.id })
        assertEquals(listOf(true, true, false, true), (0..3).map { adapter.isVideo(it) })
        assertEquals(View.GONE, grid.binding.progressBarLoading.visibility)
    }

    @Test
    fun firstTapShowsTheGuideThenPlaysThatVideoAndBackReturnsToTheGrid() {
        // Grid position 3 is v3. The first tap shows the guide, and tvStart continues to the
        // player.
        tap(openGrid(), 3)
        (screen() as SwipeUpRecordFragment).binding.tvStart.performClick()
        AppScreens.idle()
        // v3 is at pager index 2, so the pager's list does not include the ad row.
        assertEquals(2, (screen() as SwipePlayVideoFragment).binding.viewPager.currentItem)
        val page = page()
        assertEquals("Green screen", page.binding.tvTitleVideo.text.toString())
        assertEquals("Credit to Stand-in", page.binding.tvDescriptionVideo.text.toString())
        val player = page.binding.exoPlayer.player!!
        // The media item's cache key is the video id, the same key the caching test reads from the
        // cache.
        assertEquals("v3", player.currentMediaItem!!.localConfiguration!!.customCacheKey)
        assertEquals(Player.REPEAT_MODE_ONE, player.repeatMode)
        page.binding.ivBack.performClick()
        AppScreens.idle()
        assertEquals(View.VISIBLE, activity.binding.cvBottomBar.visibility)
        // The guide was seen: the next tap goes straight to the player.
        tap(screen() as PrankVideoFragment, 0)
        assertTrue(screen() is SwipePlayVideoFragment)
        // The activity's back press pops the player as well, and the bottom bar shows again.
        activity.onBackPressed()
        AppScreens.idle()
        assertTrue(screen() is PrankVideoFragment)
        assertEquals(View.VISIBLE, activity.binding.cvBottomBar.visibility)
    }

    @Test
    fun swipingPreCachesTheNextVideosAndTheFourthOffersTheSoundPrank() {
        val grid = openGrid()
        // Marks the guide as seen so the tap opens the player directly.
        Hawk.put("SwipeUpRecordFragment", 1)
        tap(grid, 0)
        // Reads the private cacheInstance field by reflection. It is read as nullable because the
        // cache may not exist yet.
        val cache = ExoDataSourceManager::class.java.getDeclaredField("cacheInstance")
            .apply { isAccessible = true }
        // Waits until some bytes of v2 are cached under its id. A length of -1 asks for the whole
        // resource from position 0, and a missing cache counts as 0 bytes.
        until { (cache.get(ExoDataSourceManager.getInstance()) as Cache?)?.getCachedBytes("v2", 0, -1) ?: 0 > 0 }
        val pager = (screen() as SwipePlayVideoFragment).binding.viewPager
        // Three swipes from index 0 reach index 3 (v4), which opens the dialog offering the sound
        // prank.
        repeat(3) { pager.currentItem += 1; AppScreens.idle() }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.llPrankSound).performClick()
        AppScreens.idle()
        assertTrue(screen() is PlaySoundFragment)
        // The dialog's sound-prank row opens PlaySoundFragment with v4 as the chosen video.
        assertEquals("v4", video())
    }

    @Test
    fun tryNowOpensTheSoundPrankWithTheVideo() {
        val grid = openGrid()
        Hawk.put("SwipeUpRecordFragment", 1)
        tap(grid, 1)
        // Try Now on the v2 page hands v2 to the sound prank.
        page().binding.tvTryNow.performClick()
        AppScreens.idle()
        assertTrue(screen() is PlaySoundFragment)
        assertEquals("v2", video())
    }
}
