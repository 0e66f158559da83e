/*
 * Wraps a status flag and a list of RateModel entries; rate defaults to an empty list when not
 * supplied.
 */
package com.example.pranksound.data.dto.rate

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class RateResponse(
    @Json(name = "status")
    val status: Boolean? = null,

    @Json(name = "rate")
    val rate: List<RateModel> = mutableListOf()
) : Parcelable
