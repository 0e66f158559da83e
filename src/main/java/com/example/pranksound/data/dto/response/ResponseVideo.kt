package com.example.pranksound.data.dto.response

import android.os.Parcel
import android.os.Parcelable
import com.example.pranksound.data.dto.prank.VideoPrank
import com.squareup.moshi.Json

data class ResponseVideo(
    @Json(name = "status")
    val status: String = "",
    @Json(name = "code")
    val code: Int = 0,
    @Json(name = "data")
    val data: List<VideoPrank> = emptyList(),
    @Json(name = "myPage")
    val myPage: MyPage? = null
) : Parcelable {
    // Reads in writeToParcel's order: status, code, element count, elements, myPage flag and body.
    constructor(parcel: Parcel) : this(
        status = parcel.readString()!!,
        code = parcel.readInt(),
        data = parcel.readInt().let { size ->
            ArrayList<VideoPrank>(size).apply {
                repeat(size) {
                    add(VideoPrank.CREATOR.createFromParcel(parcel))
                }
            }
        },
        myPage = parcel.readInt().takeIf { it != 0 }?.let { MyPage.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeInt(code)
        parcel.writeInt(data.size)
        data.forEach { it.writeToParcel(parcel, flags) }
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
        val CREATOR: Parcelable.Creator<ResponseVideo> = object : Parcelable.Creator<ResponseVideo> {
            override fun createFromParcel(parcel: Parcel): ResponseVideo {
                return ResponseVideo(parcel)
            }

            override fun newArray(size: Int): Array<ResponseVideo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
