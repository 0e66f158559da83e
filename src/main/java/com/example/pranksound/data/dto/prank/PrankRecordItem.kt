/*
 * Parcels one clip or GIF: four strings, then a marker int saying whether a category follows, then
 * that category's id and name when it does.
 */
package com.example.pranksound.data.dto.prank

import android.os.Parcel
import android.os.Parcelable

/**
 * A clip or GIF to record a reaction to; link is the file to download, cate its folder.
 */
data class PrankRecordItem(
    val id: String = "",
    val name: String = "",
    val thumbnail: String? = null,
    val link: String = "",
    val cate: PrankRecordCategory? = null
) : Parcelable {
    /**
     * thumbnail may have been written as null, so it is read without !!; the other strings were
     * non-null when written.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        name = parcel.readString()!!,
        thumbnail = parcel.readString(),
        link = parcel.readString()!!,
        cate = parcel.readInt().takeIf { it != 0 }
            ?.let { PrankRecordCategory(parcel.readString()!!, parcel.readString()!!) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(thumbnail)
        parcel.writeString(link)
        // PrankRecordCategory is not Parcelable, so its two strings follow a flag: 0 means nothing
        // follows and the reader's takeIf yields a null cate; 1 means id and name follow.
        if (cate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(cate.id)
            parcel.writeString(cate.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrankRecordItem> = object : Parcelable.Creator<PrankRecordItem> {
            override fun createFromParcel(parcel: Parcel): PrankRecordItem {
                return PrankRecordItem(parcel)
            }

            override fun newArray(size: Int): Array<PrankRecordItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
