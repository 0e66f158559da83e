/*
 * Maps a CameraX recording quality to a preview ratio. Only the argument is read, and qualities
 * such as LOWEST or HIGHEST get the default.
 */
package com.example.pranksound.utils

import androidx.camera.core.AspectRatio
import androidx.camera.video.Quality

/** The preview aspect ratio that matches a recording quality. */
fun Quality.getAspectRatio(quality: Quality): Int = when (quality) {
    Quality.UHD, Quality.FHD, Quality.HD -> AspectRatio.RATIO_16_9
    Quality.SD -> AspectRatio.RATIO_4_3
    else -> AspectRatio.RATIO_DEFAULT
}
