/*
 * Shows FavoriteSound items in a RecyclerView, drawing each row with a FavoriteSoundViewHolder.
 * The adapter keeps the same mutable list instance it hands to BaseAdapter. updateData refills
 * that list in place rather than replacing it, so both always see the same items. The click
 * callbacks given at construction are passed into every holder when it is created.
 */
package com.example.pranksound.ui.component.favorite

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.plant.ui.base.BaseAdapter
import com.example.pranksound.data.dto.prank.FavoriteSound
import com.example.pranksound.databinding.ItemFavoriteSoundBinding

class FavoriteSoundAdapter(
    private val favoriteSoundList: MutableList<FavoriteSound> = mutableListOf(),
    private val context: Context,
    private var onSoundClick: ((favoriteSound: FavoriteSound) -> Unit)? = null,
    private var onFavoriteClick: ((FavoriteSound) -> Unit)? = null,
) : BaseAdapter<FavoriteSound>(favoriteSoundList) {

    override fun viewHolder(
        parent: ViewGroup,
        viewType: Int,
        inflater: LayoutInflater
    ): RecyclerView.ViewHolder {
        return FavoriteSoundViewHolder(
            context,
            ItemFavoriteSoundBinding.inflate(inflater, parent, false),
            onSoundClick,
            onFavoriteClick
        )
    }

    override fun onBindView(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val favoriteSoundViewHolder = viewHolder as FavoriteSoundViewHolder
        favoriteSoundViewHolder.loadData(favoriteSoundList[position])
    }

    /**
     * Clearing before adding means an empty list leaves no rows, and notifyDataSetChanged redraws
     * every row.
     */
    fun updateData(list: List<FavoriteSound>) {
        favoriteSoundList.clear()
        favoriteSoundList.addAll(list)
        notifyDataSetChanged()
    }
}
