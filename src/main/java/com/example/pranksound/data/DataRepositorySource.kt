package com.example.pranksound.data

import com.example.pranksound.data.dto.prank.CustomSound
import com.example.pranksound.data.dto.prank.FavoriteSound
import com.example.pranksound.data.dto.prank.PrankCall
import com.example.pranksound.data.dto.prank.Sound
import com.example.pranksound.data.dto.prank.SoundFolder
import kotlinx.coroutines.flow.Flow

interface DataRepositorySource {
    fun getSoundFolders(): Flow<Resource<List<SoundFolder>>>
    fun getSounds(): Flow<List<Sound>>
    fun getFavoriteSounds(): Flow<List<FavoriteSound>>
    suspend fun deleteFavoriteSound(uniqueId: String)
    fun getCustomSounds(): Flow<List<CustomSound>>
    fun getPrankCalls(): Flow<List<PrankCall>>
}
