/*
 * Renumbers custom sounds by list position and sets isFavorite when a sound's title is among the
 * favorites' unique ids; for example, the third sound gets id 2.
 */
package com.example.pranksound.ui.component.main

import com.example.pranksound.data.dto.prank.CustomSound
import com.example.pranksound.data.dto.prank.FavoriteSound

internal fun combineCustomSounds(
    customSounds: List<CustomSound>,
    favoriteSounds: List<FavoriteSound>
): List<CustomSound> {
    val favoriteUniqueIdList = favoriteSounds.map { it.uniqueId }.toSet()

    return customSounds.mapIndexed { index, sound ->
        sound.copy(
            id = index,
            isFavorite = favoriteUniqueIdList.contains(sound.title)
        )
    }
}
