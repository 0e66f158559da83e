// Stand-in for RxDownload4's Progress: bytes downloaded so far out of the total (-1 if unknown).
package zlc.season.rxdownload4

import java.util.Locale

class Progress(val downloadSize: Long, val totalSize: Long) {
    fun downloadSizeStr(): String = formatSize(downloadSize)

    fun totalSizeStr(): String = formatSize(totalSize)

    private fun formatSize(bytes: Long): String {
        if (bytes < 0) return "unknown"
        if (bytes < 1024) return "$bytes B"
        var value = bytes.toDouble()
        for (unit in arrayOf("KB", "MB", "GB")) {
            value /= 1024
            if (value < 1024 || unit == "GB") return String.format(Locale.US, "%.1f %s", value, unit)
        }
        return "$bytes B"
    }
}
