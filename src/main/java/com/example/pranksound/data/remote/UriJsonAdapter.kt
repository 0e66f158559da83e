/*
 * Moshi finds these two methods by their annotations once the adapter is added to its builder, and
 * the code never calls them directly.
 */
package com.example.pranksound.data.remote

import android.net.Uri
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/** Moshi reads and writes an android.net.Uri as its string (MergeVideoJsonAdapter asks for one). */
class UriJsonAdapter {
    @ToJson
    fun toJson(uri: Uri): String = uri.toString()

    @FromJson
    fun fromJson(value: String): Uri = Uri.parse(value)
}
