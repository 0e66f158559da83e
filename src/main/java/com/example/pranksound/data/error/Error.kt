package com.example.pranksound.data.error

class Error(val code: Int, val description: String)

const val DEFAULT_ERROR = -1
// A data file shipped in the app's assets could not be read.
const val READ_DATA_ERROR = -2
