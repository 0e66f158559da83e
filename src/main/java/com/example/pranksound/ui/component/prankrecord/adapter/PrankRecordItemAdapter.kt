/*
 * Shows one category's prank items in a nested list, with a single type per adapter that picks the
 * layout for all rows. Type 1 inflates video cells with a Glide thumbnail and a title, and any
 * other type inflates gif cells with only a title. A click fires the constructor listener and then
 * the optional listener from setOnClickItemListener, both with 1 for video rows or 2 for gif rows.
 * updateData swaps in the new list and redraws.
 */
package com.example.pranksound.ui.component.prankrecord.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.pranksound.R
import com.example.pranksound.data.dto.prank.PrankRecordItem
import com.example.pranksound.databinding.ItemGifPrankRecordBinding
import com.example.pranksound.databinding.ItemVideoPrankRecordBinding

class PrankRecordItemAdapter(
    val context: Context,
    var type: Int = 0,
    var list: List<PrankRecordItem> = listOf(),
    var listener: (PrankRecordItem, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The viewType argument is ignored, so every row follows the adapter's type; type 2 and
        // the default 0 both produce gif cells.
        if (type == 1) {
            return VideoPrankViewHolder(
                ItemVideoPrankRecordBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        }
        return GifPrankViewHolder(
            ItemGifPrankRecordBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        if (holder is VideoPrankViewHolder) {
            // override(200, 200) decodes the thumbnail at 200×200 pixels whatever the view size,
            // and logoapp shows while it loads or if it fails.
            Glide.with(context)
                .load(item.thumbnail)
                .placeholder(R.drawable.logoapp)
                .override(200, 200)
                .error(R.drawable.logoapp)
                .into(holder.binding.ivCover)
            holder.binding.tvTitle.text = item.name
            holder.binding.root.setOnClickListener {
                // The required listener is called before the optional one, so both observers see
                // the same item and type.
                listener.invoke(item, 1)
                onClickItemListener?.invoke(item, 1)
            }
        } else if (holder is GifPrankViewHolder) {
            holder.binding.tvTitle.text = item.name

            holder.binding.root.setOnClickListener {
                // Gif rows always report 2, so an adapter created with type 0 still sends clicks
                // as type 2.
                listener.invoke(item, 2)
                onClickItemListener?.invoke(item, 2)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun updateData(newList: List<PrankRecordItem>) {
        // The list is replaced by reference without a copy, so later changes the caller makes to
        // newList appear here only after a notify.
        this.list = newList
        notifyDataSetChanged()
    }

    private var onClickItemListener: ((PrankRecordItem, Int) -> Unit)? = null

    fun setOnClickItemListener(listener: (PrankRecordItem, Int) -> Unit) {
        this.onClickItemListener = listener
    }

    inner class VideoPrankViewHolder(internal val binding: ItemVideoPrankRecordBinding) :
        RecyclerView.ViewHolder(binding.root)

    class GifPrankViewHolder(internal val binding: ItemGifPrankRecordBinding) :
        RecyclerView.ViewHolder(binding.root)
}
