package com.example.pranksound.data.dto.localprank

/** An audio file from the device's media store; duration in ms, null when the store has none. */
data class MyFolderAudio(val myFile: MyFile? = null, val duration: Long? = null)
