/*
 * Holds a movie category's name, display label and selection flag.
 */
package app.ui

data class MovieCategory(
    val name: String,
    val displayName: String,
    val isSelected: Boolean
)
