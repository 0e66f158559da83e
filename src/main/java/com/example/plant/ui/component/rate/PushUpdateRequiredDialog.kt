/*
 * Mandatory update prompt anchored to the bottom of the screen, filled from the same stored
 * pushUpdate data as the optional dialog. Its views are filled in addEvent, after the base class's
 * own addEvent runs. Only the update button is wired, so no tap on a view in this dialog dismisses
 * it.
 */
package com.example.plant.ui.component.rate

import android.view.Gravity
import android.view.View
import com.example.plant.ui.base.BaseDialogFragment
import com.example.plant.utils.minhtn.SharePreferenceExt
import com.example.pranksound.databinding.DialogUpdateRequiredBinding

class PushUpdateRequiredDialog(
    var listener: () -> Unit = {},
) : BaseDialogFragment<DialogUpdateRequiredBinding>(gravity = Gravity.BOTTOM) {
    override fun getDataBinding(): DialogUpdateRequiredBinding {
        return DialogUpdateRequiredBinding.inflate(layoutInflater)
    }

    override fun addEvent() {
        super.addEvent()

        val pushUpdate = SharePreferenceExt.pushUpdate
        binding.tvVersion.text = pushUpdate.versionName
        val messages = pushUpdate.message
        // getOrNull yields null when there are no messages, and the visibility check below then
        // hides the text.
        val firstMessage = messages.getOrNull(0)

        binding.tvMsgPushUpdate.text = firstMessage
        binding.tvMsgPushUpdate.visibility = if (firstMessage.isNullOrEmpty()) View.GONE else View.VISIBLE

        // The listener is the only action, and nothing here dismisses the dialog.
        binding.btnUpdate.setOnClickListener {
            listener.invoke()
        }
    }
}
