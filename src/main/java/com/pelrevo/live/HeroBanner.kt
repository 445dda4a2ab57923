/*
 * A plain immutable value holding one banner's text, image URL and type.
 */
package com.pelrevo.live

data class HeroBanner(
    val id: String,
    val title: String,
    val imageUrl: String,
    val description: String,
    val type: String
)
