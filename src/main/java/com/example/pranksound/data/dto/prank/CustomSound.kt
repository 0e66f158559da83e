package com.example.pranksound.data.dto.prank

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A sound the user added, kept in Room under its title (also its favorite key). linkMp3 is the
 * audio's Uri; id is the list position combineCustomSounds gives it.
 */
@Entity(tableName = "custom_sound")
data class CustomSound(
    val id: Int = 0,
    val linkMp3: String,
    @PrimaryKey
    val title: String,
    val isFavorite: Boolean = false,
    val isSelected: Boolean = false
)
