/*
 * Keeps sounds whose group equals the view model's saved folder group, numbers them from zero
 * after filtering and flags favorites by name.
 */
package com.example.pranksound.ui.component.main

import com.example.pranksound.data.dto.prank.FavoriteSound
import com.example.pranksound.data.dto.prank.Sound

internal fun filterSoundsByGroup(
    viewModel: MainViewModel,
    sounds: List<Sound>,
    favoriteSounds: List<FavoriteSound>
): List<Sound> {
    val favoriteUniqueIdList = favoriteSounds.map { it.uniqueId }.toSet()

    // soundFolderSave must be non-null here.
    return sounds.filter { it.group == viewModel.soundFolderSave!!.group }.mapIndexed { index, sound ->
        sound.copy(
            id = index,
            isFavorite = favoriteUniqueIdList.contains(sound.name)
        )
    }
}
