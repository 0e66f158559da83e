/*
 * Plays a looping intro video from the server and, when the start text is tapped, reports the
 * stored position to a StartVideoListener. Like the swipe player, it is set up through instance()
 * or its setters, and the listener must be set before the tap because the field is lateinit.
 */
package com.example.pranksound.ui.component.prankvideo

import com.example.plant.utils.minhtn.SharePreferenceExt
import com.example.pranksound.databinding.FragmentSwipeUpRecordBinding
import com.example.pranksound.utils.toGone
import com.example.plant.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class SwipeUpRecordFragment :
    Hilt_SwipeUpRecordFragment<FragmentSwipeUpRecordBinding>() {


    private lateinit var startVideoListener: StartVideoListener
    /**
     * Reused by repeated instance() calls on the same object, and reconfigured by each call.
     */
    private var instance: SwipeUpRecordFragment? = null
    private var position: Int = 0
    fun instance(
        sendIdListener: StartVideoListener, position: Int
    ): SwipeUpRecordFragment {
        if (instance == null) {
            instance = SwipeUpRecordFragment()
        }
        instance!!.setStartVideoListener(sendIdListener)
        instance!!.setPosition(position)
        return instance!!
    }

    override fun getDataBinding(): FragmentSwipeUpRecordBinding {
        return FragmentSwipeUpRecordBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()

        // The URL is the stored server base URL followed by the file name.
        binding.videoView.setVideoPath(SharePreferenceExt.serverBaseUrl + "Swipeup.mp4")
        binding.videoView.requestFocus()
        binding.videoView.start()
        // The player loops only once prepared; until then the progress bar stays visible.
        binding.videoView.setOnPreparedListener {
            it.isLooping = true
            binding.progressBarLoading.toGone()
        }
        binding.tvStart.setOnClickListener {
            // Passes back the position given to instance() or setPosition, or 0 if none was set.
            startVideoListener.startVideo(position)
        }
    }

    fun setStartVideoListener(startVideoListener: StartVideoListener) {
        this.startVideoListener = startVideoListener
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    interface StartVideoListener {
        fun startVideo(position: Int)
    }
}
