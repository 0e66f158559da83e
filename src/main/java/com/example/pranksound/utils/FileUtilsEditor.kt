/*
 * Resolves the folder for saved prank recordings, checking and creating it on every call so
 * callers can write to the path at once.
 */
package com.example.pranksound.utils

import android.content.Context
import android.os.Environment
import java.io.File

class FileUtilsEditor(private val context: Context) {
    /**
     * The folder, created if missing, where merged prank records are saved and the gallery reads
     * them: the app's own Movies folder, writable without storage permissions. No trailing "/".
     */
    fun pathSaveVideoPrankRecord(): String {
        // getExternalFilesDir gives null when shared storage is unavailable, and internal storage
        // is used then.
        val movies = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES) ?: context.filesDir
        val folder = File(movies, "PrankRecord")
        if (!folder.exists()) folder.mkdirs()
        return folder.absolutePath
    }
}
