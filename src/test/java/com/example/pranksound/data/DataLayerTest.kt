/*
 * Builds the data layer by calling the module provide functions by hand on the Robolectric
 * application, then drives the view models and reads their observable values. Loads deliver
 * through the main looper, so every check goes through await. JUnit makes a new instance for each
 * test, so each test opens its own database object and closes it afterwards.
 */
package com.example.pranksound.data

import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.example.pranksound.App
import com.example.pranksound.data.dto.prank.CustomSound
import com.example.pranksound.data.dto.prank.Sound
import com.example.pranksound.data.local.LocalData
import com.example.pranksound.data.remote.RemoteData
import com.example.pranksound.di.AppModule
import com.example.pranksound.di.DatabaseModule
import com.example.pranksound.di.NetworkModule
import com.example.pranksound.ui.component.fakecall.PrankCallViewModel
import com.example.pranksound.ui.component.home.soundetails.DetailSoundViewModel
import com.example.pranksound.ui.component.main.MainViewModel
import com.example.pranksound.ui.component.main.TrendingSoundCollector
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The data layer as the app's modules build it, over the shipped assets and a Room database. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val db = DatabaseModule.provideAppDatabase(app)
    private val localData = LocalData(
        app, DatabaseModule.provideFavoriteSoundDao(db), DatabaseModule.provideCustomSoundDao(db)
    )
    private val repository = DataRepository(
        localData, AppModule.provideCoroutineContext(), RemoteData(NetworkModule.providePrankService(
            NetworkModule.provideRetrofit(NetworkModule.provideMoshi())))
    )
    private val mainViewModel = MainViewModel(repository)
    private val detailSoundViewModel = DetailSoundViewModel(localData)

    @After
    fun closeDb() = db.close()

    // Runs the main looper until the background loads have delivered what the check waits for.
    private fun <T> await(read: () -> T, check: (T) -> Boolean): T {
        // 300 rounds with a 10 ms sleep give background work about three seconds of real time
        // before the test fails.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = read()
            if (check(value)) return value
            Thread.sleep(10)
        }
        fail("timed out; last value: ${read()}")
        // fail is a Java void call, so this throw gives the block the Nothing ending its return
        // type T needs; it is never reached.
        throw AssertionError()
    }

    private fun openFolder(index: Int): List<Sound> {
        mainViewModel.getSoundFolders()
        // Waits for Success before reading the folders; the double !! turns missing data into a
        // test failure.
        val folders = await({ mainViewModel.soundFolderList.value }) { it is Resource.Success }!!.data!!
        mainViewModel.getSoundsByGroup(folders[index])
        // The folder counts as loaded once some sound in the list is selected.
        return await({ mainViewModel.soundList.value }) { list -> list.any { it.isSelected } }
    }

    @Test
    fun folderListsItsPlayableSounds() {
        val sounds = openFolder(1)
        assertEquals(listOf("buzzers"), sounds.map { it.group }.distinct())
        // Folder 1 holds three buzzers with ids 0, 1 and 2, and opening it selects the first.
        assertEquals(listOf(0, 1, 2), sounds.map { it.id })
        assertEquals(sounds[0].name, mainViewModel.selectedSound.value!!.name)
        // MediaPlayer.setDataSource(Context, Uri) opens the link through the ContentResolver.
        sounds.forEach { app.contentResolver.openInputStream(Uri.parse(it.link))!!.close() }
    }

    @Test
    fun favoriteToggledAndListed() {
        val sound = openFolder(0)[1]
        mainViewModel.selectSound(sound)
        // The selection and the favorites load both come before the toggle, so the check can see
        // the change in favoriteSoundList and in selectedSound.
        mainViewModel.getAllFavoriteSound()
        detailSoundViewModel.updateFavoriteSound(sound)
        val favorites = await({ mainViewModel.favoriteSoundList.value }) { it.isNotEmpty() }
        assertEquals(listOf(sound.name), favorites.map { it.name })
        assertTrue(await({ mainViewModel.selectedSound.value!! }) { it.isFavorite }.name == sound.name)

        // Deleting the only favorite must empty the list and clear the flag on every sound in the
        // folder.
        mainViewModel.deleteFavoriteSound(favorites[0])
        await({ mainViewModel.favoriteSoundList.value }) { it.isEmpty() }
        await({ mainViewModel.soundList.value }) { list -> list.none { it.isFavorite } }
    }

    @Test
    fun customSoundKeptSelectedAndFavored() {
        mainViewModel.getAllCustomSound()
        mainViewModel.getAllFavoriteSound()
        // The first custom sound inserted is expected to become the selected custom sound.
        detailSoundViewModel.insertCustomSound(CustomSound(linkMp3 = "content://media/audio/7", title = "Door"))
        assertEquals("Door", await({ mainViewModel.selectedCustomSound.value }) { it != null }!!.title)
        detailSoundViewModel.insertCustomSound(CustomSound(linkMp3 = "content://media/audio/8", title = "Bell"))
        val custom = await({ mainViewModel.customSoundList.value }) { it.size == 2 }
        assertEquals(listOf("Door", "Bell"), custom.map { it.title })
        // A second insert adds to the list in order but leaves the selection on the first.
        assertEquals("Door", mainViewModel.selectedCustomSound.value!!.title)

        mainViewModel.selectCustomSound(custom[1])
        detailSoundViewModel.updateFavoriteCustomSound(mainViewModel.selectedCustomSound.value!!)
        val favorite = await({ mainViewModel.favoriteSoundList.value }) { it.isNotEmpty() }.single()
        assertTrue(favorite.isCustom)
        // A favored custom sound appears among favorites flagged isCustom and keeps its content
        // Uri.
        assertEquals("content://media/audio/8", favorite.uri)
        assertTrue(await({ mainViewModel.selectedCustomSound.value!! }) { it.isFavorite }.title == "Bell")
    }

    @Test
    fun trendingTakesAtMostFiveOfEachGroup() {
        mainViewModel.getTrendingSoundsOnce()
        val trending = await({ mainViewModel.trendingSoundList.value }) { it.isNotEmpty() }
        // The shipped sounds give eight trending entries, renumbered 0 to 7 in list order.
        assertEquals(8, trending.size)
        assertEquals(trending.indices.toList(), trending.map { it.id })

        // Seven sounds are in group g and one is in h; after emit, g is cut to five and h keeps
        // its one.
        val many = List(7) { Sound(it, "s$it", "g", "G", "", "") } + Sound(7, "t", "h", "H", "", "")
        // emit suspends, so runBlocking calls it on the test thread.
        runBlocking { TrendingSoundCollector(mainViewModel).emit(many) }
        assertEquals(mapOf("g" to 5, "h" to 1), mainViewModel.trendingSoundList.value.groupingBy { it.group }.eachCount())
    }

    @Test
    fun fakeCallListShipsItsMedia() {
        val callViewModel = PrankCallViewModel(repository)
        callViewModel.loadPrankCalls()
        val calls = await({ callViewModel.prankCallList.value }) { it.isNotEmpty() }
        assertEquals(listOf("Alex", "Sam", "Robin"), calls.map { it.title })
        calls.flatMap { listOf(it.thumb, it.avatar!!, it.videoLink) }.forEach {
            // Every thumb, avatar and video is an android_asset URL; opening the path after the
            // prefix throws if the asset is missing.
            app.assets.open(it.removePrefix("file:///android_asset/")).close()
        }
    }
}
