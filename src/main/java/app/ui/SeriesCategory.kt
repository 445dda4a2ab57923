package app.ui

/**
 * Equality covers selected too, so the same category selected and unselected compare unequal.
 */
data class SeriesCategory(
    val name: String,
    val displayName: String,
    val selected: Boolean,
    /** The server's own id for the category, where it has one; the chips have none. */
    val contentId: String? = null
)

/** The series screen calls its chips Category. */
typealias Category = SeriesCategory
