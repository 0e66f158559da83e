/*
 * Shows a downloaded GIF over a camera recording and hands both to a listener for merging. When
 * the activity's view model emits a prank item, the fragment shows a loading dialog, downloads the
 * item's link, stores the local GIF path and converts the GIF to an MP4 with ffmpeg. The
 * conversion also records the video's duration. Meanwhile the camera capabilities are enumerated
 * once, and a VideoCapture use case is bound to the view lifecycle. After Apply, tapping the gift
 * plays the GIF once and starts recording; a timer of the GIF's duration stops it. The Finalize
 * event then sends the recording URI and the MP4 path to SendMergeRecordListener.
 */
package com.example.pranksound.ui.component.prankrecord

import com.example.plant.ui.base.BaseFragment
import VideoHandle.EpEditor
import VideoHandle.OnEditorListener
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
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
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.example.pranksound.R
import com.example.pranksound.data.dto.prank.MergeVideo
import com.example.pranksound.data.dto.prank.PrankRecordItem
import com.example.pranksound.databinding.FragmentPlayGifPreviewBinding
import com.example.pranksound.ui.component.main.MainActivity
import com.example.pranksound.ui.component.main.MainViewModel
import com.example.pranksound.utils.UtilsKotlin
import com.example.pranksound.utils.observe
import com.example.pranksound.utils.toGone
import com.example.pranksound.utils.toInvisible
import com.example.pranksound.utils.toVisible
import com.google.firebase.analytics.FirebaseAnalytics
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
class PlayGifPreviewFragment : Hilt_PlayGifPreviewFragment<FragmentPlayGifPreviewBinding>() {
    /**
     * Filled by enumerationDeferred, back camera first and then front, with one entry per camera
     * that binds without error; getCameraSelector indexes into it.
     */
    internal val cameraCapabilities = mutableListOf<CameraCapability>()
    private val captureLiveStatus = MutableLiveData<String>()
    /**
     * Must be set through instance or setSendMergeListener before a recording finalizes, because
     * captureListener reads it and an unset lateinit throws.
     */
    private lateinit var sendIdListener: SendMergeRecordListener
    /**
     * Holds the latest download subscription only; a new download replaces the reference, and
     * onDestroy disposes whatever is held.
     */
    private var disposable: Disposable? = null
    /**
     * Path of the converted MP4, set only when the ffmpeg conversion succeeds; it is passed along
     * in the MergeVideo.
     */
    internal var pathGifMp4 = ""
    /**
     * Local path of the downloaded GIF, set in downloadGif's onComplete; before that loadGif
     * receives an empty string.
     */
    private var pathGif = ""
    private lateinit var dialog: Dialog
    private lateinit var prankRecordItem: PrankRecordItem
    private var instance: PlayGifPreviewFragment? = null
    /**
     * Becomes true when Apply is tapped, which switches the gift button into record mode; the stop
     * timer sets it back to false.
     */
    private var checkRecord = false
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Toggle for loadGif: true plays the GIF, false shows a still frame; each loadGif call flips
     * it.
     */
    private var animate = true
    /**
     * Duration in milliseconds of the converted MP4; while it is 0, no stop timer is scheduled, so
     * a started recording is not stopped by this code.
     */
    private var durationGif = 0L
    /**
     * Returns the fragment cached in this object's instance field, creating it on the first call,
     * and attaches the listener on every call.
     */
    fun instance(sendIdListener: SendMergeRecordListener): PlayGifPreviewFragment {
        if (instance == null) {
            instance = PlayGifPreviewFragment()
        }
        instance!!.setSendMergeListener(sendIdListener)
        return instance!!
    }
    override fun getDataBinding(): FragmentPlayGifPreviewBinding {
        return FragmentPlayGifPreviewBinding.inflate(layoutInflater)
    }

    override fun addObservers() {
        super.addObservers()
        observe(mainViewModel.itemPrank, ::handleItemPrankResult)
    }

    override fun initView() {
        super.initView()
        // Pops the entire back stack, not just this fragment, then restores the activity's toolbar
        // and bottom bar.
        binding.ivBack.setOnClickListener {
            (activity as MainActivity).supportFragmentManager.popBackStack(
                null,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
            (activity as MainActivity).visibleToolbarAndBottomBar()
        }
        initCameraFragment()
    }
    private var currentRecording: Recording? = null
    /**
     * Runs for every emission of itemPrank, so each emission re-registers the click listeners,
     * opens a new loading dialog and starts a new download.
     */
    private fun handleItemPrankResult(item: PrankRecordItem) {
        this@PlayGifPreviewFragment.prankRecordItem = item
        // Before Apply, a tap toggles between the playing GIF and a still frame. After Apply, it
        // always plays the GIF and starts a recording together.
        binding.ivGifButton.setOnClickListener {
            binding.ivGif.toVisible()
            binding.ivGifButton.toInvisible()
            if(!checkRecord) {
                loadGif(animate, pathGif)
            }else{
                loadGif(true, pathGif)
                startRecording()
            }
        }
        // Toggles play and still only before Apply; in record mode a tap on the GIF does nothing
        // beyond keeping it visible.
        binding.ivGif.setOnClickListener {
            binding.ivGif.toVisible()
            binding.ivGifButton.toInvisible()
            if(!checkRecord) {
                loadGif(animate, pathGif)
            }
        }
        // Enters record mode: it hides the toolbar and Apply button, shows the gift button and
        // logs the analytics event.
        binding.tvApply.setOnClickListener {
            binding.ivGifButton.toVisible()
            binding.ivGif.toInvisible()
            binding.rlToolbar.toGone()
            FirebaseAnalytics.getInstance(requireContext()).logEvent("Gift_Apply", Bundle())
            checkRecord = true
            binding.ivGif.setImageResource(R.drawable.ic_gift)
            binding.tvApply.toGone()
        }
        // The loading dialog stays up until the GIF is downloaded and converted;
        // convertGifToVideo's onSuccess dismisses it.
        dialog = UtilsKotlin().showDialogLoading(context!!)
        dialog.show()
        downloadGif()
    }
    /**
     * When isAnimationActive is true, it plays the GIF once and, in record mode, schedules the
     * recording stop; otherwise it loads the same file as a bitmap. Each branch flips animate so
     * that alternating taps alternate the result.
     */
    private fun loadGif(isAnimationActive: Boolean, url: String) {
        if (isAnimationActive) {
            Glide.with(this).asGif().load(url).listener(object : RequestListener<GifDrawable?> {
                override fun onResourceReady(
                    resource: GifDrawable?,
                    model: Any?,
                    target: Target<GifDrawable?>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Plays the GIF a single time, so it lasts about durationGif and the recording
                    // covers exactly one playthrough.
                    resource!!.setLoopCount(1)
                    // Stop the recording once the GIF has played through
                    if (checkRecord && durationGif > 0) {
                        val handler = Handler(Looper.getMainLooper())
                        // For example, with durationGif = 2400 the stop runs 2.4 s after the GIF
                        // is ready. Stopping the recording produces the Finalize event that
                        // captureListener turns into the merge request.
                        handler.postDelayed({
                            if (currentRecording != null) {
                                Log.e(PlayVideoPreviewFragment.TAG, "Recording stop")
                                // Leaves record mode and resets the toggle, so the next tap plays
                                // the GIF again without recording.
                                checkRecord = false
                                animate = true
                                currentRecording?.stop()
                                currentRecording = null
                            }
                        }, durationGif)
                    }
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<GifDrawable?>?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            }).into(binding.ivGif)
            animate = false
        } else {
            // asBitmap decodes only the first frame, which gives the still image of the toggle.
            Glide.with(this)
                .asBitmap()
                .load(url)
                .into(binding.ivGif)
            animate = true
        }
    }
    override fun onDestroy() {
        // A download still running would otherwise finish on a detached fragment.
        disposable?.dispose()
        super.onDestroy()
    }
    fun setSendMergeListener(sendIdListener: SendMergeRecordListener) {
        this.sendIdListener = sendIdListener
    }
    companion object {
        val TAG: String = PlayVideoPreviewFragment::class.java.simpleName
        private const val FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS"
        const val DEFAULT_QUALITY_IDX = 1
    }
    private var cameraIndex = 1
    private var qualityIndex = DEFAULT_QUALITY_IDX
    private var audioEnabled = true
    private val mainThreadExecutor by lazy { ContextCompat.getMainExecutor(requireContext()) }

    // Collects the supported qualities of the back and front cameras once the fragment is created
    private var enumerationDeferred: Deferred<Unit>? = lifecycleScope.async {
        // whenCreated suspends until the fragment is at least CREATED, so requireContext and
        // requireActivity are available here even though the async starts during construction.
        whenCreated {
            val provider = ProcessCameraProvider.getInstance(requireContext()).await()
            provider.unbindAll()
            for (camSelector in arrayOf(
                CameraSelector.DEFAULT_BACK_CAMERA,
                CameraSelector.DEFAULT_FRONT_CAMERA
            )) {
                try {
                    if (provider.hasCamera(camSelector)) {
                        // Binds with no use cases, only to read this camera's cameraInfo.
                        val camera = provider.bindToLifecycle(requireActivity(), camSelector)
                        val supportedQualities =
                            QualitySelector.getSupportedQualities(camera.cameraInfo)
                        // Keeps only the four standard qualities that the device reports, e.g.
                        // [UHD, FHD, HD, SD] for a camera that supports all four.
                        val filteredQualities = supportedQualities.filter { quality ->
                            listOf(Quality.UHD, Quality.FHD, Quality.HD, Quality.SD).contains(quality)
                        }
                        cameraCapabilities.add(CameraCapability(camSelector, filteredQualities))
                    }
                } catch (exc: Exception) {
                    Log.e(TAG, "Camera Face $camSelector is not supported")
                }
            }
        }
    }
    private lateinit var videoCapture: VideoCapture<Recorder>
    private var recordingState: VideoRecordEvent? = null
    enum class UiState {
        IDLE,
        RECORDING,
        FINALIZED,
        RECOVERY
    }
    /**
     * Waits for the enumeration to finish before binding, because getCameraSelector depends on
     * cameraCapabilities.
     */
    private fun initCameraFragment() {
        initializeUI()
        viewLifecycleOwner.lifecycleScope.launch {
            // Awaited once and then cleared, so a later call goes straight to binding.
            if (enumerationDeferred != null) {
                enumerationDeferred!!.await()
                enumerationDeferred = null
            }
            bindCaptureUsecase()
        }
    }

    private suspend fun bindCaptureUsecase() {
        val cameraProvider = ProcessCameraProvider.getInstance(requireContext()).await()
        // With no cameras, getCameraSelector finishes the activity and binding is skipped.
        val cameraSelector = getCameraSelector(cameraIndex) ?: return
        // Always records in HD; cameraCapabilities and qualityIndex are not used to pick the
        // quality.
        val qualitySelector = QualitySelector.from(Quality.HD)
        val recorder = Recorder.Builder()
            .setQualitySelector(qualitySelector)
            .build()
        videoCapture = VideoCapture.withOutput(recorder)
        try {
            // Must unbind the use-cases before rebinding them.
            cameraProvider.unbindAll()
            // Bound to viewLifecycleOwner, so the camera is released when the fragment's view is
            // destroyed; videoCapture has to be bound before startRecording uses it.
            cameraProvider.bindToLifecycle(
                viewLifecycleOwner, cameraSelector,videoCapture
            )
        } catch (exc: Exception) {
            Log.e(TAG, "Use case binding failed", exc)
        }
    }

    data class CameraCapability(val camSelector: CameraSelector, val qualities:List<Quality>)

    /**
     * Wraps idx around the list size. With cameraIndex 1 and both cameras present, 1 % 2 = 1
     * selects the front camera; with only one camera, 1 % 1 = 0 selects that camera.
     */
    private fun getCameraSelector(idx :Int): CameraSelector? {
        if (cameraCapabilities.size ==0) {
            Log.i(TAG,"Error: This device does not have any camera, bailing out")
            requireActivity().finish()
            return null
        }
        return (cameraCapabilities[ idx % cameraCapabilities.size]).camSelector
    }

    private fun initializeUI() {
    }

    private fun startRecording() {

        // The millisecond timestamp keeps each display name unique per recording, e.g.
        // PrankSound123.mp4.
        val name = "PrankSound" + System.currentTimeMillis() + ".mp4"
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
        }
        val mediaStoreOutput = MediaStoreOutputOptions.Builder(requireActivity().contentResolver,
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
            .setContentValues(contentValues)
            .build()

        val pendingRecording =
            videoCapture.output.prepareRecording(requireActivity(), mediaStoreOutput)
        if (audioEnabled) { pendingRecording.withAudioEnabled() }

        // The recording is kept so that the timer in loadGif can stop it; events are delivered on
        // the main thread.
        currentRecording = pendingRecording.start(mainThreadExecutor, captureListener)
        Log.e(TAG, "Recording started")
    }


    private val captureListener = Consumer<VideoRecordEvent> { event ->
        if (event !is VideoRecordEvent.Status) recordingState = event

        when (event) {
            is VideoRecordEvent.Finalize -> {
                // Runs only after the file is finalized in MediaStore, so the URI passed on points
                // to a complete video.
                lifecycleScope.launch {
                    Log.e(TAG, "uri: ${event.outputResults.outputUri}", )
                    sendIdListener.sendMergePrank(MergeVideo(event.outputResults.outputUri,pathGifMp4,"gif"))
                }
            }
            else -> { /** Nothing **/ }
        }
    }

    /**
     * Downloads prankRecordItem.link and converts it, as downloadGif does, but it neither stores
     * pathGif nor dismisses the dialog on error.
     */
    private fun downloadVideo(uri: Uri) {
        disposable = prankRecordItem.link
            .download()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    Log.e(TAG, "downloadVideo: ${it.downloadSizeStr()}/${it.totalSizeStr()}")
                },
                onComplete = {
                    Log.e(TAG, "downloadVideo: ${prankRecordItem.link.file().path}", )
                    val pathVideo = prankRecordItem.link.file().path

                    convertGifToVideo(pathVideo)
                },
                onError = {
                    Log.e(TAG, "downloadVideo: onError", )
                }
            )
    }
    /**
     * On completion, the file path from rxdownload4 becomes pathGif and the input for the
     * conversion. On error, only the dialog is dismissed, so durationGif and pathGifMp4 stay
     * unset.
     */
    private fun downloadGif(){
        disposable = prankRecordItem.link
            .download()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    Log.e(TAG, "downloadVideo: ${it.downloadSizeStr()}/${it.totalSizeStr()}")
                },
                onComplete = {
                    pathGif = prankRecordItem.link.file().path
                    Log.e(TAG, "downloadVideo: ${prankRecordItem.link.file().path}", )
                    val pathVideo = prankRecordItem.link.file().path

                    convertGifToVideo(pathVideo)
                },
                onError = {
                    Log.e(TAG, "downloadVideo: onError", )
                    dialog.dismiss()
                }
            )
    }
    /**
     * Builds a timestamped MP4 path in the app's internal files directory, e.g.
     * "<filesDir>/APP_NAME_123_.mp4". The file itself is created later by ffmpeg.
     */
    fun createVideoGif(context: Context): String {
        val timestamp = System.currentTimeMillis()
        val appName = "/APP_NAME_${timestamp}_"
        context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
        val videoFileName = "$appName.mp4"
        val videoPath = "${context.filesDir.absolutePath}$videoFileName"

        return videoPath
    }
    private fun convertGifToVideo(urlGif: String){

        // got the create video here...
        val pathVideo = createVideoGif(context!!)
        // Convert the GIF to an MP4 with ffmpeg, using the yuv420p pixel format
        val cmd = "-i $urlGif -vf scale=trunc(iw/2)*2:trunc(ih/2)*2 -pix_fmt yuv420p $pathVideo"
        // The scale filter rounds the width and height down to even numbers, e.g. 301x201 becomes
        // 300x200, because yuv420p needs even dimensions.
        EpEditor.execCmd(cmd, 0, object : OnEditorListener {
            override fun onSuccess() {
                val retriever = MediaMetadataRetriever()
                // METADATA_KEY_DURATION is a string in milliseconds; if it is missing, durationGif
                // keeps its previous value.
                retriever.setDataSource(context,Uri.parse(pathVideo))
                val duration =
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                        ?.toLong()
                retriever.release()
                if (duration != null) {
                    durationGif = duration
                }
                // Set only on success, so after a failure the MergeVideo still carries the earlier
                // value, which starts as an empty string.
                pathGifMp4 = pathVideo
                Log.e(
                    "TAG",
                    "onSuccess: $duration - $pathVideo"
                )
                dialog.dismiss()
            }

            // The dialog is closed either way, so the user is never left waiting on a failed
            // conversion.
            override fun onFailure() {
                Log.e("TAG", "onFailure: ")
                dialog.dismiss()
            }

            override fun onProgress(progress: Float) {
                Log.e("TAG", "onProgress: $progress")
            }
        })
    }

    /**
     * Implemented by the host to receive the recorded video URI, the GIF's MP4 path and the "gif"
     * type once a recording finalizes.
     */
    interface SendMergeRecordListener {
        fun sendMergePrank(item: MergeVideo)
    }

    /**
     * Lets callers see whether the fragment is in record mode, which is between Apply and the end
     * of a recording.
     */
    fun checkRecord(): Boolean {
        return checkRecord
    }
}
