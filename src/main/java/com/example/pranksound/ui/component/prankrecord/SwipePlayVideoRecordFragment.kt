/*
 * Shows a list of recorded videos in a ViewPager2, opening at a chosen index, and passes clicks
 * and deletions from the page adapter to outside listeners. Callers supply the list, the start
 * position and the listeners through instance() and the setters. This has to happen before the
 * view is built, because initView reads them once. Each page selection increments a counter in
 * shared preferences, and a swipe hint is hidden three seconds after the view is set up.
 */
package com.example.pranksound.ui.component.prankrecord

import com.example.plant.ui.base.BaseFragment
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.viewpager2.widget.ViewPager2
import com.example.pranksound.data.dto.localprank.MyVideo
import com.example.pranksound.databinding.FragmentSwipePlayVideoRecordBinding
import com.example.pranksound.ui.component.prankrecord.adapter.ViewPagerFragmentPlayRecordAdapter
import com.example.pranksound.utils.toGone
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class SwipePlayVideoRecordFragment : Hilt_SwipePlayVideoRecordFragment<FragmentSwipePlayVideoRecordBinding>() {
    /**
     * This must be set through setSendVideoListener before an item is clicked. instance() does not
     * set it.
     */
    private lateinit var sendVideoListener : SendVideoSwipeUpListener
    /**
     * Set by instance(). It receives the adapter's delete flag unchanged.
     */
    private lateinit var deleteListener : DeleteListener
    private var videos: ArrayList<MyVideo> = ArrayList()
    /**
     * Index of the page shown first; it stays 0 unless set.
     */
    private var pos = 0
    private var instance: SwipePlayVideoRecordFragment? = null

    /**
     * Reuses the cached fragment when one exists and overwrites its list, start page and delete
     * listener on every call. The click listener is not set here.
     */
    fun instance(videos: ArrayList<MyVideo>, pos: Int, deleteListener: DeleteListener): SwipePlayVideoRecordFragment {
        if(instance == null){
            instance = SwipePlayVideoRecordFragment()
        }
        instance!!.setVideos(videos)
        instance!!.setPosition(pos)
        instance!!.setDeleteListener(deleteListener)
        return instance!!
    }

    override fun getDataBinding() = FragmentSwipePlayVideoRecordBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        // The adapter takes the list held at this moment, so a later setVideos does not change
        // what the pager shows.
        val adapter = ViewPagerFragmentPlayRecordAdapter(activity!!,videos)
        binding.viewPager.adapter = adapter

        Log.e("TAG", "initView: $pos" )
        // Setting the page is posted so it runs after the pager has handled its new adapter. For
        // example, pos 2 on a list of five opens the third video without a scroll animation.
        binding.viewPager.post {
            binding.viewPager.setCurrentItem(pos, false)
        }

        adapter.setOnClickItemListener{
            Log.e("TAG", "initView: " + Gson().toJson(it) )
            sendVideoListener.sendVideoItem(it)
        }
        adapter.setOnDelete {
            deleteListener.deleteVideo(it)
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Count every page selection in the stored "rate_prank_video" counter
                context!!.getSharedPreferences("prox", Context.MODE_PRIVATE).apply {
                    // A missing key starts at 0, so the first selection stores 1, and a stored 4
                    // becomes 5.
                    var count = getInt("rate_prank_video", 0)
                    count += 1
                    edit().putInt("rate_prank_video", count).apply()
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

        // Hides the swipe hint on the main thread 3000 ms after initView runs.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.tvSwipeGuide.toGone()
        }, 3000)

    }
    fun setSendVideoListener(sendVideoListener: SendVideoSwipeUpListener) {
        this.sendVideoListener = sendVideoListener
    }
    fun setDeleteListener(deleteListener: DeleteListener) {
        this.deleteListener = deleteListener
    }
    fun setVideos(videos: ArrayList<MyVideo>) {
        this.videos = videos
    }
    fun setPosition(pos: Int) {
        this.pos = pos
    }

    interface SendVideoSwipeUpListener{
        fun sendVideoItem(video : MyVideo)
    }
    interface DeleteListener{
        fun deleteVideo(deleted : Boolean)
    }

}
