package com.example.pranksound.data.dto.prank

import android.os.Parcel
import android.os.Parcelable

/**
 * A sound category from the server. An empty id marks an ad slot; reward 1 opens its sounds.
 */
data class SoundFolderPrank(
    val id: String = "",
    val name: String = "",
    val reward: Int = 0
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(reward)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SoundFolderPrank> = object : Parcelable.Creator<SoundFolderPrank> {
            override fun createFromParcel(parcel: Parcel): SoundFolderPrank {
                return SoundFolderPrank(parcel)
            }

            override fun newArray(size: Int): Array<SoundFolderPrank?> {
                return arrayOfNulls(size)
            }
        }
    }
}
