package app.reply.callback

import app.chatbox.ReplyCountEvents

/**
 * Sends the parent entity's id on ReplyCountEvents.parentIds, so every reply row refreshes its count.
 */
open class ReplyIdSender(private val observer: ReplyAddObserver) {

    open suspend fun send() {
        ReplyCountEvents.parentIds.send(observer.fragment.data.id)
    }
}
