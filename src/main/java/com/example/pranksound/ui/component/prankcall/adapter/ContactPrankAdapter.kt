/*
 * Shows a list of prank-call contacts with native ad slots mixed in, in a RecyclerView. Entries
 * with an empty id become ad rows, and their FrameLayout is passed to a listener that loads the
 * ad. Contact rows show an avatar through Glide, the title and the phone number, and a tap
 * callback. Each contact row is a swipe-reveal layout whose open or closed state is kept per id by
 * one shared ViewBinderHelper. Fully swiping a row open calls the delete callback, and closeItem
 * closes a row by its id.
 */
package com.example.pranksound.ui.component.prankcall.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.example.pranksound.R
import com.example.pranksound.data.dto.prank.PrankCallContact
import com.example.pranksound.databinding.ItemNativeAdsBinding
import com.example.pranksound.databinding.ItemPrankCallBinding

/**
 * Each entry's id picks its row type and also keys its swipe state, so ids must be unique among
 * contacts.
 */
class ContactPrankAdapter(val context: Context, var list: List<PrankCallContact> = emptyList()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var isLoadMore = true
    private var onClickItemListener: ((PrankCallContact) -> Unit)? = null
    private var onDeleteItemListener: ((Int, PrankCallContact) -> Unit)? = null
    /**
     * Remembers which rows are open by id, so a recycled view shows the right state;
     * setOpenOnlyOne in init closes any other open row when one opens.
     */
    private val viewBinderHelper = ViewBinderHelper()

    fun setOnClickItemListener(listener: (PrankCallContact) -> Unit) {
        this.onClickItemListener = listener
    }

    fun setOnDeleteItemListener(listener: (Int, PrankCallContact) -> Unit) {
        this.onDeleteItemListener = listener
    }


    companion object {
        private const val CONTACT = 0
        private const val ADS = 1
    }

    init {
        viewBinderHelper.setOpenOnlyOne(true)
    }

    /**
     * Any view type other than CONTACT inflates an ad row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == CONTACT) {
            val binding = ItemPrankCallBinding.inflate(inflater, parent, false)
            ContactPrankViewHolder(binding)
        } else {
            val binding = ItemNativeAdsBinding.inflate(inflater, parent, false)
            NativeAdsViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The entry is read before the holder type is checked, so ad slots also need a placeholder
        // entry in the list.
        val item = list[position]
        if (holder is ContactPrankViewHolder) {
            Glide.with(context)
                .load(item.avatar)
                .placeholder(R.drawable.logoapp)
                .override(200, 200)
                .error(R.drawable.logoapp)
                .into(holder.binding.ivAvatar)
            holder.binding.tvName.text = item.title
            holder.binding.tvNumberPhone.text = item.phone
            holder.binding.llContact.setOnClickListener {
                onClickItemListener?.invoke(item)
            }
            // Binding by id restores this row's open or closed state when a recycled view is
            // reused.
            viewBinderHelper.bind(holder.binding.swipeRevealLayout, item.id)
            holder.binding.swipeRevealLayout.setSwipeListener(object :
                SwipeRevealLayout.SwipeListener {
                override fun onClosed(view: SwipeRevealLayout) {
                    Log.e("TAG", "onClosed: ")
                }

                override fun onOpened(view: SwipeRevealLayout) {
                    Log.e("TAG", "onOpened: ")
                    // The delete callback fires when the row is fully open, and it passes the
                    // position captured when the row was bound.
                    onDeleteItemListener?.invoke(position, item)
                }

                override fun onSlide(view: SwipeRevealLayout, slideOffset: Float) {
                    Log.e("TAG", "onSlide: ")
                }

            })
            // Only locally added contacts can be swiped open for deletion
            holder.binding.swipeRevealLayout.setLockDrag(!item.id.contains("local"))
        } else if (holder is NativeAdsViewHolder) {
            // Called on every bind of an ad row; if no listener is set, the container stays empty.
            onLoadAdsListener?.let {
                it.invoke(holder.binding.adContainer)
            }
        }
    }

    inner class ContactPrankViewHolder(internal val binding: ItemPrankCallBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class NativeAdsViewHolder(val binding: ItemNativeAdsBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = list.size
    fun updateData(newList: List<PrankCallContact>) {
        Log.d("AppDev - LOGIC", "updateData: $newList")
        list = newList
        // Rebinds every row, so any open swipe state is restored from viewBinderHelper by id.
        notifyDataSetChanged()
    }

    // An entry with an empty id is a placeholder for a native ad
    override fun getItemViewType(position: Int): Int {
        return if (list[position].id.isEmpty()) ADS else CONTACT
    }

    fun isContact(position: Int): Boolean {
        // For example, an entry with id "" maps to ADS, so this returns false.
        return getItemViewType(position) == CONTACT
    }

    private var onLoadAdsListener: ((FrameLayout) -> Unit)? = null
    fun setOnLoadAdsListener(listener: (FrameLayout) -> Unit) {
        onLoadAdsListener = listener
    }

    fun getData(): List<PrankCallContact> {
        return list
    }

    /**
     * Takes the same id that was passed to bind for that row.
     */
    fun closeItem(id: String) {
        viewBinderHelper.closeLayout(id)
    }
}
