/*
 * Lists PrankCall entries in a RecyclerView: each row gets a PrankCallViewHolder built from an
 * inflated item binding and the shared click callback, and is filled by position from callList.
 */
package com.example.pranksound.ui.component.fakecall

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.example.plant.ui.base.BaseAdapter
import com.example.pranksound.data.dto.prank.PrankCall
import com.example.pranksound.databinding.ItemPrankkCallBinding

class PrankCallAdapter(
    private val callList: MutableList<PrankCall> = mutableListOf(),
    private val context: Context,
    private var onContactClick: ((PrankCall) -> Unit)? = null
) : BaseAdapter<PrankCall>(callList) {
    override fun viewHolder(parent: ViewGroup, viewType: Int, inflater: LayoutInflater): RecyclerView.ViewHolder {
        return PrankCallViewHolder(ItemPrankkCallBinding.inflate(inflater, parent, false), context, onContactClick)
    }

    override fun onBindView(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as PrankCallViewHolder).loadData(callList[position])
    }

    /**
     * Refills the same list object that was handed to BaseAdapter instead of swapping the
     * reference, then redraws every row with notifyDataSetChanged.
     */
    fun updateData(newData: List<PrankCall>) {
        callList.clear()
        callList.addAll(newData)
        notifyDataSetChanged()
    }
}
