/*
 * One address of a live channel, its subTitle "AUTO" by default.
 */
package app.model

data class LiveSource(val address: String = "", val subTitle: String = "AUTO")
