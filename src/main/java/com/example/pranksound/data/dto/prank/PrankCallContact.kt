/*
 * Carries a contact between screens as a Parcelable, writing and reading its nine fields in one
 * fixed order. writeToParcel and the Parcel constructor must list the fields identically. A new
 * field goes into both at the same position, or every later field reads back shifted.
 */
package com.example.pranksound.data.dto.prank

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * A prank-call contact from the server or added by the user. An empty id marks an ad slot.
 * Moshi reads it with the kept PrankCallContactJsonAdapter, so the parameter order is fixed.
 */
@JsonClass(generateAdapter = true)
data class PrankCallContact(
    val id: String = "",
    val createdAt: Long = 0L,
    val importId: String = "",
    val title: String = "",
    val linkVideo: String = "",
    val linkAudio: String = "",
    val avatar: String = "",
    val thumbnail: String = "",
    val phone: String = ""
) : Parcelable {
    /**
     * Reads back in writeToParcel's order. The !! calls hold for parcels this class wrote, since
     * every String was non-null. A null read from a parcel laid out differently throws
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeLong(createdAt)
        parcel.writeString(importId)
        parcel.writeString(title)
        parcel.writeString(linkVideo)
        parcel.writeString(linkAudio)
        parcel.writeString(avatar)
        parcel.writeString(thumbnail)
        parcel.writeString(phone)
    }

    /**
     * 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrankCallContact> = object : Parcelable.Creator<PrankCallContact> {
            override fun createFromParcel(parcel: Parcel): PrankCallContact {
                return PrankCallContact(parcel)
            }

            override fun newArray(size: Int): Array<PrankCallContact?> {
                return arrayOfNulls(size)
            }
        }
    }
}
