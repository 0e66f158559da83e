/*
 * Resolves a Uri to a file path, either straight from a file Uri or by a one-column query on a
 * content Uri.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

class URIPathHelper {
    /**
     * The file path behind uri: the path of a file Uri, or the DATA column of a MediaStore
     * content Uri; null when neither gives one.
     */
    fun getPath(context: Context, uri: Uri): String? {
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        if (uri.scheme != ContentResolver.SCHEME_CONTENT) return null
        val projection = arrayOf(MediaStore.MediaColumns.DATA)
        // A null cursor or an empty one yields null; use closes the cursor on every path, the
        // early return included.
        context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException when the provider lacks
                // the DATA column, and the value itself may be null.
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
            }
        }
        return null
    }
}
