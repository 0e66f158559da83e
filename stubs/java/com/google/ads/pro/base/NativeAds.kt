// Stand-in for the maker's ad SDK native ad (com.google.ads.pro.base.NativeAds): T is the network's ad object.
// The stand-in SDK never fills, so no instance is ever made.
package com.google.ads.pro.base

import android.widget.FrameLayout

abstract class NativeAds<T> {
    abstract fun showAds(container: FrameLayout)

    abstract fun destroyAds()
}
