/*
 * Walks through the prank-call screens that Settings opens. These are the contact list, which
 * merges the user's own contacts (stored in Hawk under list_contact) with the server's, the detail
 * screen and its delay picker, the audio and video call screens, and adding a contact from media
 * on the device. start() registers media lengths with ShadowMediaPlayer before the activity
 * launches. Most waits go through await(), which idles the main looper and polls until a read is
 * non-null, because contacts and media lists arrive from other threads.
 */
package com.example.pranksound.prankcall

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.media.RingtoneManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.example.pranksound.AppScreens
import com.example.pranksound.R
import com.example.pranksound.data.Resource
import com.example.pranksound.data.dto.prank.PrankCallContact
import com.example.pranksound.ui.component.home.HomeFragment
import com.example.pranksound.ui.component.main.MainActivity
import com.example.pranksound.ui.component.main.MainViewModel
import com.example.pranksound.ui.component.prankcall.AddNewContactFragment
import com.example.pranksound.ui.component.prankcall.AudioCallPrankFragment
import com.example.pranksound.ui.component.prankcall.ChooseFileFragment
import com.example.pranksound.ui.component.prankcall.DetailContactFragment
import com.example.pranksound.ui.component.prankcall.PrankCallFragment
import com.example.pranksound.ui.component.prankcall.VideoCallPrankFragment
import com.example.pranksound.ui.component.prankcall.adapter.ContactPrankAdapter
import com.example.pranksound.ui.component.settings.SettingsFragment
import com.orhanobut.hawk.Hawk
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import stubserver.StubServer

/** The prank-call screens as Settings' row opens them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PrankCallTest {
    private lateinit var server: StubServer
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        server = AppScreens.server()
        // The device's ringtone, which the call screens ring with
        val tone = Uri.fromFile(File.createTempFile("tone", ".ogg"))
        RingtoneManager.setActualDefaultRingtoneUri(RuntimeEnvironment.getApplication(), RingtoneManager.TYPE_RINGTONE, tone)
        // Both the file URI and the system's default-ringtone alias get 60 s, so the screens find
        // media info whichever one they play.
        listOf(tone, Settings.System.DEFAULT_RINGTONE_URI).forEach {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), it), ShadowMediaPlayer.MediaInfo(60000, 0))
        }
        // The contacts' audio (6 s)
        val audio = Uri.parse("${server.baseUrl()}media/tone.m4a")
        // Built from the same baseUrl as the contacts' audio links, so the key matches the URI the
        // call screen plays.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), audio), ShadowMediaPlayer.MediaInfo(6000, 0))
        activity = AppScreens.main()
    }

    @After
    fun stop() = server.stop()

    /**
     * Up to 500 rounds of idle, read and a 10 ms sleep, about 5 s in all; returns the first
     * non-null read.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        // fail() throws, and the throw after it gives the function an ending without a value, so
        // it type-checks.
        fail("timed out")
        throw AssertionError()
    }

    /**
     * Polls until frameLayout holds an F; any other fragment there keeps it polling until it times
     * out.
     */
    private inline fun <reified F : Fragment> screen(): F =
        await { activity.supportFragmentManager.findFragmentById(R.id.frameLayout) as? F }

    private fun ids(list: PrankCallFragment) = (list.binding.rcvContact.adapter as ContactPrankAdapter).getData().map { it.id }

    /** Settings' row, then the list once the server's contacts are in. */
    private fun openList(): PrankCallFragment {
        activity.binding.ivSetting.performClick()
        AppScreens.idle()
        (activity.supportFragmentManager.findFragmentById(R.id.frameContainer) as SettingsFragment)
            .binding.llPrankCall.performClick()
        // Settings opens in frameContainer, but the list it opens replaces frameLayout.
        val list = screen<PrankCallFragment>()
        // c1 is the server's first contact, so its presence means the remote load has been merged
        // in.
        await { ids(list).takeIf { "c1" in it } }
        return list
    }

    private fun row(rcv: RecyclerView, position: Int): View {
        // An exact 1080 by 4000 size gives every row a view holder to click, not only the rows
        // that fit a phone screen.
        rcv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rcv.layout(0, 0, 1080, 4000)
        return rcv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun openDetail(position: Int = 0): DetailContactFragment {
        val list = openList()
        row(list.binding.rcvContact, position).findViewById<View>(R.id.llContact).performClick()
        return screen()
    }

    private fun own(id: String = "local1") = PrankCallContact(id, 1L, "", "Mine", "", "", "", "", "1")

    @Test
    fun listShowsOwnContactsFirstOncePerOpening() {
        // Saved before the list opens, so the first load picks it up and puts it ahead of the
        // server's c1 to c3.
        Hawk.put("list_contact", arrayListOf(own()))
        val loads = arrayListOf<Resource<*>>()
        ViewModelProvider(activity)[MainViewModel::class.java].callContactPrank.observeForever {
            if (it is Resource.Loading) loads.add(it)
        }
        val list = openList()
        assertEquals(listOf("local1", "c1", "c2", "c3"), ids(list))
        // Registered before opening, this observer must see exactly one Loading, so opening the
        // list starts one load.
        assertEquals(1, loads.size)
        assertEquals(View.VISIBLE, activity.binding.cvBottomBar.visibility)
    }

    @Test
    fun swipeDeletesOwnContact() {
        Hawk.put("list_contact", arrayListOf(own()))
        val list = openList()
        val swipe = row(list.binding.rcvContact, 0).findViewById<SwipeRevealLayout>(R.id.swipeRevealLayout)
        // Calls the reveal layout's private listener directly, as a finished swipe would, which
        // opens the delete dialog.
        val listener = SwipeRevealLayout::class.java.getDeclaredField("swipeListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRevealLayout.SwipeListener).onOpened(swipe)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDiscard).performClick()
        assertEquals(listOf("c1", "c2", "c3"), ids(list))
        // The own contact leaves both the list and Hawk, and the server's contacts stay.
        assertEquals(0, Hawk.get("list_contact", arrayListOf<PrankCallContact>()).size)
    }

    @Test
    fun detailCountsDownTheChosenDelayThenCalls() {
        val detail = openDetail()
        assertEquals("Alex", detail.binding.tvName.text.toString())
        assertEquals(View.GONE, activity.binding.cvBottomBar.visibility)
        detail.binding.llTime.performClick()
        // The delay menu is a PopupWindow, and tv3s chooses the 3 s option.
        shadowOf(activity.application).latestPopupWindow.contentView.findViewById<View>(R.id.tv3s).performClick()
        assertEquals("3s", detail.binding.tvTime.text.toString())
        detail.binding.llAudioCall.performClick()
        // Halfway through the 3 s delay, at 1.5 s, the countdown dialog is showing and the detail
        // screen is still on top; after 2 s more the dialog has closed and the audio call is
        // shown.
        AppScreens.idle(Duration.ofMillis(1500))
        val countdown = ShadowDialog.getLatestDialog()
        assertTrue(countdown.isShowing && activity.supportFragmentManager.findFragmentById(R.id.frameLayout) === detail)
        AppScreens.idle(Duration.ofSeconds(2))
        assertTrue(!countdown.isShowing)
        screen<AudioCallPrankFragment>()
    }

    private fun audioCall(): AudioCallPrankFragment {
        openDetail().binding.llAudioCall.performClick()
        AppScreens.idle()
        return screen()
    }

    @Test
    fun audioCallPlaysTheContactsAudioThenLeaves() {
        val call = audioCall()
        call.binding.ivCallAccept.performClick()
        AppScreens.idle()
        // Accept starts the contact's audio, which start() registered as 6 s long.
        assertTrue(call.mMediaPlayer!!.isPlaying)
        assertEquals(View.VISIBLE, call.binding.ivCallMic.visibility)
        // After the 6 s audio the end-call label shows, and 2 s later the screen returns to the
        // detail screen.
        AppScreens.idle(Duration.ofSeconds(6))
        assertEquals(View.VISIBLE, call.binding.tvEndCall.visibility)
        AppScreens.idle(Duration.ofSeconds(2))
        screen<DetailContactFragment>()
    }

    @Test
    fun leavingAudioCallStopsRingtoneAndTimer() {
        val call = audioCall()
        call.binding.ivCallAccept.performClick()
        AppScreens.idle()
        activity.onBackPressed()
        AppScreens.idle(Duration.ofSeconds(3)) // the timer would reach a detached fragment
        screen<DetailContactFragment>()
        val ringtone = AudioCallPrankFragment::class.java.getDeclaredField("ringtone").apply { isAccessible = true }
        // Reads the private ringtone field; a null ringtone and a stopped one both pass.
        assertTrue((ringtone.get(call) as android.media.Ringtone?)?.isPlaying != true)
    }

    @Test
    fun videoCallAcceptsSwitchesCameraKeepsPlayerAndEnds() {
        openDetail().binding.llVideoCall.performClick()
        val call = screen<VideoCallPrankFragment>()
        // A full pause and resume cycle before Accept; the player must still be attached and not
        // idle afterwards.
        call.onPause(); call.onStop(); call.onStart(); call.onResume()
        val player = call.binding.exoPlayer.player
        assertNotNull(player)
        assertTrue(player!!.playbackState != androidx.media3.common.Player.STATE_IDLE)
        call.binding.ivCallAccept.performClick()
        assertEquals(View.VISIBLE, call.binding.exoPlayer.visibility)
        assertEquals(View.VISIBLE, call.binding.frameLayoutFontCamera.visibility)
        val checkCam = VideoCallPrankFragment::class.java.getDeclaredField("checkCam").apply { isAccessible = true }
        call.binding.ivCallCamera.performClick()
        // The camera switch flips the private checkCam flag to false.
        assertEquals(false, checkCam.get(call))
        call.binding.ivCallCancel.performClick()
        assertEquals(View.VISIBLE, call.binding.tvEndCall.visibility)
        // Two seconds after Cancel, the call screen closes back to the detail screen.
        AppScreens.idle(Duration.ofSeconds(2))
        screen<DetailContactFragment>()
    }

    /** The media store as a content provider holding the rows the test inserts. */
    class MediaRows : ContentProvider() {
        /**
         * Rows are kept per URI in insertion order; query ignores selection and sort, and delete
         * and update change nothing.
         */
        private val rows = HashMap<Uri, ArrayList<ContentValues>>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            rows.getOrPut(uri) { arrayListOf() }.add(values!!)
            return uri
        }
        /**
         * Each row yields the values of the requested columns. A column the row lacks gives null,
         * as the duration does for the audio saved without one.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(projection).apply { rows[uri]?.forEach { v -> addRow(projection!!.map { v.get(it) }) } }
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private fun media(uri: Uri, duration: Long?): String {
        // A 16-byte temp file, so a real file exists at the path; that path is returned because
        // the app stores it as the contact's media link.
        val file = File.createTempFile("media", ".bin").apply { writeBytes(ByteArray(16)) }
        activity.contentResolver.insert(uri, ContentValues().apply {
            put(MediaStore.MediaColumns.DATA, file.path)
            // Left out when null, so that row has no duration at all.
            if (duration != null) put(MediaStore.MediaColumns.DURATION, duration)
        })
        return file.path
    }

    private fun pick(add: AddNewContactFragment, open: View, position: Int, staysOpen: Boolean = false) {
        open.performClick()
        val chooser = screen<ChooseFileFragment>()
        // Waits until the chooser lists more than position items.
        await { chooser.binding.rcvAllFile.adapter?.itemCount?.takeIf { it > position } }
        row(chooser.binding.rcvAllFile, position).performClick()
        AppScreens.idle()
        // Unless staysOpen is set, the pick must return to this same AddNewContactFragment.
        if (!staysOpen) assertTrue(screen<AddNewContactFragment>() === add)
    }

    @Test
    fun addsContactWithMediaFromTheDevice() {
        // Registered under the media authority, so MediaStore URIs resolve to MediaRows.
        ShadowContentResolver.registerProviderInternal("media", MediaRows())
        val image = media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null)
        // The audio list holds this 6000 ms file at position 0 and the file without a duration at
        // position 1.
        val audio = media(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 6000L)
        media(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null)
        openList().binding.llAddNewContact.performClick()
        val add = screen<AddNewContactFragment>()
        pick(add, add.binding.ivAvatar, 0)
        pick(add, add.binding.llAudioCall, 1, staysOpen = true) // no duration: refused, no crash
        assertEquals("Please choose a file with a longer duration!", ShadowToast.getTextOfLatestToast())
        // Back closes the chooser that the refused pick left open.
        activity.onBackPressed()
        pick(add, add.binding.llAudioCall, 0)
        add.binding.edtName.setText("Pat")
        add.binding.edtPhone.setText("555")
        add.binding.tvSave.performClick()
        val list = screen<PrankCallFragment>()
        val saved = Hawk.get<ArrayList<PrankCallContact>>("list_contact")[0]
        // linkAudio must be the 6 s audio's path and avatar the image's path.
        assertEquals(listOf("Pat", "555", audio, image), listOf(saved.title, saved.phone, saved.linkAudio, saved.avatar))
        // Once the list reloads, the new contact's id must head it.
        assertEquals(saved.id, await { ids(list).firstOrNull() })
    }

    @Test
    fun discardGoesBackOneScreen() {
        openList().binding.llAddNewContact.performClick()
        screen<AddNewContactFragment>().binding.ivBack.performClick()
        // Discard must leave exactly one screen, the list, with the bottom bar shown again.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDiscard).performClick()
        AppScreens.idle()
        screen<PrankCallFragment>()
        assertEquals(View.VISIBLE, activity.binding.cvBottomBar.visibility)
    }

    @Test
    fun audioCallPlaysOnAcceptAfterLeavingAndReturning() {
        val call = audioCall()
        // checkPrepare is already true once the audio call screen is open.
        assertTrue(call.checkPrepare)
        // A lifecycle round trip before Accept; playback and the call timer must still start
        // afterwards.
        call.onPause(); call.onStop(); call.onStart(); call.onResume()
        AppScreens.idle()
        call.binding.ivCallAccept.performClick()
        AppScreens.idle()
        assertTrue(call.mMediaPlayer!!.isPlaying)
        AppScreens.idle(Duration.ofSeconds(2))
        assertEquals(View.VISIBLE, call.binding.tvTime.visibility) // the call's timer runs
    }

    @Test
    fun videoCallBackRightAfterCancelLeavesOneScreen() {
        openDetail().binding.llVideoCall.performClick()
        val call = screen<VideoCallPrankFragment>()
        call.binding.ivCallCancel.performClick()
        // Back right after Cancel, while the delayed close is pending, must still leave the detail
        // screen on top after 3 s.
        activity.onBackPressed()
        AppScreens.idle(Duration.ofSeconds(3))
        screen<DetailContactFragment>()
    }

    @Test
    fun recreatedMainStartsAtHomeWithoutTheScreensBehind() {
        // The activity is built here so that recreate() can be called on its controller.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        openDetail()
        // After recreation, frameLayout holds HomeFragment and no back-stack entries survive.
        activity = controller.recreate().get()
        screen<HomeFragment>()
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
    }
}
