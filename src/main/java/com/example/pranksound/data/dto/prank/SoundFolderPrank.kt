package com.example.pranksound.data.dto.prank

/**
 * A sound category from the server. An empty id marks an ad slot; reward 1 opens its sounds.
 */
data class SoundFolderPrank(
    val id: String = "",
    val name: String = "",
    val reward: Int = 0
)
