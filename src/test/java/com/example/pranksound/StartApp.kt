/*
 * Walks the app from its launcher without any taps. Each activity is built with the intent that
 * started it, drawn to a PNG and given 40 simulated seconds. The loop then follows the next
 * activity started and stops when none is.
 */
package com.example.pranksound

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.example.pranksound.ui.component.splash.SplashActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): starts the launcher activity, follows the screens the app opens by
 * itself, prints each one's name and writes a PNG of it to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        while (true) {
            snap(activity)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40))
            // Activities started from the application context are recorded on the application's
            // shadow, and those started from the activity on the activity's shadow; reading an
            // intent consumes it.
            val next: Intent = shadowOf(App.instance).nextStartedActivity
                ?: shadowOf(activity).nextStartedActivity ?: break
            activity = Robolectric.buildActivity(
                Class.forName(next.component!!.className).asSubclass(Activity::class.java), next
            ).setup().get()
        }
    }

    private fun snap(activity: Activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val view = activity.window.decorView
        // createBitmap throws on a zero width or height, so a window that was never laid out still
        // gets a 1 by 1 image.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Named by class, so a screen reached twice overwrites its earlier PNG.
        val file = File("target/screens/${activity.javaClass.simpleName}.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${activity.javaClass.simpleName} -> $file")
    }
}
