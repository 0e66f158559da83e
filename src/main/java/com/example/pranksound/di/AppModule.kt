/*
 * Supplies Dispatchers.IO as the app-wide CoroutineContext, one shared instance in the singleton
 * component, to every class that injects a CoroutineContext.
 */
package com.example.pranksound.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.Dispatchers
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    // The context DataRepository reads the shipped data on.
    @Provides
    @Singleton
    fun provideCoroutineContext(): CoroutineContext {
        return Dispatchers.IO
    }
}
