/*
 * Represents a response of Sound entries with status, code and optional MyPage, read from JSON
 * through Moshi names and passed between Android components as a Parcel. Each Sound is flattened
 * field by field here rather than through its own writeToParcel, so this class alone must keep
 * Sound's field order in step on both sides.
 */
package com.example.pranksound.data.dto.response

import android.os.Parcel
import android.os.Parcelable
import com.example.pranksound.data.dto.prank.Sound
import com.squareup.moshi.Json

data class ResponseSound(
    @Json(name = "status")
    val status: String = "",
    @Json(name = "code")
    val code: Int = 0,
    @Json(name = "data")
    val data: List<Sound> = emptyList(),
    @Json(name = "myPage")
    val myPage: MyPage? = null
) : Parcelable {
    /**
     * The layout is status, code, the sound count and each sound's fields, then the myPage flag
     * and optional body, matching writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        status = parcel.readString()!!,
        code = parcel.readInt(),
        data = List(parcel.readInt()) {
            // Positional arguments follow the write order: id, five strings, then two booleans
            // stored as ints, so adding a Sound field means editing both this block and
            // writeToParcel.
            Sound(parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0)
        },
        myPage = parcel.readInt().takeIf { it != 0 }?.let { MyPage.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeInt(code)
        // Sound is not Parcelable, so its fields are written here in constructor order.
        parcel.writeInt(data.size)
        data.forEach {
            parcel.writeInt(it.id)
            parcel.writeString(it.name)
            parcel.writeString(it.group)
            parcel.writeString(it.groupName)
            parcel.writeString(it.link)
            parcel.writeString(it.thumb)
            // Booleans go out as 1 or 0; a true isFavorite writes 1, which the constructor turns
            // back into true via != 0.
            parcel.writeInt(if (it.isFavorite) 1 else 0)
            parcel.writeInt(if (it.isSelected) 1 else 0)
        }
        if (myPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            myPage.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResponseSound> = object : Parcelable.Creator<ResponseSound> {
            override fun createFromParcel(parcel: Parcel): ResponseSound {
                return ResponseSound(parcel)
            }

            override fun newArray(size: Int): Array<ResponseSound?> {
                return arrayOfNulls(size)
            }
        }
    }
}
