/*
 * Logs each video-folder result collected from a flow and stores it in the view model's video
 * state, replacing whatever value was there before.
 */
package com.example.pranksound.ui.component.main

import android.util.Log
import com.example.pranksound.data.Resource
import com.example.pranksound.data.dto.localprank.MyFolderVideo
import kotlinx.coroutines.flow.FlowCollector

class AllVideoCollector constructor(private val viewModel: MainViewModel) :
    FlowCollector<Resource<List<MyFolderVideo>>> {
    override suspend fun emit(value: Resource<List<MyFolderVideo>>) {
        Log.d("AppDev - LOGIC", "MainViewModel.getAllVideo() - Collect: $value")
        viewModel._allVideo.value = value
    }
}
