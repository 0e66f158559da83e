/*
 * Exit dialog that requests ads through the host MainActivity when its view is set up, then either
 * dismisses or closes the app. Each ad request tries a "_high" key first and passes a lambda that
 * requests the plain key. For interstitials, that lambda also clears loadHigh, so the quit button
 * shows whichever key was requested last. Every cast to MainActivity throws ClassCastException if
 * another activity hosts the dialog.
 */
package com.example.pranksound.ui.component.dialog

import com.example.plant.ui.base.BaseDialogFragment
import com.example.pranksound.databinding.DialogExitAppBinding
import com.example.pranksound.ui.component.main.MainActivity

class ExitDialog : BaseDialogFragment<DialogExitAppBinding>() {
    override fun getDataBinding(): DialogExitAppBinding {
        return DialogExitAppBinding.inflate(layoutInflater)
    }

    override fun addObservers() {

    }

    override fun initView() {
        loadInter()
        (requireActivity() as MainActivity).loadNative(
            "exit_native_high",
            binding.frNativeAds
        ) {
            (requireActivity() as MainActivity).loadNative(
                "exit_native",
                binding.frNativeAds
            )
        }
    }

    /**
     * Stays true until the fallback lambda in loadInter runs. The quit handler reads it when
     * clicked, not when the dialog is set up.
     */
    private var loadHigh = true
    private fun loadInter() {
        (requireActivity() as MainActivity).loadInter(
            "exit_inter_high"
        ) {
            loadHigh = false
            (requireActivity() as MainActivity).loadInter(
                "exit_inter"
            )
        }
    }

    override fun addEvent() {
        super.addEvent()
        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        binding.tvQuit.setOnClickListener {
            if (loadHigh) {
                (requireActivity() as MainActivity).showInter("exit_inter_high",
                    {
                        // finishAffinity sits inside the showInter callback, so the task's
                        // activities close only when MainActivity invokes that callback.
                        requireActivity().finishAffinity()
                    })
            } else {
                (requireActivity() as MainActivity).showInter("exit_inter",
                    {
                        requireActivity().finishAffinity()
                    })
            }
        }
    }

    companion object {
        const val TAG = "ExitDialog"
    }
}
