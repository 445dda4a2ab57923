/*
 * Immutable pairing of a category name with its item count.
 */
package app.ui

data class CategoryCount(val category: String, val count: Int)
