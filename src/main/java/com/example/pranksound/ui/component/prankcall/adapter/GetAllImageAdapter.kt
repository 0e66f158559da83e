/*
 * Shows device images as thumbnails for choosing a contact's avatar. The screen sets a tap
 * listener, and updateData replaces the list and rebinds every row.
 */
package com.example.pranksound.ui.component.prankcall.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.pranksound.R
import com.example.pranksound.data.dto.localprank.MyFolderImage
import com.example.pranksound.databinding.ItemImageBinding

/** The device's images for a new contact's avatar; a tap hands the image to the listener. */
class GetAllImageAdapter(val context: Context, var list: List<MyFolderImage> = emptyList()) :
    RecyclerView.Adapter<GetAllImageAdapter.ImageViewHolder>() {
    private var onOpenListener: ((MyFolderImage) -> Unit)? = null

    fun setOnOpenListener(listener: (MyFolderImage) -> Unit) {
        onOpenListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(ItemImageBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val item = list[position]
        // Loads the image at the item's path, decoded at 300 by 300 pixels rather than at the
        // view's size; the app logo shows while it loads and when the load fails.
        Glide.with(context)
            .load(item.myFile?.data)
            .placeholder(R.drawable.logoapp)
            .override(300, 300)
            .error(R.drawable.logoapp)
            .into(holder.binding.ivThumb)
        // Passes the bound item itself rather than its position, and the listener is looked up
        // only when the tap happens.
        holder.binding.root.setOnClickListener { onOpenListener?.invoke(item) }
    }

    override fun getItemCount(): Int = list.size

    fun updateData(newList: List<MyFolderImage>) {
        list = newList
        notifyDataSetChanged()
    }

    class ImageViewHolder(internal val binding: ItemImageBinding) : RecyclerView.ViewHolder(binding.root)
}
