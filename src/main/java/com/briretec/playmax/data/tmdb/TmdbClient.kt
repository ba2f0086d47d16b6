package com.briretec.playmax.data.tmdb

// TMDB requests go through the config server: <base>/api/tmdb/<configKey>.
object TmdbClient {
    @Volatile var baseUrl: String = ""
}
