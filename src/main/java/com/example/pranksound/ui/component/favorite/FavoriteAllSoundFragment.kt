/*
 * Shows the user's favorite sounds in a list backed by activity-scoped view models, and shows an
 * empty-state image and text when the list is empty. initView loads a native ad and then builds
 * the adapter, which also asks MainViewModel to load favorites. addObservers collects
 * favoriteSoundList into that adapter. Tapping a row selects the sound in MainViewModel and adds a
 * detail or custom sound screen; tapping its favorite control deletes it.
 */
package com.example.pranksound.ui.component.favorite

import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.plant.ui.base.BaseFragment
import com.example.pranksound.R
import com.example.pranksound.data.dto.prank.FavoriteSound
import com.example.pranksound.databinding.FragmentFavoriteAllSoundBinding
import com.example.pranksound.ui.component.home.soundetails.DetailSoundFragment
import com.example.pranksound.ui.component.home.soundetails.DetailSoundViewModel
import com.example.pranksound.ui.component.home.soundetails.customsound.CustomSoundFragment
import com.example.pranksound.ui.component.main.MainActivity
import com.example.pranksound.ui.component.main.MainViewModel
import com.example.pranksound.utils.gone
import com.example.pranksound.utils.visible
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FavoriteAllSoundFragment : BaseFragment<FragmentFavoriteAllSoundBinding>() {

    /**
     * Assigned only in initAdapter, so a flow emission reaching addObservers before initView has
     * run would throw UninitializedPropertyAccessException.
     */
    lateinit var favoriteSoundAdapter: FavoriteSoundAdapter

    /**
     * Activity-scoped, so this instance and its state are shared with MainActivity and the screens
     * this fragment opens.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    private val detailSoundViewModel: DetailSoundViewModel by activityViewModels()

    override fun getDataBinding(): FragmentFavoriteAllSoundBinding {
        return FragmentFavoriteAllSoundBinding.inflate(layoutInflater)
    }

    override fun addEvent() {

    }

    override fun addObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again on return,
            // re-delivering the current list to the adapter.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainViewModel.favoriteSoundList.collect {
                    favoriteSoundAdapter.updateData(it)
                    if (it.isNotEmpty()) {
                        binding.ivNoData.gone()
                        binding.tvNoData.gone()
                    } else {
                        binding.ivNoData.visible()
                        binding.tvNoData.visible()
                    }
                }
            }
        }
    }

    override fun initView() {
        // Returning here leaves the adapter unbuilt.
        if (!isAdded) return
        activity?.let { act ->
            (act as? MainActivity)?.loadNative("favourite_native_high", binding.frNativeAds) {
                if (act is MainActivity) {
                    act.loadNative("favourite_native", binding.frNativeAds)
                }
            }
        }
        initAdapter()
    }

    private fun initAdapter() {
        // Favorites loaded here reach the adapter through the favoriteSoundList flow collected in
        // addObservers.
        mainViewModel.getAllFavoriteSound()
        favoriteSoundAdapter = FavoriteSoundAdapter(
            context = requireContext(), onSoundClick = {
                handleSoundClick(it)
            }, onFavoriteClick = {
                handleFavoriteClick(it)
            }
        )
        binding.rcvFavorite.adapter = favoriteSoundAdapter
        binding.rcvFavorite.layoutManager = LinearLayoutManager(requireContext())
    }

    private fun handleFavoriteClick(favoriteSound: FavoriteSound) {
        // The list refreshes through favoriteSoundList; the toast is shown right away, whatever
        // the deletion's outcome.
        mainViewModel.deleteFavoriteSound(favoriteSound)
        Toast.makeText(requireContext(), getString(R.string.remove_successfully), Toast.LENGTH_SHORT).show()
    }

    private fun handleSoundClick(favoriteSound: FavoriteSound) {
        if (!favoriteSound.isCustom) {
            // The first sound whose name matches is used; with no match nothing opens.
            val sound = mainViewModel.fullSoundList.value.find {
                it.name == favoriteSound.name
            }
            // A null folder list or no folder for the sound's group also opens nothing.
            val selectedFolder = mainViewModel.soundFolderList.value?.data?.find {
                it.group == sound?.group
            }
            if (sound != null && selectedFolder != null) {
                viewLifecycleOwner.lifecycleScope.launch {
                    // The group's sounds are loaded and the sound selected before the 100 ms pause
                    // and navigation; the coroutine is cancelled if the view is destroyed first.
                    mainViewModel.getSoundsByGroup(selectedFolder)
                    mainViewModel.selectSound(sound)
                    delay(100)
                    (requireActivity() as MainActivity).navigateAddFragment(DetailSoundFragment())
                }
            }
        } else {
            // Custom favorites are resolved against the current customSoundList instead of the
            // full sound list; a custom sound that is not there opens nothing.
            val customSound = favoriteSound.getCustomSound(favoriteSound, mainViewModel.customSoundList.value)
                ?: return
            // Selected in the shared view model before CustomSoundFragment is added.
            mainViewModel.selectCustomSound(customSound)
            (requireActivity() as MainActivity).navigateAddFragment(CustomSoundFragment())
        }
    }

}
