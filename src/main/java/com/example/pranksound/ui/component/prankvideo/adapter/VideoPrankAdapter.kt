/*
 * Shows a scrolling list of prank video thumbnails with native ad slots mixed in, where any item
 * with an empty id becomes an ad row. Video rows load their cover through Glide and report taps,
 * with position and item, to the click listener. Ad rows hand their empty FrameLayout to the ads
 * listener on every bind. Both listeners should be set before rows are bound, and updateData swaps
 * the whole list and redraws every row.
 */
package com.example.pranksound.ui.component.prankvideo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.example.pranksound.R
import com.example.pranksound.data.dto.prank.VideoPrank
import com.example.pranksound.databinding.ItemNativeAdsBinding
import com.example.pranksound.databinding.ItemVideoPrankBinding

/**
 * list is read directly by position in getItemViewType and onBindViewHolder, so positions must
 * stay within its current size.
 */
class VideoPrankAdapter(val context: Context, var list: List<VideoPrank> = emptyList()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onClickItemListener: ((Int, VideoPrank) -> Unit)? = null
    private var onLoadAdsListener: ((FrameLayout) -> Unit)? = null

    companion object {
        /**
         * View type codes returned by getItemViewType; onCreateViewHolder builds an ad row for any
         * code other than VIDEO.
         */
        private const val VIDEO = 0
        private const val ADS = 1
    }

    var isLoadMore = true

    fun setOnClickItemListener(listener: (Int, VideoPrank) -> Unit) {
        this.onClickItemListener = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIDEO -> {
                val binding = ItemVideoPrankBinding.inflate(inflater, parent, false)
                VideoPrankViewHolder(binding)
            }
            else -> {
                val binding = ItemNativeAdsBinding.inflate(inflater, parent, false)
                NativeAdsViewHolder(binding)
            }
        }
    }

    // Items without an id are placeholders for native ads
    override fun getItemViewType(position: Int): Int {
        return if (list[position].id.isEmpty()) ADS else VIDEO
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        if (holder is VideoPrankViewHolder) {
            // The placeholder and the error image are both the app logo, so a missing or failed
            // thumbnail still shows the logo.
            val requestBuilder = Glide.with(context).load(item.thumbnail)
                .placeholder(R.drawable.logoapp)
                .error(R.drawable.logoapp)
            requestBuilder.into(holder.binding.ivCover)
            holder.binding.root.setOnClickListener {
                // The position is the one captured when this row was bound; updateData rebinds
                // every row, so it stays current after a list swap.
                onClickItemListener?.invoke(position, item)
            }
        } else if (holder is NativeAdsViewHolder) {
            // This runs on each bind, so a recycled ad row asks the listener to fill its container
            // again, and rows bound before the listener was set stay empty until rebound.
            onLoadAdsListener?.invoke(holder.binding.adContainer)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Uses the same empty-id rule as getItemViewType, so it throws if the position is outside the
     * list.
     */
    fun isVideo(position: Int): Boolean {
        return getItemViewType(position) == VIDEO
    }

    fun updateData(newList: List<VideoPrank>) {
        this.list = newList
        // Redraws every row with no diffing, so even a one-item change rebinds all thumbnails and
        // ad slots.
        notifyDataSetChanged()
    }

    fun setOnLoadAdsListener(listener: (FrameLayout) -> Unit) {
        this.onLoadAdsListener = listener;
    }

    inner class VideoPrankViewHolder(internal val binding: ItemVideoPrankBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class NativeAdsViewHolder(val binding: ItemNativeAdsBinding) :
        RecyclerView.ViewHolder(binding.root)

}
