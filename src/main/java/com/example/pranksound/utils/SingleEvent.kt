/*
 * Wraps one value with a flag that the first read sets, so every later read returns null.
 */
package com.example.pranksound.utils

/**
 * A value that is handed out once, so an observer that comes back does not show it again.
 */
class SingleEvent<out T>(private val content: T) {
    private var handled = false

    fun getContentIfNotHandled(): T? {
        if (handled) return null
        handled = true
        return content
    }
}
