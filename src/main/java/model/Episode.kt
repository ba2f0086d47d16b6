/*
 * One episode of a series title; season and number default to 0.
 */
package model

data class Episode(val streamUrl: String, val season: Int = 0, val number: Int = 0)
