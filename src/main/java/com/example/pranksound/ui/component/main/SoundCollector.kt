/*
 * Passes each full sound list from the collected flow into the view model's sound list flow
 * unchanged.
 */
package com.example.pranksound.ui.component.main

import com.example.pranksound.data.dto.prank.Sound
import kotlinx.coroutines.flow.FlowCollector

class SoundCollector constructor(private val viewModel: MainViewModel) :
    FlowCollector<List<Sound>> {
    override suspend fun emit(value: List<Sound>) {
        viewModel._fullSoundList.emit(value)
    }
}
