package app.model

// Where a home row takes its items from: a VOD category, the playlist, the episodes list or a named section.
enum class SectionKind { CATEGORY, PLAYLIST, EPISODES, SECTION }
