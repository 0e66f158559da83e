/*
 * Offers three LiveData helpers: an observe tied to an owner's lifecycle that skips nulls, a
 * read-only view of a MutableLiveData, and a constructor with a starting value.
 */
package com.example.pranksound.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Null values are not handed to action. */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, action: (T) -> Unit) {
    liveData.observe(this) { value -> value?.let(action) }
}

// Same JVM signature as the extension above, hence its own JVM name.
@JvmName("observeWithOwner")
fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, action: (T) -> Unit) {
    owner.observe(liveData, action)
}

/**
 * Returns the same object, only typed read-only, so callers cannot set values through it.
 */
fun <T> MutableLiveData<T>.asLiveData(): LiveData<T> = this

fun <T> mutableLiveDataOf(value: T): MutableLiveData<T> = MutableLiveData(value)
