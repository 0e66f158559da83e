/*
 * Logs each per-folder video list collected from a flow and writes it into the view model's
 * folder-video state, so each emission replaces the previous value.
 */
package com.example.pranksound.ui.component.main

import android.util.Log
import com.example.pranksound.data.Resource
import com.example.pranksound.data.dto.localprank.MyVideo
import kotlinx.coroutines.flow.FlowCollector

class AllVideoFromFolderCollector constructor(private val viewModel: MainViewModel) :
    FlowCollector<Resource<List<MyVideo>>> {
    override suspend fun emit(value: Resource<List<MyVideo>>) {
        Log.d("AppDev - LOGIC", "MainViewModel.getAllVideoFromFolder() - Collect: $value")
        viewModel._allVideoFromFolder.value = value
    }
}
