/*
 * Copies each gif item response from the collected flow into the view model's gif item state,
 * replacing the previous value without logging.
 */
package com.example.pranksound.ui.component.main

import com.example.pranksound.data.Resource
import com.example.pranksound.data.dto.response.ResponsePrankRecordItem
import kotlinx.coroutines.flow.FlowCollector

class ItemPrankRecordGifCollector constructor(private val viewModel: MainViewModel) :
    FlowCollector<Resource<ResponsePrankRecordItem>> {
    override suspend fun emit(value: Resource<ResponsePrankRecordItem>) {
        viewModel._itemPrankRecordGif.value = value
    }
}
