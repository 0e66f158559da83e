/*
 * Row type for favorite_sound; uniqueId defaults to title, so a favorite built without one is
 * keyed by its title.
 */
package com.example.pranksound.data.dto.prank

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A favorite, kept in Room under uniqueId: a built-in sound's name or a custom sound's title.
 */
@Entity(tableName = "favorite_sound")
data class FavoriteSound(
    val id: Int,
    val name: String,
    val title: String,
    val uri: String?,
    val link: String?,
    val thumb: String?,
    val isFavorite: Boolean,
    val isCustom: Boolean,
    @PrimaryKey
    val uniqueId: String = title
) {
    /**
     * Ignores this instance and matches favoriteSound's title against list; returns the first
     * match, or null when there is none or list is empty.
     */
    fun getCustomSound(favoriteSound: FavoriteSound, list: List<CustomSound>): CustomSound? {
        return list.find { it.title == favoriteSound.title }
    }
}
