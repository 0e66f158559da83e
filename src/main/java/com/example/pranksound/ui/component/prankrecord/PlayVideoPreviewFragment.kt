/*
 * Plays a prank video chosen in the activity-scoped view model and, once the user taps Apply,
 * films them with the camera through CameraX while the video plays, then passes the recorded clip
 * and a local copy of the prank video to a listener for merging. The item arrives through
 * addObservers and handleItemPrankResult, which wires playback, the seek bar and the Apply button.
 * At creation, enumerationDeferred probes the back and front cameras, and initCameraFragment waits
 * for it before binding a VideoCapture. Play and video taps start or stop playback and recording
 * together, guided by checkRecording, currentRecording and recordingState. When a recording ends,
 * captureListener shows a loading dialog and downloadVideo fetches the prank file before calling
 * sendMergePrank.
 */
package com.example.pranksound.ui.component.prankrecord

import com.example.plant.ui.base.BaseFragment
import android.app.Dialog
import android.hardware.Camera
import android.content.ContentValues
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.MediaStoreOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.concurrent.futures.await
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import com.example.pranksound.R
import com.example.pranksound.data.dto.prank.MergeVideo
import com.example.pranksound.data.dto.prank.PrankRecordItem
import com.example.pranksound.databinding.FragmentPlayVideoRecordPreviewBinding
import com.example.pranksound.ui.component.main.MainActivity
import com.example.pranksound.ui.component.main.MainViewModel
import com.example.pranksound.utils.UtilsKotlin
import com.example.pranksound.utils.observe
import com.example.pranksound.utils.toGone
import com.example.pranksound.utils.toVisible
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import zlc.season.rxdownload4.download
import zlc.season.rxdownload4.file

@AndroidEntryPoint(BaseFragment::class)
class PlayVideoPreviewFragment :
    Hilt_PlayVideoPreviewFragment<FragmentPlayVideoRecordPreviewBinding>() {
    /**
     * Scoped to the activity, so itemPrank carries the item selected on another screen.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()
    /**
     * Assigned only in handleItemPrankResult, and downloadVideo reads it, so a recording must not
     * finalize before the first item arrives.
     */
    private lateinit var prankRecordItem: PrankRecordItem
    /**
     * Must be set through instance() or setSendMergeListener before a download completes, because
     * onComplete calls it.
     */
    private lateinit var sendIdListener: SendMergeRecordListener

    /**
     * Replaced on every Finalize event and dismissed by either download callback.
     */
    private lateinit var dialog: Dialog
    /**
     * Handle to the running download, disposed in onDestroy.
     */
    private var disposable: Disposable? = null
    /**
     * Cache used by instance(); it is a field of the receiving object, so repeated calls return
     * the same fragment only when made on the same object.
     */
    private var instance: PlayVideoPreviewFragment? = null
    /**
     * Set when the VideoView is prepared; updateTime and the seek bar listener read it.
     */
    private var player: MediaPlayer? = null
    /**
     * Bound to the main looper so updateTime can touch views.
     */
    private val handler = Handler(Looper.getMainLooper())


    /**
     * Re-posts itself with no delay, so it refreshes the time label and seek bar on every
     * main-loop turn until a call throws.
     */
    private val updateTime = object : Runnable {
        override fun run() {
            try {
                binding.tvTimePlay.text = UtilsKotlin().formatAsTime(player!!.currentPosition)
                binding.seekBar.progress = player!!.currentPosition
                handler.post(this)
            } catch (e: Exception) {
                // Clears every pending callback and message on this handler, not only this
                // runnable, which ends the refresh loop.
                handler.removeCallbacksAndMessages(null)
            }
        }
    }

    /**
     * Assigned in bindCaptureUsecase; startRecording reads it, so binding has to finish before the
     * first recording.
     */
    private lateinit var videoCapture: VideoCapture<Recorder>

    /**
     * Non-null only between startRecording and a stop; each stop path sets it back to null.
     */
    private var currentRecording: Recording? = null

    /**
     * Holds the last non-Status event; a Finalize here means the recording is already closed, so
     * the stop handlers return early.
     */
    private var recordingState: VideoRecordEvent? = null

    /**
     * Set true by Apply and false whenever a recording stops; it decides whether a play tap also
     * records.
     */
    var checkRecording = false

    // for camera
    private var mCamera: Camera? = null
    private lateinit var recorder: MediaRecorder

    private val captureLiveStatus = MutableLiveData<String>()
    /**
     * Filled by enumerationDeferred, back camera first and then front, skipping any camera that
     * failed.
     */
    internal val cameraCapabilities = mutableListOf<CameraCapability>()

    /**
     * With both cameras present, index 1 picks the front camera; with only one, 1 % 1 = 0 picks
     * that camera.
     */
    private var cameraIndex = 1
    private var qualityIndex = DEFAULT_QUALITY_IDX
    private var audioEnabled = true

    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val mainThreadExecutor by lazy {
        ContextCompat.getMainExecutor(requireContext())
    }

    // collects the supported qualities of the back and front cameras once the fragment is created
    private var enumerationDeferred: Deferred<Unit>? = lifecycleScope.async {
        // The async block starts when the fragment is constructed, and whenCreated suspends it
        // until the lifecycle reaches CREATED, so requireContext and requireActivity are usable
        // inside.
        whenCreated {
            val provider = ProcessCameraProvider.getInstance(requireContext()).await()
            // Clears earlier bindings so each probe below starts with no use cases bound.
            provider.unbindAll()
            for (camSelector in arrayOf(
                CameraSelector.DEFAULT_BACK_CAMERA,
                CameraSelector.DEFAULT_FRONT_CAMERA
            )) {
                try {
                    if (provider.hasCamera(camSelector)) {
                        // Binds with no use cases just to read cameraInfo; bindCaptureUsecase
                        // later unbinds everything.
                        val camera = provider.bindToLifecycle(requireActivity(), camSelector)
                        // Keeps only UHD, FHD, HD and SD from the camera's supported list.
                        QualitySelector.getSupportedQualities(camera.cameraInfo)
                            .filter { quality ->
                                listOf(Quality.UHD, Quality.FHD, Quality.HD, Quality.SD)
                                    .contains(quality)
                            }.also {
                                cameraCapabilities.add(CameraCapability(camSelector, it))
                            }
                    }
                } catch (exc: Exception) {
                    Log.e(TAG, "Camera Face $camSelector is not supported")
                }
            }
        }
    }
    /**
     * Receives CameraX recording events on mainThreadExecutor, as passed to start in
     * startRecording.
     */
    private val captureListener = Consumer<VideoRecordEvent> { event ->
        // cache the recording state
        if (event !is VideoRecordEvent.Status) recordingState = event
        if (event is VideoRecordEvent.Finalize) {
            // display the captured video
            lifecycleScope.launch {
                // A new loading dialog is created for each finished recording and closed by
                // downloadVideo.
                dialog = UtilsKotlin().showDialogLoading(requireContext())
                dialog.show()
                Log.e(TAG, "uri: ${event.outputResults.outputUri}")
                // outputUri is the MediaStore entry of the recorded clip; it is forwarded
                // unchanged to the listener.
                downloadVideo(event.outputResults.outputUri)
            }
        }
    }

    /**
     * Returns the cached fragment, creating it on the first call, and attaches the listener to
     * whichever fragment is returned.
     */
    fun instance(
        sendIdListener: SendMergeRecordListener,
    ): PlayVideoPreviewFragment {
        if (instance == null) {
            instance = PlayVideoPreviewFragment()
        }
        instance!!.setSendMergeListener(sendIdListener)
        return instance!!
    }

    override fun getDataBinding(): FragmentPlayVideoRecordPreviewBinding {
        return FragmentPlayVideoRecordPreviewBinding.inflate(layoutInflater)
    }

    override fun addObservers() {
        super.addObservers()
        // Each emission of itemPrank reloads the video and rewires its listeners.
        observe(mainViewModel.itemPrank, ::handleItemPrankResult)
    }

    override fun initView() {
        super.initView()
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the back stack; the
        // toolbar and bottom bar are then shown again.
        binding.ivBack.setOnClickListener {
            (activity as MainActivity).supportFragmentManager.popBackStack(
                null,
                FragmentManager.POP_BACK_STACK_INCLUSIVE,
            )
            (activity as MainActivity).visibleToolbarAndBottomBar()
        }
        // In recording mode a pause also stops the recording and clears checkRecording, so the
        // next tap plays without recording; one start and one stop make up a single session.
        binding.ivPlay.setOnClickListener {
            if (checkRecording) {
                if (binding.videoView.isPlaying) {
                    binding.ivPlay.toVisible()
                    binding.ivPlay.setImageResource(R.drawable.ic_play)
                    binding.videoView.pause()
                    // Nothing to stop if no recording is active or it has already finalized.
                    if (currentRecording == null || recordingState is VideoRecordEvent.Finalize) {
                        return@setOnClickListener
                    }
                    val recording = currentRecording
                    if (recording != null) {
                        Log.e(TAG, "Recording stop")
                        checkRecording = false
                        recording.stop()
                        currentRecording = null
                    }
                } else {
                    binding.ivPlay.toGone()
                    binding.ivPlay.setImageResource(R.drawable.ic_pause_white)
                    binding.videoView.start()
                    // Recording starts right after playback so the clip lines up with the video.
                    startRecording()
                }
            } else {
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
        }
        // Tapping the video behaves exactly like the play button.
        binding.videoView.setOnClickListener {
            if (checkRecording) {
                if (binding.videoView.isPlaying) {
                    binding.ivPlay.toVisible()
                    binding.ivPlay.setImageResource(R.drawable.ic_play)
                    binding.videoView.pause()
                    if (currentRecording == null || recordingState is VideoRecordEvent.Finalize) {
                        return@setOnClickListener
                    }
                    val recording = currentRecording
                    if (recording != null) {
                        Log.e(TAG, "Recording stop")
                        checkRecording = false
                        recording.stop()
                        currentRecording = null
                    }
                } else {
                    binding.ivPlay.toGone()
                    binding.ivPlay.setImageResource(R.drawable.ic_pause_white)
                    binding.videoView.start()
                    startRecording()
                }
            } else {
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
        }
        binding.videoView.requestFocus()

        // Camera setup begins from initView, once the view exists.
        initCameraFragment()
    }

    private fun handleItemPrankResult(item: PrankRecordItem) {
        Log.e("TAG", "handleItemPrankResult: ${Gson().toJson(item)}")
        prankRecordItem = item
        binding.videoView.setVideoPath(prankRecordItem.link)
        binding.videoView.requestFocus()
        // Stops any active recording when the video ends, so the clip is no longer than the video.
        binding.videoView.setOnCompletionListener {
            binding.ivPlay.toVisible()
            binding.ivPlay.setImageResource(R.drawable.ic_play)
            if (currentRecording != null) {
                checkRecording = false
                Log.e(TAG, "Recording stop")
                currentRecording?.stop()
                currentRecording = null
            }
        }
        // Seek bar max is the duration in milliseconds, matching currentPosition; for a 30 s video
        // max is 30000.
        binding.videoView.setOnPreparedListener { mp ->
            binding.progressBarLoading.visibility = View.GONE
            binding.ivPlay.visibility = View.VISIBLE
            player = mp
            handler.post(updateTime)
            binding.seekBar.max = mp.duration
            setSeekbar()
        }

        // Apply rewinds and pauses the video and hides the controls; the next play tap starts
        // playback together with a recording.
        binding.tvApply.setOnClickListener {
            binding.ivPlay.toVisible()

            checkRecording = true
            binding.videoView.seekTo(0)
            binding.videoView.pause()
            binding.ivPlay.setImageResource(R.drawable.ic_play)
            // Full width, with height wrapping the video.
            binding.videoView.layoutParams =
                RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            binding.llApply.toGone()
            binding.rlToolbar.toGone()
            binding.rlSeekbar.toGone()
        }
    }

    /**
     * Listeners go in first; binding waits for enumeration, and the deferred is nulled so later
     * calls do not await it again.
     */
    private fun initCameraFragment() {
        initializeUI()
        // Uses the view's lifecycle, so the coroutine is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            enumerationDeferred?.await()
            enumerationDeferred = null
            bindCaptureUsecase()
        }
    }

    private fun initializeUI() {

        // Stops the recording like a pause does, but leaves playback running.
        binding.tvStop.setOnClickListener {
            if (currentRecording == null || recordingState is VideoRecordEvent.Finalize) {
                return@setOnClickListener
            }
            val recording = currentRecording
            if (recording != null) {
                Log.e(TAG, "Recording stop")
                checkRecording = false
                recording.stop()
                currentRecording = null
            }
        }
        captureLiveStatus.observe(viewLifecycleOwner) { status ->
            binding.captureStatus.apply {
                // Posting sets the text on the view's own thread.
                post { text = status }
            }
        }
    }

    /**
     * Binds only a VideoCapture use case, with no preview, to the view lifecycle, so the camera is
     * released with the view. It returns early when no camera selector is available.
     */
    private suspend fun bindCaptureUsecase() {
        val cameraProvider = ProcessCameraProvider.getInstance(requireContext()).await()

        val cameraSelector: CameraSelector =
            getCameraSelector(cameraIndex) ?: return
        // Quality is fixed to HD here. qualityIndex and the enumerated qualities are not
        // consulted.
        // create the user required QualitySelector (video resolution): we know this is
        // supported, a valid qualitySelector will be created.
        val quality = Quality.HD
        val qualitySelector = QualitySelector.from(quality)
        val recorder = Recorder.Builder().setQualitySelector(qualitySelector).build()
        videoCapture = VideoCapture.withOutput(recorder)

        try {
            // Must unbind the use-cases before rebinding them.
            cameraProvider.unbindAll()

            cameraProvider.bindToLifecycle(
                viewLifecycleOwner, cameraSelector, videoCapture
            )

        } catch (exc: Exception) {
            // Failures are only logged; videoCapture has already been assigned above.
            Log.e(TAG, "Use case binding failed", exc)
        }
    }

    /**
     * With no enumerated camera, the activity is finished and null is returned.
     */
    private fun getCameraSelector(idx: Int): CameraSelector? {
        if (cameraCapabilities.size == 0) {
            Log.i(TAG, "Error: This device does not have any camera, bailing out")
            requireActivity().finish();
            return null
        }
        // Index wraps with modulo, so idx 1 with two cameras gives 1 (front) and with one camera
        // gives 0.
        return cameraCapabilities[idx % cameraCapabilities.size].camSelector
    }


    /**
     * Writes an MP4 named with the current milliseconds into the external video collection; with
     * audioEnabled the recording also captures the microphone, which needs the RECORD_AUDIO
     * permission.
     */
    private fun startRecording() {
        // create MediaStoreOutputOptions for our recorder: resulting our recording!
        val name = "PrankSound${System.currentTimeMillis()}.mp4"
        // Only the display name is set; MediaStore fills in the other columns.
        val contentValues = ContentValues().apply {
            put(MediaStore.Video.Media.DISPLAY_NAME, name)
        }
        val mediaStoreOutput = MediaStoreOutputOptions.Builder(
            requireActivity().contentResolver,
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        )
            .setContentValues(contentValues)
            .build()

        // configure Recorder and Start recording to the mediaStoreOutput.
        currentRecording =
            videoCapture.output.prepareRecording(requireActivity(), mediaStoreOutput)
                .apply { if (audioEnabled) withAudioEnabled() }
                .start(mainThreadExecutor, captureListener)
        Log.e(TAG, "Recording started")
    }

    /**
     * Downloads prankRecordItem.link rather than the given uri, which is only passed through. The
     * dialog is dismissed on both error and completion, but only completion notifies the listener,
     * with the recorded uri, the downloaded file path and "video".
     */
    private fun downloadVideo(uri: Uri) {
        val flowable = prankRecordItem.link.download().observeOn(AndroidSchedulers.mainThread())
        disposable = flowable.subscribeBy(onError = {
            Log.e(TAG, "downloadVideo: onError")
            dialog.dismiss()
        }, onComplete = {
            Log.e(TAG, "downloadVideo: ${prankRecordItem.link.file().path}")
            dialog.dismiss()
            sendIdListener.sendMergePrank(
                MergeVideo(
                    uri, prankRecordItem.link.file().path, "video"
                )
            )
        }, onNext = {
            Log.e(TAG, "downloadVideo: ${it.downloadSizeStr()}/${it.totalSizeStr()}")
        })
    }

    override fun onDestroy() {
        // A download still running would otherwise finish on a detached fragment.
        disposable?.dispose()
        super.onDestroy()
    }

    /**
     * Called by instance(); replaces any earlier listener.
     */
    fun setSendMergeListener(sendIdListener: SendMergeRecordListener) {
        this.sendIdListener = sendIdListener
    }

    /**
     * Installed again on each prepare of the video.
     */
    private fun setSeekbar() {
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser && player != null) {
                    // API 26 and later seek to the closest frame; older versions use the plain
                    // millisecond seek.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        player!!.seekTo(progress.toLong(), MediaPlayer.SEEK_CLOSEST)
                    } else {
                        player!!.seekTo(progress)
                    }
                    binding.tvTimePlay.text = UtilsKotlin().formatAsTime(player!!.currentPosition)
                }
            }

            // Pauses the refresh loop while dragging so it does not move the thumb under the
            // finger.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                if (player != null && player!!.isPlaying) {
                    handler.removeCallbacksAndMessages(null)
                }
            }

            // Restarts the refresh loop after dragging, only if the video is playing.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (player != null && player!!.isPlaying) {
                    handler.post(updateTime)
                }
            }
        })
    }

    /**
     * Lets the host ask whether the fragment is in recording mode.
     */
    fun checkRecord(): Boolean {
        return checkRecording
    }

    /**
     * Implemented by the host to receive the recorded clip and the downloaded prank video for
     * merging.
     */
    interface SendMergeRecordListener {
        fun sendMergePrank(item: MergeVideo)
    }

    /**
     * One camera selector with the subset of standard qualities it supports.
     */
    data class CameraCapability(val camSelector: CameraSelector, val qualities: List<Quality>)

    enum class UiState {
        IDLE,
        RECORDING,
        FINALIZED,
        RECOVERY
    }

    companion object {
        val TAG: String = PlayVideoPreviewFragment::class.java.simpleName
        private const val FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS"
        /**
         * Starting value of qualityIndex.
         */
        const val DEFAULT_QUALITY_IDX = 1
    }
}
