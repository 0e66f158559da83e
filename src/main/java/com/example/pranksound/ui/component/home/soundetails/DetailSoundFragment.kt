/*
 * Shows one selected prank sound, plays it with a MediaPlayer, and lists the other sounds in a
 * horizontal row. Flows from MainViewModel (sound list, selected sound) and DetailSoundViewModel
 * (loop flag, delay) fill the fields that the play and countdown code reads. Choosing a sound goes
 * through the view model and comes back through the selectedSound collector, which refreshes the
 * UI and may start the delay countdown. The first play creates a player, and later taps pause and
 * resume it. The volume SeekBar maps 0–100 to the music stream in both directions, and a settings
 * observer keeps it in step with outside volume changes.
 */
package com.example.pranksound.ui.component.home.soundetails

import android.content.Context
import android.database.ContentObserver
import android.graphics.Color
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.widget.SeekBar
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.plant.ui.base.BaseFragment
import com.example.pranksound.R
import com.example.pranksound.data.dto.prank.Sound
import com.example.pranksound.databinding.FragmentSoudDetailBinding
import com.example.pranksound.ui.component.dialog.PrankSettingDialog
import com.example.pranksound.ui.component.dialog.ShareDialog
import com.example.pranksound.ui.component.main.MainActivity
import com.example.pranksound.ui.component.main.MainViewModel
import com.example.pranksound.utils.logFirebaseEvent
import com.example.pranksound.utils.UtilsKotlin
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class DetailSoundFragment : Hilt_DetailSoundFragment<FragmentSoudDetailBinding>() {
    private lateinit var detailSoundAdapter: DetailSoundAdapter

    /**
     * Set by playContentUriMp3. stopSound, onStop and the IOException path release it and set it
     * to null, so the next play builds a fresh player.
     */
    private var mMediaPlayer: MediaPlayer? = null
    var sound: Sound? = null

    /**
     * Holds the intended state, not the player's. It is set to true before preparation ends, so a
     * tap during preparation takes the pause branch.
     */
    private var isPlaying = false
    private var firstPlay = true
    /**
     * The first delay emission after collecting starts counts as the initial value: it resets
     * timer to 0 and leaves playback alone.
     */
    var firstIn = true

    var loop = false
    /**
     * Set once a player has been created. Together with a non-null player, it sends play() to the
     * toggle branch instead of building a new player.
     */
    private var nextSound = false

    var timerApp: CountDownTimer? = null

    private var audioManager: AudioManager? = null
    private var maxVolume = 0
    /**
     * The delay in seconds. countdown() multiplies it by 1000, and the delay collector sets it
     * from the pair's first value.
     */
    var timer = 0

    private val detailSoundViewModel: DetailSoundViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    private var progressVolume: Int = 0
    private lateinit var volumeObserver: VolumeContentObserver

    /**
     * Cleared inside the callback given for the high interstitial id. The back button uses it to
     * pick which interstitial id to show.
     */
    private var loadHigh = true
    /**
     * The first time the delay dialog opens, the delay is reset to 0.
     */
    private var firstOpen: Boolean = true

    override fun getDataBinding(): FragmentSoudDetailBinding {
        return FragmentSoudDetailBinding.inflate(layoutInflater)
    }

    override fun addObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors run only while the view is at least STARTED and are relaunched on
            // each restart, so they never touch a destroyed binding.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    mainViewModel.soundList.collect {
                        detailSoundAdapter.updateData(it)
                    }
                }
                launch {
                    mainViewModel.selectedSound.collect {
                        it?.let {
                            // Compared by name, so a re-emission of the same sound (a favorite
                            // toggle) gives false and does not restart the countdown.
                            val changed = sound?.name != it.name
                            sound = it
                            updateUI(it, changed)
                        }

                    }
                }
                launch {
                    detailSoundViewModel.isLoop.collect {
                        loop = it
                    }
                }
                launch {
                    detailSoundViewModel.delay.collect {
                        if (firstIn) {
                            timer = 0
                            firstIn = false
                        } else {
                            // A new delay stops the current sound and drops any running countdown
                            // before it adopts the new seconds value.
                            stopSound()
                            timerApp?.cancel()
                            timerApp = null
                            timer = it.first
                        }
                        // A zero delay only shows the "off" label, and playback waits for a tap.
                        if (timer > 0) {
                            countdown()
                        } else binding.tvOff.text = getString(R.string.off)
                    }
                }
            }
        }
    }

    override fun initView() {
        logFirebaseEvent("sound_detail_view")
        (requireActivity() as MainActivity).loadNative(
            "sound_detail_native_high",
            binding.frNativeAds
        ) {
            (requireActivity() as MainActivity).loadNative("sound_detail_native", binding.frNativeAds)
        }
        loadInter()
        setupVolume()
        initAdapter()
    }

    private fun loadInter() {
        (requireActivity() as MainActivity).loadInter("turn_back_inter_high") {
            loadHigh = false
            (requireActivity() as MainActivity).loadInter("turn_back_inter")
        }
    }

    private fun initAdapter() {
        detailSoundAdapter = DetailSoundAdapter(context = requireContext()) {
            logFirebaseEvent("sound_detail_${it.name}_click")
            logFirebaseEvent("sound_detail_click_sound")
            // A click on the sound already shown does nothing. Otherwise playback and the
            // countdown stop before the view model publishes the new sound.
            if (sound?.name != it.name) {
                stopSound()
                timerApp?.cancel()
                timerApp = null
                mainViewModel.selectSound(it)
            }
        }
        binding.rcvSound.apply {
            adapter = detailSoundAdapter
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        }
    }

    override fun addEvent() {
        binding.ivBack.setOnClickListener {
            stopSound()
            logFirebaseEvent("sound_detail_back")
            // Picks the interstitial id that loadInter ended on. The back stack is popped from the
            // callback passed to showInter.
            if (loadHigh) {
                (requireActivity() as MainActivity).showInter("turn_back_inter_high", {
                    (requireActivity() as MainActivity).supportFragmentManager.popBackStack()
                })
            } else {
                (requireActivity() as MainActivity).showInter("turn_back_inter", {
                    (requireActivity() as MainActivity).supportFragmentManager.popBackStack()
                })
            }
        }
        binding.ivPlay.setOnClickListener {
            handlePlaySound()
        }
        binding.ivShare.setOnClickListener {
            logFirebaseEvent("sound_detail_share")
            val dialog = ShareDialog()
            dialog.show(this.parentFragmentManager, "ShareDialog")
        }
        binding.clSetDelay.setOnClickListener {
            // Pauses rather than stops, so the prepared player stays and can resume from its
            // position.
            pauseSound()
            if (firstOpen) {
                detailSoundViewModel.setDelay(0)
                firstOpen = false
            }
            // The callback only cancels the pending countdown and leaves the player as it is.
            val dialog = PrankSettingDialog(onPauseSound = {
                timerApp?.cancel()
                timerApp = null
            })
            dialog.show(this.parentFragmentManager, "ShareDialog")
        }

        binding.ivFavorite.setOnClickListener {
            logFirebaseEvent("sound_detail_favourite")
            // Reads the view model's current selection, not the local sound field.
            mainViewModel.selectedSound.value?.let { selectedSound ->
                detailSoundViewModel.updateFavoriteSound(
                    selectedSound
                )
            }
        }
    }

    private fun setupVolume() {
        audioManager =
            (activity as MainActivity).getSystemService(Context.AUDIO_SERVICE) as AudioManager
        maxVolume = audioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val currentVolume = audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC)
        // Converts the stream volume to a percent, e.g. 7 of 15 gives 46.67, which rounds to 47.
        val progress =
            ((currentVolume.toFloat() / maxVolume.toFloat()) * 100).roundToInt()
        // Cấu hình SeekBar
        binding.seekBarVolume.apply {
            max = 100
            this.progress = progress
        }

        // Listener cho SeekBar
        binding.seekBarVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Programmatic progress changes from VolumeContentObserver are skipped here, so
                // they never write the volume back.
                if (fromUser) {
                    // Thay đổi âm lượng tổng
                    val newVolume =
                        ((progress.toFloat() / 100) * maxVolume).roundToInt()
                    audioManager!!.setStreamVolume(
                        AudioManager.STREAM_MUSIC, newVolume, 0
                    )

                    progressVolume = progress
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                logFirebaseEvent("sound_detail_volume_click")
            }
        })
        // Khởi tạo ContentObserver
        volumeObserver = VolumeContentObserver(Handler(Looper.getMainLooper()))
        // đăng ký observer
        requireContext().contentResolver.registerContentObserver(
            Settings.System.CONTENT_URI,
            true,
            volumeObserver
        )
    }

     private fun handlePlaySound() {
        // A manual tap cancels the countdown, so the timer cannot call play() later and toggle the
        // sound back.
        timerApp?.cancel()
        timerApp = null
        play()
    }

    private fun play() {
        // With an existing player and nextSound set, the button toggles pause and resume.
        // Otherwise a new player is built from the sound's link, and with no sound nothing
        // happens.
        if (mMediaPlayer != null && nextSound) {
            if (isPlaying) {
                isPlaying = false
                pauseSound()
            } else {
                isPlaying = true
                binding.ivPlay.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context, R.drawable.ic_pause_white
                    )
                )
                binding.tvOff.text = getString(R.string.off)
                playMedia()
            }
        } else {
            sound?.let { playContentUriMp3(Uri.parse(it.link)) }
        }
    }

    private fun playContentUriMp3(uri: Uri) {
        logFirebaseEvent("sound_detail_play")
        // Set before the player exists, so a later tap toggles instead of creating a second
        // player.
        nextSound = true
        try {
            val player = MediaPlayer()
            // Held at once, so the catch below releases it if setDataSource throws.
            mMediaPlayer = player
            player.setDataSource(activity as MainActivity, uri)
            player.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            // Preparation finishes later through the main looper, so the listener set just below
            // is in place before it fires. Counted as playing from here: a tap before then takes
            // the pause branch, not start() on an unprepared player; the listener starts it.
            isPlaying = true
            player.prepareAsync()
            // Add OnPreparedListener
            player.setOnPreparedListener {
                binding.tvOff.text = getString(R.string.off)
                binding.ivPlay.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context, R.drawable.ic_pause_white
                    )
                )
                isPlaying = true
                playMedia()
            }
            // When not looping, this resets the flag and icon, so the next tap takes the resume
            // branch and start() plays the finished track again.
            mMediaPlayer?.setOnCompletionListener {
                if (loop) {
                    mMediaPlayer!!.isLooping = true
                } else {
                    isPlaying = false
                    binding.ivPlay.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.root.context, R.drawable.ic_play_white
                        )
                    )
                }
            }
        } catch (e: IOException) {
            // Frees the player created above. A null field makes the next tap try a new one.
            mMediaPlayer?.release()
            mMediaPlayer = null
            Toast.makeText(context, "No sound found", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Keeps the player allocated, so playMedia resumes from the paused position.
     */
    fun pauseSound() {
        logFirebaseEvent("sound_detail_pause")
        binding.ivPlay.setImageDrawable(
            ContextCompat.getDrawable(
                binding.root.context, R.drawable.ic_play_white
            )
        )
        isPlaying = false
        // Pauses only a player that is actually running.
        if (mMediaPlayer != null && mMediaPlayer!!.isPlaying) {
            mMediaPlayer?.pause()
        }
    }

    /**
     * Unlike pauseSound, this releases the player, so the next play prepares the source again from
     * the start.
     */
    fun stopSound() {
        binding.ivPlay.setImageDrawable(
            ContextCompat.getDrawable(
                binding.root.context, R.drawable.ic_play_white
            )
        )
        if (mMediaPlayer != null) {
            mMediaPlayer!!.stop()
            mMediaPlayer!!.release()
            mMediaPlayer = null
        }
    }

    override fun onStop() {
        super.onStop()
        // Only a set delay can have a running countdown to cancel here.
        if (timer > 0) {
            timerApp?.cancel()
            timerApp = null
        }
        // The player is released on stop and the button shows play. After returning, a tap creates
        // a new player.
        if (mMediaPlayer != null) {
            mMediaPlayer!!.release()
            mMediaPlayer = null
            isPlaying = false
            binding.ivPlay.setImageResource(R.drawable.ic_play_white)
        }
    }

    private fun playMedia() {
        // The loop flag is read each time playback starts, so a change to it applies on the next
        // start or resume.
        if (loop) {
            mMediaPlayer!!.isLooping = true
        }
        mMediaPlayer!!.start()
    }

    fun countdown() {
        // Seconds to milliseconds with one tick per second, e.g. a timer of 90 gives 90000 ms.
        timerApp = (timer * 1000).toLong().let {
            object : CountDownTimer(it, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    try {
                        activity?.runOnUiThread {
                            // E.g. 3725000 ms remaining is 3725 s, which is 1 h 2 min 5 s and
                            // shows "01:02:05". 125000 ms shows "02:05".
                            val totalSeconds = (millisUntilFinished / 1000).toInt()
                            val hours = totalSeconds / 3600
                            val minutes = (totalSeconds % 3600) / 60
                            val seconds = totalSeconds % 60

                            if (hours > 0) {
                                binding.tvOff.text =
                                    String.format("%02d:%02d:%02d", hours, minutes, seconds)
                            } else {
                                binding.tvOff.text = String.format("%02d:%02d", minutes, seconds)
                            }
                        }
                    } catch (e: Exception) {
                        timerApp?.cancel()
                    }
                }

                override fun onFinish() {
                    activity?.runOnUiThread {
                        firstPlay = true
                        binding.tvOff.text = getString(R.string.off)
                    }
                    // At the end of the delay, play() either toggles the existing player or builds
                    // a new one from the current sound.
                    play()
                }
            }
        }.start()
    }

    inner class VolumeContentObserver(handler: Handler) : ContentObserver(handler) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            audioManager?.let { audioManager ->
                val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                // Uses the same percent conversion as setupVolume, so an outside volume change
                // moves the bar to the matching position.
                val newProgress = ((currentVolume.toFloat() / maxVolume) * 100).roundToInt()
                activity?.runOnUiThread {
                    // Chỉ cập nhật khi progress thực sự thay đổi
                    if (binding.seekBarVolume.progress != newProgress) {
                        binding.seekBarVolume.progress = newProgress
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the registration in setupVolume, so no observer outlives the view binding.
        requireContext().contentResolver.unregisterContentObserver(volumeObserver)
        timerApp?.cancel()
        timerApp = null
    }

    fun updateUI(it: Sound, changed: Boolean) {
        binding.ivFavorite.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                if (!it.isFavorite) R.drawable.ic_favorite else R.drawable.ic_favorite_selected
            )
        )
        binding.tvPrankSound.text = it.groupName
        binding.ivCover.setBackgroundColor(
            Color.parseColor(
                requireContext().resources.getString(UtilsKotlin().getColorByPos(it.id))
            )
        )
        Glide.with(binding.ivCover.context).load(it.thumb).into(binding.ivCover)
        // Only a newly selected sound starts the countdown; a re-emitted one (a favorite toggle)
        // does not restart it. The adapter click cancels the timer first.
        if (timerApp == null && changed) {
            if (timer > 0) {
                countdown()
            } else binding.tvOff.text = getString(R.string.off)
        }
    }
}
