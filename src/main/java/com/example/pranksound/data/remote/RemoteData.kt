/*
 * Wraps every PrankService endpoint in one helper, processCall, which turns either a Retrofit
 * Response or a thrown exception into a Resource. Each public method passes a reference to the
 * matching suspend service method. processCall invokes it and keeps the body only when the status
 * is successful and a body is present. It maps JSON parsing failures to SERVER_ERROR and the
 * remaining I/O failures to NETWORK_ERROR.
 */
package com.example.pranksound.data.remote

import com.example.pranksound.data.Resource
import com.example.pranksound.data.dto.response.ResponseCategorySound
import com.example.pranksound.data.dto.response.ResponsePrankCall
import com.example.pranksound.data.dto.response.ResponsePrankRecordFolder
import com.example.pranksound.data.dto.response.ResponsePrankRecordItem
import com.example.pranksound.data.dto.response.ResponseSound
import com.example.pranksound.data.dto.response.ResponseVideo
import com.example.pranksound.data.error.NETWORK_ERROR
import com.example.pranksound.data.error.SERVER_ERROR
import com.example.pranksound.data.remote.service.PrankService
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import retrofit2.Response
import java.io.IOException
import javax.inject.Inject

/**
 * The lists the content server sends. Each call blocks on the network: call it off the main
 * thread. Failures come back as DataError with NETWORK_ERROR or SERVER_ERROR.
 */
class RemoteData @Inject constructor(private val service: PrankService) {

    suspend fun getCallContacts(): Resource<ResponsePrankCall> = processCall(service::getCallContacts)

    suspend fun getVideos(): Resource<ResponseVideo> = processCall(service::getVideos)

    suspend fun getCategoryGif(): Resource<ResponsePrankRecordFolder> = processCall(service::getCategoryGif)

    suspend fun getCategoryVideo(): Resource<ResponsePrankRecordFolder> = processCall(service::getCategoryVideo)

    suspend fun getItemPrankRecordGif(): Resource<ResponsePrankRecordItem> =
        processCall(service::getItemPrankRecordGif)

    suspend fun getItemPrankRecordVideo(): Resource<ResponsePrankRecordItem> =
        processCall(service::getItemPrankRecordVideo)

    suspend fun getCategorySound(): Resource<ResponseCategorySound> = processCall(service::getCategorySound)

    suspend fun getSounds(): Resource<ResponseSound> = processCall(service::getSounds)

    /**
     * Exceptions other than the three caught below are not handled and reach the caller.
     */
    private suspend fun <T> processCall(call: suspend () -> Response<T>): Resource<T> {
        return try {
            val response = call()
            val body = response.body()
            // For example, a 404, or a 204 whose body Retrofit leaves null, becomes
            // DataError(SERVER_ERROR), and a 200 with a parsed body becomes Success.
            if (response.isSuccessful && body != null) Resource.Success(body) else Resource.DataError(SERVER_ERROR)
        } catch (e: JsonDataException) {
            // Moshi raises JsonDataException when the JSON is well formed but does not fit the
            // response type.
            Resource.DataError(SERVER_ERROR)
        } catch (e: JsonEncodingException) {
            // JsonEncodingException is itself an IOException, so this clause must stay before the
            // IOException one, or malformed JSON would be reported as NETWORK_ERROR.
            Resource.DataError(SERVER_ERROR)
        } catch (e: IOException) {
            // This covers what remains: no connection, timeouts and broken streams.
            Resource.DataError(NETWORK_ERROR)
        }
    }
}
