/*
 * Binds one custom sound row. The title turns orange when the sound is selected, and the cover
 * background takes a color string chosen by the row's position. The icon depends on whether the id
 * is the -1 placeholder, and tapping the row hands the sound to the optional callback.
 */
package com.example.pranksound.ui.component.home.soundetails.customsound

import android.content.Context
import android.graphics.Color
import com.bumptech.glide.Glide
import com.example.plant.ui.base.BaseViewHolder
import com.example.pranksound.R
import com.example.pranksound.data.dto.prank.CustomSound
import com.example.pranksound.databinding.ItemSoundBinding
import com.example.pranksound.utils.UtilsKotlin

class CustomSoundViewHolder(
    binding: ItemSoundBinding,
    private val context: Context,
    private val onSoundClick: ((CustomSound) -> Unit)? = null
) : BaseViewHolder<ItemSoundBinding>(binding) {

    override fun loadData(data: Any) {
        // This is an unchecked cast, so binding any other type throws ClassCastException.
        val sound = data as CustomSound
        binding.tvCover.apply {
            text = sound.title
            setTextColor(
                if (sound.isSelected)
                    Color.parseColor("#FF8832")
                else
                    Color.parseColor("#1D1B1B")
            )
        }
        // getColorByPos yields a string resource id, and that string must parse as a color, or
        // parseColor throws IllegalArgumentException.
        binding.ivCover.setBackgroundColor(
            Color.parseColor(
                context.resources.getString(
                    UtilsKotlin().getColorByPos(
                        position
                    )
                )
            )
        )
        Glide.with(binding.root.context)
            .load(if (sound.id == -1) R.drawable.ic_add_more_custom else R.drawable.ic_add_cutom_funny)
            .into(binding.ivCover)

        // The listener is set again on every bind, so a recycled holder reports its current sound.
        binding.root.setOnClickListener {
            onSoundClick?.invoke(sound)
        }
    }
}
