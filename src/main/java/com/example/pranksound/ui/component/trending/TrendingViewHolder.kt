/*
 * Draws one trending sound row: its name, its Glide-loaded thumbnail, and cover and thumbnail
 * colors chosen from the row's position.
 */
package com.example.pranksound.ui.component.trending

import android.content.Context
import android.graphics.Color
import com.bumptech.glide.Glide
import com.example.plant.ui.base.BaseViewHolder
import com.example.pranksound.data.dto.prank.Sound
import com.example.pranksound.databinding.ItemTrendingSoundBinding
import com.example.pranksound.utils.UtilsKotlin

class TrendingViewHolder(binding: ItemTrendingSoundBinding,
    val context: Context,
    private var onTrendSoundClick: ((Sound) -> Unit)? = null
    ): BaseViewHolder<ItemTrendingSoundBinding>(binding) {

        override fun loadData(data: Any) {
            // Any item other than a Sound throws ClassCastException here.
            data as Sound

            binding.tvName.text = data.name
            Glide.with(binding.root.context)
                .load(data.thumb)
                .into(binding.ivThumb)

            // position counts ad rows too; each chosen string must be a color that
            // Color.parseColor accepts, or it throws IllegalArgumentException.
            binding.clTrendingSound.setBackgroundColor(Color.parseColor(context.resources.getString(UtilsKotlin().getColorTrendingCoverByPos(position))))
            binding.ivThumb.setBackgroundColor(Color.parseColor(context.resources.getString(UtilsKotlin().getColorTrendingThumbByPos(position))))

            // The listener is set again on each bind, so a recycled row reports its current Sound.
            binding.root.setOnClickListener {
                onTrendSoundClick?.invoke(data)
            }
        }
    }
