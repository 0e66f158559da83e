/*
 * Makes Hilt satisfy every DataRepositorySource request with DataRepository; @Binds adds no
 * wrapper, so DataRepository's own scope decides how many instances exist.
 */
package com.example.pranksound.di

import com.example.pranksound.data.DataRepository
import com.example.pranksound.data.DataRepositorySource
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class DataModule {
    @Binds
    abstract fun provideDataRepository(dataRepository: DataRepository): DataRepositorySource
}
