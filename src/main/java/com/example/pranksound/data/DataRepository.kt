package com.example.pranksound.data

import com.example.pranksound.data.dto.prank.CustomSound
import com.example.pranksound.data.dto.prank.FavoriteSound
import com.example.pranksound.data.dto.prank.PrankCall
import com.example.pranksound.data.dto.prank.Sound
import com.example.pranksound.data.dto.prank.SoundFolder
import com.example.pranksound.data.local.LocalData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

/**
 * The shipped data is read and the database written on ioDispatcher; Room's flows run their
 * queries on Room's own executor.
 */
class DataRepository @Inject constructor(
    private val localData: LocalData,
    private val ioDispatcher: CoroutineContext
) : DataRepositorySource {

    override fun getSoundFolders(): Flow<Resource<List<SoundFolder>>> {
        return flow { emit(localData.getSoundFolders()) }.flowOn(ioDispatcher)
    }

    override fun getSounds(): Flow<List<Sound>> {
        return flow { emit(localData.getSounds()) }.flowOn(ioDispatcher)
    }

    override fun getFavoriteSounds(): Flow<List<FavoriteSound>> = localData.getFavoriteSounds()

    override suspend fun deleteFavoriteSound(uniqueId: String) {
        withContext(ioDispatcher) { localData.deleteFavoriteSound(uniqueId) }
    }

    override fun getCustomSounds(): Flow<List<CustomSound>> = localData.getCustomSounds()

    override fun getPrankCalls(): Flow<List<PrankCall>> {
        return flow { emit(localData.getPrankCalls()) }.flowOn(ioDispatcher)
    }
}
