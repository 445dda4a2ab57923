/*
 * Holds a work spec id with a generation number and compares by value.
 */
package app.content

data class WorkGenerationalId(val workSpecId: String, val generation: Int)
