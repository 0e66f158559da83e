/*
 * Lists the user's saved videos (MyVideo) and loads each thumbnail with Glide from myFile?.data.
 * Each cell is cropped to fill its view and then given rounded corners. Clicking a cell passes its
 * position and video to the listener given in the constructor. updateData refills the list in
 * place and redraws every row.
 */
package com.example.pranksound.ui.component.prankrecord.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.example.pranksound.R
import com.example.pranksound.data.dto.localprank.MyVideo
import com.example.pranksound.databinding.ItemVideoGalleryBinding

class GalleryPrankRecordAdapter(
    val context: Context,
    var list: MutableList<MyVideo> = arrayListOf(),
    var listener: (Int, MyVideo) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemVideoRecordViewHolder(
            ItemVideoGalleryBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        if (holder is ItemVideoRecordViewHolder) {
            // The transforms run in order: the crop fills the view first, then the corners are
            // rounded with a 16-pixel radius.
            val centerCrop = RequestOptions().transform(CenterCrop(), RoundedCorners(16))
            // If myFile or its data is null, Glide gets a null model and shows logoapp, because
            // both the placeholder and the error drawable are set to it.
            Glide.with(context)
                .applyDefaultRequestOptions(RequestOptions())
                .load(item.myFile?.data)
                .apply(centerCrop)
                .placeholder(R.drawable.logoapp)
                .error(R.drawable.logoapp)
                .into(holder.binding.img)

            holder.binding.root.setOnClickListener {
                // Uses the position captured at bind time, which updateData keeps current because
                // notifyDataSetChanged rebinds every row.
                listener.invoke(position, item)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun updateData(newList: List<MyVideo>) {
        // If newList is this same list object, clear empties it first and nothing is added back.
        list.clear()
        list.addAll(newList)
        notifyDataSetChanged()
    }

    class ItemVideoRecordViewHolder(internal val binding: ItemVideoGalleryBinding) :
        RecyclerView.ViewHolder(binding.root)

}
