package app.reply.callback

import app.chatbox.StringChannelHolder

/**
 * Sends the parent entity's id on the shared string channel.
 */
open class ReplyIdSender(private val observer: ReplyAddObserver) {

    open suspend fun send() {
        StringChannelHolder.stringChannel.send(observer.fragment.data.id)
    }
}
