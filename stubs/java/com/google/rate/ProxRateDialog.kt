// Stand-in for the maker's rating library dialog (com.google.rate.ProxRateDialog): a dialog on the
// app's own layout (given to init) that reports the stars and comment to the listener and remembers
// across starts that the user rated. It opens no store.
package com.google.rate

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

class ProxRateDialog : DialogFragment() {
    private var rate = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
        rate = savedInstanceState?.getInt(KEY_STAR) ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A library cannot import the app's R, so the ids are looked up by name.
        val stars = (1..5).map { view.find<View>("btn_rate$it") }
        val submit = view.find<View>("submit")
        val comment = view.find<EditText>("comment")
        stars.forEachIndexed { i, star ->
            star.setOnClickListener {
                showStars(stars, submit, i + 1)
                config?.listener?.onChangeStar(rate)
            }
        }
        showStars(stars, submit, rate)
        submit.setOnClickListener {
            config?.listener?.onSubmitButtonClicked(rate, comment.text.toString())
            markRated(requireContext())
            config?.listener?.onDone()
            dismiss()
        }
        view.find<View>("layout_later").setOnClickListener {
            config?.listener?.onLaterButtonClicked()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // The layout draws its own card; the window only places it.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /** Back or a touch outside puts the rating off, as "later" does. */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        config?.listener?.onLaterButtonClicked()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_STAR, rate)
    }

    private fun showStars(stars: List<View>, submit: View, rate: Int) {
        this.rate = rate
        stars.forEachIndexed { i, star ->
            star.isSelected = i < rate
            star.alpha = if (i < rate) 1f else 0.4f
        }
        submit.isEnabled = rate > 0
    }

    private fun <T : View> View.find(name: String): T =
        requireNotNull(findViewById(resources.getIdentifier(name, "id", context.packageName))) {
            "The rating layout has no view with id $name"
        }

    companion object {
        private const val TAG = "ProxRateDialog"
        private const val KEY_STAR = "star"

        // The same flag the maker's update prompt sets when it sends the user to the store.
        private const val PREF_RATE = "PREF_RATE"

        private var layoutId = 0
        private var config: ProxRateConfig? = null

        fun init(layout: Int) {
            layoutId = layout
        }

        fun setConfig(config: ProxRateConfig) {
            this.config = config
        }

        fun isRated(context: Context): Boolean =
            context.getSharedPreferences(PREF_RATE, Context.MODE_PRIVATE).getBoolean(PREF_RATE, false)

        private fun markRated(context: Context) {
            context.getSharedPreferences(PREF_RATE, Context.MODE_PRIVATE).edit().putBoolean(PREF_RATE, true).apply()
        }

        /** Shows the dialog unless the user has rated; then the listener hears onRated instead. */
        fun showIfNeed(context: Context, fragmentManager: FragmentManager) {
            if (isRated(context)) {
                config?.listener?.onRated()
            } else {
                showAlways(fragmentManager)
            }
        }

        fun showAlways(fragmentManager: FragmentManager) {
            if (fragmentManager.findFragmentByTag(TAG) == null && !fragmentManager.isStateSaved) {
                ProxRateDialog().show(fragmentManager, TAG)
            }
        }
    }
}
