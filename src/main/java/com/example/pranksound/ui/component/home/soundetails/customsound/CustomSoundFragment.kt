/*
 * Plays one of the user's own sounds, with a delay countdown, a loop flag and a volume bar.
 * MainViewModel supplies the list and the selection, and DetailSoundViewModel supplies loop and
 * delay; both are collected only while the view is started. A tap or the end of the countdown
 * calls play, which builds one MediaPlayer per selected sound and afterwards only pauses or
 * resumes it. Switching sound, going back, stopping or changing the delay releases that player.
 * Files chosen in the picker are copied under filesDir/custom_sound before a CustomSound row is
 * written.
 */
package com.example.pranksound.ui.component.home.soundetails.customsound

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import android.provider.Settings
import android.widget.SeekBar
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.plant.ui.base.BaseFragment
import com.example.pranksound.R
import com.example.pranksound.data.dto.prank.CustomSound
import com.example.pranksound.databinding.FragmentCustomSoundBinding
import com.example.pranksound.ui.component.dialog.PrankSettingDialog
import com.example.pranksound.ui.component.dialog.ShareDialog
import com.example.pranksound.ui.component.home.soundetails.DetailSoundViewModel
import com.example.pranksound.ui.component.main.MainActivity
import com.example.pranksound.ui.component.main.MainViewModel
import com.example.pranksound.utils.logFirebaseEvent
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * The custom twin of DetailSoundFragment: the sounds the user added, with "add more" picking an
 * audio file on the device, which is copied into the app's storage and kept as a CustomSound.
 */
@AndroidEntryPoint(BaseFragment::class)
class CustomSoundFragment : Hilt_CustomSoundFragment<FragmentCustomSoundBinding>() {
    private lateinit var customSoundAdapter: CustomSoundAdapter
    private val detailSoundViewModel: DetailSoundViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Created lazily by play and released by stopSound, so a new selection always gets a fresh
     * data source.
     */
    private var mMediaPlayer: MediaPlayer? = null
    private var customSound: CustomSound? = null
    /**
     * Decides whether a tap on an existing player pauses or resumes it.
     */
    private var isPlaying = false
    /**
     * Copied from DetailSoundViewModel.isLoop and applied to the player at each start, so a change
     * takes effect at the next start.
     */
    private var loop = false
    /**
     * firstIn skips the delay collector's first value; firstOpen makes the delay dialog reset to
     * Off once per fragment instance.
     */
    private var firstIn = true
    private var firstOpen = true
    /**
     * Delay in seconds for the next countdown; 0 means the sound plays only on a tap.
     */
    private var timer = 0
    private var timerApp: CountDownTimer? = null
    private var audioManager: AudioManager? = null
    /**
     * Highest index of the music stream, used to map the bar's 0 to 100 onto real volume steps.
     */
    private var maxVolume = 0
    private lateinit var volumeObserver: ContentObserver

    /**
     * Registered as a field because activity-result launchers must be registered before the
     * fragment is started; a cancelled pick gives null and adds nothing.
     */
    private val pickAudio = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { addCustomSound(it) }
    }

    override fun getDataBinding(): FragmentCustomSoundBinding =
        FragmentCustomSoundBinding.inflate(layoutInflater)

    override fun initView() {
        logFirebaseEvent("add_sound_view")
        (requireActivity() as MainActivity).loadNative("add_sound_native_high", binding.frNativeAds) {
            (requireActivity() as MainActivity).loadNative("add_sound_native", binding.frNativeAds)
        }
        // The adapter's click works as follows. An item with id -1 opens the picker, and tapping
        // the sound already selected does nothing. Any other sound stops playback and the
        // countdown before it becomes the selection.
        customSoundAdapter = CustomSoundAdapter(context = requireContext()) {
            if (it.id == -1) {
                pickAudio.launch("audio/*")
            } else if (customSound?.title != it.title) {
                stopSound()
                timerApp?.cancel()
                timerApp = null
                mainViewModel.selectCustomSound(it)
            }
        }
        binding.rvCustomSound.apply {
            adapter = customSoundAdapter
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        }
        setupVolume()
    }

    override fun addObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every list MainViewModel emits goes to the adapter, including the re-flagged
                // copy made after a selection.
                launch { mainViewModel.customSoundList.collect { customSoundAdapter.updateData(it) } }
                launch {
                    mainViewModel.selectedCustomSound.collect {
                        it?.let {
                            // A new selection starts the countdown again; a favorite toggle of the
                            // same sound keeps the running one.
                            val changed = customSound?.title != it.title
                            customSound = it
                            updateUI(it, changed)
                        }
                    }
                }
                launch { detailSoundViewModel.isLoop.collect { loop = it } }
                // repeatOnLifecycle resubscribes after each stop. The StateFlow then replays its
                // value, which now takes the restart branch, so a non-zero delay counts down again
                // on return.
                launch {
                    detailSoundViewModel.delay.collect {
                        // The first value is the one already set, so the screen opens with no
                        // countdown; later ones restart it with the new delay.
                        if (firstIn) {
                            timer = 0
                            firstIn = false
                        } else {
                            stopSound()
                            timerApp?.cancel()
                            timerApp = null
                            timer = it.first
                        }
                        if (timer > 0) countdown() else binding.tvOff.text = getString(R.string.off)
                    }
                }
            }
        }
    }

    override fun addEvent() {
        binding.ivBack.setOnClickListener {
            stopSound()
            logFirebaseEvent("add_sound_back")
            parentFragmentManager.popBackStack()
        }
        binding.clAddMore.setOnClickListener { pickAudio.launch("audio/*") }
        // A manual tap cancels any countdown, so the sound does not start a second time when the
        // countdown ends.
        binding.ivPlay.setOnClickListener {
            timerApp?.cancel()
            timerApp = null
            play()
        }
        binding.ivShare.setOnClickListener {
            ShareDialog().show(parentFragmentManager, "ShareDialog")
        }
        binding.clSetDelay.setOnClickListener {
            pauseSound()
            // As in DetailSoundFragment: the first time, the dialog starts from Off, so that choosing
            // the delay left from another screen still emits and starts the countdown.
            if (firstOpen) {
                detailSoundViewModel.setDelay(0)
                firstOpen = false
            }
            // The dialog cancels the countdown through onPauseSound. Any new delay reaches this
            // screen only through the delay collector in addObservers.
            PrankSettingDialog(fromCustom = true, onPauseSound = {
                timerApp?.cancel()
                timerApp = null
            }).show(parentFragmentManager, "PrankSettingDialog")
        }
        binding.ivFavorite.setOnClickListener {
            logFirebaseEvent("add_sound_favourite")
            // The flag on the copy held here decides between insert and delete.
            customSound?.let { detailSoundViewModel.updateFavoriteCustomSound(it) }
        }
    }

    /**
     * The picked file is copied into the app's storage, so it still plays after the picker's
     * permission is gone.
     */
    private fun addCustomSound(uri: Uri) {
        // The name comes from the provider's display name, then from the uri's last path segment;
        // with neither, nothing is added.
        val resolver = requireContext().contentResolver
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment ?: return
        val dir = File(requireContext().filesDir, "custom_sound").apply { mkdirs() }
        // A pick with the same name writes over the earlier copy in this folder.
        val file = File(dir, name)
        try {
            // A null stream from the resolver leaves without a message; only an IOException while
            // copying shows the toast.
            resolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
                ?: return
        } catch (e: IOException) {
            Toast.makeText(context, "No sound found", Toast.LENGTH_SHORT).show()
            return
        }
        logFirebaseEvent("add_sound_add_more")
        // The title drops the last extension, so laugh.mp3 becomes laugh, and linkMp3 holds a file
        // uri to the copy.
        detailSoundViewModel.insertCustomSound(
            CustomSound(linkMp3 = Uri.fromFile(file).toString(), title = name.substringBeforeLast('.'))
        )
    }

    private fun updateUI(sound: CustomSound, changed: Boolean) {
        binding.ivFavorite.setImageResource(
            if (sound.isFavorite) R.drawable.ic_favorite_selected else R.drawable.ic_favorite
        )
        binding.tvPrankSound.text = sound.title
        // countdown adds a timer without cancelling one. When a click changed the selection, that
        // click has already cancelled the old timer.
        if (changed && timer > 0) countdown()
    }

    /**
     * With a player present, a tap toggles between pause and resume. Otherwise play builds a
     * player for the selection and starts it once asynchronous preparation ends, so the UI thread
     * does not wait while the sound loads.
     */
    private fun play() {
        val player = mMediaPlayer
        if (player != null) {
            if (isPlaying) pauseSound() else startPlayer(player)
            return
        }
        val sound = customSound ?: return
        try {
            MediaPlayer().apply {
                // Stored before setDataSource, so the catch below can release it if the source
                // fails to open.
                mMediaPlayer = this
                setDataSource(requireContext(), Uri.parse(sound.linkMp3))
                setOnPreparedListener { startPlayer(it) }
                // Only non-looping playback ends here. The player is kept, so the next tap goes to
                // startPlayer and plays the sound again from the start.
                setOnCompletionListener {
                    if (!loop) {
                        this@CustomSoundFragment.isPlaying = false
                        binding.ivPlay.setImageResource(R.drawable.ic_play_white)
                    }
                }
                prepareAsync()
            }
        } catch (e: IOException) {
            mMediaPlayer?.release()
            mMediaPlayer = null
            Toast.makeText(context, "No sound found", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Runs both on first preparation and on resume; the countdown text goes back to Off because
     * playback has begun.
     */
    private fun startPlayer(player: MediaPlayer) {
        logFirebaseEvent("add_sound_play")
        isPlaying = true
        binding.tvOff.text = getString(R.string.off)
        binding.ivPlay.setImageResource(R.drawable.ic_pause_white)
        player.isLooping = loop
        player.start()
    }

    /**
     * Keeps the player and its position, unlike stopSound; pause is called only while the player
     * reports that it is playing.
     */
    private fun pauseSound() {
        isPlaying = false
        binding.ivPlay.setImageResource(R.drawable.ic_play_white)
        if (mMediaPlayer?.isPlaying == true) mMediaPlayer?.pause()
    }

    /**
     * Releasing means the next play builds a new player from the current selection.
     */
    private fun stopSound() {
        isPlaying = false
        binding.ivPlay.setImageResource(R.drawable.ic_play_white)
        mMediaPlayer?.release()
        mMediaPlayer = null
    }

    private fun countdown() {
        // Counts down timer seconds with one tick per second, keeping only the whole seconds left.
        // For timer = 90 an early tick shows 01:29, and for 3700 it shows 01:01:39.
        timerApp = object : CountDownTimer(timer * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val totalSeconds = (millisUntilFinished / 1000).toInt()
                val hours = totalSeconds / 3600
                binding.tvOff.text = if (hours > 0) {
                    String.format("%02d:%02d:%02d", hours, totalSeconds % 3600 / 60, totalSeconds % 60)
                } else String.format("%02d:%02d", totalSeconds / 60, totalSeconds % 60)
            }

            // Clears the reference first so that later cancels see no timer, then plays the
            // selection as if its button had been tapped.
            override fun onFinish() {
                timerApp = null
                binding.tvOff.text = getString(R.string.off)
                play()
            }
        }.start()
    }

    private fun setupVolume() {
        audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        maxVolume = audioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        binding.seekBarVolume.max = 100
        binding.seekBarVolume.progress = volumeProgress()
        binding.seekBarVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Only user drags set the volume, so the observer's own progress updates don't
                    // write back. With a maximum of 15, a bar at 50 gives 7.5, which rounds to
                    // volume 8.
                    audioManager!!.setStreamVolume(
                        AudioManager.STREAM_MUSIC, (progress / 100f * maxVolume).roundToInt(), 0
                    )
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // The bar follows volume changes made with the keys or elsewhere.
        volumeObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
            // The handler on the main looper lets onChange set the bar directly.
            override fun onChange(selfChange: Boolean) {
                binding.seekBarVolume.progress = volumeProgress()
            }
        }
        requireContext().contentResolver.registerContentObserver(
            Settings.System.CONTENT_URI, true, volumeObserver
        )
    }

    /**
     * Gives the volume as a 0 to 100 share of maxVolume: level 8 of 15 is 53.3, shown as 53.
     */
    private fun volumeProgress() =
        (audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / maxVolume * 100).roundToInt()

    override fun onStop() {
        super.onStop()
        // Leaving the screen cancels the countdown and frees the player, so nothing plays in the
        // background.
        timerApp?.cancel()
        timerApp = null
        stopSound()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the registration in setupVolume, which runs for each created view.
        requireContext().contentResolver.unregisterContentObserver(volumeObserver)
    }
}
