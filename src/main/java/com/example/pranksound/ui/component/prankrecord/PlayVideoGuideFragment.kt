/*
 * Plays a guide video from the server once the activity-shared view model emits a prank item, and
 * mirrors the playback position on a seek bar and a time label. A main-thread loop keeps the seek
 * bar and label in step with the video. Dragging the seek bar pauses that loop and resumes it
 * afterwards. The listener and type must be set through instance(...) before Skip is tapped. Skip
 * logs an analytics event chosen by the type and passes the item and type to the listener.
 */
package com.example.pranksound.ui.component.prankrecord

import com.example.plant.ui.base.BaseFragment
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import com.example.plant.utils.minhtn.SharePreferenceExt
import com.example.pranksound.R
import com.example.pranksound.data.dto.prank.PrankRecordItem
import com.example.pranksound.databinding.FragmentPlayVideoRecordGuideBinding
import com.example.pranksound.ui.component.main.MainActivity
import com.example.pranksound.ui.component.main.MainViewModel
import com.example.pranksound.utils.observe
import com.example.pranksound.utils.UtilsKotlin
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class PlayVideoGuideFragment :
    Hilt_PlayVideoGuideFragment<FragmentPlayVideoRecordGuideBinding>() {
    /**
     * Cached fragment that instance(...) hands out; it is created on the first call and reused
     * after that.
     */
    private var instance: PlayVideoGuideFragment?= null
    private val mainViewModel: MainViewModel by activityViewModels()
    private var player: MediaPlayer? = null
    /**
     * Bound to the main looper so the loop below can touch views directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set only by setType; reading it in the Skip handler before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var type: String
    /**
     * Reads the position, updates the label and seek bar, then reposts itself with no delay, so it
     * runs on every pass of the main loop. Any exception, such as player still being null, clears
     * every callback on the handler and ends the loop.
     */
    private val updateTime: Runnable = object : Runnable {
        override fun run() {
            try {
                val formattedTime: String = UtilsKotlin().formatAsTime(player!!.currentPosition)
                binding.tvTimePlay.text = formattedTime
                binding.seekBar.progress = player!!.currentPosition
                handler.post(this)
            } catch (e: Exception) {
                handler.removeCallbacksAndMessages(null)
            }
        }
    }

    private lateinit var sendIdListener: SendItemRecordListener
    /**
     * Sets the listener and type on the cached fragment each time it is called, so the latest
     * arguments always win.
     */
    fun instance(sendIdListener: SendItemRecordListener, type: String): PlayVideoGuideFragment {
        if(instance == null)
            instance = PlayVideoGuideFragment()
        instance!!.setSendItemListener(sendIdListener)
        instance!!.setType(type)
        return instance!!
    }

    override fun getDataBinding(): FragmentPlayVideoRecordGuideBinding {
        return FragmentPlayVideoRecordGuideBinding.inflate(layoutInflater)
    }

    override fun addObservers() {
        super.addObservers()
        // The item comes from the activity-scoped view model, so this fragment reacts to whatever
        // the activity publishes.
        observe(this, mainViewModel.itemPrank, ::handleItemPrankResult)
    }

    override fun initView() {
        super.initView()
        binding.ivBack.setOnClickListener {
            (activity as MainActivity).onBackPressed()
        }
        binding.ivPlay.setOnClickListener {
            // The icon shows the action the next tap will perform: pause while playing, play while
            // paused.
            if (binding.videoView.isPlaying) {
                binding.ivPlay.setImageResource(R.drawable.ic_play)
                binding.videoView.pause()
            } else {
                binding.ivPlay.setImageResource(R.drawable.ic_pause_white)
                binding.videoView.start()
            }
        }
        binding.videoView.requestFocus()
    }



    private fun handleItemPrankResult(prankRecordItem: PrankRecordItem) {
        binding.videoView.setVideoPath(SharePreferenceExt.serverBaseUrl + "GuidePrankRecord.mp4")
        binding.videoView.requestFocus()
        binding.videoView.start()
        // Playback state is only known after preparation, which is why the loop, seek bar range
        // and controls are set up here.
        binding.videoView.setOnPreparedListener { mp ->
            player = mp
            handler.post(updateTime)
            // The max is the duration in milliseconds, so progress maps one-to-one onto position;
            // for example, a 30000 ms video at its midpoint shows progress 15000.
            binding.seekBar.max = player!!.duration
            binding.ivPlay.visibility = View.VISIBLE
            binding.ivPlay.setImageResource(R.drawable.ic_pause_white)
            binding.progressBarLoading.visibility = View.GONE
            setSeekbar()
        }
        binding.videoView.setOnCompletionListener {
            binding.ivPlay.setImageResource(R.drawable.ic_play)
        }
        binding.tvSkip.setOnClickListener {
            // Both branches make the same listener call. Only the event name differs: "video" logs
            // Video_Apply, and any other type logs Gift_Apply.
            if (type == "video") {
                val mFirebaseInstance = FirebaseAnalytics.getInstance(
                    requireContext()
                )
                mFirebaseInstance.logEvent("Video_Apply", Bundle())
                sendIdListener.sendCategoryPrank(prankRecordItem, type)
            }
            else{
                val mFirebaseInstance = FirebaseAnalytics.getInstance(
                    requireContext()
                )
                mFirebaseInstance.logEvent("Gift_Apply", Bundle())
                sendIdListener.sendCategoryPrank(prankRecordItem, type)
            }
        }
    }

    override fun onDestroyView() {
        // The time loop would otherwise run on until the released player makes it throw.
        handler.removeCallbacks(updateTime)
        super.onDestroyView()
    }

    fun setSendItemListener(sendIdListener: SendItemRecordListener) {
        this.sendIdListener = sendIdListener
    }

    fun setType(type: String) {
        this.type = type
    }

    private fun setSeekbar() {
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser && player != null) {
                    // From API 26 on, SEEK_CLOSEST seeks to the exact frame. The older seekTo may
                    // land on a nearby sync frame.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        player!!.seekTo(progress.toLong(), MediaPlayer.SEEK_CLOSEST)
                    } else {
                        player!!.seekTo(progress)
                    }
                    // The label is refreshed here because the loop is stopped while the user
                    // drags.
                    binding.tvTimePlay.text = UtilsKotlin().formatAsTime(player!!.currentPosition)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // The loop is stopped so it cannot snap the thumb back to the playing position
                // during a drag.
                if (player != null && player!!.isPlaying)
                    handler.removeCallbacksAndMessages(null)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The loop restarts only if the video is playing; a paused video leaves it
                // stopped.
                if (player != null && player!!.isPlaying) {
                    handler.post(updateTime)
                }
            }
        })
    }


    /**
     * Receives the item and the type string when the user taps Skip.
     */
    interface SendItemRecordListener{
        fun sendCategoryPrank(
            prankRecordItem: PrankRecordItem,
            type: String
        )
    }
}
