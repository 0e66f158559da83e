/*
 * Same envelope as ResponseCategorySound, here carrying the list of prank videos.
 */
package com.example.pranksound.data.dto.response

import com.example.pranksound.data.dto.prank.VideoPrank
import com.squareup.moshi.Json

data class ResponseVideo(
    @Json(name = "status")
    val status: String = "",
    @Json(name = "code")
    val code: Int = 0,
    @Json(name = "data")
    val data: List<VideoPrank> = emptyList(),
    @Json(name = "myPage")
    val myPage: MyPage? = null
)
