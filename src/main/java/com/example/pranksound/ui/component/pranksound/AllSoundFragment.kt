/*
 * Shows the sounds of one prank folder in a two-column grid and passes a tapped sound, with the
 * folder's list, to a listener. Observers registered in onCreate read the activity-scoped
 * MainViewModel: the folder sets the title, then the sound response is filtered down to that
 * folder's id. initView creates the adapter that handleListSound and addEvent use, and the filter
 * reads the lateinit folder, so the folder must arrive before the sound list.
 */
package com.example.pranksound.ui.component.pranksound

import com.example.plant.ui.base.BaseFragment
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.example.pranksound.data.Resource
import com.example.pranksound.data.dto.prank.Sound
import com.example.pranksound.data.dto.prank.SoundFolderPrank
import com.example.pranksound.data.dto.response.ResponseSound
import com.example.pranksound.databinding.FragmentAllSoundBinding
import com.example.pranksound.ui.component.main.MainActivity
import com.example.pranksound.ui.component.main.MainViewModel
import com.example.pranksound.ui.component.pranksound.adapter.SoundAdapter
import com.example.pranksound.utils.observe
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class AllSoundFragment : Hilt_AllSoundFragment<FragmentAllSoundBinding>() {
    private var instance: AllSoundFragment? = null
    private lateinit var soundFolderPrank: SoundFolderPrank
    /**
     * listSong feeds the adapter, while listSongAll is the list handed to the listener; both are
     * refilled with the same filtered items.
     */
    private var listSong = arrayListOf<Sound>()
    private var listSongAll = arrayListOf<Sound>()
    private val mainViewModel: MainViewModel by activityViewModels()


    private lateinit var adapter : SoundAdapter

    /**
     * Keeps the folder name so initView can reapply it when the view is rebuilt after the folder
     * was already delivered.
     */
    private var title = ""


    /**
     * Caches one fragment in the receiver's instance field, so repeat calls on the same receiver
     * return that fragment and only replace its listener.
     */
    fun instance(sendIdListener: SendItemListener): AllSoundFragment {

        if (instance == null) {
            instance = AllSoundFragment()
        }
        instance!!.setSendTextListener(sendIdListener)
        return instance!!
    }

    interface SendItemListener{
        fun sendSoundItem(list: ArrayList<Sound>, pos: Int)
    }

    override fun getDataBinding(): FragmentAllSoundBinding = FragmentAllSoundBinding.inflate(layoutInflater)

    override fun initView() {

        super.initView()
        binding.tvTitle.text = title

        adapter = SoundAdapter(requireContext())
        val manager = GridLayoutManager(requireContext(), 2)
        // Audio items take one column, other items span the whole row
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (adapter.isAudio(position)) {
                    1
                } else {
                    2
                }
            }
        }
        binding.rcvAllSound.layoutManager = manager

        binding.rcvAllSound.adapter = adapter
        adapter.updateData(listSong)
        // The adapter position indexes listSongAll, so tapping the third cell sends index 2 of
        // that list.
        adapter.setOnClickItemListener { sound, position ->
            sendIdListener.sendSoundItem(listSongAll,position)
        }
        binding.ivBack.setOnClickListener {
            (activity as MainActivity).onBackPressed()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observe(this, mainViewModel.soundFolder, ::handleSoundFolderResult)
        observe(this, mainViewModel.sound, ::handleListSound)
    }


    override fun addObservers() {
        super.addObservers()
    }

    private fun handleSoundFolderResult(soundFolderPrank: SoundFolderPrank) {
        this.soundFolderPrank = soundFolderPrank
        title = soundFolderPrank.name
        binding.tvTitle.text = title
    }

    /**
     * Must be set through instance or setSendTextListener before any item is clicked.
     */
    private lateinit var sendIdListener: SendItemListener
    fun handleListSound(response: Resource<ResponseSound>) {
        // Clearing first keeps a redelivered response from duplicating items.
        listSong.clear()
        listSongAll.clear()
        // With sounds in groups 1, 2, 1 and folder id 1, the two group-1 sounds are kept; null
        // data yields an empty list.
        listSongAll.addAll(response.data?.data.orEmpty().filter { it.group == soundFolderPrank.id })
        listSong.addAll(listSongAll)

        adapter.updateData(listSong)
    }

    fun setSendTextListener(sendIdListener: SendItemListener) {
        this.sendIdListener = sendIdListener
    }

    override fun addEvent() {
        super.addEvent()
        // The load-ads callback only writes a log entry.
        adapter.setOnLoadAdsListener {
            Log.e("AllSoundFragment", "addEvent: ")
        }
    }
}
