package com.briretec.playmax.data.iptv

import app.channel.ChannelDto
import app.channel.IptvRepository
import app.model.CategoryGroup
import app.model.Movie
import app.model.StreamType

// The panel's API on IptvClient's host and port; its lists come in the app's own model shape.
object IptvApi {
    private fun base() = "http://${IptvClient.host}:${IptvClient.port}"

    private fun <T> list(path: String, type: Class<Array<T>>): List<T> =
        IptvRepository.gson.fromJson(IptvRepository.request(base() + path), type)?.toList().orEmpty()

    // Unlike the others, the live list as the panel sends it: LiveStreamLoader checks its entries.
    fun liveStreams(): List<ChannelDto> = list("/panel/live", Array<ChannelDto>::class.java)

    fun vodByCategory(categoryId: Int): List<Movie> = list("/panel/vod/$categoryId", Array<Movie>::class.java)

    fun seriesByCategory(categoryId: Int): List<Movie> =
        list("/panel/series/$categoryId", Array<Movie>::class.java).map { it.copy(type = StreamType.SERIES) }

    fun loadVodTags(): List<CategoryGroup> = list("/panel/tags", Array<CategoryGroup>::class.java)

    // Hybrid links need a panel host.
    fun hasHybrid(): Boolean = IptvClient.host.isNotBlank()

    fun liveUrl(kind: String, id: String, ext: String): String = "${base()}/$kind/$id.$ext"
}
