// Stand-in for RxDownload4 (zlc.season.rxdownload4, not served here): downloads a URL with OkHttp
// into a stable file for that URL and reports progress as a Flowable. The App must call
// RxDownload.init(context) once; files go to <filesDir>/download.
package zlc.season.rxdownload4

import android.content.Context
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

object RxDownload {
    @Volatile
    internal var saveDir: File? = null

    internal val client by lazy { OkHttpClient() }

    fun init(context: Context) {
        saveDir = File(context.applicationContext.filesDir, "download")
    }
}

/** The file this URL downloads to: the same for the same URL. */
fun String.file(): File {
    val dir = checkNotNull(RxDownload.saveDir) { "RxDownload.init(context) was not called" }
    val name = substringBefore('?').substringBefore('#').substringAfterLast('/')
        .replace(Regex("[^A-Za-z0-9._-]"), "_")
    return File(dir, "${Integer.toHexString(hashCode())}_$name")
}

/**
 * Downloads on an IO thread, emitting the progress after each chunk, then completes. A file already
 * downloaded for this URL is not fetched again. Cancelling the subscription stops the download.
 */
fun String.download(): Flowable<Progress> = Flowable.create<Progress>({ emitter ->
    val target = file()
    if (target.isFile) {
        emitter.onNext(Progress(target.length(), target.length()))
        emitter.onComplete()
        return@create
    }
    val partial = File(target.path + ".part")
    val call = RxDownload.client.newCall(Request.Builder().url(this).build())
    emitter.setCancellable { call.cancel() }
    try {
        call.execute().use { response ->
            val body = response.body()
            if (!response.isSuccessful || body == null) throw IOException("HTTP ${response.code()} for $this")
            val total = body.contentLength()
            target.parentFile?.mkdirs()
            var done = 0L
            body.byteStream().use { input ->
                partial.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (!emitter.isCancelled) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        done += read
                        emitter.onNext(Progress(done, total))
                    }
                }
            }
            if (emitter.isCancelled) throw IOException("Cancelled")
            if (!partial.renameTo(target)) throw IOException("Cannot move the download to $target")
        }
        emitter.onComplete()
    } catch (e: Exception) {
        partial.delete()
        emitter.tryOnError(e)
    }
}, BackpressureStrategy.LATEST).subscribeOn(Schedulers.io())
