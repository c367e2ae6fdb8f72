/*
 * Lets a scrollable child sit inside a ViewPager2 that scrolls on the same axis. On each
 * intercepted event it finds the nearest ViewPager2 ancestor and acts only if its first child can
 * scroll either way along the pager's axis. In that case a down blocks all ancestors from
 * intercepting, and later moves decide whether the pager may take over. The host steers ancestors
 * only through requestDisallowInterceptTouchEvent and returns the superclass's own intercept
 * decision.
 */
package com.dalvovel.dalvovel_suprone_android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

class NestedScrollableHost(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var touchSlop = 0
    private var touchStartX = 0F
    private var touchStartY = 0F

    /**
     * Only the first child is consulted; with no child, canChildScroll is false and touches are
     * left alone.
     */
    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    init {
        val vc = ViewConfiguration.get(context)
        touchSlop = vc.scaledTouchSlop
    }

    // Nearest ancestor that is a ViewPager2
    private val parentViewPager: ViewPager2?
        get() {
            // Walks up from the direct parent on every call and yields null when no ancestor is a
            // ViewPager2.
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // A positive delta means the finger moves right or down, so the content would scroll left
        // or up: a delta of 1f checks canScrollHorizontally(-1).
        val direction = -delta.sign.toInt()
        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> child?.canScrollHorizontally(direction) ?: false
            ViewPager2.ORIENTATION_VERTICAL -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val parentViewPager = parentViewPager
        if (parentViewPager != null) {
            val parentOrientation = parentViewPager.orientation
            // Unit deltas in both directions test whether the child can scroll at all along the
            // pager's axis.
            val canScroll = canChildScroll(parentOrientation, -1f) ||
                    canChildScroll(parentOrientation, 1f)
            if (canScroll) {
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        touchStartX = e.x
                        touchStartY = e.y
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val dx = e.x - touchStartX
                        val dy = e.y - touchStartY
                        val isVpHorizontal = parentOrientation == ViewPager2.ORIENTATION_HORIZONTAL
                        // Movement along the pager's axis is halved so the child is favoured
                        val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
                        val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f
                        // Nothing changes until the scaled movement passes the touch slop. With a
                        // slop of 16, a drag of dx 30 and dy 5 on a horizontal pager scales to 15
                        // and 5, so it keeps waiting.
                        if (scaledDx > touchSlop || scaledDy > touchSlop) {
                            // True when the gesture runs across the pager's axis, such as a
                            // vertical drag on a horizontal pager; ancestors may then intercept.
                            if (isVpHorizontal == (scaledDy > scaledDx)) {
                                parent.requestDisallowInterceptTouchEvent(false)
                            } else {
                                // Along the pager's axis the child keeps the gesture while it can
                                // still scroll that way. At its edge, the pager may take over and
                                // turn the page.
                                if (canChildScroll(parentOrientation, if (isVpHorizontal) dx else dy)) {
                                    parent.requestDisallowInterceptTouchEvent(true)
                                } else {
                                    parent.requestDisallowInterceptTouchEvent(false)
                                }
                            }
                        }
                    }
                }
            }
        }

        return super.onInterceptTouchEvent(e)
    }
}
