/*
 * Share sheet shown with bottom gravity, with one row per target. Four rows pass a fixed package
 * name to the shareToApp extension, and the last row calls shareToOtherApps.
 */
package com.example.pranksound.ui.component.dialog

import android.view.Gravity
import com.example.plant.ui.base.BaseDialogFragment
import com.example.pranksound.databinding.DialogShareBinding
import com.example.pranksound.utils.shareToApp
import com.example.pranksound.utils.shareToOtherApps

class ShareDialog: BaseDialogFragment<DialogShareBinding>(1.0f, true, Gravity.BOTTOM) {
    override fun getDataBinding(): DialogShareBinding {
        return DialogShareBinding.inflate(layoutInflater)
    }

    override fun addEvent() {
        super.addEvent()
        binding.llFacebook.setOnClickListener {
            // run makes the Context the receiver for the extension call; if the fragment is
            // detached and context is null, the click does nothing.
            context?.run {
                shareToApp("com.facebook.katana")
            }
        }
        binding.llInstagram.setOnClickListener {
            context?.run {
                shareToApp("com.instagram.android")
            }
        }
        binding.llWhatsApp.setOnClickListener {
            context?.run {
                shareToApp("com.whatsapp")
            }
        }
        binding.llMessenger.setOnClickListener {
            context?.run {
                shareToApp("com.facebook.orca")
            }
        }
        binding.llOther.setOnClickListener {
            context?.run {
                shareToOtherApps()
            }
        }
    }
}
