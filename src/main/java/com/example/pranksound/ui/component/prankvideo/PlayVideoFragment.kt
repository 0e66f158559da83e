/*
 * Plays one prank video in a looping ExoPlayer, shows its title and credit, and offers a button
 * that leads on to the sound screen. The video and listener are set through the instance factory
 * before the fragment is shown. initView wires the buttons and fills in the texts. Each onResume
 * builds a fresh player from the video's media source and starts it from the beginning. onPause,
 * onStop, onDestroy, the back icon and onBack all stop and release that player and detach it from
 * the view. Because a released player cannot be reused, the next onResume builds a new one.
 */
package com.example.pranksound.ui.component.prankvideo

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.example.pranksound.R
import com.example.pranksound.data.dto.prank.VideoPrank
import com.example.pranksound.databinding.FragmentPlayVideoPrankBinding
import com.example.pranksound.ui.component.main.MainActivity
import com.example.pranksound.ui.component.main.MainViewModel
import com.example.pranksound.ui.component.pranksound.PlaySoundFragment
import com.example.pranksound.ui.component.prankvideo.exo.ExoDataSourceManager
import com.example.pranksound.utils.replaceFragment
import com.example.pranksound.utils.toGone
import com.example.pranksound.utils.toVisible
import com.google.firebase.analytics.FirebaseAnalytics
import com.example.plant.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class PlayVideoFragment : Hilt_PlayVideoFragment<FragmentPlayVideoPrankBinding>(),OnHandBackPress {


    private var video: VideoPrank? = null
    /**
     * Null until onResume builds it. Every exoPlayer!! call sits in a try/catch, so a null player
     * only logs a stack trace.
     */
    private var exoPlayer: ExoPlayer? = null
    private var sendVideoListener: SendVideoListener? = null
    private val mainViewModel by activityViewModels<MainViewModel>()
    private var player: ExoPlayer? = null
    private var instance: PlayVideoFragment? = null

    /**
     * Builds and configures a new fragment rather than this one; the receiver only keeps a
     * reference to the result in its own instance field.
     */
    fun instance(sendIdListener: SendVideoListener, video: VideoPrank): PlayVideoFragment {
        this.instance = PlayVideoFragment()
        this.instance!!.setSendVideoListener(sendIdListener)
        this.instance!!.setVideo(video)

        return this.instance!!
    }

    override fun getDataBinding(): FragmentPlayVideoPrankBinding {
        return FragmentPlayVideoPrankBinding.inflate(layoutInflater)
    }



    override fun initData() {
        super.initData()

    }

    override fun initView() {
        super.initView()
        binding.ivBack.setOnClickListener {
            try {
                exoPlayer!!.stop()
                exoPlayer!!.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Detaches the released player from the view. popBackStack with a null name and
            // POP_BACK_STACK_INCLUSIVE then pops every back-stack entry, and the activity's
            // toolbar and bottom bar are shown again.
            binding.exoPlayer.setPlayer(null)
            (this.activity as MainActivity).supportFragmentManager.
            popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

            (this.activity as MainActivity).visibleToolbarAndBottomBar()
        }
        // Both the play icon and the player view toggle between pause and play, based on
        // isPlaying.
        binding.ivPlay.setOnClickListener { if (exoPlayer!!.isPlaying) exoPlayer!!.pause() else exoPlayer!!.play() }
        binding.exoPlayer.setOnClickListener { if (exoPlayer!!.isPlaying) exoPlayer!!.pause() else exoPlayer!!.play() }
        binding.videoView.requestFocus()
        // If no video was set, the texts and the Try Now button are left untouched.
        handleVideoResult(video)
    }

    override fun addObservers() {
        super.addObservers()
    }


   private fun handleVideoResult(videoPrank: VideoPrank?) {
        if (videoPrank != null) {
            binding.tvDescriptionVideo.text = "Credit to " + videoPrank.credit
            binding.tvTitleVideo.text = videoPrank.name
            binding.tvTryNow.setOnClickListener {
                // Logs the click and stores the video in the activity-scoped MainViewModel, which
                // fragments of the same activity share, before replacing this screen.
                FirebaseAnalytics.getInstance(requireContext()).logEvent("Home_Click_TryNow", Bundle())
                mainViewModel.setVideoLiveData(videoPrank)
                replaceFragment(
                    this,
                    R.id.frameLayout,
                    PlaySoundFragment().instance("video", "video"),
                    true,
                    true
                )
            }
        }
    }



    fun setSendVideoListener(sendVideoListener: SendVideoListener) {
        this.sendVideoListener = sendVideoListener
    }

    fun setVideo(video: VideoPrank) {
        this.video = video
    }

    /**
     * Callback that receives a VideoPrank; the fragment only stores it.
     */
    interface SendVideoListener {
        fun sendVideoItem(video: VideoPrank)
    }

    override fun onResume() {
        super.onResume()
        Log.e("TAG", "onResume: ")
        // Without a video no player is built, so exoPlayer stays null on the first resume and the
        // try block below only logs.
        if (video != null) {
            initializePlayer()
        }
        try {
            // Restarts at window 0, position 0. REPEAT_MODE_ONE loops the single item, and prepare
            // loads the media before play.
            exoPlayer!!.seekTo(0, 0)
            exoPlayer!!.playWhenReady = true
            exoPlayer!!.repeatMode = Player.REPEAT_MODE_ONE
            exoPlayer!!.prepare()
            exoPlayer!!.play()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Releasing here frees the decoder while the screen is hidden, which is why onResume always
     * builds a fresh player.
     */
    override fun onPause() {
        Log.e("PlayVideoFragment", "onPause: ")
        super.onPause()
        try {
            exoPlayer!!.stop()
            exoPlayer!!.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.exoPlayer.setPlayer(null)
    }

    override fun onDestroy() {
        Log.e("TAG", "onDestroy: ")
        try {
            exoPlayer!!.stop()
            exoPlayer!!.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.exoPlayer.setPlayer(null)
        super.onDestroy()
    }

    override fun onStop() {
        Log.e("TAG", "onStop: ")
        try {
            exoPlayer!!.stop()
            exoPlayer!!.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.exoPlayer.setPlayer(null)
        super.onStop()
    }

    private fun initializePlayer() {
        Log.d("TAG", "initializePlayer: play")
        try {
            // Stops any earlier player before the field is overwritten with a new one.
            if (exoPlayer != null) exoPlayer!!.stop()
        } catch (e: Exception) {
            Log.e("TAG", "initializePlayer: Exception")
            e.printStackTrace()
        }
        exoPlayer = ExoPlayer.Builder(context!!).build()
        binding.exoPlayer.setPlayer(exoPlayer)
        val mediaSource = ExoDataSourceManager.getInstance().toMediaSource(video!!)
        MediaItem.fromUri(video!!.videoFinal)
        // Passing true resets the position, so playback starts at the item's default start.
        exoPlayer!!.setMediaSource(mediaSource, true)
        exoPlayer!!.addListener(object : Player.Listener {
            // When playback is not running, the spinner shows only while playWhenReady is true,
            // meaning the player wants to play but is buffering. For example, after the user
            // pauses, playWhenReady is false, so only the play icon appears.
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) {
                    binding.ivPlay.visibility = View.GONE
                    binding.progressBarLoading.toGone()
                } else {
                    binding.ivPlay.visibility = View.VISIBLE
                    if (exoPlayer!!.playWhenReady){
                        binding.progressBarLoading.toVisible()
                    }else{
                        binding.progressBarLoading.toGone()
                    }

                }
            }
        })
    }

    /**
     * Same teardown as the back icon, but it leaves the fragment back stack and the bars to the
     * caller.
     */
    override fun onBack() {
        try {
            exoPlayer!!.stop()
            exoPlayer!!.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.exoPlayer.setPlayer(null)
    }
}
