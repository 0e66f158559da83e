/*
 * Test entry points. server() starts the stub server and stores its base URL in
 * SharePreferenceExt.serverBaseUrl. main() drives MainActivity through create, start and resume.
 * idle() advances Robolectric's main-looper clock so that timed work runs.
 */
package com.example.pranksound

import android.os.Looper
import com.example.plant.utils.minhtn.SharePreferenceExt
import com.example.pranksound.ui.component.main.MainActivity
import java.nio.file.Paths
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The app as the tests open it: the main screen, and the stand-in server the remote screens read. */
object AppScreens {
    /** Starts the stand-in server on a free port and points the app's server setting at it. */
    fun server(): StubServer = StubServer(Paths.get("stubs/server"), 0).apply {
        start()
        SharePreferenceExt.serverBaseUrl = baseUrl()
    }

    fun main(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    /** Runs what the main thread has due within the given time (coroutine delays, posted work). */
    fun idle(duration: Duration = Duration.ofSeconds(1)) {
        // idleFor moves the simulated clock forward and runs every task due by then, without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(duration)
    }
}
