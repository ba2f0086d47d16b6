/*
 * Keeps the config server base address and the application context as shared volatile values, each
 * replaced by its setter.
 */
package com.briretec.playmax.data.sports

import android.content.Context

// Sports data through the config server: <base>/api/sports/<configKey>.
object SportsClient {
    @Volatile var base: String = ""
    @Volatile var appContext: Context? = null

    fun setBaseUrl(url: String) {
        base = url
    }

    fun setContext(context: Context?) {
        appContext = context
    }
}
