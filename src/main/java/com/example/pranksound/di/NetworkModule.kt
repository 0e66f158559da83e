/*
 * Builds the network stack as singletons: one Moshi, a Retrofit that converts bodies with it, and
 * the PrankService that Retrofit creates.
 */
package com.example.pranksound.di

import com.example.plant.utils.minhtn.SharePreferenceExt
import com.example.pranksound.data.remote.UriJsonAdapter
import com.example.pranksound.data.remote.service.PrankService
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    // Classes with @JsonClass use their kept XJsonAdapter; the other DTOs are read by reflection.
    @Provides
    @Singleton
    fun provideMoshi(): Moshi {
        // UriJsonAdapter is added first and the reflective factory last, so explicit adapters win
        // over reflection for any type they handle.
        return Moshi.Builder().add(UriJsonAdapter()).addLast(KotlinJsonAdapterFactory()).build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(moshi: Moshi): Retrofit {
        // The base URL is read from SharePreferenceExt once, when this singleton is first built,
        // so later changes do not reach it; baseUrl throws IllegalArgumentException if the URL's
        // path does not end in a slash.
        return Retrofit.Builder()
            .baseUrl(SharePreferenceExt.serverBaseUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    @Provides
    @Singleton
    fun providePrankService(retrofit: Retrofit): PrankService {
        return retrofit.create(PrankService::class.java)
    }
}
