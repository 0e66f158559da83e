/*
 * Turns the sound screen's choices into state and database writes. Loop and delay live in
 * StateFlows that the sound fragments collect. The favorite and custom-sound calls write through
 * LocalData on the IO dispatcher and return at once. A toggle reads the flag on the caller's copy,
 * so it removes a favorite marked true and adds one marked false.
 */
package com.example.pranksound.ui.component.home.soundetails

import androidx.lifecycle.viewModelScope
import com.example.pranksound.data.dto.prank.CustomSound
import com.example.pranksound.data.dto.prank.FavoriteSound
import com.example.pranksound.data.dto.prank.Sound
import com.example.pranksound.data.local.LocalData
import com.example.pranksound.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Activity-scoped: loop and delay carry over from one sound screen to the next. Favorite changes
 * reach the screens through MainViewModel's lists, which follow the database.
 */
@HiltViewModel
class DetailSoundViewModel @Inject constructor(private val localData: LocalData) : BaseViewModel() {

    private val _isLoop = MutableStateFlow(false)
    val isLoop: StateFlow<Boolean> get() = _isLoop

    // (seconds before the sound plays, whether they were typed as a custom time)
    private val _delay = MutableStateFlow(Pair(0, false))
    val delay: StateFlow<Pair<Int, Boolean>> get() = _delay

    fun setLoop(isLoop: Boolean) {
        _isLoop.value = isLoop
    }

    /**
     * Pair compares by content and StateFlow skips equal values, so setDelay(10) while (10, false)
     * is held emits nothing to collectors.
     */
    fun setDelay(delay: Int, isCustom: Boolean = false) {
        _delay.value = Pair(delay, isCustom)
    }

    /**
     * Favorites are deleted by name, so the inserted row uses the sound's name as both name and
     * title; it has no file uri, only the remote link and thumbnail.
     */
    fun updateFavoriteSound(sound: Sound) {
        viewModelScope.launch(Dispatchers.IO) {
            if (sound.isFavorite) {
                localData.deleteFavoriteSound(sound.name)
            } else {
                localData.insertFavoriteSound(
                    FavoriteSound(
                        id = sound.id,
                        name = sound.name,
                        title = sound.name,
                        uri = null,
                        link = sound.link,
                        thumb = sound.thumb,
                        isFavorite = true,
                        isCustom = false
                    )
                )
            }
        }
    }

    /**
     * A custom sound's title stands for its name here, and its file path goes into uri with no
     * link or thumbnail; isCustom marks the row as the user's own.
     */
    fun updateFavoriteCustomSound(customSound: CustomSound) {
        viewModelScope.launch(Dispatchers.IO) {
            if (customSound.isFavorite) {
                localData.deleteFavoriteSound(customSound.title)
            } else {
                localData.insertFavoriteSound(
                    FavoriteSound(
                        id = customSound.id,
                        name = customSound.title,
                        title = customSound.title,
                        uri = customSound.linkMp3,
                        link = null,
                        thumb = null,
                        isFavorite = true,
                        isCustom = true
                    )
                )
            }
        }
    }

    fun insertCustomSound(customSound: CustomSound) {
        viewModelScope.launch(Dispatchers.IO) {
            localData.insertCustomSound(customSound)
        }
    }
}
