package net

import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient

// The shared OkHttp client, with a disk cache in HttpCache.cacheDir when the app has set it.
object HttpProvider {
    val client: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
        HttpCache.cacheDir?.let { builder.cache(Cache(it, 10L * 1024 * 1024)) }
        builder.build()
    }
}
