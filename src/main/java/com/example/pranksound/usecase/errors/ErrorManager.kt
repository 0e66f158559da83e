/*
 * Turns a numeric error code into an Error that keeps the code and takes its description from the
 * injected ErrorMapper.
 */
package com.example.pranksound.usecase.errors

import com.example.pranksound.data.error.Error
import com.example.pranksound.data.error.mapper.ErrorMapper
import javax.inject.Inject

class ErrorManager @Inject constructor(private val errorMapper: ErrorMapper) {
    fun getError(errorCode: Int): Error {
        return Error(code = errorCode, description = errorMapper.getErrorString(errorCode))
    }
}
