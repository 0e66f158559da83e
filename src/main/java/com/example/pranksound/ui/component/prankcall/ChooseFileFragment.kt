/*
 * Lets the user pick one image, audio or video file from a three-column grid and hands its path
 * back through SendItemListener. initData, initView and addObservers each branch on typeCategory,
 * so setType and setSendItemListener must be called before those hooks run. Based on that branch,
 * the matching MainViewModel loader, adapter and observed list are used together. Loaded lists
 * reach the matching handler, which toggles the progress bar and fills the adapter. Tapping a row
 * checks that the file still exists on disk, and for audio and video that it lasts at least 5
 * seconds. Only then does it send the path and go back.
 */
package com.example.pranksound.ui.component.prankcall

import android.util.Log
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import com.example.plant.ui.base.BaseFragment
import com.example.pranksound.data.Resource
import com.example.pranksound.data.dto.localprank.MyFolderAudio
import com.example.pranksound.data.dto.localprank.MyFolderImage
import com.example.pranksound.data.dto.localprank.MyFolderVideo
import com.example.pranksound.databinding.FragmentChooseFileBinding
import com.example.pranksound.ui.component.main.MainActivity
import com.example.pranksound.ui.component.main.MainViewModel
import com.example.pranksound.ui.component.prankcall.adapter.GetAllAudioAdapter
import com.example.pranksound.ui.component.prankcall.adapter.GetAllImageAdapter
import com.example.pranksound.ui.component.prankcall.adapter.GetAllVideoAdapter
import com.example.pranksound.utils.observe
import com.example.pranksound.utils.toGone
import com.example.pranksound.utils.toVisible
import dagger.hilt.android.AndroidEntryPoint
import androidx.recyclerview.widget.GridLayoutManager
import java.io.File

@AndroidEntryPoint(BaseFragment::class)
class ChooseFileFragment : Hilt_ChooseFileFragment<FragmentChooseFileBinding>() {

    /**
     * activityViewModels scopes the view model to the hosting activity, so loaded lists are shared
     * with other fragments of that activity and survive this fragment's view.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Cache used by instance(); it belongs to the fragment object on which instance() is called,
     * so it lives only as long as that object.
     */
    private var instance: ChooseFileFragment? = null
    /**
     * Only the adapter matching typeCategory is created in initView, and only the handler for that
     * same type reads it.
     */
    private lateinit var adapterImage: GetAllImageAdapter
    private lateinit var adapterAudio: GetAllAudioAdapter
    private lateinit var adapterVideo: GetAllVideoAdapter
    /**
     * Receives the chosen path; it must be set before any row is tapped.
     */
    private lateinit var sendIdListener: SendItemListener
    /**
     * Any value other than "image", "audio" or "video" matches no branch, so nothing is loaded,
     * shown or observed.
     */
    private var typeCategory: String = ""

    // Reuses one cached fragment and hands it the listener and file type
    fun instance(type: String, sendIdListener: SendItemListener): ChooseFileFragment {
        // Creates the fragment on the first call and returns the same object on later calls,
        // updating its listener and type each time.
        if (instance == null) instance = ChooseFileFragment()
        instance!!.setSendItemListener(sendIdListener)
        instance!!.setType(type)
        return instance!!
    }

    override fun getDataBinding(): FragmentChooseFileBinding {
        return FragmentChooseFileBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        // Starts loading in the shared view model; the result arrives through the observer
        // registered for the same type in addObservers.
        if(typeCategory == "image") {
            mainViewModel.getAllImage()
        } else if(typeCategory == "audio") {
            mainViewModel.getAllAudio()
        } else if(typeCategory == "video"){
            mainViewModel.getAllVideo()
        }
    }

    override fun initView() {
        super.initView()

        // The cast requires the host activity to be MainActivity.
        binding.ivBack.setOnClickListener {
            (activity as MainActivity).onBackPressed()
        }

        // Three columns; for example, 7 files fill rows of 3, 3 and 1.
        val gridLayoutManager = GridLayoutManager(context, 3)

        if(typeCategory == "image") {
            Log.d("DevUser - LOGIC", "ChooseFileFragment - initView: TYPE_IMAGE")
            adapterImage = GetAllImageAdapter(requireContext())
            binding.rcvAllFile.adapter = adapterImage
            binding.rcvAllFile.layoutManager = gridLayoutManager
            adapterImage.setOnOpenListener {
                // The path must be non-null and still exist on disk at tap time; a stale entry
                // only shows a toast and the picker stays open.
                if (it.myFile!!.data != null && File(it.myFile!!.data!!).exists()) {
                    // The type string is sent with the path so one listener can tell image, audio
                    // and video picks apart.
                    sendIdListener.sendPath(it.myFile!!.data!!, typeCategory)
                    (activity as MainActivity).onBackPressed()
                } else {
                    Toast.makeText(context, "File does not exists", Toast.LENGTH_SHORT).show()
                }
            }
        } else if(typeCategory == "audio") {
            Log.d("DevUser - LOGIC", "ChooseFileFragment - initView: TYPE_AUDIO")
            adapterAudio = GetAllAudioAdapter(requireContext())
            binding.rcvAllFile.adapter = adapterAudio
            // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own
            // size, so it can skip a relayout of itself.
            binding.rcvAllFile.setHasFixedSize(true)
            binding.rcvAllFile.layoutManager = gridLayoutManager
            adapterAudio.setOnOpenListener {
                if (it.myFile!!.data != null && File(it.myFile!!.data!!).exists()) {
                    // Files shorter than 5 seconds are rejected
                    if ((it.duration ?: 0L) < 5000L) {
                        Toast.makeText(
                            context, "Please choose a file with a longer duration!", Toast.LENGTH_SHORT
                        ).show()
                        // A null duration counts as 0 and is refused; 4999 ms is refused while
                        // 5000 ms passes. The return leaves only this lambda, so the user can
                        // choose again.
                        return@setOnOpenListener
                    }
                    sendIdListener.sendPath(it.myFile!!.data!!, typeCategory)
                    (activity as MainActivity).onBackPressed()
                } else {
                    Toast.makeText(context, "File does not exists", Toast.LENGTH_SHORT).show()
                }
            }
        } else if(typeCategory == "video"){
            Log.d("DevUser - LOGIC", "ChooseFileFragment - initView: TYPE_VIDEO")
            adapterVideo = GetAllVideoAdapter(requireContext())
            binding.rcvAllFile.adapter = adapterVideo
            binding.rcvAllFile.setHasFixedSize(true)
            binding.rcvAllFile.layoutManager = gridLayoutManager
            adapterVideo.setOnOpenListener {
                if (it.myFile!!.data != null && File(it.myFile!!.data!!).exists()) {
                    // Files shorter than 5 seconds are rejected
                    if ((it.duration ?: 0L) < 5000L) {
                        Toast.makeText(
                            context, "Please choose a file with a longer duration!", Toast.LENGTH_SHORT
                        ).show()
                        // Same duration rule as audio: the value is compared in milliseconds
                        // against 5000.
                        return@setOnOpenListener
                    }
                    sendIdListener.sendPath(it.myFile!!.data!!, typeCategory)
                    (activity as MainActivity).onBackPressed()
                } else {
                    Toast.makeText(context, "File does not exists", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun addObservers() {
        super.addObservers()
        if(typeCategory == "image") {
            observe(mainViewModel.allImage, ::handleListImage)
        } else if(typeCategory == "audio") {
            observe(mainViewModel.allAudio, ::handleListAudio)
        } else if(typeCategory == "video"){
            observe(mainViewModel.allVideo, ::handleListVideo)
        }
    }

    private fun handleListImage(data: Resource<List<MyFolderImage>?>) {
        // Loading shows the spinner. Success hides it and replaces the adapter contents. DataError
        // only hides it, so any earlier list stays shown.
        when (data) {
            is Resource.Loading -> {
                binding.progressBarLoading.toVisible()
            }
            is Resource.Success -> {
                binding.progressBarLoading.toGone()
                // A Success is expected to carry a non-null list.
                adapterImage.updateData(data.data!!)
            }
            is Resource.DataError -> {
                binding.progressBarLoading.toGone()
            }
        }
    }

    private fun handleListAudio(data: Resource<List<MyFolderAudio>?>) {
        when (data) {
            is Resource.Loading -> {
                binding.progressBarLoading.toVisible()
            }
            is Resource.Success -> {
                binding.progressBarLoading.toGone()
                // Replaces the whole audio list with the loaded one.
                adapterAudio.updateData(data.data!!)
            }
            is Resource.DataError -> {
                binding.progressBarLoading.toGone()
            }
        }
    }

    private fun handleListVideo(data: Resource<List<MyFolderVideo>?>) {
        when (data) {
            is Resource.Loading -> {
                binding.progressBarLoading.toVisible()
            }
            is Resource.Success -> {
                binding.progressBarLoading.toGone()
                // Replaces the whole video list with the loaded one.
                adapterVideo.updateData(data.data!!)
            }
            is Resource.DataError -> {
                binding.progressBarLoading.toGone()
            }
        }
    }

    /**
     * Called by instance(); it can also be called directly before the fragment is shown.
     */
    fun setSendItemListener(sendIdListener: SendItemListener) {
        this.sendIdListener = sendIdListener
    }

    /**
     * Must be set before the view is created, since the lifecycle hooks read it.
     */
    fun setType(type: String) {
        this.typeCategory = type
    }

    /**
     * Implemented by the screen that opens this picker; type is the same string passed to setType.
     */
    interface SendItemListener {
        fun sendPath(path: String, type: String)
    }
}
