/*
 * Copies a server Favorite's like state into the collector's view entity, treating a null hasLiked
 * as false, then sends that entity on the like channel.
 */
package app.like

import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.Favorite
import kotlinx.coroutines.CoroutineScope

class FavoriteUpdater(
    val favorite: Favorite,
    val collector: LikeViewModelCollector,
    val scope: CoroutineScope
) {
    suspend fun update() {

        collector.likeView.entity.hasLiked = favorite.hasLiked ?: false
        collector.likeView.entity.likeCount = favorite.likeCount

        // disPatch
        LikeChannelHolder.likeChannel.send(collector.likeView.entity)
    }
}
