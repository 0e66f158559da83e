package com.example.pranksound.data.dto.prank

import android.os.Parcel
import android.os.Parcelable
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
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeLong(createdAt)
        parcel.writeString(importId)
        parcel.writeString(name)
        parcel.writeString(file)
        parcel.writeString(credit)
        parcel.writeString(videoFinal)
        parcel.writeString(thumbnail)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoPrank> = object : Parcelable.Creator<VideoPrank> {
            override fun createFromParcel(parcel: Parcel): VideoPrank {
                return VideoPrank(parcel)
            }

            override fun newArray(size: Int): Array<VideoPrank?> {
                return arrayOfNulls(size)
            }
        }
    }
}
