package com.example.pranksound.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The app component lists this module for error handling. ErrorManager and ErrorMapper are built
 * through their @Inject constructors, so it binds nothing more.
 */
@Module
@InstallIn(SingletonComponent::class)
object ErrorModule
