package app.ui

/**
 * Parent of DefaultSpec, the ad slot among the series rows.
 */
abstract class Spec : ListItem()
