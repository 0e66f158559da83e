/*
 * Pushes each emitted sound list into the view model's flow, then reselects by the saved folder's
 * group, which must already be set.
 */
package com.example.pranksound.ui.component.main

import com.example.pranksound.data.dto.prank.Sound
import kotlinx.coroutines.flow.FlowCollector

class SoundListCollector(private val model: MainViewModel) : FlowCollector<List<Sound>> {
    override suspend fun emit(soundList: List<Sound>) {
        model._soundList.emit(soundList)
        model.updateSelectedSoundByGroup(soundList, model.soundFolderSave!!.group)
    }
}
