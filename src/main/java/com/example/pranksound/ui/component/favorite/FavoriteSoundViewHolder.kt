/*
 * Binds one FavoriteSound to a row by setting its name, two background colours chosen from the row
 * position, and a Glide-loaded thumbnail. Custom sounds always show a fixed drawable instead of
 * their thumb. Clicks on the row and on the favourite icon go to the nullable callbacks that
 * FavoriteSoundAdapter supplies, so either click does nothing when its callback is null. Listeners
 * are set again on every bind, so a recycled holder reports its current item.
 */
package com.example.pranksound.ui.component.favorite

import android.content.Context
import android.graphics.Color
import com.bumptech.glide.Glide
import com.example.plant.ui.base.BaseViewHolder
import com.example.pranksound.R
import com.example.pranksound.data.dto.prank.FavoriteSound
import com.example.pranksound.databinding.ItemFavoriteSoundBinding
import com.example.pranksound.utils.UtilsKotlin

class FavoriteSoundViewHolder(
    private val context: Context,
    binding: ItemFavoriteSoundBinding,
    private var onSoundClick: ((favoriteSound: FavoriteSound) -> Unit)? = null,
    private var onFavoriteClick: ((FavoriteSound) -> Unit)? = null,
) : BaseViewHolder<ItemFavoriteSoundBinding>(binding) {

    override fun loadData(data: Any) {
        val favoriteSound = data as FavoriteSound
        binding.tvName.text = favoriteSound.name
        // Each UtilsKotlin helper returns a string resource id whose text Color.parseColor must
        // accept, or binding throws IllegalArgumentException.
        binding.clTrendingSound.setBackgroundColor(Color.parseColor(context.resources.getString(
            UtilsKotlin().getColorTrendingCoverByPos(position))
        ))
        binding.ivThumb.setBackgroundColor(Color.parseColor(context.resources.getString(UtilsKotlin().getColorTrendingThumbByPos(position))))
        Glide.with(binding.root.context)
            .load(if (favoriteSound.isCustom) R.drawable.ic_add_cutom_funny else favoriteSound.thumb)
            .into(binding.ivThumb)

        binding.root.setOnClickListener {
            onSoundClick?.invoke(favoriteSound)
        }

        binding.ivFavorite.setOnClickListener {
            onFavoriteClick?.invoke(favoriteSound)
        }

    }

}
