/*
 * The kind of a Stream or Category: live channel, movie or series.
 */
package app.model

enum class StreamType { LIVE, MOVIE, SERIES }
