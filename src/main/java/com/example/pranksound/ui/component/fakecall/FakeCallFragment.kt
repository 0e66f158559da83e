/*
 * Shows prank-call contacts in a three-column grid and puts an ad in front of each tap before
 * opening the call preview. initView logs the view, requests a native ad in frNativeAds with a
 * callback that requests the "call_native" slot into the same container, preloads interstitial and
 * reward ads, then builds the adapter. addObservers pushes the view model's prankCallList into
 * that adapter while the fragment is started. A tap logs events and shows an ad whose callbacks
 * pass the contact to handleContactClick, which stores it in the shared view model and replaces
 * this fragment with PreviewCallFragment.
 */
package com.example.pranksound.ui.component.fakecall

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.example.plant.ui.base.BaseFragment
import com.example.plant.utils.minhtn.GridSpacingItemDecoration
import com.example.pranksound.data.dto.prank.PrankCall
import com.example.pranksound.databinding.FragmentPrankkCallBinding
import com.example.pranksound.ui.component.main.MainActivity
import com.example.pranksound.utils.logFirebaseEvent
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Hilt_FakeCallFragment is the Hilt-generated superclass that extends BaseFragment and performs
 * field injection.
 */
@AndroidEntryPoint(BaseFragment::class)
class FakeCallFragment :
    Hilt_FakeCallFragment<FragmentPrankkCallBinding>() {

    /**
     * Activity-scoped, so the selected contact and the list outlive this fragment once it is
     * replaced.
     */
    private val callViewModel: PrankCallViewModel by activityViewModels()

    private lateinit var prankCallAdapter: PrankCallAdapter

    private var loadHigh = true

    override fun getDataBinding(): FragmentPrankkCallBinding =
        FragmentPrankkCallBinding.inflate(layoutInflater)

    /**
     * Taps are wired in initAdapter through the adapter's onContactClick, so nothing is registered
     * here.
     */
    override fun addEvent() {}
    override fun addObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Repeats on the fragment's own lifecycle, launched in the view lifecycle scope
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle cancels this collect when the lifecycle drops below STARTED
                // and starts it again on the next start.
                callViewModel.prankCallList.collect { listData ->
                    prankCallAdapter.updateData(listData)
                }
            }
        }
    }

    override fun initView() {
        logFirebaseEvent("prank_call_view")
        // Returns before any requireActivity cast; the view event above is still logged.
        if (!isAdded) return
        (requireActivity() as MainActivity).loadNative(
            "call_native_high",
            binding.frNativeAds,
            {
                (requireActivity() as MainActivity).loadNative(
                    "call_native",
                    binding.frNativeAds
                )
            })
        // Preloads the interstitial that odd-indexed taps show.
        loadInter()
        (requireActivity() as MainActivity).loadRewardAds(requireActivity(), "call_reward")
        initAdapter()
    }


    private fun loadInter() {
        (requireActivity() as MainActivity).loadInter("call_inter_high", {
            // Cleared before the fallback slot is requested, so any odd tap from now on shows
            // "call_inter".
            loadHigh = false
            (requireActivity() as MainActivity).loadInter(
                "call_inter"
            )
        })
    }

    /**
     * A contact with index 4 shows the "call_reward" reward ad. One with index 5 shows
     * "call_inter_high" until loadHigh is cleared, and "call_inter" after that.
     */
    private fun initAdapter() {
        // prankCallAdapter is lateinit and read by the collector in addObservers, so it must be
        // assigned before that collector receives a list.
        callViewModel.loadPrankCalls()
        // Even item indexes go through the reward ad and odd ones through an interstitial; both
        // reward callbacks call handleContactClick, so the contact opens on either path.
        prankCallAdapter = PrankCallAdapter(context = requireContext(), onContactClick = {
            logFirebaseEvent("prank_call_contact_click")
            logFirebaseEvent("prank_call_conatct_${it.title}_click")
            if (it.index % 2 == 0) {
                (requireActivity() as MainActivity).showReward(
                    requireActivity() as AppCompatActivity,
                    "call_reward", { handleContactClick(it) }, {
                        handleContactClick(it)
                    })
            } else {
                // loadHigh starts true and is cleared only by the callback passed in loadInter,
                // after which odd items show "call_inter", the slot loaded there.
                if (loadHigh) {
                    (requireActivity() as MainActivity).showInter("call_inter_high",
                        { handleContactClick(it) })
                } else {
                    (requireActivity() as MainActivity).showInter("call_inter",
                        { handleContactClick(it) })
                }
            }

        })
        binding.rcvPrankCall.apply {
            adapter = prankCallAdapter
            // With 3 spans, items 0 to 2 fill the first row and item 3 starts the second.
            layoutManager = GridLayoutManager(this@FakeCallFragment.context, 3)
            // spanCount must match the GridLayoutManager's 3 columns.
            addItemDecoration(
                GridSpacingItemDecoration(spanCount = 3, spacing = 60, includeEdge = true)
            )
        }
    }

    /**
     * Stores the selection in the activity-scoped view model before navigating, so it is already
     * set when PreviewCallFragment is created.
     */
    private fun handleContactClick(contact: PrankCall) {
        callViewModel.selectContact(contact)
        (requireActivity() as MainActivity).navigateReplaceFragment(PreviewCallFragment())
    }
}
