/*
 * Describes one onboarding page: its image, an optional fragment or title, whether it is an image
 * page or a full-screen ad page, and which ad slot it uses. The companion supplies the four image
 * pages.
 */
package com.example.pranksound.ui.component.onboarding

import android.content.Context
import androidx.fragment.app.Fragment
import com.example.pranksound.R
import kotlin.collections.listOf

/**
 * An adsIndex of -1 means no ad slot; ad pages store their page position here.
 */
data class ObFragmentData(
    val fragment: Fragment? = null,
    val title: String? = null,
    val img: Int = 0,
    val type: ObPageType = ObPageType.NORMAL,
    val adsIndex: Int = -1,
) {
    companion object {
        fun getOBDataList(
            context: Context
        ): List<ObFragmentData> {
            // Order matters, because the view model matches these pages to ad slots by position.
            return listOf(

                ObFragmentData(
                    img = R.drawable.ic_ob1
                ),

                ObFragmentData(
                    img = R.drawable.ic_ob2,
                ),

                ObFragmentData(
                    img = R.drawable.ic_ob3,
                ),

                ObFragmentData(
                    img = R.drawable.ic_ob4,
                )
            )
        }
    }
}
