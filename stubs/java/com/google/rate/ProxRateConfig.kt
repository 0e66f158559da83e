// Stand-in for the maker's rating library config (com.google.rate.ProxRateConfig).
package com.google.rate

class ProxRateConfig {
    internal var listener: RatingDialogListener? = null
        private set

    fun setListener(listener: RatingDialogListener) {
        this.listener = listener
    }
}
