/*
 * Holds one parcelable rate entry read from JSON, with description, id_show_rate and status each
 * defaulting to null.
 */
package com.example.pranksound.data.dto.rate

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class RateModel(
    @Json(name = "description")
    val description: String? = null,

    @Json(name = "id_show_rate")
    val id_show_rate: String? = null,

    @Json(name = "status")
    val status: Boolean? = null
) : Parcelable
