/*
 * Runs a fake incoming-call screen that plays a looping ringtone and fills the name, number and
 * images from the prank call held in the shared view model. Accept and decline each show an
 * interstitial ad first, then either add the video call screen or switch this screen to its ended
 * state. The ended state offers return, which pops the back stack, and recall, which restores the
 * ringing layout and restarts the sound. A call duration in the view model also switches the
 * screen to the ended state and shows the time as mm:ss.
 */
package com.example.pranksound.ui.component.fakecall

import android.media.MediaPlayer
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.example.plant.ui.base.BaseFragment
import com.example.pranksound.R
import com.example.pranksound.data.dto.prank.PrankCall
import com.example.pranksound.databinding.FragmentPreviewCallBinding
import com.example.pranksound.ui.component.main.MainActivity
import com.example.pranksound.utils.gone
import com.example.pranksound.utils.logFirebaseEvent
import com.example.pranksound.utils.visible
import kotlinx.coroutines.launch

class PreviewCallFragment : BaseFragment<FragmentPreviewCallBinding>() {
    /**
     * Scoped to the activity, so values set by other fragments of the same activity reach this
     * screen.
     */
    private val callViewModel: PrankCallViewModel by activityViewModels()

    /**
     * Holds at most one player at a time; endSound releases it and sets it to null.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Each flag starts true and is cleared only by its callback in loadInter; once it is cleared,
     * the matching click shows the placement without the high suffix.
     */
    private var loadHighAccept = true
    private var loadHighDecline = true
    private var loadHighRecall = true
    private var loadHighReturn = true

    /**
     * Cached so that updateStartCallUI can restore the title after a recall; it stays null until
     * the first non-null value arrives.
     */
    private var contact: PrankCall? = null

    override fun getDataBinding(): FragmentPreviewCallBinding {
        return FragmentPreviewCallBinding.inflate(layoutInflater)
    }

    override fun addEvent() {
        binding.ivDecline.setOnClickListener {

            logFirebaseEvent("incoming_call_reject")

            // The ringtone stops before the ad is shown, not after the ad closes.
            endSound()
            if (loadHighDecline) {
                (requireActivity() as MainActivity).showInter("call_detail_end_inter_high", {
                    updateEndCallUI()
                })
            } else {
                (requireActivity() as MainActivity).showInter("call_detail_end_inter", {
                    updateEndCallUI()
                })
            }

        }
        binding.ivAccept.setOnClickListener {
            logFirebaseEvent("incoming_call_accept")

            endSound()

            if (loadHighAccept) {
                (requireActivity() as MainActivity).showInter("call_detail_accept_inter_high", {
                    (requireActivity() as MainActivity).navigateAddFragment(VideoCallFragment())
                })
            } else {
                (requireActivity() as MainActivity).showInter("call_detail_accept_inter", {
                    (requireActivity() as MainActivity).navigateAddFragment(VideoCallFragment())
                })
            }

        }
    }

    override fun initView() {
        // If the high native placement's callback runs, the second placement is loaded into the
        // same container.
        logFirebaseEvent("incoming_call_view")
        (requireActivity() as MainActivity).loadNative("call_detail_native_high",binding.frNativeAds) {
            (requireActivity() as MainActivity).loadNative("call_detail_native",binding.frNativeAds)
        }

        // Ads are requested as soon as the view is set up, so they are already loading before any
        // button can be clicked.
        loadInter()
        startSound()
    }

    override fun addObservers() {
        observeCallDuration()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED, so setupView runs again with
            // the current call after the screen returns to the foreground.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                callViewModel.prankCall.collect {
                    if (it != null) {
                        contact = it
                        setupView(it)
                    }

                }
            }
        }
    }

    private fun loadInter() {
        (requireActivity() as MainActivity).loadInter("call_detail_accept_inter_high") {
            loadHighAccept = false
            (requireActivity() as MainActivity).loadInter("call_detail_accept_inter")
        }
        (requireActivity() as MainActivity).loadInter("call_detail_end_inter_high") {
            loadHighDecline = false
            (requireActivity() as MainActivity).loadInter("call_detail_end_inter")
        }
        (requireActivity() as MainActivity).loadInter("call_detail_recall_inter_high") {
            loadHighRecall = false
            (requireActivity() as MainActivity).loadInter("call_detail_recall_inter")
        }
        (requireActivity() as MainActivity).loadInter("call_detail_return_inter_high") {
            loadHighReturn = false
            (requireActivity() as MainActivity).loadInter("call_detail_return_inter")
        }
    }
    private fun startSound() {
        // MediaPlayer.create returns an already prepared player, so start can follow at once;
        // looping keeps it ringing until endSound.
        val mediaPlayer = MediaPlayer.create(requireContext(), R.raw.audio_call_prank)
        mediaPlayer.isLooping = true
        mediaPlayer.start()
        this.mediaPlayer = mediaPlayer
    }

    private fun setupView(contact: PrankCall) {
        Glide.with(binding.ivCover.context)
            .load(contact.thumb)
            .into(binding.ivCover)
        binding.tvName.text = contact.title
        binding.tvPhone.text = contact.phoneNumber
        Glide.with(this)
            .load(contact.avatar)
            .into(binding.ivBackground)
    }

    private fun updateEndCallUI() {
        binding.tvName.text = getString(R.string.call_end)
        binding.clBottom.gone()
        binding.tvIncoming.text = getString(R.string.no_time)
        binding.clCall.visible()
        // setOnClickListener replaces any earlier listener, so reaching the ended state more than
        // once does not stack handlers.
        setupCallClick()
        // Needed because the duration observer reaches this method without any click having
        // stopped the sound.
        endSound()
    }

    private fun setupCallClick() {
        binding.tvReturn.setOnClickListener {
            logFirebaseEvent("calling_end_return")
            if (loadHighReturn) {
                (requireActivity() as MainActivity).showInter("call_detail_return_inter_high", {
                    requireActivity().supportFragmentManager.popBackStack()
                })
            } else {
                (requireActivity() as MainActivity).showInter("call_detail_return_inter", {
                    requireActivity().supportFragmentManager.popBackStack()
                })
            }

        }
        binding.tvRecall.setOnClickListener {
            logFirebaseEvent("calling_end_recall")
            if (loadHighRecall) {
                (requireActivity() as MainActivity).showInter("call_detail_recall_inter_high", {
                    updateStartCallUI()
                    // A new player is created because endSound released the previous one.
                    startSound()
                })
            } else {
                (requireActivity() as MainActivity).showInter("call_detail_recall_inter", {
                    updateStartCallUI()
                    startSound()
                })
            }

        }
    }

    private fun updateStartCallUI() {
        binding.tvPhone.visible()
        // If no call has arrived yet, the title is set to null and the name shows no text.
        binding.tvName.text = contact?.title
        binding.clBottom.visible()
        binding.tvIncoming.text = getString(R.string.incoming_call)
        binding.clCall.gone()
    }

    /**
     * Observed once per view, for the view's whole life, so that a value set while another screen
     * was on top is shown on return.
     */
    private fun observeCallDuration() {
        viewLifecycleOwner.lifecycleScope.launch {
            callViewModel.callDuration.collect { duration ->
                duration?.let {
                    // This sets the no_time text, which the formatted duration then overwrites.
                    updateEndCallUI()

                    // For example, 125 seconds gives 2 minutes and 5 seconds, shown as "02:05".
                    val minutes = it / 60
                    val seconds = it % 60

                    val formattedTime = String.format("%02d:%02d", minutes, seconds)
                    binding.tvIncoming.text = formattedTime
                    binding.tvPhone.gone()
                    // Clearing the value after it is shown keeps a later collector from showing
                    // the same duration again.
                    callViewModel.clearCallDuration()
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Stopping also releases the player, so the ringtone does not resume when the screen comes
        // back; only recall starts it again.
        endSound()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        endSound()
    }

    /**
     * Calling this more than once is harmless: after the first call mediaPlayer is null and both
     * calls are skipped.
     */
    private fun endSound() {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
