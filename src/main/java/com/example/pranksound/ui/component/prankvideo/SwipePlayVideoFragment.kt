/*
 * Pages through a list of prank videos in a ViewPager2, starting at a chosen index, and hands the
 * video a user picks to a SendVideoSwipeUpListener. A caller configures it through instance() or
 * the three setters, which must run before initView so the adapter, start page and listener are in
 * place. Each page selection cancels caching of the shown video and caches the ones after it on
 * the IO dispatcher. A swipe counter and two Hawk flags decide when to show a prompt dialog and a
 * one-time swipe guide.
 */
package com.example.pranksound.ui.component.prankvideo

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.example.pranksound.R
import com.example.pranksound.data.dto.prank.VideoPrank
import com.example.pranksound.databinding.FragmentSwipePlayVideoBinding
import com.example.pranksound.ui.component.prankvideo.adapter.ViewPagerFragmentPlayAdapter
import com.example.pranksound.ui.component.prankvideo.exo.ExoDataSourceManager
import com.example.pranksound.utils.toGone
import com.example.pranksound.utils.toVisible
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import com.example.plant.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class SwipePlayVideoFragment :
    Hilt_SwipePlayVideoFragment<FragmentSwipePlayVideoBinding>() {

    private lateinit var sendVideoListener: SendVideoSwipeUpListener
    /**
     * Holds the fragment that instance() hands out; it lives on whichever object instance() is
     * called on, so repeated calls on that object return the same fragment.
     */
    private var instance: SwipePlayVideoFragment? = null
    /**
     * Fragment-owned list filled by setVideos; the adapter, the caching loop and the dialog all
     * index into it.
     */
    val videos: ArrayList<VideoPrank> = arrayListOf()
    /**
     * Index of the page to open first, applied once in initView.
     */
    private var pos = 0
    private var countSwipe = 0
    fun instance(
        sendIdListener: SendVideoSwipeUpListener,
        videos: ArrayList<VideoPrank>,
        pos: Int
    ): SwipePlayVideoFragment {
        if (instance == null) {
            instance = SwipePlayVideoFragment()
        }
        // Every call overwrites the listener, the videos and the start page, even when the
        // fragment is reused.
        instance!!.setSendVideoListener(sendIdListener)
        instance!!.setVideos(videos)
        instance!!.setPosition(pos)
        return instance!!
    }

    override fun getDataBinding(): FragmentSwipePlayVideoBinding {
        return FragmentSwipePlayVideoBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        val adapter = ViewPagerFragmentPlayAdapter(this, videos)
        // Keeps one page on each side of the current one built.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter = adapter
        Log.e("TAG", "initView: $pos")
        // Posted so the jump runs after the pager has laid out with its adapter; false jumps
        // without the scroll animation.
        binding.viewPager.post {
            binding.viewPager.setCurrentItem(pos, false)
        }
        adapter.setOnClickItemListener {
            Log.e("TAG", "initView: ${Gson().toJson(it)}")
            // sendVideoListener is lateinit, so a click before setSendVideoListener throws
            // UninitializedPropertyAccessException.
            sendVideoListener.sendVideoItem(it)
        }
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                countSwipe++
                Log.e("TAG", "onPageSelected: $position + $countSwipe")
                // countSwipe grows on every page the pager reports as selected, so the dialog
                // opens on the 4th, 8th, 12th and later selections, until it is answered No.
                if (countSwipe % 4 == 0 && Hawk.get<Int>("SwipePlayVideoFragment", 0) == 0) {
                    showDialog(position)
                }
                // The coroutine is cancelled when the fragment's view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    ExoDataSourceManager.getInstance()
                        .cancelCaching(videos[position])
                    // Pre-cache the next six videos
                    try {
                        // With 10 videos and position 7, i runs from 8 to 13: videos 8 and 9 are
                        // cached, and 10 to 13 throw IndexOutOfBoundsException, which the inner
                        // catch swallows, so the loop continues.
                        for (i in position + 1..position + 6) {
                            try {
                                ExoDataSourceManager.getInstance()
                                    .cache(videos[i], 70)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        })


        // Persisted flag: 0 means the swipe guide has never been shown.
        val checkSwipeUp = Hawk.get<Int>("SwipeUpRecordFragment", 0)
        if (checkSwipeUp != 0) {
            binding.rlSwipeGuide.toGone()
        } else {
            // Written before the guide shows, so it appears only on the first initView ever, even
            // if the fragment closes within the 3 seconds.
            Hawk.put("SwipeUpRecordFragment", 1)
            binding.rlSwipeGuide.toVisible()
            // Hides the guide after 3000 ms.
            Handler(Looper.getMainLooper()).postDelayed({
                binding.rlSwipeGuide.toGone()
            }, 3000)
        }
    }

    fun setSendVideoListener(sendVideoListener: SendVideoSwipeUpListener) {
        this.sendVideoListener = sendVideoListener
    }


    /**
     * Clears and refills rather than replacing the list, so the adapter built from this list sees
     * the new contents.
     */
    fun setVideos(videos: ArrayList<VideoPrank>) {
        this.videos.clear()
        this.videos.addAll(videos)
    }

    fun setPosition(pos: Int) {
        this.pos = pos
    }

    interface SendVideoSwipeUpListener {
        fun sendVideoItem(video: VideoPrank)
    }

    /**
     * pos is the selected page, so the prank button sends that page's video.
     */
    private fun showDialog(pos: Int) {
        val dialog = Dialog(requireContext(), R.style.RoundedCornersDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so only the two buttons close it.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_swipe_video_up)
        val btnPranks = dialog.findViewById<View>(R.id.llPrankSound) as LinearLayout
        val tvNo = dialog.findViewById<View>(R.id.tvNo) as TextView
        val adNative = dialog.findViewById<View>(R.id.banner_container) as FrameLayout

        btnPranks.setOnClickListener {
            sendVideoListener.sendVideoItem(
                videos[pos]
            )
            dialog.dismiss()
        }
        tvNo.setOnClickListener {
            // Stores the flag that onPageSelected checks, so the dialog never opens again.
            Hawk.put("SwipePlayVideoFragment", 1)
            dialog.dismiss()
        }

        dialog.show()
    }
}
