package com.example.pranksound.data.local

import android.content.Context
import com.example.pranksound.data.Resource
import com.example.pranksound.data.db.dao.CustomSoundDao
import com.example.pranksound.data.db.dao.FavoriteSoundDao
import com.example.pranksound.data.dto.prank.CustomSound
import com.example.pranksound.data.dto.prank.FavoriteSound
import com.example.pranksound.data.dto.prank.PrankCall
import com.example.pranksound.data.dto.prank.Sound
import com.example.pranksound.data.dto.prank.SoundFolder
import com.example.pranksound.data.error.READ_DATA_ERROR
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.Flow
import java.io.IOException
import javax.inject.Inject

/**
 * The app's own data: the sound folders, sounds and fake callers shipped as JSON under
 * assets/data, and the favorites and custom sounds kept in Room. The inserts and deletes block:
 * call them off the main thread.
 */
class LocalData @Inject constructor(
    @ApplicationContext private val context: Context,
    private val favoriteSound: FavoriteSoundDao,
    private val customSoundDao: CustomSoundDao
) {
    fun getSoundFolders(): Resource<List<SoundFolder>> {
        return try {
            Resource.Success(readAsset("data/sound_folders.json", Array<SoundFolder>::class.java).toList())
        } catch (e: IOException) {
            Resource.DataError(READ_DATA_ERROR)
        }
    }

    fun getSounds(): List<Sound> {
        return readAsset("data/sounds.json", Array<Sound>::class.java).toList()
    }

    fun getPrankCalls(): List<PrankCall> {
        return readAsset("data/prank_calls.json", Array<PrankCall>::class.java).toList()
    }

    fun getFavoriteSounds(): Flow<List<FavoriteSound>> = favoriteSound.getAll()

    fun insertFavoriteSound(sound: FavoriteSound) = favoriteSound.insert(sound)

    fun deleteFavoriteSound(uniqueId: String) = favoriteSound.delete(uniqueId)

    fun getCustomSounds(): Flow<List<CustomSound>> = customSoundDao.getAll()

    fun insertCustomSound(sound: CustomSound) = customSoundDao.insert(sound)

    private fun <T> readAsset(fileName: String, type: Class<T>): T {
        return context.assets.open(fileName).bufferedReader().use { Gson().fromJson(it, type) }
    }
}
