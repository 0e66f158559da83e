/*
 * Declares the data operations the screens use, so they can depend on this interface rather than
 * DataRepository. An interface also lets a test supply its own source. Every member but one hands
 * back a flow to collect. Members typed with Resource carry either data or an error code.
 * getSounds, getFavoriteSounds, getCustomSounds and getPrankCalls carry plain lists with no error
 * state.
 */
package com.example.pranksound.data

import com.example.pranksound.data.dto.localprank.MyVideo
import com.example.pranksound.data.dto.localprank.MyFolderAudio
import com.example.pranksound.data.dto.localprank.MyFolderImage
import com.example.pranksound.data.dto.localprank.MyFolderVideo
import com.example.pranksound.data.dto.prank.CustomSound
import com.example.pranksound.data.dto.prank.FavoriteSound
import com.example.pranksound.data.dto.prank.PrankCall
import com.example.pranksound.data.dto.prank.Sound
import com.example.pranksound.data.dto.prank.SoundFolder
import com.example.pranksound.data.dto.response.ResponseCategorySound
import com.example.pranksound.data.dto.response.ResponsePrankCall
import com.example.pranksound.data.dto.response.ResponsePrankRecordFolder
import com.example.pranksound.data.dto.response.ResponsePrankRecordItem
import com.example.pranksound.data.dto.response.ResponseSound
import com.example.pranksound.data.dto.response.ResponseVideo
import kotlinx.coroutines.flow.Flow

interface DataRepositorySource {
    fun getSoundFolders(): Flow<Resource<List<SoundFolder>>>
    fun getSounds(): Flow<List<Sound>>
    fun getFavoriteSounds(): Flow<List<FavoriteSound>>
    /**
     * The only suspend member: it writes once and returns nothing instead of a flow.
     */
    suspend fun deleteFavoriteSound(uniqueId: String)
    fun getCustomSounds(): Flow<List<CustomSound>>
    fun getPrankCalls(): Flow<List<PrankCall>>
    fun getCallContacts(): Flow<Resource<ResponsePrankCall>>
    fun getVideos(): Flow<Resource<ResponseVideo>>
    fun getCategoryGif(): Flow<Resource<ResponsePrankRecordFolder>>
    fun getCategoryVideo(): Flow<Resource<ResponsePrankRecordFolder>>
    fun getItemPrankRecordGif(): Flow<Resource<ResponsePrankRecordItem>>
    fun getItemPrankRecordVideo(): Flow<Resource<ResponsePrankRecordItem>>
    fun getCategorySound(): Flow<Resource<ResponseCategorySound>>
    /**
     * The server's sound list; getSounds above is the shipped one.
     */
    fun getRemoteSounds(): Flow<Resource<ResponseSound>>
    /**
     * path names a folder on disk; DataRepository lists only the .mp4 files directly inside it,
     * newest first, and gives an empty Success when the folder is missing.
     */
    fun getAllVideoFromFolder(path: String): Flow<Resource<List<MyVideo>>>
    fun getAllImage(): Flow<Resource<List<MyFolderImage>>>
    fun getAllAudio(): Flow<Resource<List<MyFolderAudio>>>
    fun getAllVideo(): Flow<Resource<List<MyFolderVideo>>>
}
