/*
 * Carries a response of PrankRecordItem entries plus status, code and optional paging data from
 * JSON, and can be written to and rebuilt from a Parcel. The constructor consumes values in the
 * exact sequence writeToParcel emits them, so changing one side alone shifts every later read.
 */
package com.example.pranksound.data.dto.response

import android.os.Parcel
import android.os.Parcelable
import com.example.pranksound.data.dto.prank.PrankRecordItem
import com.squareup.moshi.Json

data class ResponsePrankRecordItem(
    @Json(name = "status")
    val status: String = "",
    @Json(name = "code")
    val code: Int = 0,
    @Json(name = "data")
    val data: List<PrankRecordItem> = emptyList(),
    @Json(name = "myPage")
    val myPage: MyPage? = null
) : Parcelable {
    /**
     * status is read with !!, so a parcel carrying a null string there throws instead of falling
     * back to the empty default.
     */
    constructor(parcel: Parcel) : this(
        status = parcel.readString()!!,
        code = parcel.readInt(),
        data = parcel.readInt().let { size ->
            ArrayList<PrankRecordItem>(size).apply {
                repeat(size) {
                    add(PrankRecordItem.CREATOR.createFromParcel(parcel))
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
        // The int flag marks presence: for example, a present MyPage writes 1 followed by its
        // body, and the reader sees 1 != 0 and parses it.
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
        val CREATOR: Parcelable.Creator<ResponsePrankRecordItem> = object : Parcelable.Creator<ResponsePrankRecordItem> {
            override fun createFromParcel(parcel: Parcel): ResponsePrankRecordItem {
                return ResponsePrankRecordItem(parcel)
            }

            override fun newArray(size: Int): Array<ResponsePrankRecordItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
