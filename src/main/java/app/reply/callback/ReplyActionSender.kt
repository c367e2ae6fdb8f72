package app.reply.callback

import app.reply.ReplyEvents
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity

/**
 * Pairs the owner flag with the entity so listeners on ReplyEvents can tell whose reply it is.
 */
class ReplyActionSender(private val entity: Entity,
                        private val owner: Boolean,
                        private val callback: ResultStateObserver,
                        ) {

    suspend fun send() {
        ReplyEvents.blockEvents.offer(Pair(owner,entity))

    }
}
