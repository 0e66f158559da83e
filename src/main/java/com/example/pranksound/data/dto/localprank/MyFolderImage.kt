package com.example.pranksound.data.dto.localprank

/** An image from the device's media store. */
data class MyFolderImage(val myFile: MyFile? = null)
