/*
 * Keeps at most one pending reload job in the owner's lifecycleScope: start replaces it and
 * destroy cancels it. Each reload runs once; to repeat, something must call start again.
 */
package com.example.pranksound.ads

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs onReload intervalMs after each start(). A reload that falls due while owner is not resumed
 * waits until it is resumed again; nothing runs once owner is destroyed.
 */
class AdsReload(
    private val owner: LifecycleOwner,
    private val intervalMs: Long,
    private val onReload: () -> Unit
) {
    private var job: Job? = null

    /** Schedules the next reload; a reload already scheduled is replaced. */
    fun start() {
        job?.cancel()
        job = owner.lifecycleScope.launch {
            delay(intervalMs)
            // withResumed runs the block at once if owner is already resumed and otherwise
            // suspends until it is. It ends in cancellation instead if owner is destroyed first.
            owner.lifecycle.withResumed { onReload() }
        }
    }

    /** Cancels the scheduled reload. */
    fun destroy() {
        job?.cancel()
        job = null
    }
}
