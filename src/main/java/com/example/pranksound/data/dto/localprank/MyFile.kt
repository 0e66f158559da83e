package com.example.pranksound.data.dto.localprank

/** A file on the device as the media store lists it: data is its absolute path. */
data class MyFile(val data: String? = null)
