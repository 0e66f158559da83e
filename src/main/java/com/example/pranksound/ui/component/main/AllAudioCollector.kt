/*
 * Logs each audio-folder result collected from a flow and stores it in the view model's audio
 * state, replacing whatever value was there before.
 */
package com.example.pranksound.ui.component.main

import android.util.Log
import com.example.pranksound.data.Resource
import com.example.pranksound.data.dto.localprank.MyFolderAudio
import kotlinx.coroutines.flow.FlowCollector

class AllAudioCollector constructor(private val viewModel: MainViewModel) :
    FlowCollector<Resource<List<MyFolderAudio>>> {
    override suspend fun emit(value: Resource<List<MyFolderAudio>>) {
        Log.d("AppDev - LOGIC", "MainViewModel.getAllAudio() - Collect: $value")
        viewModel._allAudio.value = value
    }
}
