/*
 * Binds one SoundFolder to a row, using its name as the caption and loading its thumb into the
 * cover image with Glide. The cover's background colour is picked from the row position through
 * UtilsKotlin. Tapping the row passes the folder to the optional callback from FolderSoundAdapter.
 */
package com.example.pranksound.ui.component.home

import android.content.Context
import android.graphics.Color
import com.bumptech.glide.Glide
import com.example.plant.ui.base.BaseViewHolder
import com.example.pranksound.R
import com.example.pranksound.data.dto.prank.SoundFolder
import com.example.pranksound.databinding.ItemFolderSoundBinding
import com.example.pranksound.utils.UtilsKotlin

class FolderSoundViewHolder(
    binding: ItemFolderSoundBinding,
    val context: Context,
    private var onClickSoundFolder: ((soundFolder: SoundFolder) -> Unit)? = null
) :
    BaseViewHolder<ItemFolderSoundBinding>(binding) {
    override fun loadData(data: Any) {
        val soundFolder = data as SoundFolder
        binding.tvCover.text = soundFolder.name
        // A failed load falls back to the ic_test drawable.
        Glide.with(context).load(soundFolder.thumb).error(R.drawable.ic_test)
            .into(binding.ivCover)
        binding.ivCover.setBackgroundColor(
            Color.parseColor(
                context.resources.getString(
                    UtilsKotlin().getColorByPos(position)
                )
            )
        )
        binding.root.setOnClickListener {
            onClickSoundFolder?.invoke(soundFolder)
        }
    }
}
