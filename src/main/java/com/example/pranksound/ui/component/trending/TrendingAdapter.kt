/*
 * Feeds a RecyclerView one shared soundList that mixes Sound rows and AdItem rows. Each item's
 * class picks its view type, which picks its holder. onBindView lets the holder draw the item and
 * also hands ad rows to onAdBind. insertAdsEvery rebuilds the list with ads between sounds, then
 * updateData swaps the contents in place and redraws every row.
 */
package com.example.pranksound.ui.component.trending

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.plant.ui.base.BaseAdapter
import com.example.plant.ui.base.BaseViewHolder
import com.example.pranksound.data.dto.prank.Sound
import com.example.pranksound.databinding.ItemNativeAdsBinding
import com.example.pranksound.databinding.ItemTrendingSoundBinding
import com.example.pranksound.databinding.LayoutAdsCustomNative120Binding

class TrendingAdapter(
    private val context: Context,
    private val soundList: MutableList<Any> = mutableListOf(),
    private val onTrendSoundClick: (Sound) -> Unit,
    private val onAdBind: (ItemNativeAdsBinding, Int) -> Unit
) : BaseAdapter<Any>(soundList) {

    companion object {
        const val VIEW_TYPE_SOUND = 0
        const val VIEW_TYPE_AD = 1
    }

    /**
     * Only Sound and AdItem may be in the list; any other item throws IllegalStateException when
     * its type is asked for.
     */
    override fun getItemViewTypeFor(position: Int, item: Any): Int {
        return when (item) {
            is Sound -> VIEW_TYPE_SOUND
            is AdItem -> VIEW_TYPE_AD
            else -> throw IllegalStateException("Unknown item")
        }
    }

    override fun viewHolder(parent: ViewGroup?, viewType: Int, inflater: LayoutInflater): RecyclerView.ViewHolder {
        return when (viewType){
            VIEW_TYPE_SOUND -> {
                val binding = ItemTrendingSoundBinding.inflate(inflater, parent, false)
                TrendingViewHolder(binding, context, onTrendSoundClick)
            }
            VIEW_TYPE_AD -> {
                val adBinding = ItemNativeAdsBinding.inflate(inflater, parent, false)
                val layoutAdsBinding = LayoutAdsCustomNative120Binding.inflate(inflater)
                // Each ad row inflates its own LayoutAdsCustomNative120Binding. onAdBind runs when
                // the row is bound, with the row's AdItem number.
                AdViewHolder(adBinding, context, layoutAdsBinding)
            }
            else -> throw IllegalStateException("Invalid viewType")
        }
    }
    /**
     * The cast to AdViewHolder holds because each AdItem gets VIEW_TYPE_AD, and viewHolder builds
     * an AdViewHolder for that type.
     */
    override fun onBindView(viewHolder: RecyclerView.ViewHolder?, position: Int) {
        (viewHolder as? BaseViewHolder<*>)?.loadData(getItem(position))
        (getItem(position) as? AdItem)?.let { onAdBind((viewHolder as AdViewHolder).binding, it.position) }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(list: List<Any>) {
        // Passing soundList itself would empty it at clear() before addAll copies it, which would
        // leave the adapter with no rows.
        soundList.apply {
            clear()
            addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * Walks whatever soundList holds, AdItems included, so a second call adds new ads, numbered
     * again from 1, among the old ones.
     */
    fun insertAdsEvery(interval: Int = 8) {
        val mixedList = mutableListOf<Any>()
        var adsCount = 1
        soundList.forEachIndexed { soundIndex, item ->
            mixedList.add(item)
            val pos = soundIndex + 1
            // With interval 8, index 0 gets ad 1, index 8 gets ad 2 and index 16 gets ad 3. That
            // gives one sound, an ad, then an ad after every 8 more sounds. An interval of 0 makes
            // the modulo throw ArithmeticException at the second item.
            if (pos == 1 || pos > 1 && soundIndex % interval == 0) {
                mixedList += AdItem(adsCount)
                adsCount += 1
            }
        }
        updateData(mixedList)
    }
}
