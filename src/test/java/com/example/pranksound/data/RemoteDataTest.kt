/*
 * Builds a DataRepository from the app's own module providers, aims it at a StubServer that serves
 * files from stubs/server, and checks every list the repository returns along with the media links
 * inside those lists. Each test instance gets its own app context, database and running server
 * from the field initializers, and tearDown releases the server and the database. The second test
 * serves one hand-written file to check that failures reach the caller as Resource.DataError
 * codes, not as thrown exceptions.
 */
package com.example.pranksound.data

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.example.plant.utils.minhtn.SharePreferenceExt
import com.example.pranksound.App
import com.example.pranksound.R
import com.example.pranksound.data.dto.prank.MergeVideo
import com.example.pranksound.data.error.NETWORK_ERROR
import com.example.pranksound.data.error.SERVER_ERROR
import com.example.pranksound.data.error.mapper.ErrorMapper
import com.example.pranksound.data.local.LocalData
import com.example.pranksound.data.remote.RemoteData
import com.example.pranksound.di.AppModule
import com.example.pranksound.di.DatabaseModule
import com.example.pranksound.di.NetworkModule
import com.example.pranksound.usecase.errors.ErrorManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import java.io.File
import java.net.URL
import java.nio.file.Files
import java.nio.file.Paths

/** The server's lists through DataRepository, from the stand-in server in stubs/. */
@RunWith(RobolectricTestRunner::class)
class RemoteDataTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val db = DatabaseModule.provideAppDatabase(app)
    /**
     * Port 0 lets the server pick a free port, and baseUrl() reports it. start() runs at
     * construction, so every test begins with a server already running.
     */
    private val server = StubServer(Paths.get("stubs/server"), 0).apply { start() }

    @After
    fun tearDown() {
        server.stop()
        db.close()
    }

    // As the app's modules build it, with the base-address setting pointed first.
    private fun repository(baseUrl: String): DataRepository {
        // This is written before any network provider below runs, so the Retrofit they build sees
        // this test's server address.
        SharePreferenceExt.serverBaseUrl = baseUrl
        val localData = LocalData(app, DatabaseModule.provideFavoriteSoundDao(db), DatabaseModule.provideCustomSoundDao(db))
        val service = NetworkModule.providePrankService(NetworkModule.provideRetrofit(NetworkModule.provideMoshi()))
        return DataRepository(localData, AppModule.provideCoroutineContext(), RemoteData(service))
    }

    /**
     * Takes only the first emission and casts it to Success. A Loading or DataError first value
     * fails the test with a ClassCastException, and null data fails it with a
     * NullPointerException.
     */
    private fun <T> Flow<Resource<T>>.data(): T = runBlocking { (first() as Resource.Success).data!! }

    /**
     * Counterpart of data(): it expects the first emission to be Resource.DataError and returns
     * its code, such as SERVER_ERROR or NETWORK_ERROR.
     */
    private fun errorCode(flow: Flow<Resource<*>>): Int = runBlocking { (flow.first() as Resource.DataError).errorCode!! }

    /**
     * Downloads the whole body over a plain URL connection, so the links are checked apart from
     * the app's Retrofit stack.
     */
    private fun fetch(url: String): ByteArray = URL(url).openStream().use { it.readBytes() }

    @Test
    fun listsAndTheirMediaComeFromTheServer() {
        val repository = repository(server.baseUrl())
        // Reference bytes read straight from the served directory; each video link below must
        // return exactly these bytes.
        val clip = File("stubs/server/media/clip.mp4").readBytes()

        val contacts = repository.getCallContacts().data().data
        assertEquals(listOf("Alex", "Sam", "Robin"), contacts.map { it.title })
        assertArrayEquals(clip, fetch(contacts[0].linkVideo))
        val videos = repository.getVideos().data().data
        assertEquals("Blue screen", videos[0].name)
        assertArrayEquals(clip, fetch(videos[0].videoFinal))

        val gifFolders = repository.getCategoryGif().data().data
        val gifs = repository.getItemPrankRecordGif().data().data
        assertEquals(listOf("g1", "g1", "g2"), gifs.map { it.cate!!.id })
        // The folder ids must equal the items' distinct folder ids in the same order. For example,
        // g1, g1, g2 gives [g1, g2], so every folder has items and every item's folder is listed.
        assertEquals(gifFolders.map { it.id }, gifs.map { it.cate!!.id }.distinct())
        // The first four bytes, read as ASCII, must be the GIF signature, which shows the link
        // serves a GIF file.
        assertEquals("GIF8", String(fetch(gifs[0].link), Charsets.US_ASCII).take(4))
        val clipFolders = repository.getCategoryVideo().data().data
        val clips = repository.getItemPrankRecordVideo().data().data
        assertEquals(clipFolders.map { it.id }, clips.map { it.cate!!.id }.distinct())
        assertArrayEquals(clip, fetch(clips[2].link))

        assertEquals(listOf(1, 1, 0, 2), repository.getCategorySound().data().data.map { it.reward })
        val sounds = repository.getRemoteSounds().data().data
        assertEquals(listOf("s1", "s2", "s3", "s1", "s4"), sounds.map { it.group })
        assertEquals(fetch(server.baseUrl() + "media/tone.m4a").size, fetch(sounds[0].link).size)

        // This reads the base URL back from the preference, which shows the setting still holds
        // the address that repository() wrote.
        assertArrayEquals(clip, fetch(SharePreferenceExt.serverBaseUrl + "Swipeup.mp4"))
        // The field missing from the JSON comes back as an empty string, and urlFeelings is parsed
        // into a Uri, so the app's Moshi can read Uri values.
        val merge = NetworkModule.provideMoshi().adapter(MergeVideo::class.java)
            .fromJson("""{"urlFeelings":"content://media/video/3","type":"gif"}""")
        assertEquals(MergeVideo(Uri.parse("content://media/video/3"), "", "gif"), merge)
    }

    @Test
    fun serverErrorsReachTheCallerAsDataError() {
        // A throwaway root that holds only api/videos.json; its single item has a null title, and
        // no other endpoint has a file.
        val root = Files.createTempDirectory("stub")
        Files.createDirectories(root.resolve("api"))
        Files.writeString(root.resolve("api/videos.json"), """{"status":"success","code":200,"data":[{"title":null}]}""")
        val broken = StubServer(root, 0).apply { start() }
        val repository = repository(broken.baseUrl())

        // The null title must turn into SERVER_ERROR, and so must the contacts endpoint, which has
        // no file in this root.
        assertEquals(SERVER_ERROR, errorCode(repository.getVideos()))
        assertEquals(SERVER_ERROR, errorCode(repository.getCallContacts()))
        // With the server stopped, no connection can be made, so the next call reports
        // NETWORK_ERROR instead.
        broken.stop()
        assertEquals(NETWORK_ERROR, errorCode(repository.getCategorySound()))
        assertEquals(app.getString(R.string.error_server), ErrorManager(ErrorMapper(app)).getError(SERVER_ERROR).description)
    }
}
