/*
 * Shows custom sound rows in a RecyclerView, passing the same mutable list to BaseAdapter and to
 * its own bind step. updateData rebuilds that list with a placeholder "add more" entry first,
 * followed by the given sounds. Each row is bound by a CustomSoundViewHolder that shares the click
 * callback.
 */
package com.example.pranksound.ui.component.home.soundetails.customsound

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.plant.ui.base.BaseAdapter
import com.example.pranksound.R
import com.example.pranksound.data.dto.prank.CustomSound
import com.example.pranksound.databinding.ItemSoundBinding

class CustomSoundAdapter(
    private val customSoundList: MutableList<CustomSound> = mutableListOf(),
    private val context: Context,
    private val onCustomSoundClick: ((CustomSound) -> Unit)? = null
) : BaseAdapter<CustomSound>(customSoundList) {

    override fun viewHolder(
        parent: ViewGroup,
        viewType: Int,
        inflater: LayoutInflater
    ): RecyclerView.ViewHolder {
        val binding = ItemSoundBinding.inflate(inflater, parent, false)
        return CustomSoundViewHolder(binding, context, onCustomSoundClick)
    }

    /**
     * The position indexes the list directly, so after updateData position 0 is the placeholder
     * and real sounds start at 1.
     */
    override fun onBindView(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as CustomSoundViewHolder).loadData(customSoundList[position])
    }

    fun updateData(list: List<CustomSound>) {
        customSoundList.clear()
        // The id -1 marks this entry as the placeholder, and the view holder checks it to choose
        // the add icon.
        val customSound = CustomSound(
            -1,
            linkMp3 = "",
            title = context.getString(R.string.add_more)
        )
        customSoundList.add(customSound)
        customSoundList.addAll(list)
        // The whole list is replaced, so a full refresh is needed rather than item-level
        // notifications.
        notifyDataSetChanged()
    }
}
