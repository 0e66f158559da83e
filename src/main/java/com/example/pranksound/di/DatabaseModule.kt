/*
 * Builds one Room database, stored in the file prank_sound.db, for the whole app and hands out its
 * DAOs. The DAO providers are unscoped, so each injection calls the accessor again, but every call
 * goes to the same singleton AppDatabase.
 */
package com.example.pranksound.di

import android.content.Context
import androidx.room.Room
import com.example.pranksound.data.db.AppDatabase
import com.example.pranksound.data.db.dao.CustomSoundDao
import com.example.pranksound.data.db.dao.FavoriteSoundDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {
    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase {
        // Uses the application context, so the database holds no activity.
        return Room.databaseBuilder(context, AppDatabase::class.java, "prank_sound.db").build()
    }

    @Provides
    fun provideFavoriteSoundDao(appDatabase: AppDatabase): FavoriteSoundDao {
        return appDatabase.favoriteSoundDao()
    }

    @Provides
    fun provideCustomSoundDao(appDatabase: AppDatabase): CustomSoundDao {
        return appDatabase.customSoundDao()
    }
}
