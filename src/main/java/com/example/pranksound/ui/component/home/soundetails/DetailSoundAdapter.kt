/*
 * Shows Sound rows in a RecyclerView: each row is inflated from ItemSoundBinding into a
 * DetailSoundViewHolder that carries the context and click callback, and binding hands that holder
 * the Sound at its position.
 */
package com.example.pranksound.ui.component.home.soundetails

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.example.plant.ui.base.BaseAdapter
import com.example.pranksound.data.dto.prank.Sound
import com.example.pranksound.databinding.ItemSoundBinding

class DetailSoundAdapter(
    private val soundList: MutableList<Sound> = mutableListOf(),
    private val context: Context,
    private val onSoundClick: ((Sound) -> Unit)? = null
) : BaseAdapter<Sound>(soundList) {

    override fun viewHolder(
        parent: ViewGroup?, viewType: Int, inflater: LayoutInflater
    ): RecyclerView.ViewHolder {
        val binding = ItemSoundBinding.inflate(inflater, parent, false)
        return DetailSoundViewHolder(binding, context, onSoundClick)
    }

    override fun onBindView(viewHolder: RecyclerView.ViewHolder?, position: Int) {
        // Assumes every holder came from viewHolder above, so the cast holds.
        val itemSound = soundList[position]
        (viewHolder as DetailSoundViewHolder).loadData(itemSound)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(list: List<Sound>) {
        // Refills the same list object given to BaseAdapter instead of replacing it; passing
        // soundList itself would leave it empty after clear.
        soundList.clear()
        soundList.addAll(list)
        notifyDataSetChanged()
    }
}
