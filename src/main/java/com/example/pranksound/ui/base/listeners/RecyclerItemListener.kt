/*
 * Callback contract that receives the RecipesItem handed over on selection.
 */
package com.example.pranksound.ui.base.listeners

import com.example.pranksound.data.dto.recipes.RecipesItem

interface RecyclerItemListener {
    fun onItemSelected(recipe: RecipesItem)
}
