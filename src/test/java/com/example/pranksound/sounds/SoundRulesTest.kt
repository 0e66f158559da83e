/*
 * Checks the sound rules on small fixed lists: trending's per-group limit through
 * TrendingSoundCollector and MainViewModel, folder filtering and favorite merging as plain
 * functions, and where TrendingAdapter puts ad rows. Each test builds its view model or adapter on
 * the activity that AppScreens.main() returns.
 */
package com.example.pranksound.sounds

import androidx.lifecycle.ViewModelProvider
import com.example.pranksound.AppScreens
import com.example.pranksound.data.dto.prank.CustomSound
import com.example.pranksound.data.dto.prank.FavoriteSound
import com.example.pranksound.data.dto.prank.Sound
import com.example.pranksound.data.dto.prank.SoundFolder
import com.example.pranksound.ui.component.main.MainViewModel
import com.example.pranksound.ui.component.main.TrendingSoundCollector
import com.example.pranksound.ui.component.main.combineCustomSounds
import com.example.pranksound.ui.component.main.combineFavoriteSounds
import com.example.pranksound.ui.component.main.filterSoundsByGroup
import com.example.pranksound.ui.component.trending.AdItem
import com.example.pranksound.ui.component.trending.TrendingAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the sound screens rest on: grouping, favorite keys, trending's limit and ad rows. */
@RunWith(RobolectricTestRunner::class)
class SoundRulesTest {
    /**
     * Eight sounds in group a and two in b, so one group is above trending's limit of five and one
     * is below it. Ids 1 and 2 repeat across the groups, so only the names tell those sounds
     * apart.
     */
    private val sounds = (1..8).map { Sound(it, "a$it", "a", "A", "l$it", "t") } +
        (1..2).map { Sound(it, "b$it", "b", "B", "m$it", "t") }
    /**
     * b2 is a built-in favorite, and Mine, with the last flag set, is a custom one.
     */
    private val favorites = listOf(
        FavoriteSound(0, "b2", "b2", null, "m2", "t", true, false),
        FavoriteSound(0, "Mine", "Mine", "u", null, null, true, true)
    )
    private fun vm() = ViewModelProvider(AppScreens.main())[MainViewModel::class.java]

    @Test
    fun trendingKeepsAtMostFiveRandomSoundsPerGroup() {
        val vm = vm()
        runBlocking { TrendingSoundCollector(vm).emit(sounds) }
        val trending = vm.trendingSoundList.value
        // The eight a-sounds are cut to 5 and both b-sounds are kept. Seven distinct names show
        // that no sound was picked twice.
        assertEquals(mapOf("a" to 5, "b" to 2), trending.groupingBy { it.group }.eachCount())
        assertEquals(7, trending.map { it.name }.toSet().size)
    }

    @Test
    fun aFolderGetsOnlyItsGroupWithFavoritesByName() {
        val vm = vm().apply { soundFolderSave = SoundFolder(2, "B", "b", "t") }
        // Only b, the saved folder's group, survives, in input order, and b2 is hearted by its
        // name.
        val group = filterSoundsByGroup(vm, sounds, favorites)
        assertEquals(listOf("b1" to false, "b2" to true), group.map { it.name to it.isFavorite })
    }

    @Test
    fun favoritesKeyBuiltInSoundsByNameAndCustomSoundsByTitle() {
        val customs = listOf(CustomSound(linkMp3 = "u", title = "Mine"), CustomSound(linkMp3 = "v", title = "Other"))
        // The order follows the favorites list, and Other drops out because nothing hearts it.
        assertEquals(
            listOf("b2" to false, "Mine" to true),
            combineFavoriteSounds(sounds, customs, favorites).map { it.uniqueId to it.isCustom }
        )
        assertEquals(listOf(true, false), combineCustomSounds(customs, favorites).map { it.isFavorite })
    }

    @Test
    fun adRowsFollowTheFirstSoundAndEveryEighth() {
        val adapter = TrendingAdapter(AppScreens.main(), onTrendSoundClick = {}, onAdBind = { _, _ -> })
        // take(10) repeats the whole list, giving 20 sounds. An ad goes at 1 after the first
        // sound, then after every eight sounds at 10 and 19, and the last three sounds sit at 20
        // to 22.
        adapter.updateData(sounds + sounds.take(10))
        adapter.insertAdsEvery(8)
        val items = (0 until adapter.itemCount).map { adapter.getItem(it) }
        assertEquals(listOf(1, 10, 19), items.indices.filter { items[it] is AdItem })
    }
}
