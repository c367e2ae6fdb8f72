package app.reply.callback

import app.reply.ReplyEvents
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity

/**
 * Pairs the block result with the entity, so listeners on ReplyEvents.blockEvents drop that author's replies.
 */
class BlockEventSender(private val entity: Entity,
                        private val blocked: Boolean,
                        private val callback: BlockResultObserver,
                        ) {

    suspend fun send() {
        ReplyEvents.blockEvents.offer(Pair(blocked,entity))

    }
}
