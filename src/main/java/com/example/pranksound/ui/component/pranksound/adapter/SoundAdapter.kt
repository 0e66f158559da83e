/*
 * Shows sounds as rows with a name, a thumbnail loaded by Glide and an optional heart icon.
 * getItemViewType returns AUDIO for every position, so onCreateViewHolder always builds a
 * SoundViewHolder, the cast in onBindViewHolder holds, and isAudio is true for every position. Row
 * and heart clicks go to listeners set by the host, and each listener receives the item and the
 * position captured when the row was bound.
 */
package com.example.pranksound.ui.component.pranksound.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.pranksound.R

import com.example.pranksound.data.dto.prank.Sound
import com.example.pranksound.databinding.ItemNativeAdsBinding
import com.example.pranksound.databinding.ItemSoundBinding

class SoundAdapter(
    val context: Context,
    var list: List<Sound> = emptyList()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val AUDIO = 0
        private const val ADS = 1
    }

    private var onClickItemFavoriteListener: ((Int, Sound) -> Unit)? = null
    private var onClickItemListener: ((Sound, Int) -> Unit)? = null

    private var onLoadAdsListener: ((FrameLayout) -> Unit)? = null

    var isLoadMore = true

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == AUDIO) {
            SoundViewHolder(ItemSoundBinding.inflate(inflater, parent, false))
        } else {
            NativeAdsViewHolder(ItemNativeAdsBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        val binding = (holder as SoundViewHolder).binding
        binding.tvCover.text = item.name
        // A failed thumbnail load shows ic_test in the cover view.
        Glide.with(context).load(item.thumb).error(R.drawable.ic_test).into(binding.ivCover)
        // The heart shows only if a favorite listener is set, so set the listener before rows are
        // bound, because rows drawn earlier keep the heart hidden until they rebind.
        binding.ivFavorite.isVisible = onClickItemFavoriteListener != null
        // The two listeners take their arguments in opposite order: a row click gets the sound
        // then the position, and a heart click gets the position then the sound.
        binding.root.setOnClickListener { onClickItemListener?.invoke(item, position) }
        binding.ivFavorite.setOnClickListener { onClickItemFavoriteListener?.invoke(position, item) }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(newList: List<Sound>) {
        list = newList
        // notifyDataSetChanged rebinds every row, which also refreshes the positions captured by
        // the click handlers.
        notifyDataSetChanged()
    }

    fun isAudio(position: Int): Boolean {
        return getItemViewType(position) == AUDIO
    }

    fun setOnLoadAdsListener(listener: (FrameLayout) -> Unit) {
        onLoadAdsListener = listener
    }

    fun setOnClickItemListener(listener: (Sound, Int) -> Unit) {
        onClickItemListener = listener
    }

    fun setOnClickItemFavoriteListener(listener: (Int, Sound) -> Unit) {
        onClickItemFavoriteListener = listener
    }

    override fun getItemViewType(position: Int): Int {
        return AUDIO
    }

    inner class SoundViewHolder(internal val binding: ItemSoundBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class NativeAdsViewHolder(val binding: ItemNativeAdsBinding) :
        RecyclerView.ViewHolder(binding.root)
}
