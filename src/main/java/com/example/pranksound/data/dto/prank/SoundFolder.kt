package com.example.pranksound.data.dto.prank

/**
 * A folder of sounds on the home grid; its sounds are those whose group equals group. Id 0 and
 * group "custom" belong to the add-custom tile.
 */
data class SoundFolder(
    val id: Int,
    val name: String,
    val group: String,
    val thumb: String
)
