/*
 * Builds the favorites list from built-in and custom sounds. Each source is mapped to
 * FavoriteSound, and an entry is kept only when its name or title matches a favorite unique id.
 * Built-in entries come first in the result.
 */
package com.example.pranksound.ui.component.main

import com.example.pranksound.data.dto.prank.CustomSound
import com.example.pranksound.data.dto.prank.FavoriteSound
import com.example.pranksound.data.dto.prank.Sound

internal fun combineFavoriteSounds(
    sounds: List<Sound>,
    customSounds: List<CustomSound>,
    favoriteSounds: List<FavoriteSound>
): List<FavoriteSound> {
    val favoriteUniqueIdList = favoriteSounds.map { it.uniqueId }.toSet()

    // Ids are indexes into the full sounds list, assigned before filtering, so the kept entries
    // can have gaps such as 0, 3, 7.
    val soundList = sounds.mapIndexed { index, sound ->
        FavoriteSound(
            id = index,
            name = sound.name,
            title = sound.name,
            uri = null,
            link = sound.link,
            thumb = sound.thumb,
            isFavorite = favoriteUniqueIdList.contains(sound.name),
            isCustom = false
        )
    }.filter { it.isFavorite }

    // Custom entries keep their own id, use linkMp3 as uri and have no link or thumb.
    val customSoundList = customSounds.map { customSound ->
        FavoriteSound(
            id = customSound.id,
            name = customSound.title,
            title = customSound.title,
            uri = customSound.linkMp3,
            link = null,
            thumb = null,
            isFavorite = favoriteUniqueIdList.contains(customSound.title),
            isCustom = true
        )
    }.filter { it.isFavorite }

    return soundList + customSoundList
}
