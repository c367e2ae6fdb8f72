package app.chatbox

class ChatBoxInitObservable(private val chatBox: ReplyView) {

    suspend fun observe() {

        // Each subscription opens its own receive channel, and the loop ends only when the
        // broadcast channel closes.
        for (event in StringChannelHolder.stringChannel.openSubscription()) {


            // the event is compared with itself, so every event triggers the update
            when (event) {

                event -> chatBox.updateReplyCount()
            }
        }
    }
}
