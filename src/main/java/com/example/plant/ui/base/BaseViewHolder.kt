/*
 * Wraps a view binding as a RecyclerView row; loadData fills it from an untyped item.
 */
package com.example.plant.ui.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseViewHolder<T : ViewBinding>(val binding: T) :
    RecyclerView.ViewHolder(binding.root) {
    abstract fun loadData(data: Any)
}
