/*
 * Logs each image-folder result collected from a flow and stores it in the view model's image
 * state, replacing whatever value was there before.
 */
package com.example.pranksound.ui.component.main

import android.util.Log
import com.example.pranksound.data.Resource
import com.example.pranksound.data.dto.localprank.MyFolderImage
import kotlinx.coroutines.flow.FlowCollector

class AllImageCollector constructor(private val viewModel: MainViewModel) :
    FlowCollector<Resource<List<MyFolderImage>>> {
    override suspend fun emit(value: Resource<List<MyFolderImage>>) {
        Log.d("AppDev - LOGIC", "MainViewModel.getAllImage() - Collect: $value")
        viewModel._allImage.value = value
    }
}
