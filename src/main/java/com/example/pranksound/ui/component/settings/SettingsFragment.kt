/*
 * Settings screen shown inside MainActivity: initView requests a native ad into frNativeAds, and
 * addEvent links each row to an analytics event, a navigation step or an outside action. Rows that
 * lead to another section first pop this fragment off the activity's back stack. They then either
 * replace what R.id.frameLayout shows or ask MainActivity to switch sections. Many handlers cast
 * the host to MainActivity, so the fragment only works inside that activity; under any other host
 * those casts throw ClassCastException.
 */
package com.example.pranksound.ui.component.settings

import android.content.Intent
import android.net.Uri
import com.example.plant.ui.base.BaseFragment
import com.example.plant.ui.component.language.ChooseLanguageActivity
import com.example.pranksound.R
import com.example.pranksound.data.dto.rate.RateResponse
import com.example.pranksound.databinding.FragmentSettingsBinding
import com.example.pranksound.ui.component.main.MainActivity
import com.example.pranksound.ui.component.prankrecord.PrankRecordFragment
import com.example.pranksound.ui.component.prankcall.PrankCallFragment
import com.example.pranksound.ui.component.prankvideo.PrankVideoFragment
import com.example.pranksound.utils.logFirebaseEvent
import com.example.pranksound.utils.openInBrowser
import com.example.pranksound.utils.replaceFragment
import com.example.pranksound.utils.shareToOtherApps
import com.google.rate.ProxRateDialog
import com.orhanobut.hawk.Hawk
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class SettingsFragment :
    Hilt_SettingsFragment<FragmentSettingsBinding>() {

    /**
     * Asks MainActivity for the "setting_native_high" ad in frNativeAds and passes a trailing
     * lambda that requests "setting_native" for the same frame; MainActivity decides when that
     * lambda runs.
     */
    override fun initView() {
        logFirebaseEvent("setting_view")
        (requireActivity() as MainActivity).loadNative(
            "setting_native_high",
            binding.frNativeAds
        ) {
            (requireActivity() as MainActivity).loadNative(
                "setting_native", binding.frNativeAds
            )
        }
    }


    override fun addEvent() {

        binding.ivClose.setOnClickListener {
            logFirebaseEvent("setting_back")
            (requireActivity() as MainActivity).supportFragmentManager.popBackStack()
        }

        binding.llPrankRecord.setOnClickListener {
            // popBackStack only queues the pop, so it is ordered ahead of the replace transaction
            // below and Settings is gone before the record screen is shown.
            requireActivity().supportFragmentManager.popBackStack()
            replaceFragment(requireActivity(), R.id.frameLayout, PrankRecordFragment().instance(), false)
        }

        binding.llRate.setOnClickListener {
            logFirebaseEvent("setting_rate")
            // The dialog shows only when a stored "rate_config" exists and its status is true;
            // with no config or any other status, the tap only logs the event.
            if (Hawk.get<RateResponse?>("rate_config")?.status == true) {
                ProxRateDialog.showAlways(childFragmentManager)
            }
        }
        // Unlike the record, video and call rows, this row leaves the section change to
        // MainActivity instead of replacing frameLayout here.
        binding.llPrankSound.setOnClickListener {
            (requireActivity() as MainActivity).supportFragmentManager.popBackStack()
            (requireActivity() as MainActivity).switchPrankSoundFragment()
        }
        binding.llShare.setOnClickListener {
            context?.shareToOtherApps()
        }

        binding.llPolicy.setOnClickListener {
            logFirebaseEvent("setting_privacy")
            Uri.parse("https://legal.example/privacy-policy").openInBrowser(
                requireContext()
            )
        }

        binding.llTerm.setOnClickListener {
            logFirebaseEvent("setting_term")
            Uri.parse("https://legal.example/terms-of-use").openInBrowser(
                requireContext()
            )
        }

        binding.llPrankVideo.setOnClickListener {
            // Settings closes and the prank videos take the tabs' place.
            (requireActivity() as MainActivity).supportFragmentManager.popBackStack()
            replaceFragment(requireActivity(), R.id.frameLayout, PrankVideoFragment().instance())
        }

        binding.llPrankCall.setOnClickListener {
            logFirebaseEvent("setting_prank_call")
            // Settings closes and the contacts take the tabs' place, as a tab does.
            val activity = requireActivity() as MainActivity
            activity.supportFragmentManager.popBackStack()
            replaceFragment(activity, R.id.frameLayout, PrankCallFragment().instance())
        }

        binding.llLanguage.setOnClickListener {
            logFirebaseEvent("setting_language")
            // ChooseLanguageActivity decides when to run this callback, which starts a new
            // MainActivity from this fragment.
            ChooseLanguageActivity.start(
                requireActivity()
            ) {
                startActivity(Intent(requireActivity(), MainActivity::class.java))
            }
        }
    }

    override fun addObservers() {
    }

    override fun getDataBinding(): FragmentSettingsBinding {
        return FragmentSettingsBinding.inflate(layoutInflater)
    }
}
