/*
 * Shows a two-column grid of prank videos fetched through the activity-scoped MainViewModel, with
 * empty items inserted as full-width ad slots. The fetch starts in onCreate, and handleListVideo
 * fills two lists: the raw list, which is handed to the swipe player, and the slotted copy, which
 * the adapter displays. A tapped video is stored in the shared view model. It then opens either
 * the swipe guide, which calls back into startVideo, or the swipe player directly. Both paths
 * convert the grid position to a raw-list index with the same formula.
 */
package com.example.pranksound.ui.component.prankvideo

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.example.pranksound.R
import com.example.pranksound.data.Resource
import com.example.pranksound.data.dto.prank.VideoPrank
import com.example.pranksound.data.dto.response.ResponseVideo
import com.example.pranksound.databinding.FragmentPrankVideoBinding
import com.example.pranksound.ui.component.main.MainActivity
import com.example.pranksound.ui.component.main.MainViewModel
import com.example.pranksound.ui.component.pranksound.PlaySoundFragment
import com.example.pranksound.ui.component.prankvideo.adapter.VideoPrankAdapter
import com.example.pranksound.utils.observe
import com.example.pranksound.utils.replaceFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.orhanobut.hawk.Hawk
import com.example.plant.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class PrankVideoFragment : Hilt_PrankVideoFragment<FragmentPrankVideoBinding>(),
    PlayVideoFragment.SendVideoListener, SwipeUpRecordFragment.StartVideoListener,
    SwipePlayVideoFragment.SendVideoSwipeUpListener {
    /**
     * Scoped to the hosting activity, so the video set here is visible to the fragments opened
     * from this screen.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()

    /**
     * Grid contents, including the empty ad-slot items; only the adapter reads it.
     */
    private val listVideo: ArrayList<VideoPrank> = ArrayList()
    /**
     * Videos exactly as received, without ad slots; grid positions must be converted before
     * indexing it.
     */
    private val listVideoRoot: ArrayList<VideoPrank> = ArrayList()
    private lateinit var adapter: VideoPrankAdapter

    private var instance: PrankVideoFragment? = null

    /**
     * Returns the fragment cached in this object's own field, creating it on the first call only.
     */
    fun instance(): PrankVideoFragment {
        if (instance == null) {
            instance = PrankVideoFragment()
        }
        return instance!!
    }

    override fun getDataBinding(): FragmentPrankVideoBinding =
        FragmentPrankVideoBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        Log.d("AppDev - LOGIC", "PrankVideoFragment - initView: ")
        adapter = VideoPrankAdapter(requireContext())
        // Gives the adapter the shared list object, which handleListVideo later refills in place.
        adapter.updateData(listVideo)
        val layoutManager = GridLayoutManager(requireContext(), 2)
        // Video items take one column, ad placeholders take the full row
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when {
                    adapter.isVideo(position) -> 1
                    else -> 2
                }
            }
        }
        binding.rcvVideo.layoutManager = layoutManager
        binding.rcvVideo.adapter = adapter
        adapter.setOnClickItemListener { position, videoItem ->
            FirebaseAnalytics.getInstance(requireContext()).logEvent("Home_Click_VideoTroll", Bundle())
            mainViewModel.setVideoLiveData(videoItem)
            // The grid position includes ad slots, so the ad slots before it are subtracted to get
            // an index into listVideoRoot. Slots sit at 2, 7, 12..., so position 3 maps to 2 and
            // position 8 maps to 6.
            // On a first visit (the swipe guide not yet seen) the guide comes first; its Start
            // button calls startVideo with this grid position.
            if (Hawk.get<Int>("SwipeUpRecordFragment", 0) == 0) replaceFragment(
                this, R.id.frameLayout, SwipeUpRecordFragment().instance(this, position), true, true
            ) else replaceFragment(
                this,
                R.id.frameLayout,
                SwipePlayVideoFragment().instance(
                    this,
                    listVideoRoot,
                    position - (position + 2) / 5
                ),
                true,
                true
            )
            (activity as MainActivity).hideToolbarAndBottomBar()
        }
    }

    override fun initData() {
        super.initData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainViewModel.getVideoPrank()
        observe(mainViewModel.videoPrank, ::handleListVideo)
    }

    /**
     * Callback from PlayVideoFragment: it stores the chosen video before opening the sound screen
     * so that screen can read it from the view model.
     */
    override fun sendVideoItem(video: VideoPrank) {
        mainViewModel.setVideoLiveData(video)
        replaceFragment(
            this, R.id.frameLayout, PlaySoundFragment().instance(
                "video",
                "video",
            ), true, true
        )
        (activity as MainActivity).hideToolbarAndBottomBar()
    }

    /**
     * Loading shows the spinner. Success with null data and DataError with a null code change
     * nothing, so the spinner stays visible.
     */
    private fun handleListVideo(responseVideo: Resource<ResponseVideo>) {
        when (responseVideo) {
            is Resource.Loading -> binding.progressBarLoading.visibility = View.VISIBLE
            is Resource.Success -> {
                responseVideo.data?.let {
                    binding.progressBarLoading.visibility = View.GONE
                    // Both lists are cleared before refilling, so a repeated Success emission
                    // replaces the items instead of appending duplicates.
                    listVideo.clear()
                    listVideoRoot.clear()
                    listVideoRoot.addAll(it.data)
                    responseVideo.data?.run {
                        listVideo.addAll(createList(ArrayList(data)))
                    }
                    adapter.updateData(listVideo)
                }
            }
            is Resource.DataError -> responseVideo.errorCode?.let {
                binding.progressBarLoading.visibility = View.GONE
                mainViewModel.showToastMessage(it)
            }
        }
    }

    // Inserts an empty item (ad slot) at index 2 and then after every following four videos
    private fun createList(list: ArrayList<VideoPrank>): ArrayList<VideoPrank> {
        val newList: ArrayList<VideoPrank> = arrayListOf()
        newList.addAll(list)
        for (x in 1..list.size / 4) {
            if (x == 1) {
                newList.add(2, VideoPrank())
            } else {
                newList.add(x * 4 + x - 3, VideoPrank())
            }
        }
        return newList
    }

    override fun addEvent() {
        super.addEvent()
        // The adapter is lateinit and only assigned in initView, so this registration depends on
        // initView having run first.
        adapter.setOnLoadAdsListener {
        }
    }

    /**
     * Called by the swipe guide with the grid position passed to it on the tap. It applies the
     * same ad-slot correction before opening the player, so position 8 opens raw index 6.
     */
    override fun startVideo(pos: Int) {
        Log.d("AppDev - LOGIC", "startVideoPrank: $pos")
        replaceFragment(
            this,
            R.id.frameLayout,
            SwipePlayVideoFragment().instance(
                this,
                listVideoRoot,
                pos - (pos + 2) / 5
            ),
            true,
            true
        )
    }
}
