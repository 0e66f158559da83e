/*
 * Shows the trending sound list with native ad rows mixed in, and opens a sound's detail screen
 * after an interstitial ad. The view model's trending list is collected and handed to the adapter,
 * which is given ad rows every 8 items. Tapping a sound shows an interstitial, records the sound
 * in the view model, then finds its folder and navigates. The collector uses trendingSoundAdapter,
 * a lateinit set in initAdapter, so no list may arrive before initView has run.
 */
package com.example.pranksound.ui.component.trending

import android.media.MediaPlayer
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.plant.ui.base.BaseActivity
import com.example.plant.ui.base.BaseFragment
import com.example.pranksound.data.dto.prank.Sound
import com.example.pranksound.databinding.FragmentTrendingBinding
import com.example.pranksound.ui.component.home.soundetails.DetailSoundFragment
import com.example.pranksound.ui.component.main.MainActivity
import com.example.pranksound.ui.component.main.MainViewModel
import com.example.pranksound.utils.logFirebaseEvent
import com.google.ads.pro.base.NativeAds
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class TrendingFragment : Hilt_TrendingFragment<FragmentTrendingBinding>() {

    lateinit var trendingSoundAdapter: TrendingAdapter
    private var mediaPlayer: MediaPlayer? = null
    private val mainViewModel: MainViewModel by activityViewModels()

    private var isPlaying:Boolean = false
    private var currentSound: Sound? = null
    /**
     * Starts true and turns false only in the loadInter callback, after which clicks show the
     * regular interstitial id instead of the high one.
     */
    private var loadHigh:Boolean = true

    /**
     * Ad row n (AdItem n, from 1) keeps its high native ad in slot 2n-2 and the fallback in 2n-1;
     * the slots are added as null before its load starts.
     */
    val trendingSoundAdsList: MutableList<NativeAds<*>?> = mutableListOf(null, null)
    override fun getDataBinding(): FragmentTrendingBinding {
        return FragmentTrendingBinding.inflate(layoutInflater)
    }

    override fun addEvent() {

    }

    override fun addObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle restarts collection on each return to STARTED, so the adapter
                // receives the current list again; ad rows are inserted after the data is
                // replaced.
                mainViewModel.trendingSoundList.collect { soundList ->
                    trendingSoundAdapter.updateData(soundList)
                    trendingSoundAdapter.insertAdsEvery(8)
                }
            }
        }
    }

    override fun initView() {
        logFirebaseEvent("trending_view")
        // Returns before any ad, data or adapter setup when the fragment is not attached, since
        // requireActivity and requireContext below would throw.
        if(!isAdded) return
        (activity as? MainActivity)?.let {
            val adsContainer = binding.frNativeAds
            // The trailing block loads the regular native id into the same top container.
            it.loadNative("trending_native_high", adsContainer){
                it.loadNative("trending_native", binding.frNativeAds)
            }
        }

        loadInter()

        mainViewModel.getTrendingSoundsOnce()
        initAdapter()
    }

    /**
     * The callback switches later clicks to the regular interstitial and starts loading it.
     */
    private fun loadInter(){
        val mainActivity = requireActivity() as MainActivity
        mainActivity.loadInter("trending_sound_inter_high"){
            loadHigh  = false
            (requireActivity() as MainActivity).loadInter("trending_sound_inter")
        }
    }

    private fun initAdapter() {
        // For an ad row at position p, onAdBind uses slot 2(p-1) and pads the list with nulls so
        // both slots exist: p = 3 gives slot 4, the list grows to six entries, the high ad goes to
        // index 4 and the fallback to index 5.
        trendingSoundAdapter = TrendingAdapter(
            context = requireContext(),
            onTrendSoundClick = {
                logFirebaseEvent("trending_sound_click")
                if(loadHigh) {
                    (requireActivity() as MainActivity).showInter("trending_sound_inter_high", {
                        // Same steps as the other branch; only the interstitial id differs, and
                        // the sound is stored in the view model before handleTrendSoundClick looks
                        // it up.
                        logFirebaseEvent("trending_sound_${it.name}_click")
                        mainViewModel.selectTrendingSound(it)
                        handleTrendSoundClick(it)
                    })
                } else{
                    (requireActivity() as MainActivity).showInter("trending_sound_inter", {
                        logFirebaseEvent("trending_sound_${it.name}_click")
                        mainViewModel.selectTrendingSound(it)
                        handleTrendSoundClick(it)
                    })
                }
            },
            onAdBind = { binding, position ->

                val slot = 2 * (position - 1)
                while (trendingSoundAdsList.size < slot + 2) trendingSoundAdsList.add(null)
                activity?.let { activityContext ->
                    (activityContext as? MainActivity)?.loadNative(
                        context = activityContext,
                        id = "trending_sound_native_high",
                        index = slot,
                        trendingSoundAdsList,
                        onSuccess = {
                            trendingSoundAdsList[slot]?.showAds(binding.adContainer)
                        },
                        onFail = {
                            // Fall back to the regular native ad slot
                            (activityContext as BaseActivity<*>).loadNative(
                                context = activityContext,
                                id = "trending_sound_native",
                                index = slot + 1,
                                trendingSoundAdsList,
                                onSuccess = {
                                    trendingSoundAdsList[slot + 1]?.showAds(binding.adContainer)
                                }
                            )
                        }
                    )
                }


            }
        )

        binding.rcvTrending.apply {
            adapter = trendingSoundAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
    }


    /**
     * Matches the sound by name in the full list, then its folder by group; if either lookup
     * fails, nothing happens.
     */
    fun handleTrendSoundClick(sound: Sound){
        val selectedSound = mainViewModel.fullSoundList.value.firstOrNull { it.name == sound.name }
        // When no sound matched, the group compared is null; the null check below still rejects
        // that case, as it does when the folder list has no data.
        val selectedFolder = mainViewModel.soundFolderList.value?.data?.firstOrNull { it.group == selectedSound?.group }

        if(selectedSound != null && selectedFolder != null){
            // The coroutine is tied to the view's lifecycle, so if the view is destroyed during
            // the 100 ms delay, navigation is skipped.
            viewLifecycleOwner.lifecycleScope.launch {
                mainViewModel.getSoundsByGroup(selectedFolder)
                mainViewModel.selectSound(selectedSound)
                delay(100)
                (requireActivity() as MainActivity).navigateAddFragment(DetailSoundFragment())
            }
        }
    }




}
