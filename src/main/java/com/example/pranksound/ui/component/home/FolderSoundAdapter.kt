/*
 * Shows sound folders in a RecyclerView through FolderSoundViewHolder, and the first row is always
 * a fixed add-custom folder. updateData rebuilds the list in place, the same instance BaseAdapter
 * holds, and then redraws every row. The folder click callback is handed to each holder when it is
 * created.
 */
package com.example.pranksound.ui.component.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.plant.ui.base.BaseAdapter
import com.example.pranksound.R
import com.example.pranksound.data.dto.prank.SoundFolder
import com.example.pranksound.databinding.ItemFolderSoundBinding

class FolderSoundAdapter(
    private val soundFolderList: MutableList<SoundFolder> = mutableListOf(),
    private val context: Context,
    private var onClickSoundFolder: ((soundFolder: SoundFolder) -> Unit)? = null
) : BaseAdapter<SoundFolder>(soundFolderList) {
    override fun viewHolder(
        parent: ViewGroup,
        viewType: Int,
        inflater: LayoutInflater
    ): RecyclerView.ViewHolder {
        return FolderSoundViewHolder(
            ItemFolderSoundBinding.inflate(inflater, parent, false), context,
            onClickSoundFolder = onClickSoundFolder
        )
    }

    override fun onBindView(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val folderSoundViewHolder = viewHolder as FolderSoundViewHolder
        folderSoundViewHolder.loadData(soundFolderList[position])
    }

    /**
     * The add-custom entry goes first, so incoming folder k sits at index k+1. A null list throws
     * NullPointerException at addAll, leaving only that entry and no redraw notice.
     */
    fun updateData(list: List<SoundFolder>?) {
        soundFolderList.clear()
        soundFolderList.add(
            SoundFolder(
                0,
                context.getString(R.string.add_custom),
                "custom",
                "file:///android_asset/ic_add_custom_1.png"
            )
        )
        soundFolderList.addAll(list!!)
        notifyDataSetChanged()
    }


}
