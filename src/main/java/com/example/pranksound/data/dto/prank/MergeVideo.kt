package com.example.pranksound.data.dto.prank

import android.net.Uri
import com.squareup.moshi.JsonClass

/**
 * A recorded reaction (urlFeelings) to merge with the downloaded clip at urlClip; type is "video"
 * or "gif". Moshi reads it with the kept MergeVideoJsonAdapter: urlFeelings has no default.
 */
@JsonClass(generateAdapter = true)
data class MergeVideo(
    val urlFeelings: Uri,
    val urlClip: String = "",
    val type: String = ""
)
