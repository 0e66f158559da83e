/*
 * Lists device videos for choosing a contact's call video. It follows the same flow as the image
 * and audio lists: a listener set once, lists replaced through updateData, and the bound item
 * returned on a tap.
 */
package com.example.pranksound.ui.component.prankcall.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.pranksound.R
import com.example.pranksound.data.dto.localprank.MyFolderVideo
import com.example.pranksound.databinding.ItemVideoBinding
import com.example.pranksound.utils.UtilsKotlin

/** The device's videos for a new contact's call: a frame of each and its length (mm:ss). */
class GetAllVideoAdapter(val context: Context, var list: List<MyFolderVideo> = emptyList()) :
    RecyclerView.Adapter<GetAllVideoAdapter.VideoViewHolder>() {
    private var onOpenListener: ((MyFolderVideo) -> Unit)? = null

    fun setOnOpenListener(listener: (MyFolderVideo) -> Unit) {
        onOpenListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        return VideoViewHolder(ItemVideoBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val item = list[position]
        // Glide is given the video's file path and draws a still frame from it at 300 by 300
        // pixels; the logo covers loading and failure.
        Glide.with(context)
            .load(item.myFile?.data)
            .placeholder(R.drawable.logoapp)
            .override(300, 300)
            .error(R.drawable.logoapp)
            .into(holder.binding.ivThumb)
        // Uses the call-timer formatter, so a missing duration shows "00:00" and a duration of an
        // hour or more gains an hours field, e.g. "1:02:05".
        holder.binding.tvDuration.text = UtilsKotlin().formatTime(item.duration ?: 0L, context)
        holder.binding.root.setOnClickListener { onOpenListener?.invoke(item) }
    }

    override fun getItemCount(): Int = list.size

    fun updateData(newList: List<MyFolderVideo>) {
        list = newList
        notifyDataSetChanged()
    }

    class VideoViewHolder(internal val binding: ItemVideoBinding) : RecyclerView.ViewHolder(binding.root)
}
