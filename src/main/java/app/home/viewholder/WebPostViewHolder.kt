/*
 * Binds a post card whose body is HTML content rendered in a WebView, with the title in a label.
 * The WebView gets its clients once per holder. FullscreenChromeClient then handles fullscreen
 * video by attaching the WebView's custom view to the activity's decor view, forcing landscape and
 * hiding the system bars, and onHideCustomView undoes this. The client keeps the shown view, its
 * callback and the system UI flags saved before going fullscreen, so a hide is expected to follow
 * a show.
 */
package app.home.viewholder

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import app.ui.binding.WebPageBinding
import com.dalvovel.dalvovel_suprone_android.R
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity

class WebPostViewHolder(itemView: View) : PostCardViewHolder(itemView) {

    private val viewBinding: WebPageBinding =
        WebPageBinding(
            itemView as LinearLayout,
            itemView.findRequiredView(R.id.bookMarkView),
            itemView.findRequiredView(R.id.divider16),
            itemView.findRequiredView(R.id.likeView),
            itemView.findRequiredView(R.id.pinnedPostBookMarkImg),
            itemView.findRequiredView(R.id.postCardChannelIcon),
            itemView.findRequiredView(R.id.postCardChannelNameLabel),
            itemView.findRequiredView(R.id.postCardFileListView),
            itemView.findRequiredView(R.id.postCardMoreImg),
            itemView.findRequiredView(R.id.postCardPublishedTimeLabel),
            itemView.findRequiredView(R.id.postCardReplyLabel),
            itemView.findRequiredView(R.id.postCardShareImg),
            itemView.findRequiredView(R.id.postCardTitleLabel),
            itemView.findRequiredView(R.id.postCardWebView),
            itemView.findRequiredView(R.id.view)
        )

    init {
        viewBinding.webPage.apply {
            // Set in init rather than bind, so recycled holders keep the same clients.
            webViewClient = WebPageClient(this)
            webChromeClient = FullscreenChromeClient()
        }
    }

    override fun bind(item: Entity) {
        super.bind(item)
        viewBinding.label.text = item.title

        // Null content skips loading; otherwise the HTML string is loaded with no base URL as
        // text/html in UTF-8.
        item.content?.also {
            viewBinding.webPage.loadDataWithBaseURL(
                null,
                it,
                "text/html",
                "UTF-8",
                null
            )
        }
    }

    // Fails like a generated view binding when the layout lacks the view
    private fun <T : View> View.findRequiredView(id: Int): T =
        findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    inner class FullscreenChromeClient : WebChromeClient() {
        private var customView: View? = null
        private var customViewCallback: CustomViewCallback? = null
        private var originalSystemUiVisibility = 0

        // A poster bitmap is returned only while a custom view is showing; otherwise the result is
        // null.
        override fun getDefaultVideoPoster(): Bitmap? {
            return if (customView == null)
                null
            else
                BitmapFactory.decodeResource(
                    itemView.context?.resources,
                    2130837573
                )
        }

        @SuppressLint("SourceLockedOrientationActivity")
        override fun onHideCustomView() {
            // The card's context must be a FragmentActivity, or this cast throws.
            val activity = itemView.context as FragmentActivity

            (activity.window.decorView as FrameLayout).removeView(customView)
            customView = null
            activity.window.decorView.systemUiVisibility = originalSystemUiVisibility

            // Exit always forces portrait, whatever the orientation was before.
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

            // Tells the WebView the custom view is gone; the callback must have been stored by
            // onShowCustomView.
            customViewCallback!!.onCustomViewHidden()
            customViewCallback = null
        }

        @SuppressLint("SourceLockedOrientationActivity")
        override fun onShowCustomView(
            paramView: View,
            paramCustomViewCallback: CustomViewCallback
        ) {
            val activity = itemView.context as FragmentActivity

            // A second show while one is active hides the current view and does not attach the new
            // one.
            if (customView != null) {
                onHideCustomView()
                return
            }
            customView = paramView
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

            // Saved before the flags below change, so onHideCustomView can restore them.
            originalSystemUiVisibility = activity.window.decorView.systemUiVisibility
            customViewCallback = paramCustomViewCallback;
            (activity.window.decorView as FrameLayout).addView(
                customView,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )

            // The layout flags let the view draw under the bars, and the hide and immersive flags
            // hide the status and navigation bars until the user swipes.
            activity.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE
        }
    }
}
