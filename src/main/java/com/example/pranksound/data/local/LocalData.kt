/*
 * Reads bundled JSON assets with Gson, passes favorite and custom sound storage through to two
 * DAOs, and lists the device's images, audio and video through MediaStore. Asset reads share
 * readAsset, which opens, parses and closes one file. Media reads share queryMedia, which runs one
 * content-resolver query and maps each row with a lambda from the caller. Only getSoundFolders and
 * the media getters wrap failures in Resource; getSounds and getPrankCalls let exceptions reach
 * the caller.
 */
package com.example.pranksound.data.local

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import com.example.pranksound.data.Resource
import com.example.pranksound.data.db.dao.CustomSoundDao
import com.example.pranksound.data.db.dao.FavoriteSoundDao
import com.example.pranksound.data.dto.localprank.MyFile
import com.example.pranksound.data.dto.localprank.MyFolderAudio
import com.example.pranksound.data.dto.localprank.MyFolderImage
import com.example.pranksound.data.dto.localprank.MyFolderVideo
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
    private val favoriteSoundDao: FavoriteSoundDao,
    private val customSoundDao: CustomSoundDao
) {
    fun getSoundFolders(): Resource<List<SoundFolder>> {
        return try {
            // Gson parses into an array type because Array<SoundFolder> keeps its element class at
            // runtime and List<SoundFolder> does not; toList then hands the caller a List.
            Resource.Success(readAsset("data/sound_folders.json", Array<SoundFolder>::class.java).toList())
        } catch (e: IOException) {
            // Only a missing or unreadable asset is caught here. A Gson parse error is a
            // RuntimeException rather than an IOException, so it is not turned into
            // READ_DATA_ERROR.
            Resource.DataError(READ_DATA_ERROR)
        }
    }

    fun getSounds(): List<Sound> {
        // Unlike getSoundFolders, an IOException from opening or reading this asset reaches the
        // caller.
        return readAsset("data/sounds.json", Array<Sound>::class.java).toList()
    }

    fun getPrankCalls(): List<PrankCall> {
        return readAsset("data/prank_calls.json", Array<PrankCall>::class.java).toList()
    }

    fun getFavoriteSounds(): Flow<List<FavoriteSound>> = favoriteSoundDao.getAll()

    fun insertFavoriteSound(sound: FavoriteSound) = favoriteSoundDao.insert(sound)

    /**
     * Deletion goes by uniqueId, so callers need only the key and not the stored entity.
     */
    fun deleteFavoriteSound(uniqueId: String) = favoriteSoundDao.delete(uniqueId)

    fun getCustomSounds(): Flow<List<CustomSound>> = customSoundDao.getAll()

    fun insertCustomSound(sound: CustomSound) = customSoundDao.insert(sound)

    // The device's media, newest first (the contact chooser's lists); a null DURATION stays null.
    fun getAllImage(): Resource<List<MyFolderImage>> =
        queryMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA) {
            // Column indexes follow the order of the names passed to queryMedia, so index 0 is
            // always DATA, the file path.
            MyFolderImage(MyFile(it.getString(0)))
        }

    fun getAllAudio(): Resource<List<MyFolderAudio>> =
        queryMedia(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION) {
            // Index 1 is DURATION, read as milliseconds into a Long. isNull is checked first
            // because getLong has no null result of its own.
            MyFolderAudio(MyFile(it.getString(0)), if (it.isNull(1)) null else it.getLong(1))
        }

    fun getAllVideo(): Resource<List<MyFolderVideo>> =
        queryMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION) {
            // Uses the same mapping as getAllAudio, with the video collection and MyFolderVideo.
            MyFolderVideo(MyFile(it.getString(0)), if (it.isNull(1)) null else it.getLong(1))
        }

    /** Without the permission to read the media, the list is a DataError. */
    private fun <T> queryMedia(uri: Uri, vararg columns: String, item: (Cursor) -> T): Resource<List<T>> {
        // Only SecurityException is mapped to READ_DATA_ERROR; any other failure of the query or
        // of the item lambda propagates.
        return try {
            // If query returns null, the use block is skipped and the result is Success with this
            // empty list.
            val list = arrayListOf<T>()
            // Spreading the vararg builds the projection, so it fixes the column positions the
            // lambda reads. With no selection, every row of the collection is returned.
            context.contentResolver.query(uri, arrayOf(*columns), null, null, "${MediaStore.MediaColumns.DATE_ADDED} DESC")
                ?.use { while (it.moveToNext()) list.add(item(it)) }
            Resource.Success(list)
        } catch (e: SecurityException) {
            Resource.DataError(READ_DATA_ERROR)
        }
    }

    /**
     * A new Gson instance parses the whole stream into the requested type, and use closes the
     * reader afterwards, on failure as well.
     */
    private fun <T> readAsset(fileName: String, type: Class<T>): T {
        return context.assets.open(fileName).bufferedReader().use { Gson().fromJson(it, type) }
    }
}
