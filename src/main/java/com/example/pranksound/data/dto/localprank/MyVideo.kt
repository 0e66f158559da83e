package com.example.pranksound.data.dto.localprank

/** One video file on the device; myFile.data is its absolute path. */
data class MyVideo(val myFile: MyFile? = null)

/** A media file on the device: data is its absolute path. */
data class MyFile(val data: String? = null)
