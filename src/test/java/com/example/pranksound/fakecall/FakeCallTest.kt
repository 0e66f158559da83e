/*
 * Drives MainActivity's prank-call tab as a user would: it taps the tab, waits for the callers
 * grid, taps a caller, and checks the ringing PreviewCallFragment, the VideoCallFragment that
 * Accept opens, and the ads and toasts along the way. setUp fixes media lengths and adds a front
 * camera before the activity starts. Private fields are read by reflection. AppScreens.idle()
 * follows each action, so work posted to the main looper has run before the assertions.
 */
package com.example.pranksound.fakecall

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.MediaPlayer
import android.net.Uri
import android.util.Size
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.example.pranksound.AppScreens
import com.example.pranksound.R
import com.example.pranksound.ui.component.fakecall.PreviewCallFragment
import com.example.pranksound.ui.component.fakecall.FakeCallFragment
import com.example.pranksound.ui.component.fakecall.VideoCallFragment
import com.example.pranksound.ui.component.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.StreamConfigurationMapBuilder
import java.time.Duration

/** The "Prank call" tab: the callers list and the ringing screen, opened as the user does. */
@RunWith(RobolectricTestRunner::class)
class FakeCallTest {
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        // Every player reports a 2000 ms length with no preparation delay, which is why the call
        // clip ends by itself in clipEndReturnsToRingingScreen.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
        val front = ShadowCameraCharacteristics.newCameraCharacteristics()
        // The only camera is front-facing, and it is added under id "1" before MainActivity
        // starts, so CameraManager already lists it when the video call opens.
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT)
        // CameraX reads the output sizes (internal formats: blob, private, YUV) when it starts.
        shadowOf(front).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
            .apply { listOf(0x21, 0x22, 0x23).forEach { addOutputSize(it, Size(1280, 720)) } }.build())
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java)).addCamera("1", front)
        main = AppScreens.main()
        main.binding.llPrankCall.performClick()
        AppScreens.idle()
        // The callers are read off the main thread: wait until the grid has them.
        while (list().adapter?.itemCount != 3) { Thread.sleep(10); AppScreens.idle() }
        // One more idle after the count reaches 3 lets the grid lay out its rows before the tests
        // look up view holders.
        AppScreens.idle()
    }

    /**
     * The cast fails if frameLayout holds any fragment other than FakeCallFragment.
     */
    private fun list(): RecyclerView =
        (main.supportFragmentManager.findFragmentById(R.id.frameLayout) as FakeCallFragment).binding.rcvPrankCall

    /** Taps the caller at [position] and returns the ringing screen it opens. */
    private fun tapCaller(position: Int): PreviewCallFragment {
        list().findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppScreens.idle()
        // The ringing screen opens in frameContainer, the overlay above the tab, not in
        // frameLayout.
        return main.supportFragmentManager.findFragmentById(R.id.frameContainer) as PreviewCallFragment
    }

    /**
     * Reads the private mediaPlayer field. It is null once the ringtone has been released, as it
     * is after Decline.
     */
    private fun ringtone(screen: PreviewCallFragment): MediaPlayer? =
        PreviewCallFragment::class.java.getDeclaredField("mediaPlayer").apply { isAccessible = true }
            .get(screen) as MediaPlayer?

    /** Taps [view] through the window, at its lower edge, which the bottom bar's area holds. */
    private fun tapWhereTheBarIs(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val bar = IntArray(2).also { main.binding.cvBottomBar.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        // Two pixels above the view's bottom edge. The assertion checks that this point lies below
        // the bar's top and that the bar is shown, so the tap falls where the two overlap.
        val y = at[1] + view.height - 2f
        assertTrue(y > bar[1] && main.binding.cvBottomBar.isShown)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // The events go to the decor view, so whichever view is on top at that point receives
            // them, as with a real touch.
            main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        }
        AppScreens.idle()
    }

    /**
     * Ads fail to show in these tests, so the latest onShowFailed line under this tag names the ad
     * placement that was tried.
     */
    private fun lastAdShown(): String = ShadowLog.getLogsForTag("AdLogger - ADS").last { "onShowFailed" in it.msg }.msg

    @Test
    fun listShowsShippedCallers() {
        // The grid is measured and laid out by hand so that row 1 has a view holder.
        list().measure(0, 0); list().layout(0, 0, 1080, 1920)
        assertEquals(3, list().adapter!!.itemCount)
        val row = list().findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Sam", row.findViewById<android.widget.TextView>(R.id.tvCover).text)
    }

    @Test
    fun evenIndexGoesThroughRewardOddThroughInterstitial() {
        val even = tapCaller(0)
        // Index 0 goes through the rewarded ad; its failure shows this toast, yet the ringing
        // screen still opens.
        assertEquals("Reward ad show fail!, please check your internet and try later.", ShadowToast.getTextOfLatestToast())
        assertEquals("Alex", even.binding.tvName.text)
        main.onBackPressed(); AppScreens.idle()
        ShadowToast.reset()
        // Index 1 tries the call_inter interstitial instead and shows no toast.
        val odd = tapCaller(1)
        assertTrue(lastAdShown().startsWith("call_inter"))
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        assertEquals("Sam", odd.binding.tvName.text)
        assertEquals("+1 555 0102", odd.binding.tvPhone.text)
    }

    @Test
    fun ringingDeclineReturnRecall() {
        val screen = tapCaller(0)
        assertTrue(ringtone(screen)!!.isPlaying && ringtone(screen)!!.isLooping)
        screen.binding.ivDecline.performClick(); AppScreens.idle()
        // Decline releases the player, so the field reads null, and it shows the ended-call panel.
        assertEquals(null, ringtone(screen))
        assertEquals(View.VISIBLE, screen.binding.clCall.visibility)
        assertEquals("Call ended", screen.binding.tvName.text)
        tapWhereTheBarIs(screen.binding.tvRecall) // the ringing screen is above the bar and takes the tap
        assertTrue(ringtone(screen)!!.isPlaying)
        assertEquals(View.GONE, screen.binding.clCall.visibility)
        assertEquals("Alex", screen.binding.tvName.text)
        screen.binding.ivDecline.performClick(); AppScreens.idle()
        screen.binding.tvReturn.performClick(); AppScreens.idle()
        // The log line is also the failure message, so a mismatch shows which placement was tried.
        assertTrue(lastAdShown(), lastAdShown().startsWith("call_detail_return_inter "))
        assertEquals(null, main.supportFragmentManager.findFragmentById(R.id.frameContainer))
    }

    private fun screen() = main.supportFragmentManager.findFragmentById(R.id.frameContainer)

    /** Accepts the call from the ringing screen, with the camera and microphone granted. */
    private fun accept(ringing: PreviewCallFragment): VideoCallFragment {
        // Granted before Accept is tapped, so the request succeeds at once; the toast below
        // confirms it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, RECORD_AUDIO)
        ringing.binding.ivAccept.performClick(); AppScreens.idle(Duration.ofMillis(200))
        assertEquals("All permissions are granted", ShadowToast.getTextOfLatestToast())
        return screen() as VideoCallFragment
    }

    private fun assertLengthShown(ringing: PreviewCallFragment) {
        assertSame(ringing, screen())
        // The ended ring screen shows the call's length, which must be under ten seconds, for
        // example 00:02.
        assertTrue(ringing.binding.tvIncoming.text.matches(Regex("00:0\\d")))
        assertEquals(View.GONE, ringing.binding.tvPhone.visibility)
        assertEquals(View.VISIBLE, ringing.binding.clCall.visibility)
    }

    @Test
    fun videoCallPlaysClipTogglesAndEndsWithLength() {
        val ringing = tapCaller(0)
        val call = accept(ringing)
        val player = call.exoPlayer!!
        player.pause() // holds the 2 s clip so that the call lasts until End
        assertEquals(Uri.parse("file:///android_asset/callers/call_clip.mp4"), player.currentMediaItem!!.localConfiguration!!.uri)
        call.binding.btnSpeaker.performClick(); AppScreens.idle()
        assertEquals(0f, player.volume)
        call.binding.btnCamera.performClick(); AppScreens.idle()
        // Turning the camera off hides the preview; turning the speaker off, just above, mutes the
        // player.
        assertEquals(View.GONE, call.binding.previewView.visibility)
        call.binding.btnEndCall.performClick(); AppScreens.idle()
        assertLengthShown(ringing)
    }

    @Test
    fun clipEndReturnsToRingingScreen() {
        val ringing = tapCaller(0)
        accept(ringing)
        // Polls at most 100 times, which is up to 2 s of real sleep and 10 s of idled looper time,
        // until the 2 s clip ends and the video screen closes itself.
        repeat(100) { if (screen() is VideoCallFragment) { Thread.sleep(20); AppScreens.idle(Duration.ofMillis(100)) } }
        assertLengthShown(ringing)
    }

    @Test
    fun refusedPermissionsLeaveTheCall() {
        val ringing = tapCaller(0)
        // Marks both permissions as needing a rationale, as after an earlier refusal.
        listOf(CAMERA, RECORD_AUDIO).forEach { shadowOf(main.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        ringing.binding.ivAccept.performClick(); AppScreens.idle()
        val asked = shadowOf(main).lastRequestedPermission
        // Answers the app's own pending request with both permissions denied, reusing the request
        // code the shadow recorded.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(2) { PERMISSION_DENIED })
        AppScreens.idle()
        assertSame(ringing, screen())
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The following permissions are denied"))
    }
}
