/*
 * Shows the folders of one prank record kind, "gif" or "video", as a list with ad slots placed
 * between them. Folders for the chosen kind are requested from the activity-scoped MainViewModel.
 * A successful folder response fills listData and then asks for the items. A successful item
 * response attaches each item to the folder with the same id and sends the adapter a copy that has
 * empty ad folders added. The kind and the click listener are set through setType and
 * setSendItemListener, which instance calls, because the requests, the observers and item clicks
 * all read them.
 */
package com.example.pranksound.ui.component.prankrecord

import android.util.Log
import androidx.fragment.app.activityViewModels
import com.example.pranksound.data.Resource
import com.example.pranksound.data.dto.prank.PrankRecordFolder
import com.example.pranksound.data.dto.prank.PrankRecordItem
import com.example.pranksound.data.dto.response.ResponsePrankRecordFolder
import com.example.pranksound.data.dto.response.ResponsePrankRecordItem
import com.example.pranksound.databinding.FragmentCategoryPrankRecordBinding
import com.example.plant.ui.base.BaseFragment
import com.example.pranksound.ui.component.main.MainViewModel
import com.example.pranksound.ui.component.prankrecord.adapter.CategoryPrankRecordAdapter
import com.example.pranksound.utils.observe
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class CategoryPrankRecordFragment : Hilt_CategoryPrankRecordFragment<FragmentCategoryPrankRecordBinding>() {
    /**
     * Caches the fragment that instance() returns. The cache belongs to the fragment on which
     * instance() is called, so repeated calls on that fragment return the same object with its
     * listener and type replaced.
     */
    private var instance: CategoryPrankRecordFragment? = null
    /**
     * Scoped to the host activity, so the category and item results observed here come from the
     * activity's model.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    private lateinit var adapterCategory: CategoryPrankRecordAdapter
    /**
     * Only "gif" and "video" start requests and observers; the empty default does neither.
     */
    private var typeCategory = ""
    private lateinit var sendIdListener: SendCategoryRecordListener
    /**
     * Holds the folders from the last category success, without ad slots. createData adds items
     * into these folders in place.
     */
    var listData = ArrayList<PrankRecordFolder>()

    fun instance(type: String, sendIdListener: SendCategoryRecordListener): CategoryPrankRecordFragment {
        if (instance == null) instance = CategoryPrankRecordFragment()
        instance!!.setSendItemListener(sendIdListener)
        instance!!.setType(type)
        return instance!!
    }

    override fun getDataBinding(): FragmentCategoryPrankRecordBinding {
        return FragmentCategoryPrankRecordBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        val listRecordPrank = ArrayList<PrankRecordFolder>()
        adapterCategory = CategoryPrankRecordAdapter(requireContext())
        binding.rcvCategoryPrankSound.adapter = adapterCategory
        // The adapter starts empty and only gets content when an item response arrives.
        adapterCategory.updateData(listRecordPrank)

        // sendIdListener is lateinit, so a click before it has been set throws.
        adapterCategory.setOnClickItemListener { prankRecordItem, type ->
            sendIdListener.sendCategoryPrank(prankRecordItem, type)
        }
    }

    override fun initData() {
        super.initData()
        getData()
    }

    private fun getData() {
        if (typeCategory == "gif") mainViewModel.getAllCategoryGif()
        else if (typeCategory == "video") mainViewModel.getAllCategoryVideo()

    }

    override fun addObservers() {
        super.addObservers()
        // Each kind watches its own pair of LiveData, so this fragment reacts only to responses
        // for its own kind.
        if (typeCategory == "gif") {
            observe(this, mainViewModel.categoryGif, ::handleListCategoryGif)
            observe(this, mainViewModel.itemPrankRecordGif, ::handleListItemGif)
        } else if (typeCategory == "video") {
            observe(this, mainViewModel.categoryVideo, ::handleListCategoryVideo)
            observe(this, mainViewModel.itemPrankRecordVideo, ::handleListItemVideo)
        }
    }

    private fun handleListCategoryGif(response: Resource<ResponsePrankRecordFolder?>?) {
        when (response) {
            is Resource.Loading -> {}
            is Resource.Success -> {
                val data = response.data
                // A success with null data leaves listData and the adapter unchanged.
                if (data != null) {
                    listData.clear()
                    listData.addAll(data.data)
                    // Items are requested only after folders are in place, because createData
                    // needs folders to attach them to (a quick answer can arrive at once).
                    mainViewModel.getAllItemPrankRecordGif()

                }
            }

            is Resource.DataError -> {
                val errorCode = response.errorCode
                // An error without a code shows no toast.
                errorCode?.let { mainViewModel.showToastMessage(it) }
            }

            else -> {

            }
        }
    }

    private fun handleListCategoryVideo(response: Resource<ResponsePrankRecordFolder?>?) {
        when (response) {
            is Resource.Loading -> {}
            is Resource.Success -> {
                val data = response.data
                if (data != null) {
                    listData.clear()
                    listData.addAll(data.data)
                    // The order is the same as on the gif path: items are requested only once the
                    // folders are in place.
                    mainViewModel.getAllItemPrankRecordVideo()

                }
            }

            is Resource.DataError -> {
                val errorCode = response.errorCode
                errorCode?.let { mainViewModel.showToastMessage(it) }
            }

            else -> {

            }
        }
    }

    private fun handleListItemVideo(response: Resource<ResponsePrankRecordItem?>?) {
        when (response) {
            is Resource.Loading -> {}
            is Resource.Success -> {
                val data = response.data
                if (data != null) {
                    Log.e("TAG", "handleListItemVideo: ${Gson().toJson(data)}")
                    // Items are matched against the folders of the latest category response. If
                    // none has arrived yet, listData is empty and no item is shown.
                    createData(typeCategory, data.data as ArrayList<PrankRecordItem>)
                }
            }

            is Resource.DataError -> {
                val errorCode = response.errorCode
                errorCode?.let { mainViewModel.showToastMessage(it) }
            }

            else -> {

            }
        }
    }

    private fun handleListItemGif(response: Resource<ResponsePrankRecordItem?>?) {
        when (response) {
            is Resource.Loading -> {}
            is Resource.Success -> {
                val data = response.data
                if (data != null) {
                    Log.e("TAG", "handleListItemGif: ${Gson().toJson(data)}")
                    createData(typeCategory, data.data as ArrayList<PrankRecordItem>)
                }
            }

            is Resource.DataError -> {
                val errorCode = response.errorCode
                errorCode?.let { mainViewModel.showToastMessage(it) }
            }

            else -> {

            }
        }
    }

    fun setSendItemListener(sendIdListener: SendCategoryRecordListener) {
        this.sendIdListener = sendIdListener
    }

    fun setType(type: String) {
        this.typeCategory = type
    }

    private fun createData(type: String, listItem: ArrayList<PrankRecordItem>) {
        // Each item goes into every folder whose id equals its cate id; an item with a null cate
        // makes the !! throw. The contains check uses the item's equals, so a repeated item
        // response adds no duplicates.
        listItem.forEach { item ->
            for (i in listData.indices) {
                if (listData[i].id == item.cate!!.id) {
                    if (type == "gif") {
                        if (!listData[i].listGif.contains(item)) listData[i].listGif.add(item)
                    } else if (type == "video") {
                        if (!listData[i].listVideo.contains(item)) listData[i].listVideo.add(item)
                    }
                }
            }
        }
        // The adapter gets a new list, so listData itself never holds ad slots and later merges
        // match only real folders.
        adapterCategory.updateData(createListHasADS(listData))
    }

    // Inserts an empty folder as an ad slot before every two folders
    private fun createListHasADS(list: ArrayList<PrankRecordFolder>): ArrayList<PrankRecordFolder> {
        val newList = ArrayList<PrankRecordFolder>()
        newList.addAll(list)
        val slotCount = list.size / 2
        if (slotCount > 0) {
            for (i in 0 until slotCount) {
                // Index i*3 skips the i slots and 2i folders already placed before it. With five
                // folders A to E, slotCount is 2: the first slot goes to index 0 and the second to
                // index 3, giving slot, A, B, slot, C, D, E. The odd last folder gets no slot.
                newList.add((i * 2) + i, PrankRecordFolder())
            }
        }
        return newList
    }

    override fun addEvent() {
        super.addEvent()
        adapterCategory.setOnLoadAdsListener {

        }
    }

    interface SendCategoryRecordListener {
        /**
         * type is the Int the adapter passes along with the clicked item.
         */
        fun sendCategoryPrank(item: PrankRecordItem,type: Int)
    }
}
