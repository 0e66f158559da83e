/*
 * Builds a trending list from each emission by taking up to five random sounds per group,
 * renumbering them and publishing the result to the view model.
 */
package com.example.pranksound.ui.component.main

import com.example.pranksound.data.dto.prank.Sound
import kotlinx.coroutines.flow.FlowCollector

class TrendingSoundCollector(private val model: MainViewModel): FlowCollector<List<Sound>> {
    override suspend fun emit(soundList: List<Sound>) {

        // Ids are reassigned from zero across all groups, so groups of 7 and 3 sounds yield 8
        // sounds with ids 0 to 7.
        val listByColGroup = soundList.groupBy {
            it.group
        }.flatMap { soundGroup ->
            soundGroup.value.shuffled().take(5)
        }.mapIndexed { index, sound ->
            sound.copy(
                id = index
            )
        }

        model._trendingSoundList.emit(listByColGroup)
    }

}
