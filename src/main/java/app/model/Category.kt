/*
 * A stream category with an Int id, saved by StreamStore as text.
 */
package app.model

data class Category(val id: Int = 0, val name: String = "", val type: StreamType = StreamType.LIVE)
