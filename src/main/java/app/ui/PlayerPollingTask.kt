package app.ui

import com.pelrevo.live.PlayerActivity
import kotlinx.coroutines.delay

class PlayerPollingTask(private val activity: PlayerActivity, private val mode: Int) {
    // Mode 0 saves once; any other mode saves every 10 seconds, forever
    suspend fun execute() { if (mode == 0) { PlayerActivity.saveProgress(activity)
        } else {
            // The first save comes after 10 seconds. The loop stops only when the coroutine is
            // cancelled at a delay.
            delay(10000L)
            while (true) {
                PlayerActivity.saveProgress(activity)
                delay(10000L)
            }
        }
    }
}
