/*
 * Optional update prompt anchored to the bottom of the screen, showing the stored version name and
 * the first stored message. The update button runs the caller's listener, and the close icon
 * dismisses the dialog.
 */
package com.example.plant.ui.component.rate

import android.view.Gravity
import android.view.View
import com.example.plant.ui.base.BaseDialogFragment
import com.example.plant.utils.minhtn.SharePreferenceExt
import com.example.pranksound.databinding.DialogUpdateNorequiredBinding

class PushUpdateNoRequiredDialog(
    var listener: () -> Unit = {},
) : BaseDialogFragment<DialogUpdateNorequiredBinding>(gravity = Gravity.BOTTOM) {
    override fun getDataBinding(): DialogUpdateNorequiredBinding {
        return DialogUpdateNorequiredBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        val pushUpdate = SharePreferenceExt.pushUpdate
        binding.tvVersion.text = pushUpdate.versionName
        val messages = pushUpdate.message

        // getOrNull gives null for an empty message list instead of throwing.
        val firstMessage = messages.getOrNull(0)

        binding.tvDesUpdate1.text = firstMessage
        // A missing or empty first message hides the line, so no blank space is left.
        binding.tvDesUpdate1.visibility = if (firstMessage.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun addEvent() {
        binding.apply {
            btnUpdate.setOnClickListener {
                // The dialog is not dismissed here; what happens after an update tap is left to
                // the listener.
                listener.invoke()
            }
            ivClose.setOnClickListener {
                dismiss()
            }
        }
    }
}
