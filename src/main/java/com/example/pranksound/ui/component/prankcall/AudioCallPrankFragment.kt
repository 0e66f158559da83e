/*
 * Runs a fake incoming audio call screen. The default ringtone plays while the contact from the
 * shared MainViewModel fills the screen and its audio is prepared in a MediaPlayer. Playback and
 * the call timer start only once the user has accepted and the player is prepared, whichever of
 * the two comes last. Cancelling or the audio ending shows the ended state and leaves after two
 * seconds. onStop releases the player and onResume prepares it again.
 */
package com.example.pranksound.ui.component.prankcall

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.example.plant.ui.base.BaseFragment
import com.example.pranksound.R
import com.example.pranksound.data.dto.prank.PrankCallContact
import com.example.pranksound.databinding.FragmentPrankAudioCallBinding
import com.example.pranksound.ui.component.main.MainActivity
import com.example.pranksound.ui.component.main.MainViewModel
import com.example.pranksound.utils.UtilsKotlin
import com.example.pranksound.utils.observe
import com.example.pranksound.utils.toGone
import com.example.pranksound.utils.toVisible
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException

@AndroidEntryPoint(BaseFragment::class)
class AudioCallPrankFragment : Hilt_AudioCallPrankFragment<FragmentPrankAudioCallBinding>() {

    /**
     * checkAccept and checkPrepare are read by both the accept click and the prepared listener, so
     * the second of the two events starts playback.
     */
    var checkAccept = false
    var checkPrepare = false
    /**
     * Held in a field so onStop can release it, and so onResume can tell from null that it must
     * prepare again; each playContentUriMp3 call replaces it.
     */
    var mMediaPlayer: MediaPlayer? = null
    private val mainViewModel: MainViewModel by activityViewModels()
    private var ringtone: Ringtone? = null

    override fun getDataBinding(): FragmentPrankAudioCallBinding {
        return FragmentPrankAudioCallBinding.inflate(layoutInflater)
    }

    var checkMic = true
    var handler = Handler(Looper.getMainLooper())

    /**
     * Starts empty, so removeCallbacks before any call is accepted does nothing; measureTime swaps
     * in the ticking timer, which every stop path then removes.
     */
    var runnable = Runnable { }
    override fun initView() {
        super.initView()
        binding.ivBack.setOnClickListener {
            (activity as MainActivity).onBackPressed()
            ringtone?.stop()
            handler.removeCallbacks(runnable)
        }
        binding.ivCallCancel.setOnClickListener {
            Toast.makeText(context, getString(R.string.the_call_ended), Toast.LENGTH_SHORT).show()
            binding.tvEndCall.toVisible()
            binding.tvIncomingCall.toGone()
            binding.ivCallCancel2.toVisible()
            binding.rlActionCall.toGone()
            ringtone?.stop()
            handler.removeCallbacks(runnable)
            mMediaPlayer?.stop()
            // The 2000 ms delay keeps the ended state on screen before the fragment is left.
            Handler(Looper.getMainLooper()).postDelayed({
                activity?.onBackPressed()
            }, 2000)
        }
        binding.ivCallAccept.setOnClickListener {
            checkAccept = true
            // Prepared already, so the call starts at once; this block matches the prepared
            // listener's accepted branch.
            if (checkPrepare) {
                ringtone?.stop()
                binding.ivCallMic.toVisible()
                binding.ivCallAccept.toGone()
                measureTime()
                mMediaPlayer!!.start()
            } else {
                // Not prepared yet, so only "connecting" is shown; checkAccept is already set, so
                // the prepared listener finishes the start later.
                binding.tvTime.toVisible()
                binding.tvIncomingCall.toGone()
                binding.tvTime.text = getString(R.string.connecting)
            }
        }
        binding.ivCallMic.setOnClickListener {
            // Flips checkMic and swaps the icon between the two drawables; playback is not
            // touched.
            if (checkMic) {
                checkMic = false
                binding.ivCallMic.setImageResource(R.drawable.ic_mic_mute)
            } else {
                checkMic = true
                binding.ivCallMic.setImageResource(R.drawable.ic_audio_call_mic)
            }
        }
        // Ringing begins as soon as the view is set up, before any contact has arrived.
        val defaultRingtone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
        ringtone = RingtoneManager.getRingtone(context, defaultRingtone)
        ringtone?.play()
    }

    override fun addObservers() {
        super.addObservers()
        // Each contact value redraws the screen and builds a new player for its audio.
        observe(mainViewModel.contactLiveData) {
            handleContactResult(it)
        }
    }

    override fun onStop() {
        super.onStop()
        ringtone?.stop()
        handler.removeCallbacks(runnable)
        // Nulling after release turns the later ?. calls into no-ops until onResume prepares a
        // new player, so accept waits for that one.
        if (mMediaPlayer != null) {
            mMediaPlayer!!.release()
            mMediaPlayer = null
            checkPrepare = false
        }
    }

    override fun onResume() {
        super.onResume()
        // The player released in onStop is prepared again for the same contact; an accepted call
        // then starts again, with its timer, from the prepared listener.
        if (mMediaPlayer == null) {
            mainViewModel.contactLiveData.value?.let { playContentUriMp3(Uri.parse(it.linkAudio)) }
            // A call not yet accepted rings again with a new ringtone; the one onStop stopped can't
            // play again. After a failed load the player is null with no onStop before, so the
            // ringtone still playing is stopped first rather than left ringing beside the new one.
            if (!checkAccept) {
                ringtone?.stop()
                ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE))
                ringtone?.play()
            }
        }
    }

    private fun handleContactResult(contact: PrankCallContact) {
        // The same avatar is loaded twice: at 200 by 200 for the small image and at full size for
        // the cover, with logoapp shown while loading and on error.
        Glide.with(requireContext())
            .load(contact.avatar)
            .placeholder(R.drawable.logoapp)
            .override(200, 200)
            .error(R.drawable.logoapp)
            .into(binding.ivAvatar)
        Glide.with(requireContext())
            .load(contact.avatar)
            .placeholder(R.drawable.logoapp)
            .error(R.drawable.logoapp)
            .into(binding.ivCover)
        binding.tvName.text = contact.title
        binding.tvNumberPhone.text = contact.phone
        val uri: Uri = Uri.parse(contact.linkAudio)
        playContentUriMp3(uri)
    }

    private fun measureTime() {

        // Captured once, so each tick shows the time since acceptance rather than a running count;
        // the third tick shows about 3000 ms.
        val startTime = System.currentTimeMillis()
        runnable = object : Runnable {
            override fun run() {
                val currentTime = System.currentTimeMillis()
                val elapsedTime = currentTime - startTime

                activity!!.runOnUiThread {
                    // Hiển thị thời gian trôi qua
                    binding.tvTime.toVisible()
                    binding.tvIncomingCall.toGone()
                    binding.tvTime.text = UtilsKotlin().formatTime(elapsedTime, context!!)
                }

                // Reposts itself every 1000 ms until a stop path calls removeCallbacks with the
                // current runnable.
                handler.postDelayed(this, 1000)
            }
        }

        handler.postDelayed(runnable, 1000)
    }

    private fun playContentUriMp3(uri: Uri) {
        val player: MediaPlayer
        try {
            player = MediaPlayer()
            // Stored before setDataSource, so a failure there still leaves the player in the field
            // for the catch block to release.
            mMediaPlayer = player
            player.setDataSource(activity as MainActivity, uri)
            // below line is to set audio attributes
            player.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            player.prepareAsync()

            player.setOnPreparedListener {
                // Marks the player ready; if the user already accepted, this branch stops the
                // ringtone, shows the mic, starts the timer and starts playback.
                checkPrepare = true
                if (checkAccept) {
                    ringtone?.stop()
                    binding.ivCallMic.toVisible()
                    binding.ivCallAccept.toGone()
                    measureTime()
                    mMediaPlayer!!.start()
                }
            }

            // Set a listener to detect when the playback has completed
            mMediaPlayer?.setOnCompletionListener {
                // Does the same as the cancel button, minus the ringtone stop, since the ringtone
                // was already stopped when playback began.
                Toast.makeText(context, getString(R.string.the_call_ended), Toast.LENGTH_SHORT).show()
                binding.tvEndCall.toVisible()
                binding.tvIncomingCall.toGone()
                binding.ivCallCancel2.toVisible()
                binding.rlActionCall.toGone()
                handler.removeCallbacks(runnable)
                mMediaPlayer?.stop()
                Handler(Looper.getMainLooper()).postDelayed({
                    activity?.onBackPressed()
                }, 2000)
            }
        } catch (e: IOException) {
            // After a failed load the player is null and checkPrepare stays false, so an accept
            // shows only "connecting" until onResume tries to load again.
            if (mMediaPlayer != null) {
                mMediaPlayer?.release()
                mMediaPlayer = null
            }
        }
    }
}
