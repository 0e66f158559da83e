/*
 * Retrofit turns each annotated method into a parameterless GET request for one fixed JSON path.
 * It returns the raw Response, so a non-2xx status comes back as a value for RemoteData to inspect
 * and is not thrown. The paths have no leading slash, so they resolve under any path the base
 * address has, provided that address ends with a slash.
 */
package com.example.pranksound.data.remote.service

import com.example.pranksound.data.dto.response.ResponseCategorySound
import com.example.pranksound.data.dto.response.ResponsePrankCall
import com.example.pranksound.data.dto.response.ResponsePrankRecordFolder
import com.example.pranksound.data.dto.response.ResponsePrankRecordItem
import com.example.pranksound.data.dto.response.ResponseSound
import com.example.pranksound.data.dto.response.ResponseVideo
import retrofit2.Response
import retrofit2.http.GET

/** The server's lists, at paths relative to the base address (SharePreferenceExt.serverBaseUrl). */
interface PrankService {
    /**
     * The type argument of Response is the class the configured converter parses the body into.
     * RemoteData's processCall is the only place in this document that reads these responses.
     */
    @GET("api/contacts.json")
    suspend fun getCallContacts(): Response<ResponsePrankCall>

    @GET("api/videos.json")
    suspend fun getVideos(): Response<ResponseVideo>

    @GET("api/record_categories_gif.json")
    suspend fun getCategoryGif(): Response<ResponsePrankRecordFolder>

    @GET("api/record_categories_video.json")
    suspend fun getCategoryVideo(): Response<ResponsePrankRecordFolder>

    @GET("api/record_items_gif.json")
    suspend fun getItemPrankRecordGif(): Response<ResponsePrankRecordItem>

    @GET("api/record_items_video.json")
    suspend fun getItemPrankRecordVideo(): Response<ResponsePrankRecordItem>

    @GET("api/sound_categories.json")
    suspend fun getCategorySound(): Response<ResponseCategorySound>

    @GET("api/sounds.json")
    suspend fun getSounds(): Response<ResponseSound>
}
