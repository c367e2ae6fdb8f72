package common.util

import android.content.Intent
import android.view.View
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity
import com.dalvovel.dalvovel_suprone_android.main.main.view.PhotoViewerActivity
import com.dalvovel.dalvovel_suprone_android.main.payment.view.PaymentActivity

/**
 * The app's own helpers for what a tap on an audio, a locked post or a post's pictures starts.
 */
object ViewUtils {

    @JvmStatic
    fun startAudio(view: View, position: Int, entities: List<Entity>) = app.util.ViewUtils.startAudio(view, position, entities)

    // Plays the audio alone in the main screen's player
    @JvmStatic
    fun onAudioPostClick(view: View, entity: Entity) = startAudio(view, 0, listOf(entity))

    // A locked post opens the programme's payment page at this post
    @JvmStatic
    fun onLockedPostClick(view: View, entity: Entity) {
        val intent = Intent(view.context, PaymentActivity::class.java)
        intent.putExtra("Id", entity.campaign?.id ?: entity.id).putExtra("PostId", entity.id)
        view.context.startActivity(intent)
    }

    // The post's pictures, or its one image, in the photo viewer
    @JvmStatic
    fun showPhotos(view: View, entity: Entity) {
        val photos = entity.medias?.filter { it.type == "IMAGE" }?.map { it.url }
            ?.ifEmpty { null } ?: listOfNotNull(entity.image)
        val intent = Intent(view.context, PhotoViewerActivity::class.java)
        view.context.startActivity(intent.putStringArrayListExtra("Photos", ArrayList(photos)))
    }
}

/** Milliseconds as seconds. */
fun Long.toSeconds(): Double = this / 1000.0
