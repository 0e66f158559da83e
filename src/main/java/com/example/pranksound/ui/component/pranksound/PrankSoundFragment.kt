/*
 * Hosts a two-tab screen, "All" and "Favorite", whose content is swapped inside R.id.frameLayout,
 * and acts as the listener for the child list fragments. A folder chosen from the "All" tab is
 * stored in the activity-scoped MainViewModel and opens AllSoundFragment. A favorite folder is
 * handed straight to FavoriteSoundFragment. A chosen sound opens PlaySoundFragment. Each of these
 * drill-downs is added to the back stack and hides the activity's toolbar and bottom bar.
 * checkAllSound carries the selected tab across view recreation, so initView can restyle the tabs
 * to match.
 */
package com.example.pranksound.ui.component.pranksound

import com.example.plant.ui.base.BaseFragment
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.example.pranksound.R
import com.example.pranksound.data.dto.prank.Sound
import com.example.pranksound.data.dto.prank.SoundFolderPrank
import com.example.pranksound.databinding.FragmentPrankSoundBinding
import com.example.pranksound.ui.component.main.MainActivity
import com.example.pranksound.ui.component.main.MainViewModel
import com.example.pranksound.utils.replaceFragment
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class PrankSoundFragment :
    Hilt_PrankSoundFragment<FragmentPrankSoundBinding>(),
    FolderSoundFragment.SendItemListener,
    AllSoundFragment.SendItemListener,
    FavoriteSoundFragment.SendItemFavoriteListener,
    FolderSoundFavoriteFragment.ClickFavoriteFolderListener {

    /**
     * Created once and then reused, so switching back to the "All" tab shows the same folder
     * fragment instance.
     */
    var folderSoundFragment: FolderSoundFragment? = null
    var favoriteSoundFragment: FavoriteSoundFragment? = null
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * The cache lives on whichever object instance() is called on. The first call creates a
     * separate fragment, and later calls on that same object return it.
     */
    private var instance: PrankSoundFragment? = null
    /**
     * True means "All" is styled as selected; false means "Favorite" is. It is set by the tab
     * clicks and read in initView.
     */
    var checkAllSound = true

    fun instance(): PrankSoundFragment {
        if (instance == null) {
            instance = PrankSoundFragment()
        }
        return instance!!
    }

    override fun getDataBinding(): FragmentPrankSoundBinding {
        return FragmentPrankSoundBinding.inflate(layoutInflater)

    }

    override fun initView() {
        Log.d("DevTag - LOGIC", "PrankSoundFragment - initView: ")
        super.initView()
        // Back from a sound list or the player (which hide them) shows the bars again.
        (activity as MainActivity).visibleToolbarAndBottomBar()
        // The selected tab gets the filled background and white text. The other gets the white
        // background and the text_sellected colour.
        if (checkAllSound) {
            binding.tvAllSound.setBackgroundResource(R.drawable.bg_radius_left)
            binding.tvAllSound.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.white
                )
            )
            binding.tvFavoriteSound.setBackgroundResource(R.drawable.bg_radius_right_white)
            binding.tvFavoriteSound.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.text_sellected
                )
            )
        } else {
            binding.tvAllSound.setBackgroundResource(R.drawable.bg_radius_left_white)
            binding.tvAllSound.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.text_sellected
                )
            )
            binding.tvFavoriteSound.setBackgroundResource(R.drawable.bg_radius_right)
            binding.tvFavoriteSound.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.white
                )
            )
        }

        // Only the first initView places the folder fragment. Later calls, for example after a
        // back-stack pop, skip the replace and leave the container as it is.
        if (folderSoundFragment == null) {
            folderSoundFragment = FolderSoundFragment().instance(this)
            replaceFragment(
                this,
                R.id.frameLayout,
                folderSoundFragment!!
            )
        }
        binding.tvAllSound.setOnClickListener {
            checkAllSound = true
            binding.tvAllSound.setBackgroundResource(R.drawable.bg_radius_left)
            binding.tvAllSound.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.white
                )
            )
            binding.tvFavoriteSound.setBackgroundResource(R.drawable.bg_radius_right_white)
            binding.tvFavoriteSound.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.text_sellected
                )
            )
            // This only creates the fragment if it is missing; otherwise the cached instance is
            // put back.
            if (folderSoundFragment == null) {
                folderSoundFragment = FolderSoundFragment().instance(this)
            }
            replaceFragment(
                this, R.id.frameLayout,
                folderSoundFragment!!
            )
        }

        // Each click builds a new FolderSoundFavoriteFragment rather than caching one as the "All"
        // tab does, and logs an analytics event with an empty bundle.
        binding.tvFavoriteSound.setOnClickListener {
            checkAllSound = false
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
            val bundle = Bundle()
            mFirebaseAnalytics.logEvent("Click_My_Favorite", bundle)
            binding.tvAllSound.setBackgroundResource(R.drawable.bg_radius_left_white)
            binding.tvAllSound.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.text_sellected
                )
            )
            binding.tvFavoriteSound.setBackgroundResource(R.drawable.bg_radius_right)
            binding.tvFavoriteSound.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.white
                )
            )
            replaceFragment(
                this, R.id.frameLayout,
                FolderSoundFavoriteFragment().instance(this)
            )
        }
    }

    override fun sendSoundFolder(prank: SoundFolderPrank) {
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        val bundle = Bundle()
        mFirebaseAnalytics.logEvent("Click_Sound", bundle)
        // The selection is stored for every folder, and every folder, whatever its reward value,
        // opens its sound list.
        mainViewModel.setSoundFolderLiveData(prank)
        Log.e("TAG", "onClosed: ")
        // This is added to the back stack, so Back returns to the folder list. The selection is
        // stored in the view model before this call, so it is already in the shared model when the
        // list is shown.
        replaceFragment(
            this,
            R.id.frameLayout,
            AllSoundFragment().instance(this),
            addToBackStack = true, allowStateLoss = true
        )
        (activity as MainActivity).hideToolbarAndBottomBar()
    }

    /**
     * Sound taps coming from the child list share the same path as clickItemSound.
     */
    override fun sendSoundItem(listSound: ArrayList<Sound>, pos: Int) {
        clickItemSound(listSound, pos)
    }

    /**
     * The favorite folder is passed directly to the new fragment instead of going through
     * MainViewModel.
     */
    override fun sendSoundFolderFavorite(prank: SoundFolderPrank) {
        replaceFragment(
            this,
            R.id.frameLayout,
            FavoriteSoundFragment().instance(this, prank),
            addToBackStack = true, allowStateLoss = true
        )
        (activity as MainActivity).hideToolbarAndBottomBar()
    }

    /**
     * pos is an index into list. For example, pos 2 with a five-sound list points the player at
     * the third sound. The whole list is handed over through handleSoundResult before the player
     * fragment is placed.
     */
    fun clickItemSound(list: ArrayList<Sound>, pos: Int) {
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        val bundle = Bundle()
        mFirebaseAnalytics.logEvent("Sound_Click_Sound", bundle)
        Log.e("TAG", "onClosed: ")
        replaceFragment(
            this,
            R.id.frameLayout,
            PlaySoundFragment().instance("audio", pos).apply { handleSoundResult(list) },
            addToBackStack = true, allowStateLoss = true
        )
        (activity as MainActivity).hideToolbarAndBottomBar()
    }
}
