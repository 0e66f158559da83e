/*
 * Opens the prank-record screens from Settings against a StubServer and drives the whole flow: the
 * GIF and video category tabs, picking an item, recording a reaction, saving it at a chosen
 * quality, and the gallery of saved files. No camera records: finishRecording builds a CameraX
 * finalize event by reflection around a clip made by ffmpeg and hands it to the screen's private
 * captureListener. The ffmpeg and ffprobe programs must be on the PATH. waitFor mixes real sleeps
 * with idled looper time, because merges and downloads finish on other threads.
 */
package com.example.pranksound.prankrecord

import android.Manifest
import android.app.Application
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import android.widget.VideoView
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.VideoRecordEvent
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.example.pranksound.R
import com.example.pranksound.AppScreens
import com.example.pranksound.data.dto.prank.PrankRecordFolder
import com.example.pranksound.ui.component.main.MainActivity
import com.example.pranksound.ui.component.prankrecord.*
import com.example.pranksound.ui.component.prankrecord.adapter.CategoryPrankRecordAdapter
import com.example.pranksound.utils.FileUtilsEditor
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import com.example.plant.utils.minhtn.SharePreferenceExt
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.shadows.ShadowVideoView
import stubserver.StubServer

/** The prank-record screens from the Settings row, against the stand-in server; ffmpeg does the merge. */
@RunWith(RobolectricTestRunner::class)
class PrankRecordTest {
    private lateinit var server: StubServer
    private lateinit var activity: MainActivity
    /**
     * Lists the save folder afresh on every read; save() compares it before and after.
     */
    private val saved get() = File(FileUtilsEditor(activity).pathSaveVideoPrankRecord()).listFiles()!!.toList()

    /** Opens the app on a stand-in server serving root, then Settings' prank-record row. */
    private fun open(root: Path = Paths.get("stubs/server")) {
        // Camera and microphone are granted before the activity starts, so the record screens do
        // not ask.
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // The base URL is set before AppScreens.main(), so the app's first requests go to this
        // server.
        server = StubServer(root, 0).apply { start(); SharePreferenceExt.serverBaseUrl = baseUrl() }
        activity = AppScreens.main()
        activity.findViewById<View>(R.id.iv_setting).performClick()
        AppScreens.idle()
        // Settings is found by the row it contains, whichever container holds it.
        activity.supportFragmentManager.fragments.first { it.view?.findViewById<View>(R.id.llPrankRecord) != null }
            .requireView().findViewById<View>(R.id.llPrankRecord).performClick()
        AppScreens.idle()
    }

    @After
    fun close() = server.stop()

    private inline fun <reified T : Fragment> top(): T = waitFor {
        activity.supportFragmentManager.findFragmentById(R.id.frameLayout) as? T
    }

    /**
     * Up to seconds × 20 rounds of a 50 ms idle and a 50 ms sleep; the default 60 allows about 60
     * s of real time and 60 s of looper time.
     */
    private fun <T> waitFor(seconds: Int = 60, get: () -> T?): T {
        repeat(seconds * 20) {
            AppScreens.idle(java.time.Duration.ofMillis(50))
            get()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("not reached")
    }

    /**
     * Reads the adapter of the tab shown inside PrankRecordFragment's own child frameLayout. It
     * drops entries with an empty id and returns only when every remaining category has items, so
     * a half-filled list keeps it waiting.
     */
    private fun categories(): List<PrankRecordFolder> = waitFor {
        val tab = top<PrankRecordFragment>().childFragmentManager.findFragmentById(R.id.frameLayout)!!
        val rcv = tab.requireView().findViewById<RecyclerView>(R.id.rcvCategoryPrankSound)
        (rcv.adapter as CategoryPrankRecordAdapter).list.filter { it.id.isNotEmpty() }
            .takeIf { l -> l.isNotEmpty() && l.all { it.listGif.isNotEmpty() || it.listVideo.isNotEmpty() } }
    }

    /** Taps the first item of the first category row of the shown tab (rcvGif or rcvVideo). */
    private fun pickItem(rowList: Int) {
        val tab = top<PrankRecordFragment>().childFragmentManager.findFragmentById(R.id.frameLayout)!!
        val row = waitFor { tab.requireView().findViewById<RecyclerView>(R.id.rcvCategoryPrankSound).getChildAt(1) }
        waitFor { row.findViewById<RecyclerView>(rowList).getChildAt(0) }.performClick()
        // A guide screen opens before the preview, and Skip moves past it.
        top<PlayVideoGuideFragment>().requireView().findViewById<View>(R.id.tvSkip).performClick()
    }

    /** What CameraX hands captureListener when a recording ends: here a clip made by ffmpeg. */
    private fun finishRecording(screen: Fragment) {
        val reaction = File.createTempFile("reaction", ".mp4")
        // A 1 s 160x120 test pattern with a 1 s sine track; -shortest keeps both streams the same
        // length.
        ffmpeg("-f lavfi -i testsrc=size=160x120:rate=10:duration=1 -f lavfi -i sine=duration=1 -shortest $reaction")
        // Calls a static method by name through reflection, taking the first declared method with
        // that name.
        fun call(cls: String, name: String, vararg args: Any?) = Class.forName(cls).declaredMethods
            .first { it.name == name }.apply { isAccessible = true }.invoke(null, *args)
        // RecordingStats for a 1 s recording (in nanoseconds) of 1000 bytes, wrapping an
        // AudioStats.
        val stats = call("androidx.camera.video.RecordingStats", "of", 1_000_000_000L, 1000L,
            call("androidx.camera.video.AudioStats", "of", 0, null, 0.0, 0L))
        // A finalize event whose output is the ffmpeg file, which is what the screen gets at the
        // end of a real recording.
        val event = call("androidx.camera.video.VideoRecordEvent", "finalize", FileOutputOptions.Builder(reaction).build(), stats,
            call("androidx.camera.video.OutputResults", "of", Uri.fromFile(reaction)))
        val listener = screen.javaClass.getDeclaredField("captureListener").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (listener.get(screen) as androidx.core.util.Consumer<VideoRecordEvent>).accept(event as VideoRecordEvent)
    }

    private fun ffmpeg(args: String) {
        // -y lets ffmpeg overwrite the file that createTempFile made. The arguments are split on
        // single spaces, so paths must contain none.
        val p = ProcessBuilder(listOf("ffmpeg", "-y", "-v", "error") + args.split(" ")).inheritIO().start()
        assertEquals(0, p.waitFor())
    }

    /** Save on the result screen at one quality row; returns the new file. */
    private fun save(quality: Int): File {
        val result = top<ResultPrankRecordFragment>()
        // A snapshot taken before saving, so the one new file can be picked out.
        val before = saved.toSet()
        // Gives the reaction video a 1000 ms length before Save is tapped.
        shadowOf(result.requireView().findViewById<VideoView>(R.id.videoViewFeelings)).setDuration(1000)
        result.requireView().findViewById<View>(R.id.tvSave).performClick()
        AppScreens.idle()
        // The quality sheet must be the result screen's only child fragment.
        val sheet = result.childFragmentManager.fragments.single() as ChooseQualityPlayBottomDialog
        sheet.requireView().findViewById<View>(quality).performClick()
        top<PreviewVideoResultFragment>()
        return (saved - before).single()
    }

    private fun recordVideoPrank(): File {
        recordVideo()
        return save(R.id.rlStandardQuality)
    }

    /** Records a reaction to the first video prank, up to its result screen. */
    private fun recordVideo() {
        top<PrankRecordFragment>().requireView().findViewById<View>(R.id.tvVideo).performClick()
        categories()
        pickItem(R.id.rcvVideo)
        val preview = top<PlayVideoPreviewFragment>()
        // The preview plays the server's clip.mp4.
        assertTrue(shadowOf(preview.requireView().findViewById<VideoView>(R.id.videoView)).videoPath.endsWith("media/clip.mp4"))
        preview.requireView().findViewById<View>(R.id.tvApply).performClick()
        // Apply starts the recording, and checkRecord() reports it.
        assertTrue(preview.checkRecord())
        finishRecording(preview)
    }

    @Test
    fun tabsListCategoriesWithTheirItems() {
        open()
        assertEquals(listOf("Funny GIFs" to 2, "Scary GIFs" to 1), categories().map { it.name to it.listGif.size })
        top<PrankRecordFragment>().requireView().findViewById<View>(R.id.tvVideo).performClick()
        // The video tab may show its categories before their videos arrive, so this waits until
        // the first one has videos.
        assertEquals(listOf("Funny clips" to 2, "Scary clips" to 1), waitFor {
            categories().map { it.name to it.listVideo.size }.takeIf { it[0].second > 0 }
        })
    }

    @Test
    fun videoPrankIsMergedAtTheChosenQualityThenPreviewedAndListed() {
        open()
        val standard = recordVideoPrank()
        // Merged: the reaction's 1 s with the clip's audio mixed in
        val probe = ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_type", "-of", "csv=p=0", standard.path)
            .start().inputStream.bufferedReader().readText()
        // The merged file must hold exactly one video stream followed by one audio stream.
        assertEquals(listOf("video", "audio"), probe.trim().lines())
        val preview = top<PreviewVideoResultFragment>()
        assertEquals(standard.path, shadowOf(preview.requireView().findViewById<VideoView>(R.id.videoView)).videoURIString)
        activity.onBackPressed()
        val gallery = top<GalleryPrankRecordFragment>()
        waitFor { gallery.requireView().findViewById<RecyclerView>(R.id.rcvVideo).adapter!!.itemCount.takeIf { it == 1 } }
        activity.onBackPressed()
        // Saving the same recording at best quality must give a larger file than standard quality.
        assertTrue(save(R.id.rlBestQuality).length() > standard.length())
    }

    @Test
    fun gifPrankOfOddSizeIsConvertedThenMerged() {
        val root = Files.createTempDirectory("server")
        File("stubs/server").copyRecursively(root.toFile())
        // Replaces the served GIF with a 63x45 one, an odd size that the screen converts before
        // the merge.
        ffmpeg("-f lavfi -i testsrc=size=63x45:rate=5:duration=1 ${root.resolve("media/clip.gif")}")
        open(root)
        categories()
        pickItem(R.id.rcvGif)
        val gif = top<PlayGifPreviewFragment>()
        // converted, and the loading dialog closed
        waitFor { gif.pathGifMp4.takeIf { File(it).length() > 0 && !ShadowDialog.getLatestDialog().isShowing } }
        gif.requireView().findViewById<View>(R.id.tvApply).performClick()
        finishRecording(gif)
        assertTrue(save(R.id.rlHighQuality).length() > 0)
    }

    @Test
    fun galleryPlaysSharesAndDeletes() {
        open()
        val file = recordVideoPrank()
        activity.onBackPressed()
        val gallery = top<GalleryPrankRecordFragment>()
        val grid = gallery.requireView().findViewById<RecyclerView>(R.id.rcvVideo)
        waitFor { grid.getChildAt(0) }.performClick()
        val page = waitFor {
            activity.supportFragmentManager.fragments.filterIsInstance<PlayVideoResultFragment>().firstOrNull { it.view != null }
        }
        assertEquals(file.path, shadowOf(page.requireView().findViewById<VideoView>(R.id.videoView)).videoURIString)
        page.requireView().findViewById<View>(R.id.ivShare).performClick()
        // Share starts a chooser whose wrapped intent carries a content URI, not a file path.
        val chooser = shadowOf(activity).nextStartedActivity
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("content", shared.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.scheme)
        page.requireView().findViewById<View>(R.id.ivDelete).performClick()
        // Confirming the delete removes the file, and the gallery then empties.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvDiscard).performClick()
        AppScreens.idle()
        assertTrue(!file.exists())
        waitFor { top<GalleryPrankRecordFragment>().requireView().findViewById<RecyclerView>(R.id.rcvVideo).adapter!!.itemCount.takeIf { it == 0 } }
    }

    /** What no code caught on any thread while block ran: on a device, each is a crash. */
    private fun crashes(block: () -> Any?): List<Throwable> {
        val caught = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
        val before = Thread.getDefaultUncaughtExceptionHandler()
        // Swapped only while block runs and always restored in finally.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> caught += e }
        try { block() } finally { Thread.setDefaultUncaughtExceptionHandler(before) }
        return caught
    }

    @Test
    fun videoScreenOnADeviceWithoutCameraBailsOutWithoutCrashing() {
        open()
        assertEquals(emptyList<Throwable>(), crashes {
            top<PrankRecordFragment>().requireView().findViewById<View>(R.id.tvVideo).performClick()
            categories()
            pickItem(R.id.rcvVideo)
            top<PlayVideoPreviewFragment>()
            // No camera is registered in this class, so the video screen must finish the activity
            // and throw nothing uncaught.
            waitFor { activity.isFinishing.takeIf { it } }
        })
    }

    @Test
    fun leavingTheGifScreenStopsItsDownload() {
        // The download waits on this scheduler until the screen is gone.
        val io = TestScheduler()
        // RxJava's io() returns this scheduler, so nothing runs until triggerActions().
        RxJavaPlugins.setIoSchedulerHandler { io }
        try {
            open()
            categories()
            pickItem(R.id.rcvGif)
            top<PlayGifPreviewFragment>()
            activity.onBackPressed()
            top<PlayVideoGuideFragment>()
            // The queued download runs only after the screen is gone, and the download folder must
            // stay empty.
            io.triggerActions()
            assertEquals(emptyList<String>(), File(activity.filesDir, "download").list().orEmpty().toList())
        } finally {
            // Reset in finally, so later tests get the normal schedulers.
            RxJavaPlugins.reset()
        }
    }

    @Test
    fun leavingTheResultScreenWhileTheMergeRunsCrashesNothing() {
        open()
        recordVideo()
        val result = top<ResultPrankRecordFragment>()
        shadowOf(result.requireView().findViewById<VideoView>(R.id.videoViewFeelings)).setDuration(1000)
        result.requireView().findViewById<View>(R.id.tvSave).performClick()
        AppScreens.idle()
        val sheet = result.childFragmentManager.fragments.single() as ChooseQualityPlayBottomDialog
        assertEquals(emptyList<Throwable>(), crashes {
            sheet.requireView().findViewById<View>(R.id.rlStandardQuality).performClick()
            activity.onBackPressed()
            // Pops the result screen at once, while the merge is still running.
            activity.supportFragmentManager.executePendingTransactions()
            // Joins the merge thread named EpEditor, so its callbacks arrive after the screen is
            // gone and inside crashes().
            Thread.getAllStackTraces().keys.filter { it.name == "EpEditor" }.forEach { it.join() }
            AppScreens.idle()
        })
    }

    @Test
    fun draggingTheSeekBarBeforeTheClipIsPreparedSeeksTheVideo() {
        open()
        recordVideo()
        val view = top<ResultPrankRecordFragment>().requireView()
        val player = MediaPlayer()
        // A 2000 ms source under the name "feelings", for a player that this test creates itself.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("feelings"), ShadowMediaPlayer.MediaInfo(2000, 0))
        player.setDataSource("feelings")
        player.prepare()
        // Only the main video is prepared. Nothing is idled after this: its time loop posts itself at once.
        shadowOf(view.findViewById<VideoView>(R.id.videoViewFeelings)).onPreparedListener.onPrepared(player)
        val bar = view.findViewById<SeekBar>(R.id.seekBar)
        // A user drag to 500, which must become a seek on the player passed to onPrepared.
        shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, 500, true)
        assertEquals(500, shadowOf(player).pendingSeek)
    }
}
