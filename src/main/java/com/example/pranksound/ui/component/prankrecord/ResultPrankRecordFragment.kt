/*
 * Plays a main video (urlFeelings) and a smaller clip (urlClip) together, lets the user pause,
 * scrub and enlarge them, and exports the pair as one MP4. The MergeVideo arrives through the
 * activity-scoped MainViewModel observed in addObservers. handleMergePrankResult then starts both
 * VideoViews, wires the seek bar once the main one is prepared, and sets up the Save button. Save
 * opens a quality dialog, and the chosen crf goes to save, which builds an ffmpeg-syntax overlay
 * command and hands it to mergeVideo to run through EpEditor. The two MediaPlayer fields and the
 * updateTime loop keep the seek bar and time label in step with the main video.
 */
package com.example.pranksound.ui.component.prankrecord

import com.example.plant.ui.base.BaseFragment
import VideoHandle.EpEditor
import VideoHandle.EpVideo
import VideoHandle.OnEditorListener
import android.app.Dialog
import android.content.Context
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.example.pranksound.R
import com.example.pranksound.data.dto.prank.MergeVideo
import com.example.pranksound.databinding.FragmentResultPrankRecordBinding
import com.example.pranksound.ui.component.main.MainActivity
import com.example.pranksound.ui.component.main.MainViewModel
import com.example.pranksound.utils.FileUtilsEditor
import com.example.pranksound.utils.UtilsJava
import com.example.pranksound.utils.UtilsKotlin
import com.example.pranksound.utils.observe
import com.example.pranksound.utils.replaceFragment
import com.example.pranksound.utils.toGone
import com.example.pranksound.utils.toVisible
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import unnamed.URIPathHelper

@AndroidEntryPoint(BaseFragment::class)
class ResultPrankRecordFragment :
    Hilt_ResultPrankRecordFragment<FragmentResultPrankRecordBinding>(),
    OnEditorListener {
    override fun getDataBinding(): FragmentResultPrankRecordBinding {
        return FragmentResultPrankRecordBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to the host activity, so the MergeVideo observed here comes from a model this
     * fragment shares with the activity rather than owns.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * MediaPlayer of the main VideoView, set only in its prepared listener; the seek loop and seek
     * bar read it and tolerate null until then.
     */
    private var player: MediaPlayer? = null
    /**
     * MediaPlayer of the clip VideoView; seeks use safe calls on it because the clip may be
     * prepared later than the main video or not at all.
     */
    private var playerClip: MediaPlayer? = null

    /**
     * True while the enlarged layout is shown; each tap on ivZoom flips it and rebuilds both
     * videos' layout params.
     */
    private var checkZoom = false

    override fun addObservers() {
        super.addObservers()
        // Each MergeVideo emitted by the shared model restarts playback and rebinds the Save
        // button for that item.
        observe(mainViewModel.mergeVideoPrank, ::handleMergePrankResult)
    }

    override fun initView() {
        super.initView()
        binding.ivBack.setOnClickListener {
            val message = getString(R.string.msg_back_prank_record)
            showDialog(message)
        }

        binding.tvTryMore.setOnClickListener {
            val message = getString(R.string.msg_back_prank_record)
            showDialogTryMore(message)
        }

        binding.ivZoom.setOnClickListener {
            // Leaving zoom restores the toolbar and save bar, shrinks the clip overlay back to 100
            // dp wide and re-centres the main video at its natural size.
            if (checkZoom) {
                binding.rlToolbar.toVisible()
                binding.llSave.toVisible()
                checkZoom = false
                binding.ivZoom.setImageResource(R.drawable.ic_zoom)
                val paramsVideoClip =
                    RelativeLayout.LayoutParams(UtilsJava.dpToPx(100f, context), ViewGroup.LayoutParams.WRAP_CONTENT)
                paramsVideoClip.addRule(RelativeLayout.ALIGN_TOP, binding.videoViewFeelings.id)
                paramsVideoClip.addRule(RelativeLayout.ALIGN_END, binding.videoViewFeelings.id)
                // setMargins takes pixels, so this 40 px inset shrinks relative to the dp-sized
                // clip on denser screens.
                paramsVideoClip.setMargins(40, 40, 40, 40)
                binding.videoViewClip.layoutParams = paramsVideoClip
                val paramsVideoFeelings =
                    RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                paramsVideoFeelings.addRule(RelativeLayout.CENTER_IN_PARENT)
                binding.videoViewFeelings.layoutParams = paramsVideoFeelings
                binding.videoViewFeelings.requestLayout()
                binding.videoViewClip.requestLayout()
            } else {
                // Entering zoom hides the toolbar and save bar, widens the clip to 140 dp and
                // stretches the main video to the parent's full width.
                binding.rlToolbar.toGone()
                binding.llSave.toGone()
                checkZoom = true
                binding.ivZoom.setImageResource(R.drawable.ic_close_zoom)
                val paramsVideoClip =
                    RelativeLayout.LayoutParams(UtilsJava.dpToPx(140f, context), ViewGroup.LayoutParams.WRAP_CONTENT)
                paramsVideoClip.addRule(RelativeLayout.ALIGN_TOP, binding.videoViewFeelings.id)
                paramsVideoClip.addRule(RelativeLayout.ALIGN_END, binding.videoViewFeelings.id)
                paramsVideoClip.setMargins(40, 40, 40, 40)
                binding.videoViewClip.layoutParams = paramsVideoClip
                val paramsVideoFeelings =
                    RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                binding.videoViewFeelings.layoutParams = paramsVideoFeelings
            }
        }
        // video play and pause
        binding.ivPlay.setOnClickListener {
            // Both videos are paused or started together, judged only by the main video's state,
            // so the clip follows whatever the main one does.
            if (binding.videoViewFeelings.isPlaying) {
                binding.ivPlay.toVisible()
                binding.ivPlay.setImageResource(R.drawable.ic_play)
                binding.videoViewFeelings.pause()
                binding.videoViewClip.pause()
            } else {
                binding.ivPlay.toGone()
                binding.ivPlay.setImageResource(R.drawable.ic_pause_white)
                binding.videoViewFeelings.start()
                binding.videoViewClip.start()
            }
        }
        // Tapping the video itself does the same toggle as ivPlay.
        binding.videoViewFeelings.setOnClickListener {
            if (binding.videoViewFeelings.isPlaying) {
                binding.ivPlay.toVisible()
                binding.ivPlay.setImageResource(R.drawable.ic_play)
                binding.videoViewFeelings.pause()
                binding.videoViewClip.pause()
            } else {
                binding.ivPlay.toGone()
                binding.ivPlay.setImageResource(R.drawable.ic_pause_white)
                binding.videoViewFeelings.start()
                binding.videoViewClip.start()
            }
        }
    }

    internal fun handleMergePrankResult(item: MergeVideo) {
        Log.e("TAG", "handleItemPrankResult: ${Gson().toJson(item)}")
        // The main video is loaded from a content URI and the clip from a file path, matching how
        // save later resolves each one.
        binding.videoViewFeelings.setVideoURI(item.urlFeelings)
        binding.videoViewFeelings.requestFocus()
        binding.videoViewFeelings.start()
        binding.videoViewClip.setVideoPath(item.urlClip)
        binding.videoViewClip.requestFocus()
        binding.videoViewClip.start()

        // Runs once the main video is prepared: stores its player, starts the seek loop and sizes
        // the bar.
        binding.videoViewFeelings.setOnPreparedListener { mediaPlayer ->
            player = mediaPlayer
            handler.post(updateTime)
            // The bar's max is the duration in milliseconds, so progress and currentPosition share
            // units; a 12500 ms video gives a 0 to 12500 range.
            binding.seekBar.max = mediaPlayer.duration
            setSeekbar()

            binding.ivPlay.toGone()
            binding.ivPlay.setImageResource(R.drawable.ic_pause_white)
        }

        binding.videoViewClip.setOnPreparedListener { mediaPlayer ->
            playerClip = mediaPlayer
        }
        // When the main video ends, the clip is paused and rewound to 0, so the next play starts
        // both from the beginning.
        binding.videoViewFeelings.setOnCompletionListener {
            binding.ivPlay.toVisible()
            binding.videoViewClip.pause()
            binding.videoViewClip.seekTo(0)

            binding.ivPlay.setImageResource(R.drawable.ic_play)
        }


        // The three quality buttons map to crf 18, 28 and 35; by the rule noted on
        // mergeOtherQuality, 18 gives the best quality and largest file.
        binding.tvSave.setOnClickListener {
            val dialog = ChooseQualityPlayBottomDialog()
            dialog.show(childFragmentManager, ChooseQualityPlayBottomDialog::class.java.name)
            dialog.setClickQualityProListener {
                mergeBestQuality(item)
            }
            dialog.setClickQualityHighListener {
                mergeOtherQuality(item, 28)
            }
            dialog.setClickQualityNormalListener {
                mergeOtherQuality(item, 35)
            }

        }
    }

    /**
     * Logs the same analytics event as the other qualities, then saves with crf 18, the lowest
     * value offered here.
     */
    internal fun mergeBestQuality(item: MergeVideo) {
        FirebaseAnalytics.getInstance(requireContext()).logEvent("Click_SaveNow", Bundle())
        save(item, 18)
    }

    // crf: x264's constant rate factor, lower is better quality and a bigger file
    internal fun mergeOtherQuality(item: MergeVideo, crf: Int) {
        FirebaseAnalytics.getInstance(requireContext()).logEvent("Click_SaveNow", Bundle())
        save(item, crf)
    }

    /**
     * Shows the loading overlay, resolves the main video's URI to a file path, builds the
     * ffmpeg-syntax command and starts the merge.
     */
    private fun save(item: MergeVideo, crf: Int) {
        (activity as MainActivity).runOnUiThread {
            binding.rlLoading.toVisible()
            binding.progressBarLoading.toVisible()
            binding.tvLoading.text = getString(R.string.merging_video)
        }

        // EpEditor's EpVideo inputs take file paths, so the URI is resolved through URIPathHelper
        // first.
        val inputs = ArrayList<EpVideo>()
        inputs.add(EpVideo(URIPathHelper().getPath(requireContext(), item.urlFeelings)))
        inputs.add(EpVideo(item.urlClip))

        val outputOption = EpEditor.OutputOption(createVideoPath(requireContext()))
        // This path is the one written into both commands and later handed to the preview screen.
        val path = createVideoPath(requireContext())

        val pathFeelings = URIPathHelper().getPath(requireContext(), item.urlFeelings)

        val zoomedInput = "-i $pathFeelings -i ${URIPathHelper().getPath(requireContext(), item.urlFeelings)}"
        val zoomedFilter = "-filter_complex vstack=inputs=2 $path"

        val inputArgs = "-i ${URIPathHelper().getPath(requireContext(), item.urlFeelings)} -i ${item.urlClip}"
        // The clip is scaled to 200 px wide with height kept in proportion, then drawn at x =
        // main_w-250, y = 100; on a 1080 px-wide main video it spans x 830 to 1030. Both audio
        // tracks are mixed, and -t cuts output at the main video's length, 12500 ms giving 12.5.
        val mixFilterArgs =
            "-filter_complex [1:v]scale=200:-1[cam];[0:v][cam]overlay=main_w-250:100;[0:a][1:a]amix -t ${binding.videoViewFeelings.duration / 1000f} -crf $crf $path"
        val cmdMixedAudio = "$inputArgs $mixFilterArgs"
        // Same overlay and length, but without the amix step, so the two audio tracks are not
        // mixed.
        val cmdMainAudio = "$inputArgs -filter_complex [1:v]scale=200:-1[cam];[0:v][cam]overlay=main_w-250:100 -t ${binding.videoViewFeelings.duration / 1000f} -crf $crf $path"

        // Items typed "gif" take the command without audio mixing; every other type mixes the main
        // and clip audio.
        if (item.type == "gif") {
            mergeVideo(cmdMainAudio, path)
        } else {
            mergeVideo(cmdMixedAudio, path)
        }
    }

    /**
     * mergeVideo passes its own anonymous listener to EpEditor, so these three log-only overrides
     * are not what its command reports to.
     */
    override fun onSuccess() {
        Log.e("TAG", "onSuccess: ")
    }

    override fun onFailure() {
        Log.e("TAG", "onFailure: ")
    }

    override fun onProgress(progress: Float) {
        Log.e("TAG", "onProgress: ")
    }

    /**
     * Builds a unique file name from the current time in milliseconds under the folder from
     * FileUtilsEditor; a timestamp of 123 yields ".../PrankRecord_123.mp4". Each call gives a new
     * name.
     */
    fun createVideoPath(context: Context): String {
        val timeStamp = System.currentTimeMillis()
        val fileName = "/PrankRecord_$timeStamp"
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        return FileUtilsEditor(context).pathSaveVideoPrankRecord() + "$fileName.mp4"
    }

    private fun mergeVideo(
        cmd: String,
        path: String,
    ) {
        // In both callbacks, views are touched only inside runOnUiThread, and not at all once the
        // screen has left its activity.
        EpEditor.execCmd(cmd, 0, object : OnEditorListener {
            override fun onSuccess() {
                activity?.runOnUiThread {
                    binding.progressBarLoading.toGone()
                    binding.tvLoading.text = getString(R.string.merging_video_done)
                    // Keeps the "done" message visible for 3 s, then opens the preview with the
                    // output path, unless the screen was left meanwhile.
                    Handler(Looper.getMainLooper()).postDelayed({
                        val firebaseAnalytics = FirebaseAnalytics.getInstance(activity ?: return@postDelayed)
                        val bundle = Bundle()
                        firebaseAnalytics.logEvent("Click_Gallery", bundle)
                        replaceFragment(R.id.frameLayout, GalleryPrankRecordFragment().instance(true), true, true)

                        replaceFragment(
                            R.id.frameLayout,
                            PreviewVideoResultFragment().instance(path),
                            true,
                            true,
                        )
                    }, 3000)
                }
            }

            // On failure the error text stays for 3 s, then the whole loading overlay is hidden so
            // the user can try another quality.
            override fun onFailure() {
                activity?.runOnUiThread {
                    binding.progressBarLoading.toGone()
                    binding.tvLoading.text = getString(R.string.merging_video_error)
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.rlLoading.toGone()
                    }, 3000)
                }
                Log.e("TAG", "onFailure: ")
            }

            // Progress is only logged; the UI shows a spinner rather than a percentage.
            override fun onProgress(progress: Float) {
                Log.e("TAG", "onProgress: $progress")
            }
        })
    }

    // update seekbar
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself with no delay, so it runs on every pass of the main looper while playing,
     * copying the main player's position into the label and bar.
     */
    private val updateTime = object : Runnable {
        override fun run() {
            try {
                binding.tvTimePlay.text = UtilsKotlin().formatAsTime(player!!.currentPosition)
                binding.seekBar.progress = player!!.currentPosition

                handler.post(this)
            } catch (e: Exception) {
                // Any failure, such as a null player, stops the loop by clearing every callback
                // queued on this handler, so updates resume only when something posts updateTime
                // again.
                handler.removeCallbacksAndMessages(null)
            }
        }
    }

    /**
     * Only user drags seek; programmatic progress updates from updateTime pass fromUser = false
     * and are ignored here.
     */
    private fun setSeekbar() {
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean,
            ) {
                if (fromUser && player != null) {
                    // From API 26, SEEK_CLOSEST seeks to the exact frame; older versions use the
                    // plain seekTo. The clip seeks to the same millisecond so both stay aligned.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        player!!.seekTo(progress.toLong(), MediaPlayer.SEEK_CLOSEST)
                        playerClip?.seekTo(progress.toLong(), MediaPlayer.SEEK_CLOSEST)
                    } else {
                        player!!.seekTo(progress)
                        playerClip?.seekTo(progress)
                    }
                    binding.tvTimePlay.text = UtilsKotlin().formatAsTime(player!!.currentPosition)
                }
            }

            // While dragging, the update loop is stopped so it does not overwrite the thumb
            // position; it is stopped only if playback is running.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                if (player != null && player!!.isPlaying) {
                    handler.removeCallbacksAndMessages(null)
                }
            }

            // Restarts the update loop after a drag, again only if the main video is playing.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (player != null && player!!.isPlaying) {
                    handler.post(updateTime)
                }
            }
        })
    }

    /**
     * Non-cancelable confirmation: only Discard or Cancel closes it. Discard performs the
     * activity's back action before dismissing.
     */
    private fun showDialog(title: String) {
        val dialog = Dialog(requireContext(), R.style.RoundedCornersDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_back_prank_record)
        dialog.findViewById<TextView>(R.id.tvContent).text = title
        val tvDiscard = dialog.findViewById<TextView>(R.id.tvDiscard)
        val tvCancel = dialog.findViewById<TextView>(R.id.tvCancel)
        tvDiscard.setOnClickListener {
            (activity as MainActivity).onBackPressed()
            dialog.dismiss()
        }
        tvCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Same dialog layout as showDialog, but Discard clears the activity's back stack instead of
     * going back one step.
     */
    private fun showDialogTryMore(title: String) {
        val dialog = Dialog(requireContext(), R.style.RoundedCornersDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_back_prank_record)
        dialog.findViewById<TextView>(R.id.tvContent).text = title
        val tvDiscard = dialog.findViewById<TextView>(R.id.tvDiscard)
        val tvCancel = dialog.findViewById<TextView>(R.id.tvCancel)
        // popBackStack with a null name and POP_BACK_STACK_INCLUSIVE pops every entry, and then
        // the activity's toolbar and bottom bar are shown again.
        tvDiscard.setOnClickListener {
            (activity as MainActivity).supportFragmentManager.popBackStack(
                null,
                FragmentManager.POP_BACK_STACK_INCLUSIVE,
            )
            (activity as MainActivity).visibleToolbarAndBottomBar()
            dialog.dismiss()
        }
        tvCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
