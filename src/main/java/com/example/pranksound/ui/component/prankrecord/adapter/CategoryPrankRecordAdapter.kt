/*
 * Shows a vertical list of prank folders in which each row is either a category row or a native ad
 * slot, and a folder with an empty id becomes an ad slot. Each category row builds two nested
 * PrankRecordItemAdapter lists, one for videos and one for gifs. This adapter is passed to both as
 * their click callback, because it implements the (PrankRecordItem, Int) function type. invoke
 * then forwards every inner click to the listener set by setOnClickItemListener. Ad slots are
 * filled only by the callback from setOnLoadAdsListener.
 */
package com.example.pranksound.ui.component.prankrecord.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.example.pranksound.data.dto.prank.PrankRecordFolder
import com.example.pranksound.data.dto.prank.PrankRecordItem
import com.example.pranksound.databinding.ItemCategoryPrankRecordBinding
import com.example.pranksound.databinding.ItemNativeAdsBinding
import com.google.gson.Gson

/**
 * Implementing the click function type lets every nested adapter call this object directly, so
 * clicks from all inner lists reach one listener.
 */
class CategoryPrankRecordAdapter(
    val context: Context,
    var list: ArrayList<PrankRecordFolder> = arrayListOf()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), (PrankRecordItem, Int) -> Unit {

    /**
     * View type codes that getItemViewType returns and onCreateViewHolder reads back.
     */
    private companion object{
        const val CATEGORY = 0
        const val ADS = 1
    }

    private var onLoadAdsListener: ((FrameLayout) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than CATEGORY gets an ad holder, so the two branches cover every
        // value getItemViewType can return.
        return if (viewType == CATEGORY) {
            CategoryPrankRecordViewHolder(
                ItemCategoryPrankRecordBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        } else {
            NativeAdsViewHolder(
                ItemNativeAdsBinding.inflate(inflater, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        if (holder is CategoryPrankRecordViewHolder) {
            with(holder.binding) {
                tvTitle.text = item.name
                // Type 1 makes the nested adapter inflate video cells and report clicks with 1,
                // and type 2 makes it use gif cells and report 2.
                rcvVideo.adapter = PrankRecordItemAdapter(
                    context,
                    1,
                    listener = this@CategoryPrankRecordAdapter,
                    list = item.listVideo
                )
                // A fresh nested adapter is built on every bind, so a recycled row always shows
                // the bound folder's own gif list.
                rcvGif.adapter = PrankRecordItemAdapter(
                    context,
                    2,
                    listener = this@CategoryPrankRecordAdapter,
                    list = item.listGif
                )
                root.setOnClickListener {

                }
            }
        } else if (holder is NativeAdsViewHolder) {
            // The empty ad container is handed to the loader each time the row is bound; if no
            // loader has been set yet, the slot stays blank.
            onLoadAdsListener?.let {
                it.invoke(holder.binding.adContainer)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = list[position]
        // Folders without an id are placeholders for native ads
        if (item.id.isEmpty()) {
            return ADS
        }
        return CATEGORY
    }

    fun setOnLoadAdsListener(listener: (FrameLayout) -> Unit) {
        this.onLoadAdsListener = listener
    }

    fun updateData(newList: List<PrankRecordFolder>) {
        // The caller's list is changed as well, because list is the object given to the
        // constructor; if newList is that same object, clear empties it and nothing is added back.
        list.clear()
        list.addAll(newList)
        // Serializes the whole list to JSON on every update, so the cost grows with the number of
        // folders.
        Log.e("TAG", "updateData: ${Gson().toJson(list)}")
        notifyDataSetChanged()
    }

    private var onClickItemListener: ((PrankRecordItem, Int) -> Unit)? = null

    /**
     * Nested adapters call this on every item click, and it does nothing until
     * setOnClickItemListener has been called.
     */
    override fun invoke(item: PrankRecordItem, type: Int) {
        onClickItemListener?.invoke(item, type)
    }

    fun setOnClickItemListener(listener: (PrankRecordItem, Int) -> Unit) {
        this.onClickItemListener = listener
    }

    inner class CategoryPrankRecordViewHolder(internal val binding: ItemCategoryPrankRecordBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class NativeAdsViewHolder(val binding: ItemNativeAdsBinding) :
        RecyclerView.ViewHolder(binding.root)

}
