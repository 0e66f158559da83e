/*
 * Shows sound folders in a two-column grid, with folder clicks passed to a SendItemListener and
 * favorite folders toggled and saved in Hawk. onCreate subscribes to the activity-scoped
 * MainViewModel, initView builds the adapter and grid, and initData requests the categories. When
 * they arrive, bindListData refills the shared listFolder with placeholder items spliced in and
 * pushes it to the adapter. The listener must be set, usually through instance(), before any
 * folder is clicked.
 */
package com.example.pranksound.ui.component.pranksound

import com.example.plant.ui.base.BaseFragment
import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.example.pranksound.data.Resource
import com.example.pranksound.data.dto.prank.SoundFolderPrank
import com.example.pranksound.data.dto.response.ResponseCategorySound
import com.example.pranksound.data.dto.response.ResponseSound
import com.example.pranksound.databinding.FragmentAllFolderSoundBinding
import com.example.pranksound.ui.component.main.MainViewModel
import com.example.pranksound.ui.component.pranksound.adapter.FolderSoundAdapter
import com.example.pranksound.utils.observe
import com.orhanobut.hawk.Hawk
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class FolderSoundFragment : Hilt_FolderSoundFragment<FragmentAllFolderSoundBinding>() {

    /**
     * This field belongs to whichever object instance() is called on, so the cached fragment is
     * only reused through that same caller.
     */
    private var instance: FolderSoundFragment? = null

    private val mainViewModel by activityViewModels<MainViewModel>()

    /**
     * Clicking a folder before setSendTextListener has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sendIdListener: SendItemListener

    private lateinit var adapter: FolderSoundAdapter
    /**
     * The same list object is handed to the adapter in initView and is cleared and refilled in
     * bindListData.
     */
    private val listFolder = arrayListOf<SoundFolderPrank>()

    fun instance(sendIdListener: SendItemListener): FolderSoundFragment {
        if (instance == null) {
            instance = FolderSoundFragment()
        }
        // The listener is reassigned on every call, so the cached fragment always reports to the
        // latest caller.
        instance!!.setSendTextListener(sendIdListener)
        return instance!!
    }

    override fun getDataBinding(): FragmentAllFolderSoundBinding {
        return FragmentAllFolderSoundBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()

        // The view can be rebuilt while the fragment lives on, so stale items are dropped before
        // the new adapter gets the list.
        listFolder.clear()
        adapter = FolderSoundAdapter(requireContext())

        val layoutManager = GridLayoutManager(requireContext(), 2)
        // Audio items take one column, everything else spans the full row
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (adapter.isAudio(position)) {
                    true -> {
                        1
                    }
                    else -> {
                        2
                    }
                }
            }
        })
        binding.rcvFolderSound.layoutManager = layoutManager
        binding.rcvFolderSound.adapter = adapter
        adapter.updateData(listFolder)
        adapter.setOnClickItemListener {
            sendIdListener.sendSoundFolder(it)
        }
        // Loads saved favorites so hearts are drawn correctly before any toggle; an empty list is
        // the default.
        adapter.favorites = Hawk.get("list_folder_sound_favorite", arrayListOf())
        // The heart marks a folder for the Favorite tab, or unmarks it.
        adapter.setOnClickItemFavoriteListener {
            val favorites = Hawk.get("list_folder_sound_favorite", arrayListOf<SoundFolderPrank>())
            // remove returns false when no equal entry is stored, so one call either unmarks or
            // marks the folder.
            if (!favorites.remove(it)) favorites.add(it)
            Hawk.put("list_folder_sound_favorite", favorites)
            adapter.favorites = favorites
            adapter.notifyDataSetChanged()
        }
    }

    override fun initData() {
        super.initData()
        // Both requests answer through the LiveData observed in onCreate, not through return
        // values.
        mainViewModel.getCategorySound()
        mainViewModel.getRemoteSounds()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The handlers use binding and adapter, which initView sets up.
        observe(mainViewModel.categorySound, ::handleCategorySoundList)
        observe(mainViewModel.soundFavoriteLiveData, ::handleListSound)
    }

    fun setSendTextListener(sendIdListener: SendItemListener) {
        this.sendIdListener = sendIdListener
    }

    @SuppressLint("CheckResult")
    internal fun handleCategorySoundList(status: Resource<ResponseCategorySound>) {
        when (status) {
            is Resource.Loading -> {
                binding.progressBarLoading.visibility = View.VISIBLE
            }
            is Resource.DataError -> {
                // Without an error code the progress bar stays visible and no toast is shown.
                status.errorCode?.let { errorCode ->
                    binding.progressBarLoading.visibility = View.GONE
                    mainViewModel.showToastMessage(errorCode.toInt())
                }
            }
            is Resource.Success -> {
                // A success with null data also leaves the progress bar visible.
                status.data?.let {
                    binding.progressBarLoading.visibility = View.GONE
                    bindListData(it)
                }
            }
        }
    }

    private fun bindListData(category: ResponseCategorySound) {
        Log.e("FolderSoundFragment", "bindListData: " + category.data.size)
        listFolder.clear()
        // createList adds the placeholders to a copy, so the view model's response keeps only
        // the folders.
        listFolder.addAll(createList(ArrayList(category.data)))
        adapter.updateData(listFolder)

    }

    // Inserts an empty placeholder item after every group of folders
    private fun createList(list: ArrayList<SoundFolderPrank>): ArrayList<SoundFolderPrank> {
        // One placeholder per full group of four folders: 8 folders give numAd 2, 3 folders give 0
        // and the list is returned unchanged.
        val numAd = list.size / 4
        Log.e("FolderSoundFragment", "createList: $numAd")
        if (numAd > 0) {
            for (num in 1..numAd) {
                if (num == 1) {
                    list.add(2, SoundFolderPrank())
                } else {
                    // Placeholders land at indexes 2, 7, 12 and so on. With 8 folders the result
                    // is F0 F1 P F2 F3 F4 F5 P F6 F7.
                    list.add(num * 4 + num - 3, SoundFolderPrank())
                }
                if (num == numAd) break
            }
        }
        return list

    }

    override fun addEvent() {
        super.addEvent()
        // The body is empty, so the adapter's load-ads callback triggers nothing here.
        adapter.setOnLoadAdsListener {
        }
    }

    internal fun handleListSound(response: Resource<ResponseSound>) {
        // The response data is only logged; nothing in the fragment keeps or shows it.
        Log.d("Tester42 - LOGIC", "handleListSound: " + response.data)
        response.data
    }

    interface SendItemListener {
        fun sendSoundFolder(soundFolder: SoundFolderPrank)
    }
}
