/*
 * Shows sound folders as rows, with an ad slot wherever an entry's id is empty. onBindViewHolder
 * does one of two things: for an ad row it hands the container to the ads listener, and for a
 * folder row it fills the name and a heart that is filled when the folder is in favorites. Row and
 * heart clicks go to listeners the host sets, and while one is unset that click does nothing.
 */
package com.example.pranksound.ui.component.pranksound.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView
import com.example.pranksound.R

import com.example.pranksound.data.dto.prank.SoundFolderPrank
import com.example.pranksound.databinding.ItemNativeAdsBinding
import com.example.pranksound.databinding.ItemSoundBinding

class FolderSoundAdapter(
    val context: Context,
    var list: List<SoundFolderPrank> = emptyList()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val AUDIO = 0
        private const val ADS = 1
    }

    private var onClickItemFavoriteListener: ((SoundFolderPrank) -> Unit)? = null
    private var onClickItemListener: ((SoundFolderPrank) -> Unit)? = null

    private var onLoadAdsListener: ((FrameLayout) -> Unit)? = null

    var isLoadMore = true

    // The folders the user marked (Hawk "list_folder_sound_favorite"); their hearts are filled.
    var favorites: List<SoundFolderPrank> = emptyList()

    fun setOnClickItemListener(listener: (SoundFolderPrank) -> Unit) {
        onClickItemListener = listener
    }

    fun setOnClickItemFavoriteListener(listener: (SoundFolderPrank) -> Unit) {
        onClickItemFavoriteListener = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than AUDIO inflates the ad layout.
        return if (viewType == AUDIO) {
            SoundViewHolder(ItemSoundBinding.inflate(inflater, parent, false))
        } else {
            NativeAdsViewHolder(ItemNativeAdsBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The entry is read before the holder type is checked, so even ad rows need a position
        // inside list.
        val item = list[position]
        if (holder is NativeAdsViewHolder) {
            // The host fills the ad container, and this call runs again each time the row is
            // rebound.
            onLoadAdsListener?.invoke(holder.binding.adContainer)
            return
        }
        val binding = (holder as SoundViewHolder).binding
        binding.tvCover.text = item.name
        // The check uses equality against favorites, and changing favorites alone redraws nothing
        // until the rows are bound again.
        binding.ivFavorite.setImageResource(
            if (item in favorites) R.drawable.ic_favorite_selected else R.drawable.ic_favorite
        )
        // Both handlers capture the item from this bind, so a click reports the entry the row last
        // showed.
        binding.root.setOnClickListener { onClickItemListener?.invoke(item) }
        binding.ivFavorite.setOnClickListener { onClickItemFavoriteListener?.invoke(item) }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(newList: List<SoundFolderPrank>) {
        list = newList
        notifyDataSetChanged()
    }

    // Entries without an id are ad slots
    override fun getItemViewType(position: Int): Int {
        return if (list[position].id.isEmpty()) ADS else AUDIO
    }

    /**
     * Example: entries with ids a, empty and b give audio at positions 0 and 2 and an ad slot at
     * position 1.
     */
    fun isAudio(position: Int): Boolean {
        return getItemViewType(position) == AUDIO
    }

    fun setOnLoadAdsListener(listener: (FrameLayout) -> Unit) {
        onLoadAdsListener = listener
    }

    inner class SoundViewHolder(internal val binding: ItemSoundBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class NativeAdsViewHolder(val binding: ItemNativeAdsBinding) :
        RecyclerView.ViewHolder(binding.root)
}
