/*
 * Sends the start index and the entity list as one pair to PlayerStateHolder.pendingPlaylists.
 */
package app.ui.listener

import app.player.media.PlayerStateHolder
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity

suspend fun startAudio(index: Int, entityList: List<Entity>){
    PlayerStateHolder.pendingPlaylists.send(
        Pair(
            index ,entityList
        )
    )
}
