/*
 * Feeds a ViewPager2 hosted in a fragment, creating one PlayVideoFragment page per video in
 * listVideo. The adapter passes itself to each page as its SendVideoListener, and sendVideoItem
 * only logs the received video as JSON.
 */
package com.example.pranksound.ui.component.prankvideo.adapter

import android.util.Log

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.example.pranksound.data.dto.prank.VideoPrank
import com.example.pranksound.ui.component.prankvideo.PlayVideoFragment
import com.google.gson.Gson

class ViewPagerFragmentPlayAdapter(fa: Fragment, val listVideo: ArrayList<VideoPrank>) :
    FragmentStateAdapter(fa.childFragmentManager, fa.lifecycle), PlayVideoFragment.SendVideoListener {


    private var onClickItemListener: ((VideoPrank) -> Unit)? = null
    fun setOnClickItemListener(listener: (VideoPrank) -> Unit) {
        onClickItemListener = listener
    }

    override fun getItemCount(): Int {
        return listVideo.size
    }

    override fun createFragment(position: Int): Fragment {
        val playFragment = PlayVideoFragment()
        // Each page gets a new fragment tied to this adapter as its listener and to the video at
        // that position.
        return playFragment.instance(this, listVideo[position])
    }

    override fun sendVideoItem(video: VideoPrank) {
        Log.e("TAG", "sendVideoItem: ${Gson().toJson(video)}")
    }
}
