/*
 * A form for creating a prank call contact from an image, an audio or video file, a name and a
 * phone number. Each picker button opens ChooseFileFragment with this fragment as its listener,
 * and the chooser hands the picked path back through sendPath, which only stores it in a path
 * field. onResume reloads the previews, re-runs validate and toggles the views, because the
 * chooser replaced this fragment while it was open. validate enables Save only when every
 * requirement holds. Save appends a PrankCallContact to the list stored in Hawk under
 * "list_contact" and sets the flag that checkOnBack exposes.
 */
package com.example.pranksound.ui.component.prankcall

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Window
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import com.bumptech.glide.Glide
import com.example.plant.ui.base.BaseFragment
import com.example.pranksound.R
import com.example.pranksound.data.dto.prank.PrankCallContact
import com.example.pranksound.databinding.FragmentAddNewContactPrankCallBinding
import com.example.pranksound.ui.component.main.MainActivity
import com.example.pranksound.utils.UtilsJava
import com.example.pranksound.utils.replaceFragment
import com.example.pranksound.utils.toGone
import com.example.pranksound.utils.toVisible
import com.google.firebase.analytics.FirebaseAnalytics
import com.orhanobut.hawk.Hawk
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class AddNewContactFragment :
    Hilt_AddNewContactFragment<FragmentAddNewContactPrankCallBinding>(),
    ChooseFileFragment.SendItemListener {
    private var instance: AddNewContactFragment? = null
    /**
     * Creates and caches a separate AddNewContactFragment in this object's instance field. Later
     * calls on the same object return that cached fragment, not this one.
     */
    fun instance(): AddNewContactFragment {
        if (instance == null) {
            instance = AddNewContactFragment()
        }
        return instance!!
    }

    /**
     * Becomes true only after a successful save and is reset to false in initView.
     */
    private var onBack = false
    /**
     * An empty string means nothing has been chosen yet. sendPath fills these fields.
     */
    private var pathImage = ""
    private var pathAudio = ""
    private var pathVideo = ""

    override fun getDataBinding(): FragmentAddNewContactPrankCallBinding {
        return FragmentAddNewContactPrankCallBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        onBack = false
        binding.ivBack.setOnClickListener {
            showDialog(getString(R.string.msg_back_prank_call),false)
        }
        binding.ivAvatar.setOnClickListener {
            // The type string decides which path field sendPath fills later. The toolbar and
            // bottom bar stay hidden while the chooser is shown.
            replaceFragment(R.id.frameLayout, ChooseFileFragment().instance("image",this), true,true)
            (activity as MainActivity).hideToolbarAndBottomBar()
        }

        binding.llAudioCall.setOnClickListener {
            replaceFragment(R.id.frameLayout, ChooseFileFragment().instance("audio",this), true,true)
            (activity as MainActivity).hideToolbarAndBottomBar()

        }

        binding.llVideoCall.setOnClickListener {
            replaceFragment(R.id.frameLayout, ChooseFileFragment().instance("video",this), true,true)
            (activity as MainActivity).hideToolbarAndBottomBar()
        }

        // Text edits re-run validate here. Path changes are checked by the validate call in
        // onResume instead.
        binding.edtName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                validate()
            }

        })
        binding.edtPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                validate()
            }

        })
    }

    /**
     * Type strings other than the three handled here are ignored.
     */
    override fun sendPath(path: String, type: String) {
        when (type) {
            "video" -> {
                pathVideo = path
            }
            "image" -> {
                Log.e("TAG", "sendPath: $path")
                pathImage = path
            }
            "audio" -> {
                pathAudio = path
            }
        }
    }

    /**
     * Image, name and phone are all required, plus at least one of audio or video. For example,
     * with image, name and phone filled, an empty audio and a set video enables Save, while an
     * empty audio and an empty video disables it.
     */
    private fun validate() {
        if (!UtilsJava.isNullOrEmpty(pathImage) && !UtilsJava.isNullOrEmpty(binding.edtName.text) && !UtilsJava.isNullOrEmpty(
                binding.edtPhone.text) && (!UtilsJava.isNullOrEmpty(pathAudio) || !UtilsJava.isNullOrEmpty(pathVideo))){
            binding.tvSave.setBackgroundResource(R.drawable.bg_radius_color_primary)
            // The listener reads the name and phone fields when Save is tapped, so it saves
            // whatever text is there at that moment.
            binding.tvSave.setOnClickListener {
                FirebaseAnalytics.getInstance(requireContext()).logEvent("Click_Save", Bundle())
                // Reads the whole stored list, or an empty one if none is stored, appends the new
                // contact and writes the list back. The id is "local" followed by the current time
                // in milliseconds, and pathImage fills two constructor slots.
                val list = Hawk.get<ArrayList<PrankCallContact>>("list_contact", arrayListOf())
                list.add(PrankCallContact("local"+System.currentTimeMillis(),System.currentTimeMillis(),"",binding.edtName.text.toString(),pathVideo,pathAudio,pathImage,pathImage,binding.edtPhone.text.toString()))
                Hawk.put("list_contact",list)
                // Set before the back press is triggered, so checkOnBack already returns true
                // while that back press is handled.
                onBack = true
                (activity as MainActivity).onBackPressed()
            }
        }else{
            // Removing the listener leaves the Save button with no action while any requirement is
            // missing.
            binding.tvSave.setOnClickListener(null)
            binding.tvSave.setBackgroundResource(R.drawable.bg_radius_color_primary_unsellected)
        }
    }
    private fun visibleView(){
        // With an audio path, the chosen-audio row is shown and the icon gets the selected tint.
        // Without one, the prompt text is shown and the icon is tinted black.
        if (UtilsJava.isNullOrEmpty(pathAudio)){
            binding.llAudioChoose.toGone()
            binding.tvAudioCall.toVisible()
            binding.ivAudioCall.setColorFilter(ContextCompat.getColor(requireContext(),R.color.black))
        }else{
            binding.llAudioChoose.toVisible()
            binding.tvAudioCall.toGone()
            binding.ivAudioCall.setColorFilter(ContextCompat.getColor(requireContext(),R.color.text_sellected))
        }
        // The video state swaps the chosen-video layout with the prompt text and icon in the same
        // way.
        if (UtilsJava.isNullOrEmpty(pathVideo)){
            binding.rlVideoChoose.toGone()
            binding.tvVideoCall.toVisible()
            binding.ivVideoCall.toVisible()
        }else{
            binding.rlVideoChoose.toVisible()
            binding.tvVideoCall.toGone()
            binding.ivVideoCall.toGone()
        }
    }

    override fun onResume() {
        super.onResume()
        // Previews are loaded at 500x500, with logoapp used as both placeholder and error image.
        if (!UtilsJava.isNullOrEmpty(pathImage)){
            Glide.with(requireContext())
                .load(pathImage)
                .placeholder(R.drawable.logoapp)
                .override(500, 500)
                .error(R.drawable.logoapp).into(binding.ivAvatar)
        }
        if (!UtilsJava.isNullOrEmpty(pathVideo)){
            Glide.with(requireContext())
                .load(pathVideo)
                .placeholder(R.drawable.logoapp)
                .override(500, 500)
                .error(R.drawable.logoapp).into(binding.ivCover)
        }
        validate()
        visibleView()
    }

    fun showDialog(title: String,checkVideo : Boolean) {
        // The dialog cannot be cancelled. Discard pops the top back stack entry and restores the
        // toolbar and bottom bar, while Cancel only closes the dialog.
        val dialog = Dialog(requireContext(), R.style.RoundedCornersDialog)
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            setContentView(R.layout.dialog_change_audio)
            findViewById<TextView>(R.id.tvContent).text = title

            val tvDiscard = findViewById<TextView>(R.id.tvDiscard)
            val tvCancel = findViewById<TextView>(R.id.tvCancel)
            tvDiscard.setOnClickListener {
                (activity as MainActivity).supportFragmentManager.popBackStack()
                (activity as MainActivity).visibleToolbarAndBottomBar()
                dismiss()
            }

            tvCancel.setOnClickListener {
                dismiss()
            }

        }
        dialog.show()
    }

    fun checkOnBack() : Boolean{
        return onBack
    }
}
