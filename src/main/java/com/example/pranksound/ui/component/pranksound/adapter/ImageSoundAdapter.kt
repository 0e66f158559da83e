/*
 * Shows each sound's thumbnail as one image per row, using a single view type and no click
 * handling. onBindViewHolder asks Glide to load the thumb into the row's root view, which is
 * itself the image target.
 */
package com.example.pranksound.ui.component.pranksound.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.pranksound.R

import com.example.pranksound.data.dto.prank.Sound
import com.example.pranksound.databinding.ItemImageSoundBinding

class ImageSoundAdapter(
    val context: Context,
    var list: List<Sound> = emptyList()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return SoundViewHolder(
            ItemImageSoundBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        // If the thumbnail fails to load, ic_test is shown instead, and the request is scoped to
        // the adapter's context rather than the row.
        Glide.with(context).load(item.thumb).error(R.drawable.ic_test)
            .into((holder as SoundViewHolder).binding.root)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(newList: List<Sound>) {
        // Replaces the list reference and redraws every row, since no difference between the lists
        // is computed.
        list = newList
        notifyDataSetChanged()
    }

    inner class SoundViewHolder(internal val binding: ItemImageSoundBinding) :
        RecyclerView.ViewHolder(binding.root)
}
