/*
 * Passes each favorite sound list from the collected flow into the view model's favorite list flow
 * unchanged.
 */
package com.example.pranksound.ui.component.main

import com.example.pranksound.data.dto.prank.FavoriteSound
import kotlinx.coroutines.flow.FlowCollector

class FavoriteSoundCollector constructor(private val viewModel: MainViewModel) :
    FlowCollector<List<FavoriteSound>> {
    override suspend fun emit(value: List<FavoriteSound>) {
        viewModel._favoriteSoundList.emit(value)
    }
}
