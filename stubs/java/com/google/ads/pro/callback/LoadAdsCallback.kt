// Stand-in for the maker's ad SDK load callback (com.google.ads.pro.callback.LoadAdsCallback).
package com.google.ads.pro.callback

open class LoadAdsCallback {
    open fun onLoadSuccess(adsMeta: Boolean?) {}

    open fun onLoadFailed(message: String?) {}
}
