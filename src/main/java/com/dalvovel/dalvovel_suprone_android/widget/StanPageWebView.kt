/*
 * Sets up a WebView with the same settings as CustomWebView apart from the user-agent suffix.
 * JavaScript and DOM storage are on, cached content is preferred over the network, zoom is off and
 * mixed content is blocked.
 */
package com.dalvovel.dalvovel_suprone_android.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView

class StanPageWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {


    interface OnScrollListener
    interface OnLeaveListener

    init {

        val ws = this.settings
        ws.loadsImagesAutomatically = true
        ws.javaScriptEnabled = true
        // Cached pages are served even when stale; the network is used only on a cache miss.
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
        ws.mixedContentMode = ws.mixedContentMode
        // This later assignment is the one in effect, so HTTPS pages do not load HTTP
        // subresources.
        ws.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

    }

    /**
     * Widened to public, so code outside the view can call it.
     */
    public override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
    }

    fun setScrollListener(onScrollListener: OnScrollListener) {

    }

    fun setLeaveListener(onLeaveListener: OnLeaveListener) {

    }


}
