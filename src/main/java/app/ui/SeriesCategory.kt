package app.ui

/**
 * Equality covers isSelected too, so the same category selected and unselected compare unequal.
 */
data class SeriesCategory(
    val name: String,
    val displayName: String,
    val isSelected: Boolean
)
