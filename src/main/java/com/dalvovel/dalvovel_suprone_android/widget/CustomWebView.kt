/*
 * Configures a JavaScript-enabled WebView that prefers cached content, blocks mixed content and
 * adds a suffix to its user agent, and it turns raw touch movement into swipe callbacks.
 * onScrollChanged keeps atTop current. onTouchEvent compares each move with the position recorded
 * on ACTION_DOWN, calls the scroll or leave listener, and sets whether the parent may intercept
 * the gesture. Both listeners are optional, and every event still reaches the WebView itself.
 */
package com.dalvovel.dalvovel_suprone_android.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebSettings
import android.webkit.WebView

class CustomWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {
    private var startX: Float = 0f
    private var lastX: Float = 0f
    private var startY: Float = 0f
    private var lastY: Float = 0f
    private var atTop = true
    private var scrollListener: OnScrollListener? = null
    private var leaveListener: OnLeaveListener? = null

    init {
        val ws = this.settings
        ws.loadsImagesAutomatically = true
        ws.javaScriptEnabled = true
        // A cached copy is used whenever one exists, even if stale; the network is used only on a
        // cache miss.
        ws.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        ws.javaScriptCanOpenWindowsAutomatically = true
        context.cacheDir
            ?.absolutePath
            ?.let { ws.setAppCachePath(it) }

        ws.allowFileAccess = true
        ws.setAppCacheEnabled(true)
        ws.useWideViewPort = true
        ws.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        ws.loadWithOverviewMode = true
        ws.domStorageEnabled = true
        ws.setSupportZoom(false)
        ws.builtInZoomControls = false
        ws.databaseEnabled = true
        ws.setDefaultTextEncodingName("UTF-8")

        ws.userAgentString =
            ws.userAgentString + " [suprone/SOandroid;suprone/1.0.6;]"

        ws.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

    }

    public override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // True only when scrolled exactly to the top, which gates onReachTop.
        atTop = t == 0
    }

    // Vertical swipes beyond the threshold are reported to the scroll listener;
    // a rightward swipe is reported to the leave listener
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
                // Claims the gesture from the start so an enclosing scroller or pager cannot take
                // it before its direction is known.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                lastX = event.x
                lastY = event.y
                // Raw pixels measured from the down position, so denser screens need less physical
                // travel to cross it.
                val threshold = 50
                // Branches are tried in order, so a move of 60 up and 80 right counts as a swipe
                // up. Every further move past the threshold fires again: starting at y 300, moves
                // to 240 and then 230 give two onSwipeUp calls.
                when {
                    startY - lastY > threshold -> {
                        parent.requestDisallowInterceptTouchEvent(true)
                        scrollListener?.onSwipeUp()
                    }
                    lastY - startY > threshold -> {
                        parent.requestDisallowInterceptTouchEvent(true)
                        scrollListener?.onSwipeDown()
                        if (atTop) {
                            scrollListener?.onReachTop()
                        }
                    }
                    // A leftward swipe only hands the gesture back to the parent; a rightward one
                    // does that and also reports onLeave.
                    startX -lastX > threshold -> {
                        parent.requestDisallowInterceptTouchEvent(false)

                    }
                    lastX-startX > threshold -> {
                        parent.requestDisallowInterceptTouchEvent(false)
                        leaveListener?.onLeave()
                    }
                }
            }
        }
        // The WebView receives every event, so its own scrolling and taps keep working whatever
        // the listeners do.
        return super.onTouchEvent(event)
    }

    fun setScrollListener(onScrollListener: OnScrollListener) {
        scrollListener = onScrollListener
    }

    fun setLeaveListener(onLeaveListener: OnLeaveListener) {
        leaveListener = onLeaveListener
    }

    interface OnScrollListener {
        fun onSwipeUp()
        fun onSwipeDown()
        fun onReachTop()
    }
    interface OnLeaveListener {
        fun onLeave()
    }
}
