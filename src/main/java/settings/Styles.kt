/*
 * Four display-setting enums, each with a fromValue that trims the input and matches an entry name
 * ignoring case, falling back to the first entry; for example " list " gives LIST, and "tiles"
 * gives GRID.
 */
package settings

// Display settings the remote config chooses by name; an unknown name gives the first entry.
enum class LayoutMode {
    GRID, LIST;

    companion object {
        fun fromValue(value: String): LayoutMode = entries.firstOrNull { it.name.equals(value.trim(), true) } ?: GRID
    }
}

enum class NavStyle {
    SIDEBAR, TOP;

    companion object {
        fun fromValue(value: String): NavStyle = entries.firstOrNull { it.name.equals(value.trim(), true) } ?: SIDEBAR
    }
}

enum class CardStyle {
    POSTER, WIDE;

    companion object {
        fun fromValue(value: String): CardStyle = entries.firstOrNull { it.name.equals(value.trim(), true) } ?: POSTER
    }
}

enum class PlayerStyle {
    CLASSIC, MINIMAL;

    companion object {
        fun fromValue(value: String): PlayerStyle = entries.firstOrNull { it.name.equals(value.trim(), true) } ?: CLASSIC
    }
}
