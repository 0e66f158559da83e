/*
 * Copies each video category response from the collected flow straight into the view model's video
 * category state, with no logging or filtering.
 */
package com.example.pranksound.ui.component.main

import com.example.pranksound.data.Resource
import com.example.pranksound.data.dto.response.ResponsePrankRecordFolder
import kotlinx.coroutines.flow.FlowCollector

class CategoryVideoCollector constructor(private val viewModel: MainViewModel) :
    FlowCollector<Resource<ResponsePrankRecordFolder>> {
    override suspend fun emit(value: Resource<ResponsePrankRecordFolder>) {
        viewModel._categoryVideo.value = value
    }
}
