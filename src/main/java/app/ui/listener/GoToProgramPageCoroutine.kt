/*
 * Sends true on ReplyEvents.closeEvents, suspending while the send is pending.
 */
package app.ui.listener

import app.reply.ReplyEvents

suspend fun goToProgramPage() {
    ReplyEvents.closeEvents.send(true)
}
