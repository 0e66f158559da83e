/*
 * Implements DataRepositorySource by wrapping each LocalData or RemoteData call in a cold flow.
 * The call runs only when a collector subscribes, and runs again for every new collector. flowOn
 * moves the producing block onto ioDispatcher while collectors keep their own context. Favorite
 * and custom sound flows pass through from LocalData unchanged. deleteFavoriteSound switches
 * context itself, and saved videos are listed here directly with java.io.
 */
package com.example.pranksound.data

import com.example.pranksound.data.dto.localprank.MyFile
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
import com.example.pranksound.data.local.LocalData
import com.example.pranksound.data.remote.RemoteData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import java.io.File
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

/**
 * The shipped data is read, the database written and the server asked on ioDispatcher; Room's
 * flows run their queries on Room's own executor.
 */
class DataRepository @Inject constructor(
    private val localData: LocalData,
    private val ioDispatcher: CoroutineContext,
    private val remoteData: RemoteData
) : DataRepositorySource {

    override fun getSoundFolders(): Flow<Resource<List<SoundFolder>>> {
        // One emission per collection; the Resource from LocalData, DataError included, is passed
        // on unchanged.
        return flow { emit(localData.getSoundFolders()) }.flowOn(ioDispatcher)
    }

    override fun getSounds(): Flow<List<Sound>> {
        return flow { emit(localData.getSounds()) }.flowOn(ioDispatcher)
    }

    /**
     * Returned without flowOn: collectors get exactly the emissions of LocalData's flow, and
     * nothing here moves it onto ioDispatcher.
     */
    override fun getFavoriteSounds(): Flow<List<FavoriteSound>> = localData.getFavoriteSounds()

    override suspend fun deleteFavoriteSound(uniqueId: String) {
        // A main-thread caller suspends while the delete runs on ioDispatcher, and resumes once it
        // has finished.
        withContext(ioDispatcher) { localData.deleteFavoriteSound(uniqueId) }
    }

    override fun getCustomSounds(): Flow<List<CustomSound>> = localData.getCustomSounds()

    override fun getPrankCalls(): Flow<List<PrankCall>> {
        return flow { emit(localData.getPrankCalls()) }.flowOn(ioDispatcher)
    }

    override fun getCallContacts(): Flow<Resource<ResponsePrankCall>> {
        // Every collection sends a new request, so collecting this flow twice asks the server
        // twice.
        return flow { emit(remoteData.getCallContacts()) }.flowOn(ioDispatcher)
    }

    override fun getVideos(): Flow<Resource<ResponseVideo>> {
        return flow { emit(remoteData.getVideos()) }.flowOn(ioDispatcher)
    }

    override fun getCategoryGif(): Flow<Resource<ResponsePrankRecordFolder>> {
        return flow { emit(remoteData.getCategoryGif()) }.flowOn(ioDispatcher)
    }

    override fun getCategoryVideo(): Flow<Resource<ResponsePrankRecordFolder>> {
        return flow { emit(remoteData.getCategoryVideo()) }.flowOn(ioDispatcher)
    }

    override fun getItemPrankRecordGif(): Flow<Resource<ResponsePrankRecordItem>> {
        return flow { emit(remoteData.getItemPrankRecordGif()) }.flowOn(ioDispatcher)
    }

    override fun getItemPrankRecordVideo(): Flow<Resource<ResponsePrankRecordItem>> {
        return flow { emit(remoteData.getItemPrankRecordVideo()) }.flowOn(ioDispatcher)
    }

    override fun getCategorySound(): Flow<Resource<ResponseCategorySound>> {
        return flow { emit(remoteData.getCategorySound()) }.flowOn(ioDispatcher)
    }

    override fun getRemoteSounds(): Flow<Resource<ResponseSound>> {
        // The server's sound list, as distinct from getSounds, which reads the shipped one; both
        // call a getSounds, on different sources.
        return flow { emit(remoteData.getSounds()) }.flowOn(ioDispatcher)
    }

    /** The .mp4 files in the folder at path, newest first. */
    override fun getAllVideoFromFolder(path: String): Flow<Resource<List<MyVideo>>> {
        return flow {
            // listFiles gives null when path is not a readable directory; orEmpty turns that into
            // an empty Success. Subfolders are skipped, and the .mp4 match is case-sensitive, so a
            // .MP4 file is left out.
            val files = File(path).listFiles { file -> file.isFile && file.name.endsWith(".mp4") }.orEmpty()
            // Newest first: a.mp4 modified at 100 and b.mp4 at 200 come out as b, then a; equal
            // times keep listFiles' order.
            emit(Resource.Success(files.sortedByDescending { it.lastModified() }
                .map { MyVideo(MyFile(it.absolutePath)) }))
        }.flowOn(ioDispatcher)
    }

    override fun getAllImage(): Flow<Resource<List<MyFolderImage>>> {
        // Device media lists come from LocalData, one emission per collection like the shipped
        // data.
        return flow { emit(localData.getAllImage()) }.flowOn(ioDispatcher)
    }

    override fun getAllAudio(): Flow<Resource<List<MyFolderAudio>>> {
        return flow { emit(localData.getAllAudio()) }.flowOn(ioDispatcher)
    }

    override fun getAllVideo(): Flow<Resource<List<MyFolderVideo>>> {
        return flow { emit(localData.getAllVideo()) }.flowOn(ioDispatcher)
    }
}
