/*
 * Pages through saved videos in a ViewPager2, with one PlayVideoResultFragment per MyVideo in
 * listVideo. Each fragment receives this adapter as its DeleteListener. deleteVideo passes the
 * fragment's result on to the callback registered with setOnDelete.
 */
package com.example.pranksound.ui.component.prankrecord.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.pranksound.data.dto.localprank.MyVideo
import com.example.pranksound.ui.component.prankrecord.PlayVideoResultFragment

class ViewPagerFragmentPlayRecordAdapter(
    fa: FragmentActivity,
    val listVideo: ArrayList<MyVideo>
) :
    FragmentStateAdapter(fa), PlayVideoResultFragment.DeleteListener {
    override fun getItemCount(): Int {
        return listVideo.size
    }

    override fun createFragment(position: Int): Fragment {
        // A new fragment is created for each page and set up with that page's video and this
        // adapter as its delete listener.
        return PlayVideoResultFragment().instance(listVideo[position], this)
    }

    private var onDelete: ((Boolean) -> Unit)? = null
    fun setOnDelete(listener: (Boolean) -> Unit) {
        this.onDelete = listener
    }

    /**
     * Fragments call this through DeleteListener, and the flag is passed on unchanged; it is
     * dropped if setOnDelete was never called.
     */
    override fun deleteVideo(deleted: Boolean) {
        onDelete?.invoke(deleted)
    }

    private var onClickItemListener: ((MyVideo) -> Unit)? = null
    fun setOnClickItemListener(listener: (MyVideo) -> Unit) {
        this.onClickItemListener = listener
    }
}
