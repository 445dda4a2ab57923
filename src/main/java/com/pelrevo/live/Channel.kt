package com.pelrevo.live

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

// 📺 এটি হলো প্রতিটি লাইভ চ্যানেলের Data Model.
@Entity(tableName = "channels")
data class Channel(
    @PrimaryKey @field:SerializedName("id") val id: String,
    @field:SerializedName("name") val name: String,
    @field:SerializedName("logo") val logo: String?,
    @field:SerializedName("stream_url") val url: String,
    @field:SerializedName("category") val category: String?,
    @field:SerializedName("is_premium") val isPremium: String = "0"
)
