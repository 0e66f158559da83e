package com.example.pranksound.data.dto.prank

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A prank video from the server; videoFinal is its stream address. An empty id marks an ad slot.
 * Moshi reads it with the kept VideoPrankJsonAdapter, so the parameter order is fixed.
 */
@JsonClass(generateAdapter = true)
data class VideoPrank(
    val id: String = "",
    val createdAt: Long = 0L,
    val importId: String = "",
    @Json(name = "title")
    val name: String = "",
    val file: String? = null,
    val credit: String = "",
    val videoFinal: String = "",
    val thumbnail: String = ""
)
