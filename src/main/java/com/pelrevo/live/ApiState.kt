/*
 * A sealed type lets screens switch over it exhaustively: the shared Loading object, an Error or a
 * Success value.
 */
package com.pelrevo.live

/**
 * State of a load as a screen shows it: running, failed with a message, or done. Success carries
 * the kind of show (type) and every episode of the season.
 */
sealed class ApiState {
    object Loading : ApiState()
    data class Error(val message: String) : ApiState()
    data class Success(val type: String, val fullEpisodeList: List<Episode>) : ApiState()
}
