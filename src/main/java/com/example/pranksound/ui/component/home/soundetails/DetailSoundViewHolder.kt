/*
 * Fills one Sound row: the name is colored by selection, the thumbnail is loaded with Glide over a
 * position-based background color, and a tap forwards the Sound to the optional callback.
 */
package com.example.pranksound.ui.component.home.soundetails

import android.content.Context
import android.graphics.Color

import com.bumptech.glide.Glide
import com.example.plant.ui.base.BaseViewHolder
import com.example.pranksound.data.dto.prank.Sound
import com.example.pranksound.databinding.ItemSoundBinding
import com.example.pranksound.utils.UtilsKotlin

class DetailSoundViewHolder(
    binding: ItemSoundBinding,
    private val context: Context,
    private var onSoundClick: ((Sound) -> Unit)? = null
) : BaseViewHolder<ItemSoundBinding>(binding) {
    override fun loadData(data: Any) {
        val itemSound = data as Sound
        binding.apply {
            tvCover.text = itemSound.name
            // Both branches set a color, so a recycled row never keeps the previous selection
            // color.
            if (itemSound.isSelected){
                tvCover.setTextColor(Color.parseColor("#FF8832"))
            }else tvCover.setTextColor(Color.parseColor("#1D1B1B"))
            Glide.with(binding.root.context).load(itemSound.thumb).into(ivCover)
            // The resource picked for this position must hold a color string that parseColor
            // accepts, or binding throws.
            ivCover.setBackgroundColor(
                Color.parseColor(
                    context.resources.getString(UtilsKotlin().getColorByPos(position))
                )
            )
            // Without a callback, taps do nothing.
            root.setOnClickListener {
                onSoundClick?.invoke(itemSound)
            }
        }
    }
}
