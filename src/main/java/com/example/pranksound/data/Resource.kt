/*
 * data and errorCode live on the base class, so either can be read without a cast; only DataError
 * sets errorCode, and Loading may carry earlier data.
 */
package com.example.pranksound.data

/**
 * A load's state: Loading, then Success with its data or DataError with an error code for
 * ErrorManager.getError.
 */
sealed class Resource<out T>(
    val data: T? = null,
    val errorCode: Int? = null
) {
    class Success<T>(data: T) : Resource<T>(data)
    class Loading<T>(data: T? = null) : Resource<T>(data)
    class DataError<T>(errorCode: Int) : Resource<T>(null, errorCode)
}
