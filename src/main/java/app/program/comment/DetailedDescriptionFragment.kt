/*
 * Renders the string under the Url argument as HTML in a CustomWebView, behind a style rule that
 * lets words break at any character. Scroll events go to the constructor's listener or, when that
 * is null, to the hosting TallaZaActivity's webViewListener. The fragment forwards pause and
 * resume to the WebView and tears the WebView down in onDestroy. FullscreenChromeClient moves
 * fullscreen video into the window's decor view in landscape and restores the saved UI flags when
 * it ends.
 */
package app.program.comment

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import app.base.BaseScopedFragment
import app.util.ViewUtils
import com.dalvovel.dalvovel_suprone_android.SuproneApplication
import app.ui.binding.SimpleWebBinding as FragmentDetailedDescriptionBinding
import com.dalvovel.dalvovel_suprone_android.widget.CustomWebView
import com.dalvovel.dalvovel_suprone_android.main.program_pages.view.TallaZaActivity

/**
 * A simple [Fragment] subclass.
 */
class DetailedDescriptionFragment(
        // null when the system re-creates the fragment; the programme page's listener is used then
        private val onWebViewScrollListener: CustomWebView.OnScrollListener? = null
) : BaseScopedFragment() {

    /**
     * This is set in onCreateView, and onPause, onResume and onDestroy all rely on it.
     */
    private lateinit var viewBinding: FragmentDetailedDescriptionBinding

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        viewBinding = FragmentDetailedDescriptionBinding.inflate(layoutInflater, container, false)

        ViewUtils.logScreenView(
                SuproneApplication.firebaseAnalytics,
                DetailedDescriptionFragment::class.java.simpleName)

        // Without arguments, the WebView stays blank, with no clients or scroll listener.
        arguments?.let {

            //Constructing WebView layer
            val descriptionString = buildString {
                // The style block comes first so that it applies to the markup appended after it.
                append("<style>*, h1, h2, h3, h4, h5, h6, p, div, span")
                append(" {word-break: break-all; }</style>")
                append(it.getString("Url"))
            }

            with(viewBinding.webView) {
                // If no listener was passed, the cast requires the host to be TallaZaActivity.
                setScrollListener(onWebViewScrollListener ?: (requireActivity() as TallaZaActivity).webViewListener)
                this.webViewClient = DescriptionWebViewClient(this)
                webChromeClient = FullscreenChromeClient()
                // With a null base URL, the page loads as about:blank, and the markup is read as
                // UTF-8 HTML.
                loadDataWithBaseURL(null, descriptionString, "text/html", "UTF-8", null)
            }
        }
        return viewBinding.root
    }

    override fun loadData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view is detached and stopped before destroy, which must be the last call on it.
        with(viewBinding.webView) {
            val parent = this.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(viewBinding.webView)
            }
            stopLoading()

            // Disable JavaScript and clear history
            with (this.settings) {
                javaScriptEnabled = false
            }

            clearHistory()
            clearView()
            removeAllViews()

            destroy()
        }
    }

    override fun onPause() {
        super.onPause()

        // pauseTimers pauses timers for every WebView in the process, and onResume resumes them.
        viewBinding.webView.apply {
            onPause()
            pauseTimers()
        }
    }

    override fun onResume() {
        super.onResume()

        viewBinding.webView.apply {
            onResume()
            resumeTimers()
        }

    }

    /**
     * It is inner so that it can reach the fragment's activity and context.
     */
    inner class FullscreenChromeClient() : WebChromeClient() {
        /**
         * This is non-null only while a fullscreen view is on screen.
         */
        private var customView: View? = null
        private var originalSystemUiVisibility = 0
        private var customViewCallback: CustomViewCallback? = null

        /**
         * No poster is returned outside fullscreen.
         */
        override fun getDefaultVideoPoster(): Bitmap? {
            return if (null == customView) {
                null
            } else BitmapFactory.decodeResource(context?.resources, 2130837573)
        }

        @SuppressLint("SourceLockedOrientationActivity")
        override fun onHideCustomView() {
            // Without an activity, nothing is undone and the callback is not called.
            val activity = activity ?: return
            (activity.window.decorView as FrameLayout).removeView(customView)
            customView = null
            activity.window.decorView.systemUiVisibility = originalSystemUiVisibility
            // Orientation returns to portrait, not to whatever it was before.
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            customViewCallback!!.onCustomViewHidden()
            customViewCallback = null
        }

        @SuppressLint("SourceLockedOrientationActivity")
        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            val activity = activity ?: return
            // A second show request hides the current view and does not add the new one.
            if (customView != null) {
                onHideCustomView()
                return
            }
            customView = view
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            // The current flags are saved before being replaced, so that onHideCustomView can
            // restore them.
            originalSystemUiVisibility = activity.window.decorView.systemUiVisibility
            customViewCallback = callback
            (activity.window.decorView as FrameLayout).addView(customView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            activity.window.decorView.systemUiVisibility = 3846
        }
    }

}
