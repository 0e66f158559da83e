package com.example.pranksound.data.dto.prank

/**
 * A built-in sound. name is unique over all groups: favorites and lookups match by it. link is
 * played through MediaPlayer.setDataSource(Context, Uri).
 */
data class Sound(
    val id: Int,
    val name: String,
    val group: String,
    val groupName: String,
    val link: String,
    val thumb: String,
    val isFavorite: Boolean = false,
    val isSelected: Boolean = false
)
