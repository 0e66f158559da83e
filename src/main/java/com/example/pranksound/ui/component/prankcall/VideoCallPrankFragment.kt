/*
 * Simulates an incoming video call: a ringing screen shows a contact's avatar, name and number,
 * and accepting the call plays the contact's video while a device camera preview runs in a small
 * frame. The observed contact drives initializePlayer, which builds a paused ExoPlayer. The accept
 * button starts that player, and the player's first isPlaying change starts the per-second call
 * timer through measureTime. Camera preview goes through setupVideoFront or setupVideoBack, and
 * the first time through initCameraFragment it waits on enumerationDeferred. Cancelling and
 * reaching the end of the video run the same teardown, which navigates back two seconds later;
 * lifecycle callbacks stop or release the player and the timer.
 */
package com.example.pranksound.ui.component.prankcall

import android.annotation.SuppressLint
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.Quality
import androidx.concurrent.futures.await
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.bumptech.glide.Glide
import com.example.plant.ui.base.BaseFragment
import com.example.pranksound.R
import com.example.pranksound.data.dto.prank.PrankCallContact
import com.example.pranksound.databinding.FragmentPrankVideoCallBinding
import com.example.pranksound.ui.component.main.MainActivity
import com.example.pranksound.ui.component.main.MainViewModel
import com.example.pranksound.utils.UtilsKotlin
import com.example.pranksound.utils.getAspectRatio
import com.example.pranksound.utils.observe
import com.example.pranksound.utils.toGone
import com.example.pranksound.utils.toVisible
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class VideoCallPrankFragment : Hilt_VideoCallPrankFragment<FragmentPrankVideoCallBinding>() {
    private var checkAccept = false
    /**
     * Becomes true on the player's first isPlaying change and is never reset, so measureTime runs
     * at most once per fragment instance.
     */
    private var checkPrepare = false
    /**
     * Stays null until a contact arrives and initializePlayer builds it; until then the !! calls
     * in the lifecycle methods throw, and their catch blocks absorb it.
     */
    private var exoPlayer: ExoPlayer? = null
    private var ringtone: Ringtone? = null
    /**
     * Scoped to the activity, so contactLiveData is the same instance that the activity's other
     * fragments see.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    override fun getDataBinding(): FragmentPrankVideoCallBinding =
        FragmentPrankVideoCallBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()

        binding.ivBack.setOnClickListener {
            (activity as MainActivity).onBackPressed()
            ringtone?.stop()

        }

        // Ringing starts as soon as the view is set up, before any contact data arrives, using the
        // device's default ringtone.
        val defaultRingtone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
        ringtone = RingtoneManager.getRingtone(context, defaultRingtone)
        ringtone?.play()

        // Stops the ringtone right after requesting back navigation; onStop stops it too, but only
        // once the fragment actually stops.
        binding.ivBack.setOnClickListener {
            (activity as MainActivity).onBackPressed()
            ringtone?.stop()


        }
        // cancelCall makes any later timer tick hide tvTime, and removing the runnable stops
        // further ticks; the same sequence runs when the video reaches STATE_ENDED.
        binding.ivCallCancel.setOnClickListener {
            cancelCall = true
            handler.removeCallbacks(runnable)
            binding.tvTime.toGone()
            binding.tvEndCall.toVisible()
            binding.tvIncomingCall.toGone()
            binding.ivCallCancel2.toVisible()
            binding.rlActionCall.toGone()
            ringtone?.stop()
            exoPlayer?.pause()
            // activity?. keeps the delayed back press from throwing if the fragment is detached
            // during the 2000 ms wait.
            Handler(Looper.getMainLooper()).postDelayed({
                activity?.onBackPressed()
            }, 2000)


        }
        // Swaps the ringing layout for the call layout: the cover turns black behind the video,
        // the camera frame is shown and the paused player starts.
        binding.ivCallAccept.setOnClickListener {
            checkAccept = true
            ringtone?.stop()
            binding.ivCallMic.toVisible()
            binding.ivCallAccept.toGone()
            binding.ivCallCamera.toVisible()
            binding.exoPlayer.toVisible()
            binding.ivCover.setImageResource(R.color.black)
            binding.llInfoCall.toGone()
            binding.frameLayoutFontCamera.toVisible()
            exoPlayer?.play()
            // While the player has reported no isPlaying change, the timer has not started, so
            // tvTime shows the connecting text until measureTime takes over.
            if (!checkPrepare) {
                binding.tvTime.toVisible()
                binding.tvIncomingCall.toGone()
                binding.tvTime.text = getString(R.string.connecting)
            }


        }
        // Binds the front preview before the call is accepted; the camera frame is only made
        // visible on accept.
        initCameraFragment()
        binding.ivCallMic.setOnClickListener {

            // The flag only switches the icon: true shows the normal mic and false shows the muted
            // one.
            if (checkMic) {
                checkMic = false
                binding.ivCallMic.setImageResource(R.drawable.ic_mic_mute)
            } else {
                checkMic = true
                binding.ivCallMic.setImageResource(R.drawable.ic_audio_call_mic)

            }
        }
        // True means the front camera is bound, so a tap binds the back camera and clears the
        // flag; the next tap returns to the front camera.
        binding.ivCallCamera.setOnClickListener {
            if (checkCam) {
                checkCam = false
                // Binding waits on the camera provider future, so it runs in the view lifecycle
                // scope and is cancelled if the view goes away.
                viewLifecycleOwner.lifecycleScope.launch {
                    setupVideoBack()
                }
            } else {
                checkCam = true
                viewLifecycleOwner.lifecycleScope.launch {
                    setupVideoFront()
                }
            }
        }
    }

    /**
     * Each timer tick reads this to decide whether tvTime is shown.
     */
    private var cancelCall = false
    override fun addObservers() {
        super.addObservers()
        observe(this, mainViewModel.contactLiveData, ::handleContactResult)
    }

    private fun handleContactResult(contact: PrankCallContact) {
        // The avatar fills two views: a 200 by 200 thumbnail in ivAvatar and a full-size
        // background in ivCover, each showing the app logo while loading or on failure.
        Glide.with(requireContext()).load(contact.avatar)
            .placeholder(R.drawable.logoapp)
            .override(200, 200)
            .error(R.drawable.logoapp)
            .into(binding.ivAvatar)
        Glide.with(requireContext()).load(contact.avatar)
            .placeholder(R.drawable.logoapp)
            .error(R.drawable.logoapp)
            .into(binding.ivCover)
        binding.tvName.text = contact.title
        binding.tvNumberPhone.text = contact.phone
        // Each emission of contactLiveData builds a fresh, paused player for that contact's video.
        initializePlayer(contact.linkVideo)
    }

    // Binds every available camera once after creation so the cameras are enumerated
    private var enumerationDeferred: Deferred<Unit>? = lifecycleScope.async {
        // whenCreated suspends until the fragment is at least CREATED, so requireContext and
        // requireActivity are usable here even though the async starts during construction.
        whenCreated {
            val cameraProvider = ProcessCameraProvider.getInstance(requireContext()).await()
            cameraProvider.unbindAll()
            for (camSelector in arrayOf(
                CameraSelector.DEFAULT_BACK_CAMERA,
                CameraSelector.DEFAULT_FRONT_CAMERA
            )) {
                try {
                    if (cameraProvider.hasCamera(camSelector)) {
                        // Binds each available camera to the activity with no use cases; a
                        // selector that throws is logged and the loop moves on to the next one.
                        cameraProvider.bindToLifecycle(requireActivity(), camSelector)
                    }
                } catch (e: Exception) {
                    Log.e("TAG", "Camera Face $camSelector is not supported")
                }
            }
        }
    }

    private suspend fun setupVideoFront() {
        val cameraProvider = ProcessCameraProvider.getInstance(requireContext()).await()
        val cameraSelector: CameraSelector =
            CameraSelector.DEFAULT_FRONT_CAMERA
        // HD is used only to derive the preview's target aspect ratio through getAspectRatio.
        val quality = Quality.HD

        val preview = Preview.Builder()
            .setTargetAspectRatio(quality.getAspectRatio(quality))
            .build()
            .apply { setSurfaceProvider(binding.frameLayoutFontCamera.surfaceProvider) }
        try {
            // Must unbind the use-cases before rebinding them.
            cameraProvider.unbindAll()

            // Bound to viewLifecycleOwner, so the preview stops when the view is destroyed.
            cameraProvider.bindToLifecycle(
                viewLifecycleOwner, cameraSelector, preview
            )
        } catch (e: Exception) {
            Log.e("TAG", "setupVideoFront: Exception")
        }

    }

    private suspend fun setupVideoBack() {
        val cameraProvider = ProcessCameraProvider.getInstance(requireContext()).await()
        val cameraSelector: CameraSelector =
            CameraSelector.DEFAULT_BACK_CAMERA
        // Differs from setupVideoFront only in the selector; both render into
        // frameLayoutFontCamera, and unbindAll leaves one preview at a time.
        val quality = Quality.HD

        val preview = Preview.Builder()
            .setTargetAspectRatio(quality.getAspectRatio(quality))
            .build()
            .apply { setSurfaceProvider(binding.frameLayoutFontCamera.surfaceProvider) }
        try {
            // Must unbind the use-cases before rebinding them.
            cameraProvider.unbindAll()

            cameraProvider.bindToLifecycle(
                viewLifecycleOwner, cameraSelector, preview
            )
        } catch (e: Exception) {

            Log.e("TAG", "setupVideoBack: Exception")

        }

    }

    private fun initCameraFragment() {
        // The front camera is bound again, so the toggle's next tap switches to the back one.
        checkCam = true
        viewLifecycleOwner.lifecycleScope.launch {

            // The first call waits for the enumeration and then clears it; later calls, such as
            // the one from measureTime, go straight to setupVideoFront.
            if (enumerationDeferred != null) {
                enumerationDeferred!!.await()
                enumerationDeferred = null
            }

            setupVideoFront()
        }
    }

    /**
     * Tied to the main looper, so the timer runnable runs on the UI thread.
     */
    var handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Starts as a no-op, so removeCallbacks does nothing before measureTime replaces it.
     */
    var runnable: Runnable = Runnable { }

    private var checkMic: Boolean = true
    private var checkCam: Boolean = true
    private fun measureTime() {
        binding.tvIncomingCall.toGone()
        // Elapsed time counts from the first playback change; after three ticks, roughly 3000 ms
        // reach formatTime.
        val startTime = System.currentTimeMillis()
        runnable = object : Runnable {
            override fun run() {
                val currentTime = System.currentTimeMillis()
                val elapsedTime = currentTime - startTime

                // Any exception from the cast or from context!! is swallowed, and the runnable
                // still reposts itself afterwards.
                try {
                    (activity as MainActivity).runOnUiThread {
                        if (!cancelCall) {
                            binding.tvTime.toVisible()
                        } else {
                            binding.tvTime.toGone()
                        }
                        binding.tvTime.text = UtilsKotlin().formatTime(elapsedTime, context!!)
                    }
                } catch (e: Exception) {

                }
                // Reposts every second until the cancel button, the end of the video or onStop
                // removes it.
                handler.postDelayed(this, 1000) // Cập nhật mỗi giây

            }
        }
        handler.postDelayed(runnable, 1000)

        // Rebinding the front camera here also sets checkCam back to true.
        initCameraFragment()

    }

    override fun onResume() {
        super.onResume()
        try {
            // Each resume rewinds to the start and prepares without playing.
            exoPlayer!!.seekTo(0, 0)
            exoPlayer!!.playWhenReady = false
            exoPlayer!!.prepare()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
          super.onPause()
        try {
            // Stopping keeps the player instance, which onResume prepares again.
            exoPlayer!!.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            exoPlayer!!.stop()
            exoPlayer!!.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Detaches the released player from the view.
        binding.exoPlayer.player = null
    }

    override fun onStop() {
        super.onStop()
        ringtone?.stop()
        // Halts the timer for good, because checkPrepare keeps measureTime from running again.
        handler.removeCallbacks(runnable)
        try {
            exoPlayer!!.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initializePlayer(link: String) {
        try {
            // Stops the previous player before the new one replaces it in the view and the field.
            exoPlayer?.stop()
        } catch (e: Exception) {
            Log.e("TAG", "initializePlayer: Exception")
            e.printStackTrace()
        }
        val player = ExoPlayer.Builder(requireContext())
            .build()
        binding.exoPlayer.player = player
        exoPlayer = player
        binding.exoPlayer.useController = false
        val mediaItem: MediaItem = MediaItem.fromUri(link)
        // true resets the position so the item starts at the beginning; playWhenReady false keeps
        // it paused until accept calls play.
        player.setMediaItem(mediaItem, true)
        player.playWhenReady = false
        player.addListener(object : Player.Listener {
            @SuppressLint("SetTextI18n")
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                Log.e("TAG", "onIsPlayingChanged: ")
                if (!checkPrepare) {
                    measureTime()
                    checkPrepare = true

                }

            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                if (playbackState == Player.STATE_ENDED) {
                    cancelCall = true
                    handler.removeCallbacks(runnable)
                    binding.tvTime.toGone()
                    binding.tvEndCall.toVisible()
                    binding.tvIncomingCall.toGone()
                    binding.ivCallCancel2.toVisible()
                    binding.rlActionCall.toGone()
                    ringtone?.stop()
                    exoPlayer?.pause()
                    Handler(Looper.getMainLooper()).postDelayed({
                        activity?.onBackPressed()
                    }, 2000)
                }
            }
        })

    }


}
