package com.example.pranksound.data.dto.localprank

/** A video from the device's media store; duration in ms, null when the store has none. */
data class MyFolderVideo(val myFile: MyFile? = null, val duration: Long? = null)
