/*
 * Holds a JSON response envelope of status, code, a list of PrankCallContact entries and an
 * optional MyPage, with field names bound through Moshi @Json annotations, and lets it travel in
 * an Android Parcel. writeToParcel and the Parcel constructor must use the same field order, since
 * the reader has no tags to go by.
 */
package com.example.pranksound.data.dto.response

import android.os.Parcel
import android.os.Parcelable
import com.example.pranksound.data.dto.prank.PrankCallContact
import com.squareup.moshi.Json

data class ResponsePrankCall(
    @Json(name = "status")
    val status: String = "",
    @Json(name = "code")
    val code: Int = 0,
    @Json(name = "data")
    val data: List<PrankCallContact> = emptyList(),
    @Json(name = "myPage")
    val myPage: MyPage? = null
) : Parcelable {
    /**
     * Reads fields in writeToParcel's order: a count n, then n contacts, then a 0/1 presence flag
     * for myPage.
     */
    constructor(parcel: Parcel) : this(
        status = parcel.readString()!!,
        code = parcel.readInt(),
        data = parcel.readInt().let { size ->
            ArrayList<PrankCallContact>(size).apply {
                repeat(size) {
                    add(PrankCallContact.CREATOR.createFromParcel(parcel))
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
        // A null myPage writes only the flag 0, so the reader's takeIf yields null and reads no
        // MyPage body.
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
        val CREATOR: Parcelable.Creator<ResponsePrankCall> = object : Parcelable.Creator<ResponsePrankCall> {
            override fun createFromParcel(parcel: Parcel): ResponsePrankCall {
                return ResponsePrankCall(parcel)
            }

            override fun newArray(size: Int): Array<ResponsePrankCall?> {
                return arrayOfNulls(size)
            }
        }
    }
}
