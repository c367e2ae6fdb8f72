/*
 * Binds a post card that shows a video preview image and a play control. bind stores the entity on
 * the play view's tag and loads the cover image, and one shared PlayClickListener reads that tag
 * on click. The listener opens VideoPlayerActivity with the entity when the video has sources, or
 * else asks the system to view the video's URL.
 */
package app.home.viewholder

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.ImagePairBinding
import app.util.ViewUtils
import com.dalvovel.dalvovel_suprone_android.R
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity
import com.dalvovel.dalvovel_suprone_android.main.media.view.VideoPlayerActivity

class VideoPostViewHolder(itemView: View) : PostCardViewHolder(itemView) {

    /**
     * Each view is looked up once here, so a missing ID throws when the holder is constructed.
     */
    private val viewBinding: ImagePairBinding =
        ImagePairBinding(
            itemView as LinearLayout,
            itemView.findRequiredView(R.id.bookMarkView),
            itemView.findRequiredView(R.id.divider16),
            itemView.findRequiredView(R.id.likeView),
            itemView.findRequiredView(R.id.pinnedPostBookMarkImg),
            itemView.findRequiredView(R.id.postCardChannelIcon),
            itemView.findRequiredView(R.id.postCardChannelNameLabel),
            itemView.findRequiredView(R.id.postCardFileListView),
            itemView.findRequiredView(R.id.postCardMoreImg),
            itemView.findRequiredView(R.id.postCardPlayImg),
            itemView.findRequiredView(R.id.postCardPublishedTimeLabel),
            itemView.findRequiredView(R.id.postCardReplyLabel),
            itemView.findRequiredView(R.id.postCardShareImg),
            itemView.findRequiredView(R.id.postCardSummaryLabel),
            itemView.findRequiredView(R.id.postCardTitleLabel),
            itemView.findRequiredView(R.id.postCardVideoPreviewImg),
            itemView.findRequiredView(R.id.videoPreviewCL),
            itemView.findRequiredView(R.id.view)
        )

    /**
     * The singleton listener holds no state of its own, so every holder can share it.
     */
    private val clickListener = PlayClickListener

    init {
        viewBinding.leftImage.setOnClickListener(clickListener)
    }

    override fun bind(item: Entity) {
        super.bind(item)

        // The click listener depends on this tag being an Entity.
        viewBinding.leftImage.tag = item
        ViewUtils.loadImage(
            viewBinding.rightImage,
            item.video?.coverImage,
            2131231003
        )
        // Hiding the play view for inaccessible entities means the listener only runs for
        // accessible ones.
        viewBinding.leftImage.visibility = if (item.canAccess) View.VISIBLE else View.GONE
    }

    // Fails like a generated view binding when the layout lacks the view
    private fun <T : View> View.findRequiredView(id: Int): T =
        findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    object PlayClickListener : View.OnClickListener {
        override fun onClick(view: View) {

            (view.tag as Entity).let { entity ->
                entity.video?.also { video ->

                    if (video.sources != null) {
                        Intent().also { intent ->
                            intent.putExtra("Entity", entity)
                            // The entity travels under the "Entity" extra key.
                            intent.setClass(view.context, VideoPlayerActivity::class.java)
                            view.context.startActivity(intent)
                        }
                    } else {
                        // Without sources, the URL is handed to whatever app handles ACTION_VIEW
                        // for it.
                        Intent(Intent.ACTION_VIEW, Uri.parse(video.url)).also { intent ->
                            view.context.startActivity(intent)
                        }
                    }
                }
            }
        }
    }

}
