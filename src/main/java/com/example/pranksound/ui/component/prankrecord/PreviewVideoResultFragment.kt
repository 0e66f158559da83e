/*
 * Plays a recorded video from a file path in a VideoView, with play/pause toggling, a zoom mode
 * and a SeekBar kept in step with playback. The path is set before the view is built. initView
 * wires the controls and calls handleItemVideoResult. Its prepared callback stores the
 * MediaPlayer, sizes the seek bar to the duration and starts the updateTime loop on a main-thread
 * handler. Seek bar listeners stop that loop while the thumb is dragged and restart it afterward.
 * A delete dialog removes the video's file and reports the result through DeleteListener.
 */
package com.example.pranksound.ui.component.prankrecord

import com.example.plant.ui.base.BaseFragment
import android.app.Dialog
import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.example.pranksound.R
import com.example.pranksound.data.dto.localprank.MyVideo
import com.example.pranksound.data.dto.prank.PrankRecordItem
import com.example.pranksound.data.dto.rate.RateResponse
import com.example.pranksound.databinding.FragmentPreviewVideoRecordResultBinding
import com.example.pranksound.ui.component.main.MainActivity
import com.example.pranksound.ui.component.main.MainViewModel
import com.example.pranksound.utils.UtilsKotlin
import com.example.pranksound.utils.toGone
import com.example.pranksound.utils.toVisible
import com.orhanobut.hawk.Hawk
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

/**
 * Hilt's Gradle plugin generates Hilt_PreviewVideoResultFragment as a subclass of BaseFragment, so
 * this class inherits BaseFragment through it.
 */
@AndroidEntryPoint(BaseFragment::class)
class PreviewVideoResultFragment :
    Hilt_PreviewVideoResultFragment<FragmentPreviewVideoRecordResultBinding>() {
    /**
     * Scoped to the host activity, so this is the same MainViewModel object that other fragments
     * of that activity get.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    private var video: MyVideo? = null
    /**
     * Lives on each fragment object, so the instance methods reuse it only when called again on
     * the same object.
     */
    private var instance: PreviewVideoResultFragment? = null
    /**
     * True while zoom mode has hidden the toolbar and action row.
     */
    private var checkZoom = false
    private var sendIdListener: SendItemRecordListener? = null
    /**
     * This must be set through setDeleteListener before Discard is tapped, or the first
     * access throws.
     */
    private lateinit var deleteListener: DeleteListener
    /**
     * Read once, in initView, so it must be set through setVideoPath or instance(videoPath) before
     * the view is created.
     */
    private var videoPath: String = ""
    /**
     * Stays null until the VideoView reports prepared; the seek bar listener and updateTime read
     * it from then on.
     */
    private var player: MediaPlayer? = null

    fun instance(sendIdListener: SendItemRecordListener): PreviewVideoResultFragment {
        // Returns the same instance
        if (instance == null) {
            instance = PreviewVideoResultFragment()
        }
        instance?.setSendItemListener(sendIdListener)
        return instance!!
    }

    /**
     * Sets only the MyVideo on the cached instance and leaves videoPath as it was.
     */
    fun instance(video: MyVideo): PreviewVideoResultFragment {
        if (instance == null) {
            instance = PreviewVideoResultFragment()
        }
        instance!!.setVideo(video)
        return instance!!
    }

    fun instance(videoPath: String): PreviewVideoResultFragment {
        // Returns the same instance
        if (instance == null) {
            instance = PreviewVideoResultFragment()
        }
        instance?.setVideoPath(videoPath)
        return instance!!
    }

    override fun getDataBinding(): FragmentPreviewVideoRecordResultBinding {
        return FragmentPreviewVideoRecordResultBinding.inflate(layoutInflater)
    }

    override fun addObservers() {
        super.addObservers()
    }

    override fun initView() {
        super.initView()
        // Popping with a null name and the inclusive flag clears every back stack entry, then the
        // activity's toolbar and bottom bar are shown again.
        binding.ivBack.setOnClickListener {
            (activity as MainActivity).supportFragmentManager
                .popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            (activity as MainActivity).visibleToolbarAndBottomBar()
        }
        binding.ivPlay.setImageResource(R.drawable.ic_play)
        // The icon is hidden while playing and shown as a play icon when paused, so a tap on it
        // always reverses the current state.
        binding.ivPlay.setOnClickListener {
            if (binding.videoView.isPlaying) {
                binding.ivPlay.toVisible()
                binding.ivPlay.setImageResource(R.drawable.ic_play)
                binding.videoView.pause()
            } else {
                binding.ivPlay.toGone()
                binding.ivPlay.setImageResource(R.drawable.ic_pause_white)
                binding.videoView.start()
            }
        }
        // Tapping the video surface runs the same toggle as the play icon.
        binding.videoView.setOnClickListener {
            if (binding.videoView.isPlaying) {
                binding.ivPlay.toVisible()
                binding.ivPlay.setImageResource(R.drawable.ic_play)
                binding.videoView.pause()
            } else {
                binding.ivPlay.toGone()
                binding.ivPlay.setImageResource(R.drawable.ic_pause_white)
                binding.videoView.start()
            }
        }
        binding.videoView.requestFocus()
        // Entering zoom stretches the video to the parent's width; leaving restores a wrap-content
        // size centred in the parent.
        binding.ivZoom.setOnClickListener {
            if (!checkZoom) {
                binding.rlToolbar.toGone()
                binding.llAction.toGone()
                checkZoom = true
                binding.ivZoom.setImageResource(R.drawable.ic_close_zoom)
                binding.videoView.layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
            } else {
                binding.rlToolbar.toVisible()
                binding.llAction.toVisible()
                checkZoom = false
                binding.ivZoom.setImageResource(R.drawable.ic_zoom)
                val params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                params.addRule(RelativeLayout.CENTER_IN_PARENT)
                binding.videoView.layoutParams = params
                binding.videoView.requestLayout()
            }
        }

        handleItemVideoResult(videoPath)

        // Rate App
        val sharedPref = context!!.getSharedPreferences(
            "prox", Context.MODE_PRIVATE
        )
        // The counter goes up on each view creation, e.g. a stored 2 becomes 3, and 3 % 3 == 0 so
        // the rate branch runs on every third opening.
        val rateCount = sharedPref.getInt("rate_prank_record", 0)
        val myEdit = sharedPref.edit()
        val newRateCount = rateCount + 1
        myEdit?.putInt("rate_prank_record", newRateCount)?.apply()
        if (newRateCount % 3 == 0) {
            try {
                val rateConfig: RateResponse = Hawk.get("rate_config")
            } catch (e: Exception) {
            }
        }
    }

    private fun handleItemVideoResult(path: String) {
        binding.videoView.setVideoURI(Uri.parse(path))
        binding.videoView.requestFocus()
        // VideoView records a start request made before it is prepared and begins playback once
        // preparation finishes.
        binding.videoView.start()
        binding.videoView.setOnPreparedListener { mp ->
            player = mp
            handler.post(updateTime)
            Log.e("TAG", "handleItemVideoResult: ${mp.duration}")
            // The seek bar max is the duration in milliseconds, so progress and currentPosition
            // share one unit and can be assigned directly.
            binding.seekBar.max = mp.duration
            binding.ivPlay.toGone()
            binding.ivPlay.setImageResource(R.drawable.ic_pause_white)
            binding.progressBarLoading.visibility = View.GONE
            setSeekbar()
            Log.e("TAG", "handleMergePrankResult: ${binding.videoView.width}-${mp.videoWidth}")
        }

        // On completion the play icon returns, and the next tap calls start() again to replay.
        binding.videoView.setOnCompletionListener {
            binding.ivPlay.toVisible()
            binding.ivPlay.setImageResource(R.drawable.ic_play)
        }
        binding.ivShare.setOnClickListener {
        }
        // The more button leaves the screen the same way as the back button.
        binding.ivMore.setOnClickListener {
            (activity as MainActivity).supportFragmentManager
                .popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            (activity as MainActivity).visibleToolbarAndBottomBar()
        }
    }

    fun setDeleteListener(deleteListener: DeleteListener) {
        this.deleteListener = deleteListener
    }

    fun setSendItemListener(sendIdListener: SendItemRecordListener) {
        this.sendIdListener = sendIdListener
    }

    fun setVideo(video: MyVideo) {
        this.video = video
    }

    fun setVideoPath(videoPath: String) {
        this.videoPath = videoPath
    }

    interface DeleteListener {
        fun deleteVideo(deleted: Boolean)
    }

    interface SendItemRecordListener {
        fun sendCategoryPrank(item: PrankRecordItem)
    }

    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Re-posts itself with no delay, so it refreshes the time label and progress on every pass of
     * the main looper. A throw, such as a null player hitting !!, lands in the catch, which
     * removes all handler callbacks and ends the loop.
     */
    private val updateTime = object : Runnable {
        override fun run() {
            try {
                binding.tvTimePlay.text = UtilsKotlin().formatAsTime(player!!.currentPosition)
                binding.seekBar.progress = player!!.currentPosition
                handler.post(this)
            } catch (e: Exception) {
                handler.removeCallbacksAndMessages(null)
            }
        }
    }

    private fun setSeekbar() {
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Only user drags seek the player; updateTime sets progress with fromUser false, so
            // its updates cause no seek.
            override fun onProgressChanged(seek: SeekBar, position: Int, fromUser: Boolean) {
                if (fromUser) {
                    if (player != null) {
                        // From API 26 SEEK_CLOSEST seeks to the exact frame; older versions use
                        // seekTo(int), which the platform may snap to a nearby sync frame.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            player?.seekTo(position.toLong(), MediaPlayer.SEEK_CLOSEST)
                        } else {
                            player?.seekTo(position)
                        }
                        binding.tvTimePlay.text =
                            UtilsKotlin().formatAsTime(player!!.currentPosition)
                    }
                }
            }

            // Stops the updater during a drag so it does not pull the thumb back to the playing
            // position.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                if (player != null) {
                    if (player!!.isPlaying) {
                        handler.removeCallbacksAndMessages(null)
                    }
                }
            }

            // The loop restarts only when playing; after a drag while paused it stays stopped
            // until the prepared callback posts it again.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (player != null) {
                    if (player!!.isPlaying) {
                        handler.post(updateTime)
                    }
                }
            }
        })
    }

    /**
     * Returns File.delete's result, which is false when the file is missing or cannot be removed.
     */
    fun removeFile(path: String): Boolean {
        val fileToRemove = File(path)
        return fileToRemove.delete()
    }

    private fun showDialog(item: MyVideo) {
        // custom layout for dialog
        val dialog =
            Dialog(requireContext(), R.style.RoundedCornersDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so the dialog closes only through Discard or Cancel.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_delete_video)

        val tvDiscard = dialog.findViewById<TextView>(R.id.tvDiscard)
        val tvCancel = dialog.findViewById<TextView>(R.id.tvCancel)

        tvDiscard.setOnClickListener {
            // remove file in album
            var deleted = removeFile(item.myFile?.data!!)
            if (deleted) {
                Toast.makeText(context, getString(R.string.delete_done), Toast.LENGTH_SHORT).show()
                // On success the listener gets true and the activity navigates back; on failure it
                // gets false and the screen stays.
                deleteListener.deleteVideo(true)
                (activity as MainActivity).onBackPressed()
            } else {
                deleteListener.deleteVideo(false)
                Toast.makeText(context, getString(R.string.delete_fail), Toast.LENGTH_SHORT).show()
            }
            // Runs after both outcomes, so the dialog never stays open after Discard.
            dialog.dismiss()
        }
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
}
