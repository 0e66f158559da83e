/*
 * Runs a fake video call: the prank's video plays in an ExoPlayer while a CameraX preview of the
 * device camera runs beside it, with camera, mic and speaker toggles. Toggle state lives in the
 * activity-scoped PrankCallViewModel. Click handlers only flip those values, and the collectors in
 * addObservers apply them to the camera, the player volume and the button icons. The call ends
 * when playback reaches STATE_ENDED or when end-call is pressed; both report elapsed seconds
 * through endCall and pop the back stack. Refusing camera or audio permission also pops the
 * screen.
 */
package com.example.pranksound.ui.component.fakecall

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.example.plant.ui.base.BaseFragment
import com.example.pranksound.R
import com.example.pranksound.data.dto.prank.PrankCall
import com.example.pranksound.databinding.FragmentVideoCallBinding
import com.example.pranksound.ui.component.main.MainActivity
import com.example.pranksound.utils.gone
import com.example.pranksound.utils.logFirebaseEvent
import com.example.pranksound.utils.visible
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.launch

class VideoCallFragment : BaseFragment<FragmentVideoCallBinding>() {
    /**
     * Assigned by setupView and released and nulled in onStop, so the speaker collector uses a
     * safe call and skips volume changes while no player exists.
     */
    internal var exoPlayer: ExoPlayer? = null
    override fun getDataBinding(): FragmentVideoCallBinding = FragmentVideoCallBinding.inflate(layoutInflater)
    /**
     * Activity-scoped, so the toggle values outlive this fragment's view and instance.
     */
    internal val callViewModel: PrankCallViewModel by activityViewModels()
    /**
     * Makes setupButtonCamera force all three toggles on only once per fragment instance, so a
     * recreated view keeps the user's choices.
     */
    private var isInitialized = false
    /**
     * Set in initView and subtracted from the current time in calculateTotalTime.
     */
    private var startTime: Long = 0
    /**
     * Starts on the front camera; btnSwitchCamera swaps between the two default selectors and
     * rebinds.
     */
    private var cameraSelector: CameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
    internal var isOffScreened: Boolean = false

    override fun addObservers() {
        // The block runs while the view is at least STARTED and is cancelled on stop. If prankCall
        // delivers a value again after a restart, setupView builds a fresh player to replace the
        // one onStop released.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    callViewModel.prankCall.collect { contact ->
                        contact?.let {
                            setupView(it)
                        }
                    }
                }
                launch {
                    callViewModel.isCameraOn.collect { isCameraOn ->
                        if (isCameraOn) startCamera() else stopCamera()
                        binding.previewView.visibility = if (isCameraOn) View.VISIBLE else View.GONE
                        binding.btnCamera.setImageResource(
                            if (isCameraOn) R.drawable.ic_call_video_onl else R.drawable.ic_call_video_off
                        )
                    }
                }
                launch {
                    callViewModel.isSpeakerOn.collect { isSpeakerOn ->
                        exoPlayer?.volume = if (isSpeakerOn) 1f else 0f
                        binding.btnSpeaker.setImageResource(
                            if (isSpeakerOn) R.drawable.ic_call_volume_onl else R.drawable.ic_call_volume_off
                        )
                    }
                }
                launch {
                    // The mic toggle changes only this icon; nothing here records audio.
                    callViewModel.isMicOn.collect { isMicOn ->
                        binding.btnMicro.setImageResource(
                            if (isMicOn) R.drawable.ic_call_mic_onl else R.drawable.ic_call_mic_off
                        )
                    }
                }
            }
        }
    }

    override fun initView() {
        logFirebaseEvent("calling_view")
        (requireActivity() as MainActivity).loadNative("call_detail_native_high", binding.frNativeAds) {
            (requireActivity() as MainActivity).loadNative("call_detail_native", binding.frNativeAds)
        }
        // Duration is measured from view setup, so time spent in the permission dialog counts
        // toward the call.
        startTime = System.currentTimeMillis()
        setupButtonCamera()
        checkPermissionCamera()
    }

    private fun setupButtonCamera() {
        // The setters run before the permission request, so the camera collector may already call
        // startCamera at this point.
        if (!isInitialized) {
            callViewModel.apply {
                isCameraOn.value = true
                isMicOn.value = true
                isSpeakerOn.value = true
            }
            isInitialized = true
        }
    }

    /**
     * Only CAMERA is checked here; the switch button needs nothing more.
     */
    private fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    internal fun startCamera() {
        // getInstance returns a future, and the listener runs on the main thread once the provider
        // is ready.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder().build().also {
                it.setSurfaceProvider(binding.previewView.surfaceProvider)
            }
            try {
                // unbindAll comes first so rebinding with a new selector replaces the old preview
                // instead of adding a second one. Binding to viewLifecycleOwner lets CameraX stop
                // the preview when the view is destroyed.
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(
                    viewLifecycleOwner,
                    cameraSelector,
                    preview
                )
            } catch (e: Exception) {
                // A bind failure, for example when no camera matches the selector, is only
                // printed, and the preview stays empty.
                e.printStackTrace()
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    internal fun setupView(contact: PrankCall) {
        // The new player is stored in the field so onStop can release it and the speaker collector
        // can set its volume.
        val exoPlayer = ExoPlayer.Builder(requireContext()).build().also { this.exoPlayer = it }
        binding.playerView.player = exoPlayer
        val dataSourceUri: Uri = Uri.parse(contact.videoLink)
        val mediaItem: MediaItem = MediaItem.fromUri(dataSourceUri)
        exoPlayer.apply {
            setMediaItem(mediaItem)
            // Plays once without looping, so STATE_ENDED is reached and ends the call.
            repeatMode = Player.REPEAT_MODE_OFF
            prepare()
            // With playWhenReady set, playback starts by itself as soon as prepare finishes
            // buffering.
            playWhenReady = true
        }.also {
            it.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    when (playbackState) {
                        // Reaching the end of the video acts like pressing end-call: the duration
                        // is reported, then the screen is popped.
                        Player.STATE_ENDED -> {
                            calculateTotalTime()
                            requireActivity().supportFragmentManager.popBackStack()
                        }
                    }
                }
            })
        }
    }

    override fun addEvent() {
        binding.btnEndCall.setOnClickListener {
            calculateTotalTime()
            requireActivity().supportFragmentManager.popBackStack()
        }
        binding.btnSwitchCamera.setOnClickListener {
            if (hasCameraPermission()) {
                // Compares against the two DEFAULT constants; each logged event names the camera
                // being switched to, and startCamera rebinds with the new selector.
                cameraSelector =
                    if (cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA) {
                        logFirebaseEvent("calling_camera_font")
                        CameraSelector.DEFAULT_BACK_CAMERA
                    } else {
                        logFirebaseEvent("calling_camera_back")
                        CameraSelector.DEFAULT_FRONT_CAMERA
                    }
                startCamera()
            } else {
                Toast.makeText(requireActivity(), "Camera permission is required", Toast.LENGTH_SHORT).show()
            }
        }
        binding.btnCamera.setOnClickListener {
            callViewModel
                .run {
                    // The event is picked from the value before the flip, so "calling_camera_on"
                    // is logged when the camera goes from on to off. The mic and speaker buttons
                    // follow the same rule.
                    if (isCameraOn.value) {
                        logFirebaseEvent("calling_camera_on")
                    } else {
                        logFirebaseEvent("calling_camera_off")
                    }
                    // The new value reaches the isCameraOn collector, which starts or stops the
                    // camera and updates the preview and icon.
                    isCameraOn.value = !isCameraOn.value
                }
        }
        binding.btnMicro.setOnClickListener {
            callViewModel
                .run {
                    if (isMicOn.value) {
                        logFirebaseEvent("calling_mic_on")
                    } else {
                        logFirebaseEvent("calling_mic_off")
                    }
                    isMicOn.value = !isMicOn.value
                }
        }
        binding.btnSpeaker.setOnClickListener {
            callViewModel
                .run {
                    if (isSpeakerOn.value) {
                        logFirebaseEvent("calling_sound_on")
                    } else {
                        logFirebaseEvent("calling_sound_off")
                    }
                    isSpeakerOn.value = !isSpeakerOn.value
                }
        }
    }

    private fun calculateTotalTime() {
        val endTime = System.currentTimeMillis()
        // Integer division truncates, so 2999 ms gives 2 seconds and a call under one second
        // reports 0.
        val totalTimeSeconds = (endTime - startTime) / 1000
        callViewModel.endCall(totalTimeSeconds)
    }

    override fun onStop() {
        super.onStop()
        // onStart and onResume do not rebuild the player; a new one only comes from setupView.
        exoPlayer?.release()
        exoPlayer = null
    }

    override fun onResume() {
        super.onResume()
        // Re-applies the camera state on every resume, so the preview comes back after the app
        // returns from the background.
        if (callViewModel.isCameraOn.value) {
            binding.previewView.visible()
            startCamera()
        } else {
            isOffScreened = true
            binding.previewView.gone()
            stopCamera()
        }
    }

    private fun stopCamera() {
        // Uses the same future-and-listener pattern as startCamera; unbindAll tears down the
        // preview use case.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            cameraProvider.unbindAll()
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    fun checkPermissionCamera() {
        val permissions = mutableListOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
        )
        // Asks for CAMERA and RECORD_AUDIO together. Permanently denied permissions lead to the
        // settings dialog built in onForwardToSettings.
        PermissionX.init(this)
            .permissions(permissions)
            .setDialogTintColor(Color.parseColor("#ff0000"), Color.parseColor("#008577"))
            .onForwardToSettings { scope, deniedList ->
                val message = getString(R.string.please_allow_following_permissions_in_settings)
                val positiveText = getString(R.string.allow)
                val negativeText = getString(R.string.deny)
                scope.showForwardToSettingsDialog(deniedList, message, positiveText, negativeText)
            }
            .request { allGranted, _, deniedList ->
                if (allGranted) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.all_permissions_are_granted),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                } else {
                    // Any denied permission closes the call screen. popBackStack is asynchronous,
                    // so requireContext still succeeds for the toast that follows.
                    requireActivity().supportFragmentManager.popBackStack()
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.the_following_permissions_are_denied, deniedList),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
    }
}
