/*
 * Wraps the sound categories in the server's status and code envelope; each @Json name ties a
 * property to its JSON key.
 */
package com.example.pranksound.data.dto.response

import com.example.pranksound.data.dto.prank.SoundFolderPrank
import com.squareup.moshi.Json

data class ResponseCategorySound(
    @Json(name = "status")
    val status: String = "",
    @Json(name = "code")
    val code: Int = 0,
    @Json(name = "data")
    val data: List<SoundFolderPrank> = emptyList(),
    @Json(name = "myPage")
    val myPage: MyPage? = null
)
