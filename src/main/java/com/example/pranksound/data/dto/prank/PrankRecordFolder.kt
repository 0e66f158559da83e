/*
 * Parcels a category together with its two item lists. Each list is written with writeTypedList
 * and read back with createTypedArrayList over PrankRecordItem.CREATOR. The items are therefore
 * rebuilt by PrankRecordItem's own parcel code.
 */
package com.example.pranksound.data.dto.prank

import android.os.Parcel
import android.os.Parcelable

/**
 * A prank-record category. The server sends id and name; the screen files the items of the
 * category into listVideo or listGif. An empty id marks an ad slot.
 */
data class PrankRecordFolder(
    val id: String = "",
    val name: String = "",
    val listVideo: MutableList<PrankRecordItem> = mutableListOf(),
    val listGif: MutableList<PrankRecordItem> = mutableListOf()
) : Parcelable {
    /**
     * Reads id, name, listVideo and then listGif, the order written; swapping the last two would
     * file videos as GIFs. An empty list reads back empty rather than null, so !! holds for
     * parcels this class wrote.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createTypedArrayList(PrankRecordItem.CREATOR)!!,
        parcel.createTypedArrayList(PrankRecordItem.CREATOR)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeTypedList(listVideo)
        parcel.writeTypedList(listGif)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrankRecordFolder> = object : Parcelable.Creator<PrankRecordFolder> {
            override fun createFromParcel(parcel: Parcel): PrankRecordFolder {
                return PrankRecordFolder(parcel)
            }

            override fun newArray(size: Int): Array<PrankRecordFolder?> {
                return arrayOfNulls(size)
            }
        }
    }
}
