/*
 * Room database for favorites and custom sounds, each reached through its DAO. Room checks the
 * schema against version 1, so changing either entity's columns means raising the version and
 * providing a migration.
 */
package com.example.pranksound.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.example.pranksound.data.db.dao.CustomSoundDao
import com.example.pranksound.data.db.dao.FavoriteSoundDao
import com.example.pranksound.data.dto.prank.CustomSound
import com.example.pranksound.data.dto.prank.FavoriteSound

@Database(entities = [FavoriteSound::class, CustomSound::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun favoriteSoundDao(): FavoriteSoundDao
    abstract fun customSoundDao(): CustomSoundDao
}
