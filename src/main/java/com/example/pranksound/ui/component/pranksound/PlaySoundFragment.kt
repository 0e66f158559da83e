/*
 * Plays prank sounds from a list shown as swipeable pages, with play and pause, looping, a
 * delayed-start timer and a volume slider tied to the music stream. handleSoundResult fills the
 * shared list, initView wires the controls and the pager, and for the "audio" type
 * playContentUriMp3 builds one MediaPlayer. That player prepares asynchronously and starts itself
 * only on the very first preparation. Later Play presses go through play(), and page changes reset
 * and re-prepare the same player. onStop releases the player and onStart builds a new one. Local
 * "VOLUME" broadcasts keep the slider in step with hardware volume keys.
 */
package com.example.pranksound.ui.component.pranksound

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.widget.PopupWindowCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.widget.ViewPager2

import com.example.pranksound.R
import com.example.pranksound.data.dto.prank.Sound
import com.example.pranksound.data.dto.prank.VideoPrank
import com.example.pranksound.data.dto.rate.RateResponse
import com.example.pranksound.databinding.FragmentPlayAudioBinding
import com.example.plant.ui.base.BaseFragment
import com.example.pranksound.ui.component.main.MainActivity
import com.example.pranksound.ui.component.main.MainViewModel
import com.example.pranksound.ui.component.pranksound.adapter.ImageSoundAdapter
import com.example.pranksound.utils.observe
import com.example.pranksound.utils.toGone
import com.example.pranksound.utils.toVisible
import com.example.pranksound.utils.UtilsJava
import com.github.florent37.viewanimator.ViewAnimator
import com.google.firebase.analytics.FirebaseAnalytics
import com.orhanobut.hawk.Hawk

import java.io.IOException

import kotlin.math.roundToInt

class PlaySoundFragment : BaseFragment<FragmentPlayAudioBinding>() {

    /**
     * "video" makes addObservers watch mainViewModel.video, and "audio" makes initView open the
     * sound at pos; other values do neither.
     */
    private var typeCategory = ""
    /**
     * Largest step of the music stream, read in initControls and used to convert between stream
     * steps and the 0..100 slider. With a maximum of 15, volume 7 gives 7 / 15 * 100 = 46.7, which
     * rounds to 47.
     */
    private var maxVolume = 0
    private var progressVolume = 0
    private var audioManager: AudioManager? = null
    /**
     * Set by the speaker icon. True means the icon last forced the slider to 0, and the next tap
     * sets it to 50 rather than to the earlier level.
     */
    private var checkMuteVolume = false
    private val mainViewModel: MainViewModel by activityViewModels()
    private lateinit var adapter: ImageSoundAdapter
    private var viewAnimator1: ViewAnimator? = null
    private var viewAnimator2: ViewAnimator? = null
    private var viewAnimator3: ViewAnimator? = null
    /**
     * Screen-side playing flag that play() reads to choose between pausing and starting.
     * pauseSound always clears it, whether or not the player was running.
     */
    var isPlaying = false

    private var loop = false
    var mMediaPlayer: MediaPlayer? = null

    private var instance: PlaySoundFragment? = null
    private val listSound: ArrayList<Sound> = ArrayList()
    private var uriSound: Uri? = null
    /**
     * Stays true until a countdown finishes, and every timer choice in showPopup sets it back to
     * true, so each newly chosen timer delays only the next start.
     */
    private var firstPlay = true
    /**
     * Delay in seconds before playback; showPopup sets it to 0, 3, 5, 10 or 15.
     */
    private var timer = 0
    var timerApp: CountDownTimer? = null

    /**
     * True until the first player preparation starts playback automatically. After that,
     * preparations only re-enable the button and show Play.
     */
    var firstInit = true

    private var sound: Sound? = null
    private var pos = 0

    private var videoPrank :VideoPrank? = null
    var fromFragment = ""
        private set
    private var nextSound=false
    /**
     * The cached fragment is kept in this object's own field, so repeated calls on the same
     * receiver return the same fragment with its type replaced.
     */
    fun instance(type: String): PlaySoundFragment {
        if (instance == null) {
            instance = PlaySoundFragment()
        }
        instance!!.setType(type)
        return instance!!
    }

    fun instance(type: String, pos: Int): PlaySoundFragment {
        if (instance == null) {
            instance = PlaySoundFragment()
        }
        instance!!.setType(type)
        // The sound lists that open the player have no ad slots, so pos is the sound's index.
        instance!!.setPosition(pos)
        return instance!!
    }

    /**
     * Like instance(type), but it also records where the player was opened from, which changes
     * what the back button does.
     */
    fun instance(type: String, from: String): PlaySoundFragment {
        if (instance == null) {
            instance = PlaySoundFragment()
        }

        instance!!.setType(type)
        instance!!.setFrom(from)

        return instance!!
    }

    fun setType(type: String) {
        typeCategory = type
    }

    fun setFrom(from: String) {
        fromFragment = from
    }

    fun setPosition(pos: Int) {
        this.pos = pos
    }

    /**
     * The base inflates the binding once, when the view is created.
     */
    override fun getDataBinding(): FragmentPlayAudioBinding =
        FragmentPlayAudioBinding.inflate(layoutInflater)

    /**
     * Only the "video" type observes anything. Each value is stored and checkItem is run, while
     * "audio" sounds come through handleSoundResult instead.
     */
    override fun addObservers() {
        super.addObservers()
        when(typeCategory){
            "video" -> this.observe(mainViewModel.video) {
                handleVideoResult( it)
            }
        }

    }

    /**
     * Must run after handleSoundResult for the "audio" type, because the pager adapter and the
     * jump to pos both read listSound.
     */
    override fun initView() {
        super.initView()

        // The receiver listens for local broadcasts with the "VOLUME" action. onDestroyView
        // unregisters it, so each new view registers it once.
        val filter = IntentFilter()
        filter.addAction("VOLUME")
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, filter)
        binding.ivBack.setOnClickListener {
            // An empty fromFragment means a normal back step. Otherwise the whole back stack is
            // popped and the activity switches to its prank sound screen with the toolbar and
            // bottom bar shown again.
            if (UtilsJava.isNullOrEmpty(fromFragment)){
                (activity as MainActivity).onBackPressed()
            }else{
                (activity as MainActivity).supportFragmentManager
                    .popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                (activity as MainActivity).switchPrankSoundFragment()
                (activity as MainActivity).visibleToolbarAndBottomBar()
            }

        }
        binding.llPlay.setOnClickListener {
            FirebaseAnalytics.getInstance(requireContext()).logEvent("Click_Play", Bundle())
            // With a timer just chosen, the first press starts the countdown instead of playing.
            // The button stays disabled until the countdown leads to play().
            if (firstPlay) {

                if (timer > 0) {
                    binding.tvCountdown.toVisible()
                    binding.progressBarPlay.toVisible()
                    binding.llPlay.setBackgroundResource(R.drawable.bg_radius_color_grey)
                    binding.llPlay.isClickable = false
                    binding.llPlay.isEnabled = false
                    countdown()

                } else {
                    play()
                }
            } else {
                play()
            }

        }
        // Toggling loop always pauses any playing sound and shows Play, so the new loop setting
        // takes effect when the user presses Play again.
        binding.llLoop.setOnClickListener {
            FirebaseAnalytics.getInstance(requireContext()).logEvent("Click_Loop", Bundle())
            if (loop) {
                binding.ivLoop.setImageResource(R.drawable.ic_box_uncheck)
            } else {
                binding.ivLoop.setImageResource(R.drawable.ic_box_checked)
            }
            loop = !loop
            if (mMediaPlayer != null && isPlaying) {
                isPlaying = false
                mMediaPlayer?.pause()
                stopAnim()
            }
            binding.tvPlay.text = getString(R.string.play)
            // isLooping is applied to the current player at once; playMedia sets it again on each
            // start while loop is on.
            if (mMediaPlayer != null) {
                mMediaPlayer?.isLooping = loop
            }

        }
        binding.llTimer.setOnClickListener {
            FirebaseAnalytics.getInstance(requireContext()).logEvent("Click_Timer", Bundle())
            showPopup()
        }

        initControls()
        adapter = ImageSoundAdapter(requireContext(), listSound)
        binding.viewPagerImage.adapter = adapter
        binding.viewPagerImage.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // nextSound is true while a player has been created and not released by onStop.
                // Otherwise a page change only updates the title and the current sound.
                if (nextSound){
                    // Counts page changes made while a player exists in the "prox" preferences
                    // under "rate_prank_sound". Every fourth change (4, 8, 12…) reads
                    // "rate_config" from Hawk, and any error from that read is ignored.
                    val prefs = context!!.getSharedPreferences("prox", Context.MODE_PRIVATE)
                    val count = prefs.getInt("rate_prank_sound", 0) + 1
                    val editor = prefs.edit()
                    editor.putInt("rate_prank_sound", count).apply()
                    if (count % 4 == 0) {
                        try {
                            val rateConfig = Hawk.get<RateResponse>("rate_config")
                        } catch (e: Exception) {
                        }
                    }
                    // The player is reused rather than rebuilt. After reset and a new data source,
                    // the prepared listener set in playContentUriMp3 runs again. With firstInit
                    // already false, it only re-enables the button and shows Play.
                    pauseSound()
                    mMediaPlayer!!.reset()
                    mMediaPlayer!!.setDataSource(requireContext(), Uri.parse(listSound[position].link))
                    mMediaPlayer!!.prepareAsync()
                    stopAnim()
                    nextSound = true
                    binding.progressBarPlay.toVisible()
                    binding.llPlay.setBackgroundResource(R.drawable.bg_radius_color_grey)
                    binding.llPlay.isClickable = false
                    binding.llPlay.isEnabled = false
                }
                // Runs on every page change, with or without a player, so the title, the current
                // sound and the heart icon always follow the visible page.
                binding.tvTitle.text = listSound[position].name
                sound = listSound[position]
                checkItem()
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        })
        // The chosen sound's page; its player prepares and starts (firstInit).
        if (typeCategory == "audio") {
            // The jump has no smooth scroll and happens before playContentUriMp3 sets nextSound.
            // While nextSound is still false, the page callback for this jump only updates the
            // title and the sound.
            binding.viewPagerImage.setCurrentItem(pos, false)
            uriSound = Uri.parse(listSound[pos].link)
            playContentUriMp3(uriSound!!)
        }


    }

    /**
     * Stores the observed video and updates the heart icon.
     */
    private fun handleVideoResult(result: VideoPrank) {
        videoPrank = result
        checkItem()
    }

    /**
     * Three circles scale from 1.0 to 0.5 and back, repeating forever in reverse mode with periods
     * of 1000, 1500 and 2000 ms, so they pulse out of step. Each call replaces the three stored
     * animators.
     */
    private fun playAnim() {
        viewAnimator1 = ViewAnimator.animate(binding.ivCircle1)
            .scale(1.0f, 0.5f, 1.0f).duration(1000).repeatCount(ValueAnimator.INFINITE).repeatMode(
                ValueAnimator.REVERSE
            ).start()
        viewAnimator2 = ViewAnimator.animate(binding.ivCircle2)
            .scale(1.0f, 0.5f, 1.0f).duration(1500).repeatCount(ValueAnimator.INFINITE).repeatMode(
                ValueAnimator.REVERSE
            ).start()
        viewAnimator3 = ViewAnimator.animate(binding.ivCircle3)
            .scale(1.0f, 0.5f, 1.0f).duration(2000).repeatCount(ValueAnimator.INFINITE).repeatMode(
                ValueAnimator.REVERSE
            ).start()
    }

    /**
     * Only the first animator is checked, because playAnim always sets all three together. Before
     * the first playAnim the call does nothing.
     */
    private fun stopAnim() {
        if (viewAnimator1 != null) {
            viewAnimator1!!.cancel()
            viewAnimator2!!.cancel()
            viewAnimator3!!.cancel()
        }

    }

    @SuppressLint("InflateParams")
    private fun showPopup() {
        val inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.layout_timer, null)
        val tvNone = popupView.findViewById<TextView>(R.id.tvNone)
        val tv3S = popupView.findViewById<TextView>(R.id.tv3s)
        val tv5S = popupView.findViewById<TextView>(R.id.tv5s)
        val tv10S = popupView.findViewById<TextView>(R.id.tv10s)
        val tv15S = popupView.findViewById<TextView>(R.id.tv15s)

        // Initialize a new instance of popup window
        val popupWindow = PopupWindow(
            popupView, // Custom view to show in popup window
            LayoutParams.WRAP_CONTENT, // Width of popup window
            LayoutParams.WRAP_CONTENT, // Window height
            true // Focusable
        )

        popupWindow.elevation = 10.0f
        PopupWindowCompat.showAsDropDown(popupWindow, binding.llTimer, 0, 0, Gravity.CENTER)
        PopupWindowCompat.setWindowLayoutType(popupWindow, 1024)
        tvNone.setOnClickListener {
            // None clears the delay and hides the countdown text, so the next Play press starts at
            // once.
            timer = 0
            firstPlay = true
            pauseSound()
            // Each timer choice rewinds the player, when there is one, to the start and re-arms
            // the countdown through firstPlay.
            mMediaPlayer?.seekTo(0)
            stopAnim()
            binding.tvTimer.text = "None"
            binding.tvCountdown.toGone()
            popupWindow.dismiss()

        }
        tv3S.setOnClickListener {
            timer = 3
            firstPlay = true
            pauseSound()
            mMediaPlayer?.seekTo(0)
            stopAnim()
            binding.tvTimer.text = "3s"

            binding.tvCountdown.toVisible()
            // Shows the full chosen delay before the countdown starts; countdown() then updates it
            // each second.
            binding.tvCountdown.text =
                String.format(getString(R.string.countdown), timer)
            popupWindow.dismiss()
        }
        tv5S.setOnClickListener {
            timer = 5
            firstPlay = true
            pauseSound()
            mMediaPlayer?.seekTo(0)
            stopAnim()
            binding.tvTimer.text = "5s"
            binding.tvCountdown.toVisible()
            binding.tvCountdown.text =
                String.format(getString(R.string.countdown), timer)
            popupWindow.dismiss()

        }
        tv10S.setOnClickListener {
            timer = 10
            firstPlay = true
            pauseSound()
            mMediaPlayer?.seekTo(0)
            stopAnim()
            binding.tvTimer.text = "10s"
            binding.tvCountdown.toVisible()
            binding.tvCountdown.text =
                String.format(getString(R.string.countdown), timer)
            popupWindow.dismiss()

        }
        tv15S.setOnClickListener {
            timer = 15
            firstPlay = true
            pauseSound()
            mMediaPlayer?.seekTo(0)
            stopAnim()
            binding.tvTimer.text = "15s"
            binding.tvCountdown.toVisible()
            binding.tvCountdown.text =
                String.format(getString(R.string.countdown), timer)
            popupWindow.dismiss()

        }
    }

    /**
     * Sets up the slider on a fixed 0..100 scale, whatever the stream's own step count. Any
     * failure, such as a missing audio service, is printed and leaves the slider and speaker icon
     * unwired.
     */
    private fun initControls() {
        try {
            audioManager = activity!!.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            maxVolume = audioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            binding.seekBarVolume.max = 100
            progressVolume = (audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / maxVolume * 100).roundToInt()
            Log.e("TAG", "initControls: " + progressVolume + "-" + audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / maxVolume)
            if (progressVolume == 0) {
                binding.ivSpeaker.setImageResource(R.drawable.ic_mute)
            } else {
                binding.ivSpeaker.setImageResource(R.drawable.ic_speaker)
            }
            binding.seekBarVolume.progress = progressVolume
            binding.tvVolume.text = progressVolume.toString()
            binding.seekBarVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // fromUser is not checked, so progress set in code by the speaker icon or the
                // volume receiver also writes the stream volume. With a maximum of 15, progress 50
                // gives 0.5 * 15 = 7.5, which rounds to 8.
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Flag 0 changes the volume without showing the system volume panel.
                    audioManager!!.setStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        (progress.toFloat() / 100 * maxVolume).roundToInt(),
                        0
                    )
                    binding.tvVolume.text = progress.toString()
                    progressVolume = progress
                    if (progress == 0) {
                        binding.ivSpeaker.setImageResource(R.drawable.ic_mute)
                    } else {
                        binding.ivSpeaker.setImageResource(R.drawable.ic_speaker)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
            // The icon toggles between mute (progress 0) and a fixed half level (progress 50).
            // Both go through onProgressChanged, which sets the real stream volume.
            binding.ivSpeaker.setOnClickListener {
                if (checkMuteVolume) {
                    checkMuteVolume = false
                    binding.ivSpeaker.setImageResource(R.drawable.ic_speaker)
                    binding.seekBarVolume.progress = 50
                } else {
                    checkMuteVolume = true
                    binding.ivSpeaker.setImageResource(R.drawable.ic_mute)
                    binding.seekBarVolume.progress = 0
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Play Audio, Video from uri content
    private fun playContentUriMp3(uri: Uri) {
        // nextSound is set before the player is built, so it is already true even if setDataSource
        // fails.
        nextSound = true
        try {
            val player = MediaPlayer()
            // The field holds the player at once, so the catch below releases it if
            // setDataSource throws.
            mMediaPlayer = player
            // The activity serves as the Context for the data source.
            player.setDataSource(activity as MainActivity , uri)
            player.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            player.prepareAsync()
            player.setOnPreparedListener {
                // Only the first preparation ever plays automatically. Re-preparations from page
                // changes or from onStart take the else branch and leave the sound stopped with
                // the button ready.
                if (firstInit){

                    isPlaying = true
                    firstInit = false
                    binding.progressBarPlay.toGone()
                    binding.llPlay.setBackgroundResource(R.drawable.bg_radius_color_primary)
                    binding.llPlay.isClickable = true
                    binding.llPlay.isEnabled = true

                    playAnim()
                    binding.tvPlay.text = getString(R.string.stop)
                    playMedia()

                }else{

                    binding.progressBarPlay.toGone()
                    binding.llPlay.setBackgroundResource(R.drawable.bg_radius_color_primary)
                    binding.llPlay.isClickable = true
                    binding.llPlay.isEnabled = true

                    binding.tvPlay.text = getString(R.string.play)
                }
                Log.e("TAG", "playContentUriMp3: ", )
            }
            // Without loop, finishing the sound restores the stopped screen state. The player
            // keeps its position at the end, and the next play() starts it again.
            mMediaPlayer?.setOnCompletionListener {
                if (loop) {
                    mMediaPlayer!!.isLooping = true
                } else {
                    isPlaying = false
                    stopAnim()
                    binding.tvPlay.text = getString(R.string.play)
                }
            }
        } catch (ex: IOException) {
            if (mMediaPlayer != null) {
                mMediaPlayer!!.release()
                mMediaPlayer = null
            }
            Toast.makeText(context, "No sound found", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Works like playContentUriMp3 but tags the audio as movie content. Its prepared listener acts
     * only on the first preparation. Later preparations leave the button disabled with the spinner
     * showing.
     */
    private fun playContentUriMp4(uri: Uri) {
        nextSound = true
        try {
            val player = MediaPlayer()
            mMediaPlayer = player
            player.setDataSource(activity as MainActivity , uri)
            player.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                    .build()
            )
            player.prepareAsync()
            player.setOnPreparedListener {
                if (firstInit){
                    isPlaying = true
                    firstInit = false
                    binding.progressBarPlay.toGone()
                    binding.llPlay.setBackgroundResource(R.drawable.bg_radius_color_primary)
                    binding.llPlay.isClickable = true
                    binding.llPlay.isEnabled = true

                    playAnim()
                    binding.tvPlay.text = getString(R.string.stop)
                    playMedia()
                }
            }
            // Without loop, completion resets the player, so it needs a new data source and
            // preparation before it can start again.
            mMediaPlayer?.setOnCompletionListener {
                if (loop) {
                    mMediaPlayer!!.isLooping = true
                } else {
                    // reset player
                    isPlaying = false
                    mMediaPlayer!!.reset()
                    stopAnim()
                    binding.tvPlay.text = getString(R.string.play)
                }
            }
        } catch (ex: IOException) {
            if (mMediaPlayer != null) {
                mMediaPlayer!!.release()
                mMediaPlayer = null
            }
           Toast.makeText(context, "No sound found", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The player is paused only if it exists and is actually playing. The flag and the Play label
     * are updated in every case.
     */
    fun pauseSound() {
        isPlaying = false
        if(mMediaPlayer != null && mMediaPlayer!!.isPlaying){
            if (mMediaPlayer != null) {
                mMediaPlayer!!.pause()
            }
        }
        binding.tvPlay.text = getString(R.string.play)
    }

    /**
     * Stops and releases the player and clears the field. It leaves nextSound, the label and the
     * animation unchanged.
     */
    fun stopSound() {
        if (mMediaPlayer != null) {
            mMediaPlayer!!.stop()
            mMediaPlayer!!.release()
            mMediaPlayer = null
        }
    }

    /**
     * Receives the "VOLUME" broadcasts registered in initView and refreshes the slider after a
     * hardware volume key press.
     */
    inner class VolumeBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {

            // A missing intent or extra gives null or 0, which matches neither key code, so
            // nothing happens.
            val keyCode = intent?.getIntExtra("KEY_VOLUME", 0)

            if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP){

                val handler = Handler(Looper.getMainLooper())

                // The stream volume is read 100 ms later on the main thread, not at once. Setting
                // the slider then writes the volume back through onProgressChanged. With a maximum
                // of 15, volume 7 becomes 47, and 47 / 100 * 15 = 7.05 rounds back to 7.
                handler.postDelayed({
                    progressVolume = (audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC)
                        .toFloat() / maxVolume * 100).roundToInt()
                    Log.e("TAG", "onReceive: $keyCode"+"_"+ progressVolume)
                    if (progressVolume == 0) {
                        binding.ivSpeaker.setImageResource(R.drawable.ic_mute)
                    } else {
                        binding.ivSpeaker.setImageResource(R.drawable.ic_speaker)
                    }
                    binding.seekBarVolume.progress = progressVolume
                    binding.tvVolume.text = progressVolume.toString()
                }, 100)
            }


        }
    }

    /**
     * One receiver per fragment, reused each time the view is rebuilt.
     */
    val receiver = VolumeBroadcastReceiver()

    override fun onDestroyView() {
        super.onDestroyView()
        // initView registers the receiver again for a new view.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
        // The countdown's callbacks reach the activity and these views.
        timerApp?.cancel()
        timerApp = null
    }

    override fun onStart() {
        super.onStart()
        // After onStop's release the shown sound gets a new player, which shows Play when prepared.
        if (!nextSound && listSound.isNotEmpty()) {
            // Reads the page shown now, so after a swipe the new player uses the visible sound and
            // not the one at pos.
            uriSound = Uri.parse(listSound[binding.viewPagerImage.currentItem].link)
            playContentUriMp3(uriSound!!)
        }
    }

    override fun onStop() {
        super.onStop()
        // After release the field is null and nextSound false (a page change leaves the player
        // alone) until onStart creates a new player; the screen shows the sound stopped.
        if (mMediaPlayer != null) {
            mMediaPlayer!!.release()
            mMediaPlayer = null
            nextSound = false
            pauseSound()
            stopAnim()
        }
    }

    /**
     * Play media
     */

    private fun playMedia() {
        // Needs a prepared, non-null player; both callers reach it only when a player exists.
        if (loop) {
            mMediaPlayer!!.isLooping = true
        }
        mMediaPlayer!!.start()

    }

    /**
     * Counts down timer seconds with a tick every second. With timer 10 the total is 10000 ms.
     * Each tick shows millisUntilFinished / 1000, truncated to whole seconds. A tick that fails,
     * for example after the activity is gone, cancels the timer.
     */
    private fun countdown() {
        timerApp = object : CountDownTimer(timer * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                try {
                    (activity as MainActivity).runOnUiThread {
                        binding.tvCountdown.text =
                            String.format(getString(R.string.countdown), millisUntilFinished / 1000)
                    }
                } catch (e: Exception) {
                    timerApp?.cancel()
                }
            }

            // Clearing firstPlay before play() means later Play presses skip the countdown until a
            // new timer is chosen in showPopup.
            override fun onFinish() {
                (activity as MainActivity).runOnUiThread {
                    firstPlay = false
                    binding.tvCountdown.toGone()
                }
                play()
            }
        }.start()

    }

    /**
     *  PLayer music
     */
    private fun play() {
        //Show the progress bar
        binding.progressBarPlay.toVisible()
        binding.llPlay.setBackgroundResource(R.drawable.bg_radius_color_grey)
        binding.llPlay.isClickable = false
        binding.llPlay.isEnabled = false

        if (mMediaPlayer != null && nextSound) {
            // A running sound is paused and its position kept, so the next press resumes from that
            // point.
            if (isPlaying) {
                isPlaying = false
                //Hide the progress bar
                binding.progressBarPlay.toGone()
                binding.llPlay.setBackgroundResource(R.drawable.bg_radius_color_primary)
                binding.llPlay.isClickable = true
                binding.llPlay.isEnabled = true

                binding.tvPlay.text = getString(R.string.play)
                pauseSound()
                stopAnim()

            } else {
                isPlaying = true
                //Hide the progress bar
                binding.progressBarPlay.toGone()
                binding.llPlay.setBackgroundResource(R.drawable.bg_radius_color_primary)
                binding.llPlay.isClickable = true
                binding.llPlay.isEnabled = true

                playAnim()
                binding.tvPlay.text = getString(R.string.stop)
                playMedia()


            }
        }

    }

    /**
     * The list is filled in place, so the adapter built from the same list in initView reads these
     * sounds. Calling this before initView lets the "audio" jump to pos find its entry.
     */
    fun handleSoundResult(result: ArrayList<Sound>) {
        listSound.clear()
        listSound.addAll(result)
    }

    /**
     * The heart is shown once any sound has been selected. Nothing here hides it again.
     */
    private fun checkItem() {

        if (sound != null ) {
            binding.ivHeart.visibility = View.VISIBLE
        }
    }

}
