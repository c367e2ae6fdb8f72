/*
 * A MotionLayout that reacts to touch only when a gesture begins inside one chosen view. That view
 * is named by the touchable_view_id attribute and looked up when the layout is attached to a
 * window. A touching flag latches on the first event that hits the view and is cleared by up,
 * cancel or a completed transition. setTransitionListener is redirected to add to a list. A single
 * listener installed on the superclass in init passes change and completed events on to that list,
 * whose first entry resets the flag.
 */
package com.dalvovel.dalvovel_suprone_android.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import com.dalvovel.dalvovel_suprone_android.R

class SingleViewTouchableMotionLayout(
    context: Context,
    attributeSet: AttributeSet?
) : MotionLayout(context, attributeSet) {
    private val hitRect = Rect()
    private val transitionListeners = mutableListOf<TransitionListener>()
    private var touching = false
    private var touchableViewId = 0
    private var touchableView: View? = null

    init {
        if (attributeSet != null) {
            val ta = context.obtainStyledAttributes(attributeSet, R.styleable.single_view_touchable_motion_layout)
            // -1 marks a missing attribute and skips the lookup in onAttachedToWindow.
            touchableViewId = ta.getResourceId(R.styleable.single_view_touchable_motion_layout_touchable_view_id, -1)

            ta.recycle()
        }

        transitionListeners.add(object : TransitionListener {
            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                // A finished transition also ends the current touch, so the next event must hit
                // the view again.
                touching = false
            }

            override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) {
            }

            override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {
            }

            override fun onTransitionTrigger(motionLayout: MotionLayout, triggerId: Int, positive: Boolean, progress: Float) {
            }
        })

        // Forwards transition events to every registered listener
        super.setTransitionListener(object : TransitionListener {
            override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) {
                // Iterating over a copy lets a listener register another one while being notified.
                transitionListeners.toList().forEach {
                    it.onTransitionChange(motionLayout, startId, endId, progress)
                }
            }

            override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {
            }

            override fun onTransitionTrigger(motionLayout: MotionLayout, triggerId: Int, positive: Boolean, progress: Float) {
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                transitionListeners.toList().forEach {
                    it.onTransitionCompleted(motionLayout, currentId)
                }
            }
        })

        val target = this
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                target.transitionToEnd()
                return false
            }
        })

    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (touchableViewId != -1) {
            // The search starts at the root view, so the touchable view may be anywhere in the
            // window, not only among this layout's children.
            touchableView = rootView.findViewById(touchableViewId)
        }
    }

    // A gesture is handled only if it starts inside the touchable view
    override fun onTouchEvent(event: MotionEvent): Boolean {

        when (event.actionMasked) {
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                touching = false
                return super.onTouchEvent(event)
            }
        }
        if (!touching) {
            // getHitRect gives bounds in the view's parent's coordinates, which are compared with
            // this layout's event coordinates. If no touchable view was ever found, hitRect stays
            // empty and nothing matches.
            touchableView?.getHitRect(hitRect)
            touching = hitRect.contains(event.x.toInt(), event.y.toInt())
        }
        // Events outside the view return false and are left to other views. Once a down inside the
        // view latches touching, later moves anywhere still reach MotionLayout.
        return touching && super.onTouchEvent(event)
    }

    override fun setTransitionListener(listener: TransitionListener) {
        // Adds rather than replaces, so several listeners receive the forwarded events and the
        // internal one is never displaced.
        transitionListeners.add(listener)
    }
}
