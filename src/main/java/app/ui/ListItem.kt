package app.ui

/**
 * Parent of the rows in the mixed lists (headers, movies, series, channels, categories and the
 * ad slots MovieAdItem, CategoryAdItem and SeriesAdItem). Open, so the Java ad slots can extend it.
 */
abstract class ListItem
