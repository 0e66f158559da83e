/*
 * Shows the user's favourite sound folders in a two-column grid and lets them open or unfavourite
 * a folder. The saved list is read from Hawk under "list_folder_sound_favorite" in initData.
 * Removals are written back under the same key. Each list sent to the adapter is a padded copy
 * from createList. Folder clicks go out through ClickFavoriteFolderListener, which must be set
 * through instance or setSendTextListener before any click.
 */
package com.example.pranksound.ui.component.pranksound

import com.example.plant.ui.base.BaseFragment
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.example.pranksound.data.Resource
import com.example.pranksound.data.dto.prank.SoundFolderPrank
import com.example.pranksound.data.dto.response.ResponseCategorySound
import com.example.pranksound.databinding.FragmentFavoriteSoundFolderBinding
import com.example.pranksound.ui.component.main.MainViewModel
import com.example.pranksound.ui.component.pranksound.adapter.FolderSoundAdapter
import com.google.firebase.analytics.FirebaseAnalytics
import com.orhanobut.hawk.Hawk
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class FolderSoundFavoriteFragment : Hilt_FolderSoundFavoriteFragment<FragmentFavoriteSoundFolderBinding>() {
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Cache returned by instance(). It is held per receiving object, so only repeated calls on the
     * same fragment reuse one child.
     */
    private var instance: FolderSoundFavoriteFragment? = null
    /**
     * Holds the unpadded favourites in most paths; bindListData() swaps it for the list object
     * Hawk returns.
     */
    private var listFolder: ArrayList<SoundFolderPrank> = arrayListOf()
    private lateinit var adapter: FolderSoundAdapter
    private lateinit var sendIdListener: ClickFavoriteFolderListener

    /**
     * Creates the child once, then sets the listener again on every call.
     */
    fun instance(sendIdListener: ClickFavoriteFolderListener): FolderSoundFavoriteFragment {
        if (instance == null) {
            instance = FolderSoundFavoriteFragment()
        }
        instance!!.setSendTextListener(sendIdListener)
        return instance!!
    }

    override fun getDataBinding(): FragmentFavoriteSoundFolderBinding {
        return FragmentFavoriteSoundFolderBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        listFolder.clear()
        adapter = FolderSoundAdapter(requireContext())
        val mLayoutCategoryManager =
            GridLayoutManager(requireContext(), 2)
        // Items for which adapter.isAudio is true take one of the two columns; all other items
        // span the full row.
        mLayoutCategoryManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (adapter.isAudio(position)) 1 else 2
            }
        }
        binding.rcvFavoriteSound.layoutManager = mLayoutCategoryManager
        binding.rcvFavoriteSound.adapter = adapter
        adapter.updateData(listFolder)
        adapter.setOnClickItemListener {
            Log.e("TAG", "initView: " + it.name)
            // Throws UninitializedPropertyAccessException if setSendTextListener was never called.
            sendIdListener.sendSoundFolderFavorite(it)
        }
        adapter.setOnClickItemFavoriteListener {
            Log.e("TAG", "initView: " + listFolder.size)
            FirebaseAnalytics.getInstance(requireContext()).logEvent("Select_Delete_MyFavorite", Bundle())
            // Edits the unpadded list, then saves it, so the stored favourites never include
            // placeholders.
            listFolder.remove(it)
            Hawk.put("list_folder_sound_favorite", listFolder)
            // Padding is rebuilt from the shortened list, so placeholder positions shift after
            // each removal.
            adapter.updateData(
                createList(listFolder)
            )
        }
    }

    override fun initData() {
        super.initData()
        // Needs adapter, which initView creates; otherwise the lateinit access throws.
        bindListData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun addObservers() {
        super.addObservers()
    }

    fun setSendTextListener(sendIdListener: FolderSoundFavoriteFragment.ClickFavoriteFolderListener) {
        this.sendIdListener = sendIdListener
    }

    private fun handleCategorySoundList(status: Resource<ResponseCategorySound>) {
        when (status) {
            is Resource.Loading -> {

            }
            is Resource.Success -> {
                status.data?.let {
                    // Unlike the no-argument overload, this one stores the padded list in
                    // listFolder.
                    bindListData(it)

                }
            }
            is Resource.DataError -> {
                status.errorCode?.let {
                    when (it) {
                        else -> {

                        }
                    }
                }
            }
        }
    }

    private fun bindListData(list: ResponseCategorySound) {
        listFolder.clear()
        listFolder.addAll(createList(list.data as ArrayList<SoundFolderPrank>))
        adapter.updateData(listFolder)
    }

    private fun bindListData() {
        listFolder.clear()
        // Hawk returns the empty ArrayList default when the key has never been saved.
        listFolder = Hawk.get("list_folder_sound_favorite", ArrayList())
        // Gives the adapter the same list object, so later removals from listFolder also change
        // adapter.favorites.
        adapter.favorites = listFolder
        adapter.updateData(createList(listFolder))
    }

    interface ClickFavoriteFolderListener {
        fun sendSoundFolderFavorite(soundFolder: SoundFolderPrank)
    }

    // Inserts empty placeholder items into a copy of the list: one per four folders
    private fun createList(list: ArrayList<SoundFolderPrank>): ArrayList<SoundFolderPrank> {
        val listNew = arrayListOf<SoundFolderPrank>()
        listNew.addAll(list)
        // For 8 folders, sizeItem is 2. At i=1 a placeholder goes to index 2, and at i=2 one goes
        // to 5*2-3=7, giving 10 items. The index 5i-3 stays below the current size (n+i-1 ≥ 5i-1),
        // so add never goes out of range.
        val sizeItem = list.size / 4

        if (sizeItem > 0) {
            for (i in 1..sizeItem) {
                if (i == 1) {
                    listNew.add(2, SoundFolderPrank())
                } else {
                    listNew.add(
                        (4 * i) + i - 3,
                        SoundFolderPrank()
                    )
                }
            }
        }
        return listNew
    }
    override fun addEvent() {
        super.addEvent()
        // Registers an empty handler, so ad-load callbacks from the adapter do nothing here.
        adapter.setOnLoadAdsListener { }
    }
}
