package app.like

import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity
import kotlinx.coroutines.channels.BroadcastChannel

object LikeChannelHolder {
    // Every LikeView listens here, so a like on one card reaches the others showing the same post
    val likeChannel = BroadcastChannel<Entity>(1)
}
