package app.ui

/**
 * Parent of DefaultPolicy, the ad slot among the category rows.
 */
abstract class Policy : ListItem()
