/*
 * Publishes each new custom sound list to the view model before choosing a selection, so
 * selectCustomSound runs after the list state has been updated.
 */
package com.example.pranksound.ui.component.main

import com.example.pranksound.data.dto.prank.CustomSound
import kotlinx.coroutines.flow.FlowCollector

class CustomSoundCollector constructor(private val viewModel: MainViewModel) :
    FlowCollector<List<CustomSound>> {
    override suspend fun emit(value: List<CustomSound>) {
        viewModel._customSoundList.emit(value)

        // Keep the current selection, otherwise fall back to the first sound
        viewModel._selectedCustomSound.value?.let {
            viewModel.selectCustomSound(it)
            return
        }

        // With no prior selection and an empty list, the selection stays unset.
        if (value.isNotEmpty()) {
            viewModel.selectCustomSound(value[0])
        }
    }
}
