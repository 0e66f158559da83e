// Stand-in for the maker's rating library listener (com.google.rate.RatingDialogListener).
package com.google.rate

interface RatingDialogListener {
    fun onSubmitButtonClicked(rate: Int, comment: String)

    fun onLaterButtonClicked()

    fun onChangeStar(rate: Int)

    /** Called by showIfNeed instead of showing the dialog, when the user has rated already. */
    fun onRated() {}

    fun onDone()
}
