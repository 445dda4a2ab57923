/*
 * Holds a past search query and its timestamp, and diffing keys it by query alone.
 */
package app.ui

data class SearchHistory(
    val query: String,
    val timestamp: Long
)
