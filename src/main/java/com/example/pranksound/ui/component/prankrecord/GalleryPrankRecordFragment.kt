/*
 * Lists the videos in the prank-record save folder through the activity-shared MainViewModel.
 * initData asks the view model to scan the folder, and the allVideoFromFolder observer copies each
 * successful result into listVideo and the adapter. Tapping an item logs an analytics event. If
 * the item's file still exists, the item is published to the view model and
 * SwipePlayVideoRecordFragment opens with the list, the index and this fragment as its delete
 * listener. That fragment reports deletions through deleteVideo, which drops entries whose files
 * are gone. handleAllVideoPrankResult relies on initRcv having set adapterVideo first.
 */
package com.example.pranksound.ui.component.prankrecord

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.example.pranksound.R
import com.example.pranksound.data.Resource
import com.example.pranksound.data.dto.localprank.MyVideo
import com.example.pranksound.data.dto.rate.RateResponse
import com.example.pranksound.databinding.FragmentGalleryPrankRecordBinding
import com.example.plant.ui.base.BaseFragment
import com.example.pranksound.ui.component.main.MainActivity
import com.example.pranksound.ui.component.main.MainViewModel
import com.example.pranksound.ui.component.prankrecord.adapter.GalleryPrankRecordAdapter
import com.example.pranksound.utils.FileUtilsEditor
import com.example.pranksound.utils.observe
import com.example.pranksound.utils.replaceFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.rate.ProxRateDialog
import com.orhanobut.hawk.Hawk
import java.io.File

class GalleryPrankRecordFragment : BaseFragment<FragmentGalleryPrankRecordBinding>(),
    SwipePlayVideoRecordFragment.DeleteListener {
    override fun getDataBinding(): FragmentGalleryPrankRecordBinding {
        return FragmentGalleryPrankRecordBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to the activity, so the folder list and selected video live in the view model
     * instance the activity and its other fragments share.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()

    private var instance: GalleryPrankRecordFragment? = null

    fun instance(showRate: Boolean): GalleryPrankRecordFragment {
        if (instance == null)
            instance = GalleryPrankRecordFragment()
        instance!!.setShowRate(showRate)
        return instance!!
    }

    /**
     * Must be called before initView runs, because the rate check reads showRate only there.
     */
    fun setShowRate(showRate: Boolean) {
        this.showRate = showRate
    }


    /**
     * Holds the last loaded list. It is handed to the player fragment and pruned by deleteVideo.
     */
    private var listVideo = ArrayList<MyVideo>()
    private lateinit var adapterVideo: GalleryPrankRecordAdapter
    private var showRate = false
    var position = 0
    override fun initView() {
        super.initView()
        // Popping with a null name and the inclusive flag removes every back-stack entry. The
        // activity's toolbar and bottom bar are then shown again. The casts throw if the host is
        // not MainActivity.
        binding.ivBack.setOnClickListener {
            (activity as MainActivity).supportFragmentManager.popBackStack(
                null,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
            (activity as MainActivity).visibleToolbarAndBottomBar()
        }
        initRcv()
        // The rate prompt is offered only when showRate is true. It needs the stored rate_config with
        // at least three rate entries. If the config is missing, the cast fails or the list is too
        // short, the exception is swallowed and the prompt is skipped.
        if (showRate) {
            try {
                var rateConfig: RateResponse = Hawk.get("rate_config")
                if (rateConfig.status == true) {
                    // Both the overall status and the entry at index 2 must be true before
                    // showIfNeed is called with the child fragment manager.
                    if (rateConfig.rate[2].status == true)
                        ProxRateDialog.showIfNeed(requireContext(), childFragmentManager)
                }
            } catch (e: Exception) {
            }
        }

    }

    override fun initData() {
        super.initData()
        // The scan result arrives through allVideoFromFolder and is handled by
        // handleAllVideoPrankResult.
        mainViewModel.getAllVideoFromFolder(FileUtilsEditor(requireContext()).pathSaveVideoPrankRecord())
    }

    override fun addObservers() {
        super.addObservers()

        observe(this, mainViewModel.allVideoFromFolder, ::handleAllVideoPrankResult)
    }

    private fun handleAllVideoPrankResult(data: Resource<List<MyVideo>>) {
        when (data) {
            is Resource.Loading -> {
            }

            is Resource.Success -> {
                // Clearing first makes each success replace the list rather than append to it; a
                // null payload throws at the !!.
                listVideo.clear()
                listVideo.addAll(data.data!!)
                // Loading and DataError leave both the list and the adapter unchanged.
                adapterVideo.updateData(data.data!!)
            }

            is Resource.DataError -> {

            }

            else -> {}
        }
    }

    private fun initRcv() {
        adapterVideo = GalleryPrankRecordAdapter(requireContext(), listener = {
             index, myVideo ->
            position = index
            FirebaseAnalytics.getInstance(requireContext())
                .logEvent("Gallery_Select_Video", Bundle())
            if (myVideo.myFile!!.data != null && File(myVideo.myFile!!.data!!).exists()) {
                // Reached only when the item's path is non-null and the file exists; otherwise a
                // toast is shown and nothing navigates. The item is stored before the player
                // opens.
                mainViewModel.setItemVideoResultLiveData(myVideo)
                // Added to the back stack so back returns to this gallery; state loss is allowed
                // so the commit does not fail after state is saved.
                replaceFragment(
                    this,
                    R.id.frameLayout,
                    SwipePlayVideoRecordFragment().instance(listVideo, index,this),
                    addToBackStack = true,
                    allowStateLoss = true
                )
            } else {
                Toast.makeText(context, "File does not exists", Toast.LENGTH_SHORT).show()
            }
        })
        binding.rcvVideo.adapter = adapterVideo
        // Tells the RecyclerView that adapter changes do not alter its own size.
        binding.rcvVideo.setHasFixedSize(true)

    }

    override fun deleteVideo(deleted: Boolean) {
        // position holds the index of the last clicked item.
        if (deleted) {
            // Entries are pruned by checking each file rather than by index. For example, five
            // entries with one file deleted leave four. Any entry without a path throws at the !!.
            listVideo.removeAll { !File(it.myFile!!.data!!).exists() }
            adapterVideo.updateData(listVideo)
        }
    }
}
