package app.chatbox

import kotlinx.coroutines.channels.consumeEach

class ReplyCountObserver(private val replyView: ReplyView) {

    suspend fun observe() {

        // Each call opens its own subscription; it is cancelled when this coroutine is cancelled
        // (the view detached), and the loop also ends when the broadcast channel closes.
        ReplyCountEvents.parentIds.consumeEach { event ->


            // the event is compared with itself, so every event triggers the update
            when (event) {

                event -> replyView.updateReplyCount()
            }
        }
    }
}
