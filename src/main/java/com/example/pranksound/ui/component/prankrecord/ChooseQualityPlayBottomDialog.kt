/*
 * Shows a Material bottom sheet with three quality rows and a close icon. Each row calls its own
 * optional callback, set through the three setter methods, and then dismisses the sheet. The close
 * icon only dismisses. When the sheet is shown, its container is made transparent and the dialog
 * is made non-cancelable, so it closes only through these controls. The overridden show and
 * dismiss methods ignore repeated or late calls and print any exception instead of throwing it.
 */
package com.example.pranksound.ui.component.prankrecord

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.example.pranksound.databinding.BottomDialogQualitySaveBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ChooseQualityPlayBottomDialog: BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; any access before that throws because the property is lateinit.
     */
    private lateinit var binding: BottomDialogQualitySaveBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomDialogQualitySaveBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            ivClose.setOnClickListener {
                dismiss()
            }

            rlBestQuality.setOnClickListener {
                // The best-quality row fires the Pro callback, not the High one.
                onClickQualityProListener?.invoke()
                dismiss()
            }

            rlHighQuality.setOnClickListener {
                onClickQualityHighListener?.invoke()
                dismiss()
            }

            rlStandardQuality.setOnClickListener {
                onClickQualityNormalListener?.invoke()
                dismiss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        // The sheet's container is looked up once the dialog is shown; the cast throws if that
        // view is absent.
        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            bottomSheet.setBackgroundResource(android.R.color.transparent)
            // Back press and outside touches no longer close the sheet, so only the close icon or
            // a quality row can.
            dialog.setCancelable(false)
        }
        return dialog
    }

    /**
     * Callbacks stay null until the matching setter runs, and the safe calls above then skip them.
     * They are plain fields, so a recreated fragment starts without them.
     */
    private var onClickQualityHighListener: (() -> Unit)? = null
    private var onClickQualityProListener: (() -> Unit)? = null
    private var onClickQualityNormalListener: (() -> Unit)? = null

    override fun show(manager: FragmentManager, tag: String?) {
        // A second show on an already-added sheet does nothing. Exceptions from the fragment
        // transaction are printed rather than propagated.
        if (isAdded) return
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun dismiss() {
        if (isAdded)
            try {
                // dismissAllowingStateLoss lets the sheet close even after the host has saved its
                // state; calls on a sheet that is not added are ignored.
                super.dismissAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
    }

    fun setClickQualityProListener(listener: () -> Unit) {
        onClickQualityProListener = listener
    }

    fun setClickQualityHighListener(listener: () -> Unit) {
        onClickQualityHighListener = listener
    }

    fun setClickQualityNormalListener(listener: () -> Unit) {
        onClickQualityNormalListener = listener
    }
}
