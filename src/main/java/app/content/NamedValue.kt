/*
 * Pairs a required name with a value that may be null.
 */
package app.content

class NamedValue(val name: String, val value: String?)
