/*
 * Shows a list of prank call contacts that merges contacts stored on the device under the
 * "list_contact" key with contacts loaded through MainViewModel. The screen also opens the detail,
 * add-contact, audio-call and video-call screens. initView first fills the adapter from storage
 * alone. handleListContact then rebuilds the list from stored and loaded contacts when the
 * callContactPrank observer gets a successful result. listContactOnl keeps the loaded part, so
 * deleting a stored contact can rebuild the whole list without a new request. As the
 * DetailContactFragment listener, the fragment opens the call screen that the detail screen picks.
 */
package com.example.pranksound.ui.component.prankcall

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.example.plant.ui.base.BaseFragment
import com.example.pranksound.R
import com.example.pranksound.data.Resource
import com.example.pranksound.data.dto.prank.PrankCallContact
import com.example.pranksound.data.dto.response.ResponsePrankCall
import com.example.pranksound.databinding.FragmentPrankCallBinding
import com.example.pranksound.ui.component.main.MainActivity
import com.example.pranksound.ui.component.main.MainViewModel
import com.example.pranksound.ui.component.prankcall.adapter.ContactPrankAdapter
import com.example.pranksound.utils.observe
import com.example.pranksound.utils.replaceFragment
import com.example.pranksound.utils.toGone
import com.example.pranksound.utils.toVisible
import com.google.firebase.analytics.FirebaseAnalytics
import com.orhanobut.hawk.Hawk
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class PrankCallFragment : Hilt_PrankCallFragment<FragmentPrankCallBinding>(),
    DetailContactFragment.SendCallContactListener {
    /**
     * Cache kept on each fragment object: instance() creates a new PrankCallFragment on its first
     * call and returns that same object on every later call made through the same owner.
     */
    private var instance: PrankCallFragment? = null
    fun instance(): PrankCallFragment {
        if (instance == null) {
            instance = PrankCallFragment()
        }
        return instance!!
    }

    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Holds stored contacts followed by loaded ones, in that order; listContactOnl holds only the
     * loaded ones and changes only on a successful load.
     */
    private val listContact = arrayListOf<PrankCallContact>()
    private val listContactOnl = arrayListOf<PrankCallContact>()
    private lateinit var adapter: ContactPrankAdapter
    override fun getDataBinding() = FragmentPrankCallBinding.inflate(layoutInflater)
    override fun initData() {
        super.initData()
        // The response is not returned here; it reaches handleListContact through the observer
        // registered in onCreate.
        mainViewModel.getCallContactPrank()
    }

    override fun initView() {
        super.initView()
        (activity as MainActivity).visibleToolbarAndBottomBar()
        adapter = ContactPrankAdapter(requireContext())
        binding.rcvContact.adapter = adapter
        listContact.clear()
        // Until a load succeeds, the list shows stored contacts only, without the placeholders
        // that createList adds.
        val storedContacts = Hawk.get("list_contact", arrayListOf<PrankCallContact>())
        Log.d("AppDev - LOGIC", "handleListContact: $storedContacts")
        listContact.addAll(storedContacts)
        adapter.updateData(listContact)
        adapter.setOnClickItemListener {
            FirebaseAnalytics.getInstance(requireContext()).logEvent("Click_Prank_Call", Bundle())
            // The selected contact goes into the shared activity view model before navigation, so
            // the detail screen can read it from there.
            mainViewModel.setContactLiveData(it)
            // Passing this as the listener makes the detail screen's choice call back into
            // sendCallContactPrank.
            replaceFragment(R.id.frameLayout, DetailContactFragment().instance(this), true, true)
            (activity as MainActivity).hideToolbarAndBottomBar()
        }
        adapter.setOnDeleteItemListener { _, contact ->
            showDialog(contact)
        }
        binding.llAddNewContact.setOnClickListener {
            FirebaseAnalytics.getInstance(requireContext()).logEvent("Click_NewContact", Bundle())
            replaceFragment(R.id.frameLayout, AddNewContactFragment().instance(), true, true)
            (activity as MainActivity).hideToolbarAndBottomBar()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // handleListContact writes to binding and adapter, so a value must not be delivered before
        // initView has set them up.
        observe(this, mainViewModel.callContactPrank, ::handleListContact)
    }

    private fun handleListContact(response: Resource<ResponsePrankCall>) {
        when (response) {
            is Resource.Loading -> {
                binding.progressBarLoading.toVisible()
            }

            is Resource.Success -> {
                // A Success with null data leaves the progress bar visible and the list unchanged.
                response.data?.let { data ->
                    binding.progressBarLoading.toGone()
                    listContact.clear()
                    listContactOnl.clear()
                    Log.d("AppDev - LOGIC", "handleListContact: ${data.data}")
                    // A successful load rebuilds the list: stored contacts first, then the server's.
                    listContactOnl.addAll(data.data)
                    listContact.addAll(Hawk.get("list_contact", arrayListOf<PrankCallContact>()))
                    listContact.addAll(data.data)
                    adapter.updateData(createList(listContact))
                }
            }

            is Resource.DataError -> {
                binding.progressBarLoading.toGone()
                // With a null errorCode, the load ends without any toast.
                response.errorCode?.let { mainViewModel.showToastMessage(it) }
            }

            else -> {
            }
        }
    }

    override fun sendCallContactPrank(checkVideo: Boolean) {
        // true opens the video call screen and false opens the audio call screen; both hide the
        // toolbar and bottom bar.
        if (checkVideo) {
            FirebaseAnalytics.getInstance(requireContext()).logEvent("Click_VideoCall", Bundle())
            replaceFragment(R.id.frameLayout, VideoCallPrankFragment(), true, true)
            (activity as MainActivity).hideToolbarAndBottomBar()
        } else {
            FirebaseAnalytics.getInstance(requireContext()).logEvent("Click_AudioCall", Bundle())
            replaceFragment(R.id.frameLayout, AudioCallPrankFragment(), true, true)
            (activity as MainActivity).hideToolbarAndBottomBar()
        }
    }

    // Inserts an empty placeholder contact at the start of every group of six items.
    private fun createList(list: ArrayList<PrankCallContact>): ArrayList<PrankCallContact> {
        val listTemp = arrayListOf<PrankCallContact>()
        listTemp.addAll(list)
        val placeholderCount = list.size / 5
        if (placeholderCount > 0) {
            for (x in 0 until placeholderCount) {
                // Each earlier insertion shifts later items by one, so index x * 5 + x lands after
                // x * 5 originals and x placeholders. With 10 contacts, 2 are added: placeholders
                // go to index 0, then index 6, giving 12 items. Fewer than 5 contacts get no
                // placeholder.
                listTemp.add(x * 5 + x, PrankCallContact())
            }
        }
        return listTemp
    }

    override fun addEvent() {
        super.addEvent()
        adapter.setOnLoadAdsListener {

        }
    }

    private fun showDialog(item: PrankCallContact) {
        val dialog = Dialog(requireContext(), R.style.RoundedCornersDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so only Discard or Cancel closes the dialog.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_delete_video)
        val tvDiscard: TextView = dialog.findViewById(R.id.tvDiscard)
        val tvCancel: TextView = dialog.findViewById(R.id.tvCancel)

        tvDiscard.setOnClickListener {
            val storedContacts = Hawk.get("list_contact", arrayListOf<PrankCallContact>())
            // Removal matches by PrankCallContact equality and drops only the first match; a
            // contact that came from the load is not in storage, so nothing is removed and the
            // rebuilt list is the same.
            storedContacts.remove(item)
            Hawk.put("list_contact", storedContacts)
            listContact.clear()
            // Same order as the Success path, stored then loaded; if no load has succeeded yet,
            // listContactOnl is empty and only stored contacts appear.
            listContact.addAll(storedContacts)
            listContact.addAll(listContactOnl)
            Log.e("TAG", "showDialog: ${listContactOnl.size}")
            Log.e("TAG", "showDialog: ${listContact.size}")
            adapter.updateData(createList(listContact))
            dialog.dismiss()
        }
        tvCancel.setOnClickListener {
            // Cancel leaves storage unchanged and only passes the contact's id to the adapter's
            // closeItem before closing the dialog.
            adapter.closeItem(item.id)
            dialog.dismiss()
        }
        dialog.show()
    }

}
