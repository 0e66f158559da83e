/*
 * Shows the favorite sounds of one prank folder in a two-column grid and lets the user play or
 * remove them. A caller gets the fragment through instance(), which stores the listener and folder
 * that initView and getData read later, so both must be set before the view is built. getData
 * filters the activity-scoped view model's favorites by folder id and attaches the adapter only if
 * that folder is among the favorite folders saved in Hawk. Taps hand the filtered list to the
 * listener, and removals shrink the local list and push a fresh copy to the adapter.
 */
package com.example.pranksound.ui.component.pranksound

import com.example.plant.ui.base.BaseFragment
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.example.pranksound.data.dto.prank.Sound
import com.example.pranksound.data.dto.prank.SoundFolderPrank
import com.example.pranksound.databinding.FragmentFavoriteSoundBinding
import com.example.pranksound.ui.component.main.MainActivity
import com.example.pranksound.ui.component.main.MainViewModel
import com.example.pranksound.ui.component.pranksound.adapter.SoundAdapter
import com.google.firebase.analytics.FirebaseAnalytics
import com.orhanobut.hawk.Hawk
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class FavoriteSoundFragment : Hilt_FavoriteSoundFragment<FragmentFavoriteSoundBinding>() {

    /**
     * Held per fragment object, so repeated instance() calls on the same object return one child
     * fragment.
     */
    private var instance: FavoriteSoundFragment? = null
    private var prankSoundFolderPrank: SoundFolderPrank? = null
    private val mainViewModel: MainViewModel by activityViewModels()
    private var listSoundFavorite = arrayListOf<Sound>()
    private var pos = 0
    private lateinit var adapter: SoundAdapter
    private lateinit var sendIdListener: SendItemFavoriteListener

    /**
     * Creates the cached fragment on the first call, then overwrites its listener and folder on
     * every call, so the latest arguments win.
     */
    fun instance(
        sendIdListener: SendItemFavoriteListener,
        prankSoundFolderPrank: SoundFolderPrank
    ): FavoriteSoundFragment {
        if (instance == null) {
            instance = FavoriteSoundFragment()
        }
        instance!!.setSendTextListener(sendIdListener)
        instance!!.setSoundFolderPrank(prankSoundFolderPrank)
        return instance!!
    }

    override fun getDataBinding(): FragmentFavoriteSoundBinding {
        return FragmentFavoriteSoundBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initView() {
        super.initView()
        binding.tvTitle.text = prankSoundFolderPrank?.name
        binding.ivBack.setOnClickListener {
            (activity as MainActivity).onBackPressed()
        }
        adapter = SoundAdapter(requireContext())

        val layoutManager = GridLayoutManager(requireContext(), 2)
        // Audio items take one column, everything else spans the full row
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // For example, two audio items in a row each take span 1 and share the row, while
                // any other item takes span 2 and fills it alone.
                return if (adapter.isAudio(position)) 1 else 2
            }
        }
        binding.rcvFavoriteSound.layoutManager = layoutManager
        getData()
    }

    override fun addEvent() {
        super.addEvent()
        // The ads callback only logs.
        adapter.setOnLoadAdsListener {
            Log.e("TAG", "addEvent: ")
        }
    }

    private fun getData() {
        listSoundFavorite.clear()
        // A null view model value gives an empty list; otherwise only sounds whose group equals
        // the folder id are kept.
        listSoundFavorite.addAll(mainViewModel.soundFavoriteLiveData.value?.data?.data.orEmpty()
            .filter { it.group == prankSoundFolderPrank?.id })
        var listDataFavorite =
            Hawk.get("list_folder_sound_favorite", arrayListOf<SoundFolderPrank>())
        // Hawk returns an empty list when the key is absent; with no matching folder the
        // RecyclerView gets no adapter, though data is still pushed below.
        for (item in listDataFavorite) {
            if (item.id == prankSoundFolderPrank?.id) {
                binding.rcvFavoriteSound.adapter = adapter
            }
        }
        adapter.updateData(createList(listSoundFavorite))
        adapter.setOnClickItemListener { soundPrank, position ->
            var bundle = Bundle()
            FirebaseAnalytics.getInstance(requireContext()).logEvent("Click_Sound", bundle)
            // The listener receives the whole filtered list plus the tapped position, not a single
            // sound.
            sendIdListener.sendSoundItem(listSoundFavorite, position)
        }
        adapter.setOnClickItemFavoriteListener { position, sound ->
            Log.e("TAG", "getData: ${listSoundFavorite.size}")

            var bundle = Bundle()
            FirebaseAnalytics.getInstance(requireContext())
                .logEvent("Select_Delete_MyFavorite", bundle)
            // The list has no ad slots, so the row's position is the sound's index.
            listSoundFavorite.removeAt(position)
            Log.e("TAG", "getData: ${listSoundFavorite.size}")
            // Only this fragment's list changes here; the view model and Hawk data are left as
            // they were.
            adapter.updateData(createList(listSoundFavorite))
        }
    }

    fun setSendTextListener(sendIdListener: SendItemFavoriteListener) {
        this.sendIdListener = sendIdListener
    }

    fun setSoundFolderPrank(prankSoundFolderPrank: SoundFolderPrank) {
        this.prankSoundFolderPrank = prankSoundFolderPrank
    }

    /**
     * Returns a new ArrayList holding the same Sound references, so the adapter never holds
     * listSoundFavorite itself.
     */
    private fun createList(list: ArrayList<Sound>): ArrayList<Sound> {
        val mlist = arrayListOf<Sound>()
        mlist.addAll(list)
        return mlist
    }

    interface SendItemFavoriteListener {
        fun sendSoundItem(listSound: ArrayList<Sound>, pos: Int)
    }
}
