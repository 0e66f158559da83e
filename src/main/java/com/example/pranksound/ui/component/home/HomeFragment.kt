/*
 * Shows sound folders in a two-column grid and opens the chosen folder's screen after an
 * interstitial ad. initView asks the activity-shared MainViewModel for custom sounds and folders,
 * requests a native ad and an interstitial, then builds the adapter. addObservers passes each
 * successful folder list to that adapter. The loadHigh flag is cleared only when the high
 * interstitial fails to load, and it picks which interstitial key a tap shows.
 */
package com.example.pranksound.ui.component.home

import android.util.Log
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.example.plant.ui.base.BaseFragment
import com.example.plant.utils.minhtn.GridSpacingItemDecoration
import com.example.pranksound.data.Resource
import com.example.pranksound.databinding.FragmentHomeBinding
import com.example.pranksound.ui.component.home.soundetails.DetailSoundFragment
import com.example.pranksound.ui.component.home.soundetails.customsound.CustomSoundFragment
import com.example.pranksound.ui.component.main.MainActivity
import com.example.pranksound.ui.component.main.MainViewModel
import com.example.pranksound.utils.logFirebaseEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    private lateinit var folderSoundAdapter: FolderSoundAdapter

    /**
     * The view model is scoped to the activity, so other fragments of MainActivity get this same
     * instance and its loaded data.
     */
    val mainViewModel by activityViewModels<MainViewModel>()
    /**
     * Starts true and becomes false only through loadInter's fallback callback; it never returns
     * to true while this fragment lives.
     */
    private var loadHigh: Boolean = true

    override fun getDataBinding(): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(layoutInflater)
    }

    override fun addObservers() {
        // Loading does nothing and DataError only logs, so the grid keeps whatever list it last
        // showed.
        mainViewModel.soundFolderList.observe(this) {
            when (it) {
                is Resource.Loading -> {

                }

                is Resource.Success -> {
                    folderSoundAdapter.updateData(it.data)
                }

                is Resource.DataError -> {
                    // Handle data error
                    Log.d("DevUser01 - LOGIC", "Error")
                }
            }
        }
    }

    override fun addEvent() {
    }

    override fun initView() {
        logFirebaseEvent("sound_view")

        mainViewModel.getAllCustomSound()
        mainViewModel.getSoundFolders()
        showNative()
        loadInter()
        initAdapter()
    }

    /**
     * The native ad goes into frNativeAds under the high key; the lambda retries the same
     * container with the plain key.
     */
    private fun showNative(){
        if (!isAdded) return
        activity?.let {
            (it as? MainActivity)?.loadNative("trending_native_high", binding.frNativeAds)  {
                (it as? MainActivity)?.loadNative("trending_native", binding.frNativeAds)
            }
        }
    }

    private fun initAdapter() {
        folderSoundAdapter = FolderSoundAdapter(
            context = requireContext(),
            onClickSoundFolder = { soundFolder ->
                logFirebaseEvent("sound_sound_click")
                if (loadHigh) {
                    (requireActivity() as MainActivity).showInter("home_sound_inter_high", {
                        // Id 0 marks the custom sound folder, which opens its own screen and skips
                        // the group request.
                        if (soundFolder.id == 0) {
                            (requireActivity() as MainActivity).navigateAddFragment(CustomSoundFragment())
                        } else {
                            // Runs in the fragment's lifecycleScope, so the coroutine is cancelled
                            // with the fragment before it can navigate.
                            lifecycleScope.launch {
                                logFirebaseEvent("sound_sound_${soundFolder.group}_click")
                                // The group is requested on the shared view model before the
                                // detail screen is added, and the 100 ms pause follows that
                                // request.
                                mainViewModel.getSoundsByGroup(soundFolder)

                                delay(100)

                                (requireActivity() as MainActivity).navigateAddFragment(DetailSoundFragment())
                            }
                        }

                    })
                } else {
                    (requireActivity() as MainActivity).showInter("home_sound_inter", {

                        // Same routing as the high branch; only the interstitial key differs.
                        if (soundFolder.id == 0) {
                            (requireActivity() as MainActivity).navigateAddFragment(CustomSoundFragment())
                        } else {
                            lifecycleScope.launch {
                                logFirebaseEvent("sound_sound_${soundFolder.group}_click")
                                mainViewModel.getSoundsByGroup(soundFolder)

                                delay(100)

                                (requireActivity() as MainActivity).navigateAddFragment(DetailSoundFragment())
                            }
                        }

                    })
                }
            }
        )

        val spanCount = 2
        val spacing = 40
        val includeBorders = true

        // The spacing decoration is added each time initAdapter runs.
        binding.rcvSoundFolder.apply {
            layoutManager = GridLayoutManager(this@HomeFragment.context, spanCount)
            adapter = folderSoundAdapter
            addItemDecoration(GridSpacingItemDecoration(spanCount, spacing, includeBorders))
        }

    }

    /**
     * The lambda is the failure path: it clears loadHigh and loads the plain interstitial key that
     * taps will then show.
     */
    private fun loadInter() {
        (requireActivity() as MainActivity).loadInter("home_sound_inter_high") {
            // Fall back to the normal interstitial when the high one is unavailable
            loadHigh = false
            (requireActivity() as MainActivity).loadInter("home_sound_inter")
        }
    }


}
