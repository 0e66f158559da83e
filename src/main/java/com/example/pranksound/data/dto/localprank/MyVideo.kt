package com.example.pranksound.data.dto.localprank

/** A video saved by the app (a prank record). */
data class MyVideo(val myFile: MyFile? = null)
