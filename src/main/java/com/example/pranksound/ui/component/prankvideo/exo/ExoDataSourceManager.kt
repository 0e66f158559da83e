/*
 * Builds ExoPlayer media sources whose reads go through one shared on-disk cache, keyed by video
 * id, and pre-downloads the opening part of videos into that cache. The first getInstance call
 * must supply a context; the cache and its data source factories are created lazily on first use.
 * cache() blocks while it downloads and stops once the requested share of a video is stored.
 * mapCacheWriter tracks running downloads so cancelCaching can stop them.
 */
package com.example.pranksound.ui.component.prankvideo.exo

import android.content.Context
import android.net.Uri

import androidx.media3.common.MediaItem
import androidx.media3.database.ExoDatabaseProvider
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.source.ProgressiveMediaSource

import com.example.pranksound.data.dto.prank.VideoPrank

import java.io.File
import java.util.concurrent.ConcurrentHashMap

class ExoDataSourceManager private constructor(context: Context) {

    companion object {
        /**
         * Created once from the first non-null context, and later context arguments are ignored.
         */
        private var instance: ExoDataSourceManager? = null

        @JvmStatic
        @JvmOverloads
        fun getInstance(context: Context? = null): ExoDataSourceManager {
            if (instance == null) {
                // A first call without a context throws instead of creating the manager.
                if (context == null) {
                    throw NullPointerException("No instance of ExoDataSourceManager found. Please provide context to init this");
                }
                instance = ExoDataSourceManager(context)
            }
            return instance!!
        }
    }

    private var cacheInstance: Cache? = null

    private val cache: Cache by lazy {
        var _cacheInstance: Cache? = cacheInstance
        if (_cacheInstance == null) {
            // SimpleCache allows only one instance per directory, and the singleton keeps this to
            // one.
            val exoPlayerCacheDir: File = File(context.getFilesDir(), "cached_video")
            // 90 * 1024 * 1024 = 94,371,840 bytes; the least recently used spans are evicted once
            // the cache grows past this.
            val evictor = LeastRecentlyUsedCacheEvictor((90 * 1024 * 1024).toLong())
            _cacheInstance =
                SimpleCache(exoPlayerCacheDir, evictor, ExoDatabaseProvider(context))
            cacheInstance = _cacheInstance
        }
        return@lazy _cacheInstance
    }

    private val cacheReadDataSourceFactory: FileDataSource.Factory by lazy {
        FileDataSource.Factory()
    }

    private val cacheWriteDataSinkFactory: CacheDataSink.Factory by lazy {
        CacheDataSink.Factory().setCache(cache)
    }

    private val upstreamDataSourceFactory: DefaultHttpDataSource.Factory by lazy {
        // Allows redirects that switch between http and https.
        DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
    }

    private fun getCacheDataSourceFactory(video: VideoPrank): CacheDataSource.Factory {
        return CacheDataSource.Factory()
            .setCache(cache)
            .setCacheKeyFactory { video.id }
            .setUpstreamDataSourceFactory(upstreamDataSourceFactory)
            .setCacheReadDataSourceFactory(cacheReadDataSourceFactory)
            .setCacheWriteDataSinkFactory(cacheWriteDataSinkFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }

    fun toMediaSource(video: VideoPrank): ProgressiveMediaSource {
        return ProgressiveMediaSource
            .Factory(getCacheDataSourceFactory(video))
            .createMediaSource(
                MediaItem.Builder()
                    .setUri(Uri.parse(video.videoFinal))
                    .setCustomCacheKey(video.id)
                    .build()
            )
    }

    /**
     * Builds the same cached progressive source as toMediaSource.
     */
    fun toMediaItem(video: VideoPrank): ProgressiveMediaSource {
        return ProgressiveMediaSource
            .Factory(getCacheDataSourceFactory(video))
            .createMediaSource(
                MediaItem.Builder()
                    .setUri(Uri.parse(video.videoFinal))
                    .setCustomCacheKey(video.id)
                    .build()
            )
    }


    /**
     * Holds the writers that are running so another thread can cancel them; cache() removes each
     * entry when it returns.
     */
    val mapCacheWriter = ConcurrentHashMap<VideoPrank, CacheWriter>()

    fun preload(trendingVideos: List<VideoPrank>) {
        // Goes from the last video to the first, one at a time, and each call blocks on network
        // reads.
        for (data in trendingVideos.reversed()) {
            cache(data, 30)
        }
    }


    fun cache(video: VideoPrank, percentage: Int) {
        // Skips the video once more than 350 * 1024 = 358,400 bytes are stored for its id,
        // counting from offset 0 to the end.
        if (cache.getCachedBytes(video.id, 0, -1) > 350 * 1024)
            return

        try {
            val uri = Uri.parse(video.videoFinal)
            val dataSpec = DataSpec(uri)

            var cacheWriter: CacheWriter? = null
            // Stops caching once the requested percentage of the video is stored
            val listener = CacheWriter.ProgressListener { requestLength, bytesCached, newBytesCached ->
                val downloadPercentage: Float = bytesCached.toFloat() / requestLength * 100
                // For example, 3,000,000 cached of 10,000,000 requested bytes is 30%, which meets
                // a percentage of 30.
                if (downloadPercentage >= percentage) {
                    // Cancelling makes cache() throw, and the outer catch swallows it.
                    cacheWriter?.cancel()
                }
            }

            // Reuses a writer already in the map for this video, or else builds a new one over
            // this video's cached data source.
            cacheWriter = mapCacheWriter[video] ?: CacheWriter(
                getCacheDataSourceFactory(video).createDataSource(),
                dataSpec,
                null,
                listener
            )
            mapCacheWriter[video] = cacheWriter
            // The entry is removed whether caching finishes, is cancelled or fails.
            try { cacheWriter.cache() } finally { mapCacheWriter.remove(video) }
        } catch (e: Exception) {
        }
    }

    fun cancelCaching(video: VideoPrank) {
        // Does nothing if the video is not being cached right now.
        mapCacheWriter[video]?.cancel()
    }

    fun removeCache(video: VideoPrank) {
        try {
            // Drops every cached span stored under this video's id.
            cache.removeResource(video.id)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
