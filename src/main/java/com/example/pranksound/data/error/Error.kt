/*
 * Pairs a numeric code with a text, and defines the negative codes that the data sources return
 * and ErrorMapper turns into messages.
 */
package com.example.pranksound.data.error

class Error(val code: Int, val description: String)

const val DEFAULT_ERROR = -1
// A data file shipped in the app's assets could not be read.
const val READ_DATA_ERROR = -2
// The server could not be reached (no connection, refused, timed out).
const val NETWORK_ERROR = -3
// The server answered with an error status or a body that is not the expected list.
const val SERVER_ERROR = -4
