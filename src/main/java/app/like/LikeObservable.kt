/*
 * Suspends while consuming the like channel, and for each entity whose id matches this view's
 * entity it copies the liked flag and count, then refreshes the like label.
 */
package app.like

import com.dalvovel.dalvovel_suprone_android.widget.like.view.LikeView
import kotlinx.coroutines.channels.consumeEach

class LikeObservable(private val likeView: LikeView) {

    suspend fun observe() {

        LikeChannelHolder.likeChannel.consumeEach { entity ->

            if(entity.id == likeView.entity.id) {
                // 更新狀態
                likeView.entity.hasLiked = entity.hasLiked
                likeView.entity.likeCount = entity.likeCount

                likeView.updateLikeLabel()
            }

        }
    }
}
