/*
 * Finds every generated binding class in the compiled-classes directory and calls its static
 * inflate(inflater, parent, attachToParent) by reflection, so any layout that fails to inflate
 * fails this one test.
 */
package com.example.pranksound.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.example.pranksound.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LayoutsTest {
    // Every binding class inflates its layout under the app theme, which fails on a missing id,
    // a view of another type or a view that needs another theme.
    @Test
    fun everyBindingInflatesItsLayout() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_PrankSound)
        // The list is read from the build output on disk, so it follows whatever bindings the
        // build generated.
        val dir = File("target/classes/com/example/pranksound/databinding")
        val names = dir.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }
        // A lower bound, so a wrong path or an empty directory cannot pass with no layouts
        // checked.
        assertTrue(names.size >= 52)
        for (name in names) {
            Class.forName("com.example.pranksound.databinding.$name")
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, LayoutInflater.from(context), FrameLayout(context), false)
        }
    }
}
