/*
 * Provides view visibility shortcuts and a Snackbar tied to a LiveData of single events. gone and
 * toGone set the same value, as do visible and toVisible.
 */
package com.example.pranksound.utils

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.google.android.material.snackbar.Snackbar

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.toGone() {
    visibility = View.GONE
}

fun View.toVisible() {
    visibility = View.VISIBLE
}

fun View.toInvisible() {
    visibility = View.INVISIBLE
}

/**
 * Shows each event once in a Snackbar on view. The content is a string resource id or a text;
 * timeLength is a Snackbar length (LENGTH_SHORT, LENGTH_LONG, LENGTH_INDEFINITE or milliseconds).
 */
fun setupSnackbar(
    view: View,
    lifecycleOwner: LifecycleOwner,
    snackbarEvent: LiveData<SingleEvent<Any>>,
    timeLength: Int
) {
    snackbarEvent.observe(lifecycleOwner) { event ->
        val content = event.getContentIfNotHandled() ?: return@observe
        // An Int is taken as a string resource id and looked up; anything else shows its toString
        // text.
        val text = if (content is Int) view.context.getString(content) else content.toString()
        Snackbar.make(view, text, timeLength).show()
    }
}
