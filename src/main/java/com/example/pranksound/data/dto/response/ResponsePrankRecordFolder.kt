/*
 * Wraps a response listing PrankRecordFolder entries with its status, code and optional MyPage,
 * mapped from JSON by Moshi, and flattens it into a Parcel for Android. Each folder and the MyPage
 * body write themselves through their own writeToParcel and CREATOR, so this class only fixes the
 * outer order.
 */
package com.example.pranksound.data.dto.response

import android.os.Parcel
import android.os.Parcelable
import com.example.pranksound.data.dto.prank.PrankRecordFolder
import com.squareup.moshi.Json

data class ResponsePrankRecordFolder(
    @Json(name = "status")
    val status: String = "",
    @Json(name = "code")
    val code: Int = 0,
    @Json(name = "data")
    val data: List<PrankRecordFolder> = emptyList(),
    @Json(name = "myPage")
    val myPage: MyPage? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        status = parcel.readString()!!,
        code = parcel.readInt(),
        data = parcel.readInt().let { size ->
            ArrayList<PrankRecordFolder>(size).apply {
                // Builds exactly as many folders as the leading count says; a count of 0 gives an
                // empty list without reading any folder data.
                repeat(size) {
                    add(PrankRecordFolder.CREATOR.createFromParcel(parcel))
                }
            }
        },
        myPage = parcel.readInt().takeIf { it != 0 }?.let { MyPage.CREATOR.createFromParcel(parcel) },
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
        val CREATOR: Parcelable.Creator<ResponsePrankRecordFolder> = object : Parcelable.Creator<ResponsePrankRecordFolder> {
            override fun createFromParcel(parcel: Parcel): ResponsePrankRecordFolder {
                return ResponsePrankRecordFolder(parcel)
            }

            override fun newArray(size: Int): Array<ResponsePrankRecordFolder?> {
                return arrayOfNulls(size)
            }
        }
    }
}
