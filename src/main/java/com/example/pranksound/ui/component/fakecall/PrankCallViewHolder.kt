/*
 * Fills one list row with a PrankCall's title and thumbnail, and forwards row taps to the optional
 * callback from the adapter.
 */
package com.example.pranksound.ui.component.fakecall

import android.content.Context

import com.bumptech.glide.Glide
import com.example.plant.ui.base.BaseViewHolder
import com.example.pranksound.data.dto.prank.PrankCall
import com.example.pranksound.databinding.ItemPrankkCallBinding

class PrankCallViewHolder(
    binding: ItemPrankkCallBinding,
    context: Context,
    private var onContactClick: ((PrankCall) -> Unit)? = null
): BaseViewHolder<ItemPrankkCallBinding>(binding) {
    override fun loadData(data: Any) {
        val contact = data as PrankCall
        binding.tvCover.text = contact.title
        Glide.with(binding.ivCover.context)
            .load(contact.thumb)
            .into(binding.ivCover)

        // Set again on each bind, so a recycled row reports the item it now shows; with a null
        // callback taps do nothing.
        binding.root.setOnClickListener {
            onContactClick?.invoke(contact)
        }
    }
}
