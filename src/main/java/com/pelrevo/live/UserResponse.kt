/*
 * Holds the success flag and the user, which may be null.
 */
package com.pelrevo.live

data class UserResponse(
    val success: Boolean,
    val user: User?
)
