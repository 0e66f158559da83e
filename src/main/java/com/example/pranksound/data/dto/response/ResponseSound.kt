package com.example.pranksound.data.dto.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ResponseSound(
    @Json(name = "status")
    val status: String = "",
    @Json(name = "code")
    val code: Int = 0,
    @Json(name = "myPage")
    val myPage: MyPage? = null
) : Parcelable {
    /**
     * With no list here, the layout is status, code, then the myPage flag and optional body,
     * matching writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        status = parcel.readString()!!,
        code = parcel.readInt(),
        myPage = parcel.readInt().takeIf { it != 0 }?.let { MyPage.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeInt(code)
        // Writing 0 for null makes createFromParcel return a null myPage. Any nonzero flag is read
        // as present.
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
