/*
 * Turns an error code from the data layer into a message from the app's string resources. It holds
 * the application context, so one mapper can be injected anywhere and outlive any single screen.
 */
package com.example.pranksound.data.error.mapper

import android.content.Context
import com.example.pranksound.R
import com.example.pranksound.data.error.NETWORK_ERROR
import com.example.pranksound.data.error.READ_DATA_ERROR
import com.example.pranksound.data.error.SERVER_ERROR
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ErrorMapper @Inject constructor(@ApplicationContext private val context: Context) {

    // Codes without a message of their own get the default one.
    fun getErrorString(errorCode: Int): String {
        // For example, SERVER_ERROR (-4) resolves to R.string.error_server, while DEFAULT_ERROR
        // (-1) and any unlisted code fall through to error_default.
        return context.getString(
            when (errorCode) {
                READ_DATA_ERROR -> R.string.error_read_data
                NETWORK_ERROR -> R.string.error_network
                SERVER_ERROR -> R.string.error_server
                else -> R.string.error_default
            }
        )
    }
}
