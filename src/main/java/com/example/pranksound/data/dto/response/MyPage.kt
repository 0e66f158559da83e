/*
 * Parcelable that stores nothing: writing one and reading it back always gives a new empty
 * instance.
 */
package com.example.pranksound.data.dto.response

import android.os.Parcel
import android.os.Parcelable

/**
 * The "myPage" object of a server response. Nothing reads its fields, so none are kept and it
 * writes nothing to a Parcel.
 */
class MyPage() : Parcelable {

    /**
     * Reads nothing, matching writeToParcel, so the fields after it in a parcel keep their
     * positions.
     */
    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyPage> = object : Parcelable.Creator<MyPage> {
            override fun createFromParcel(parcel: Parcel): MyPage {
                return MyPage(parcel)
            }

            override fun newArray(size: Int): Array<MyPage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
