// Stand-in for the maker's ad SDK banner (com.google.ads.pro.base.BannerAds): T is the network's ad view.
// The stand-in SDK never fills, so no instance is ever made.
package com.google.ads.pro.base

import android.widget.FrameLayout

abstract class BannerAds<T> {
    abstract fun showAds(container: FrameLayout)

    abstract fun destroyAds()
}
