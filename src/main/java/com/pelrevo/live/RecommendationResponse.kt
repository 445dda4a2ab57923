/*
 * Gson fills success and items from the JSON keys "success" and "recommendations".
 */
package com.pelrevo.live

import com.google.gson.annotations.SerializedName

data class RecommendationResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("recommendations") val items: List<Movie>
)
