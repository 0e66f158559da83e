/*
 * Hosts the prank-recording flow inside one frame layout. Two tabs choose between the gif and
 * video category lists. The fragment then swaps in the guide, preview and result screens as each
 * child reports back through the listener interfaces it implements. Every child is handed this
 * fragment as its callback, so control returns here after each step. The chosen item and the
 * merged result are stored in the activity-scoped MainViewModel, so they outlive the child
 * fragments that get replaced.
 */
package com.example.pranksound.ui.component.prankrecord

import com.example.plant.ui.base.BaseFragment
import android.Manifest
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.example.pranksound.R
import com.example.pranksound.data.dto.prank.MergeVideo
import com.example.pranksound.data.dto.prank.PrankRecordItem
import com.example.pranksound.databinding.FragmentPrankRecordBinding
import com.example.pranksound.ui.component.main.MainActivity
import com.example.pranksound.ui.component.main.MainViewModel
import com.example.pranksound.utils.replaceFragment
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class PrankRecordFragment : Hilt_PrankRecordFragment<FragmentPrankRecordBinding>(),
                            CategoryPrankRecordFragment.SendCategoryRecordListener,
                            PlayVideoGuideFragment.SendItemRecordListener,
                            PlayVideoPreviewFragment.SendMergeRecordListener,
                            PlayGifPreviewFragment.SendMergeRecordListener {
    /**
     * Cache used by instance(). It belongs to each object, so a call only reuses a fragment that
     * was already created from the same object.
     */
    private var instance : PrankRecordFragment? = null
    private val mainViewModel: MainViewModel by activityViewModels()
    override fun getDataBinding() = FragmentPrankRecordBinding.inflate(layoutInflater)

    /**
     * Returns the cached fragment, creating it on the first call and reusing it on every later
     * call.
     */
    fun instance(): PrankRecordFragment {
        if(instance == null){
            instance = PrankRecordFragment()
        }
        return instance!!
    }

    /**
     * The tab listeners are attached before the first child is added. The gif category list is the
     * first content shown, and no Click_Category event is logged for it.
     */
    override fun initView() {
        super.initView()
        onClickTab()
        replaceFragment(R.id.frameLayout, CategoryPrankRecordFragment().instance("gif", this@PrankRecordFragment), false)
    }

    /**
     * Each tab logs the same Click_Category event and clears both tabs through resetTab. It then
     * styles itself as selected and swaps in the category list of its own type, gif or video.
     */
    private fun onClickTab() {
        binding.tvGift.setOnClickListener {
            FirebaseAnalytics.getInstance(requireContext()).logEvent("Click_Category", Bundle())
            resetTab()
            binding.tvGift.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.tvGift.setBackgroundResource(R.drawable.bg_radius_left)
            replaceFragment(R.id.frameLayout, CategoryPrankRecordFragment().instance("gif", this@PrankRecordFragment), false)
        }
        binding.tvVideo.setOnClickListener {
            FirebaseAnalytics.getInstance(requireContext()).logEvent("Click_Category", Bundle())
            resetTab()
            binding.tvVideo.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.tvVideo.setBackgroundResource(R.drawable.bg_radius_right)
            replaceFragment(R.id.frameLayout, CategoryPrankRecordFragment().instance("video", this@PrankRecordFragment), false)
        }
    }

    /**
     * Puts both tabs back to the unselected colour and a transparent background, so only the tab
     * styled after this call looks selected.
     */
    private fun resetTab() {
        binding.tvVideo.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_sellected))
        binding.tvGift.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_sellected))
        binding.tvGift.setBackgroundResource(R.color.tranparent)
        binding.tvVideo.setBackgroundResource(R.color.tranparent)
    }


    /**
     * Called by the category list when an item is chosen. The item goes to the shared view model
     * first, then camera and microphone permissions are requested through MainActivity, then the
     * guide screen opens. A type of 1 opens the video guide, and any other number, such as 0 or 2,
     * opens the gif guide. The toolbar and bottom bar are hidden last.
     */
    override fun sendCategoryPrank(item: PrankRecordItem, type: Int) {
        mainViewModel.setItemPrankLiveData(item)
        (activity as MainActivity).requestPermissionsWithPermissionX(listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
        if(type==1) {
            FirebaseAnalytics.getInstance(requireContext()).logEvent("Category_Select_Video", Bundle())
            replaceFragment(R.id.frameLayout, PlayVideoGuideFragment().instance(this@PrankRecordFragment, "video"), true, true)
        } else {
            FirebaseAnalytics.getInstance(requireContext()).logEvent("Category_Select_Gift", Bundle())
            replaceFragment(R.id.frameLayout, PlayVideoGuideFragment().instance(this@PrankRecordFragment, "gif"), true, true)
        }

        (activity as MainActivity).hideToolbarAndBottomBar()
    }

    /**
     * Called back by the guide screen with a string type. Exactly "video" opens the video preview,
     * and any other string, including "gif", opens the gif preview. The item argument is not used
     * here.
     */
    override fun sendCategoryPrank(item: PrankRecordItem, type: String) {
        if(type == "video") {
            replaceFragment(R.id.frameLayout, PlayVideoPreviewFragment().instance(this@PrankRecordFragment), true, true)
        } else {
            replaceFragment(R.id.frameLayout, PlayGifPreviewFragment().instance(this@PrankRecordFragment), true, true)
        }

    }

    /**
     * Both preview screens call this. The merged result is put in the shared view model before the
     * result screen replaces the preview.
     */
    override fun sendMergePrank(item: MergeVideo) {
        mainViewModel.setMergePrankLiveData(item)
        replaceFragment(R.id.frameLayout, ResultPrankRecordFragment(), true, true)
    }

}
