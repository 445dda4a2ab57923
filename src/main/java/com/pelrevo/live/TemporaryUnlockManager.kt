package com.pelrevo.live

import java.util.concurrent.ConcurrentHashMap

object TemporaryUnlockManager {

    // Duration: 30 minutes in milliseconds
    private const val UNLOCK_DURATION_MS = 30 * 60 * 1000L // 30 minutes

    // ChannelId -> UnlockExpiryTime
    private val unlockedChannels = ConcurrentHashMap<String, Long>()

    // Unlock a specific channel for 30 minutes
    fun unlockChannel(channelId: String) {
        // 30 * 60 * 1000 = 1,800,000 ms. Unlocking again restarts the window from now.
        val expiryTime = System.currentTimeMillis() + UNLOCK_DURATION_MS
        unlockedChannels[channelId] = expiryTime
    }

    // Check if a channel is still unlocked
    fun isChannelUnlocked(channelId: String): Boolean {
        // Channels that were never unlocked report false.
        val expiry = unlockedChannels[channelId] ?: return false

        // The comparison is strict, so a channel is still unlocked at its exact expiry
        // millisecond.
        return if (System.currentTimeMillis() > expiry) {
            // expired -> remove
            unlockedChannels.remove(channelId)
            false
        } else {
            true
        }
    }

    // Clear all expired channels (optional cleanup)
    fun clearExpired() {
        val now = System.currentTimeMillis()
        unlockedChannels.entries.removeIf { now > it.value }
    }
}
