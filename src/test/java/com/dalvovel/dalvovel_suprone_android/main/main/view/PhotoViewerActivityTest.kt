/*
 * Opens PhotoViewerActivity with three image URLs in its Photos extra and checks the pager, the
 * thumbnail tabs, the position label, the zoom toggle, the tab indicator size and the close
 * button. StandIn is reset before each test so the image requests get answers, and each test
 * builds its own activity through open. MotionLayout transitions are advanced by drawUntil, which
 * draws the root onto a bitmap while real time passes.
 */
package com.dalvovel.dalvovel_suprone_android.main.main.view

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.util.DisplayMetrics
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dalvovel.dalvovel_suprone_android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StandIn
import java.time.Duration

/** The photo viewer: pager, thumbnail tabs, "n/total" label, zoom toggle, close and back. */
@RunWith(RobolectricTestRunner::class)
class PhotoViewerActivityTest {
    // the image URLs a post's medias carry (the stand-in draws each one)
    private val photos = arrayListOf("rainbow-1", "rainbow-2", "rainbow-3").mapTo(ArrayList()) {
        "https://service.example/media/img/$it.png"
    }

    @Before
    fun setUp() = StandIn.start().reset()

    /**
     * Idles the main looper once after setup, so work posted during creation has run before the
     * asserts.
     */
    private fun open() = Robolectric.buildActivity(PhotoViewerActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), PhotoViewerActivity::class.java).putStringArrayListExtra("Photos", photos))
        .setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    // MotionLayout only moves when drawn on the wall clock (see the build notes)
    private fun drawUntil(activity: PhotoViewerActivity, done: () -> Boolean) {
        // The canvas is sized to the root as it is laid out, so drawing covers the whole view
        // tree.
        val root = PhotoViewerActivity.getViewBinding(activity).root
        val canvas = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        val end = System.currentTimeMillis() + 5000
        // Each round sleeps 16 ms of real time, moves the looper 16 ms and draws. It stops after 5
        // s of wall time without failing, so callers assert the state themselves.
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(16)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            root.draw(canvas)
        }
    }

    @Test
    fun showsPagerTabsAndLabelSwipesAndZooms() {
        val activity = open()
        val binding = PhotoViewerActivity.getViewBinding(activity)
        // One page and one thumbnail tab per URL; the last tab must also have its custom thumbnail
        // view.
        assertEquals(3, binding.photoViewerPager.adapter!!.itemCount)
        assertEquals(3, binding.photoViewerTabLayout.tabCount)
        assertNotNull(binding.photoViewerTabLayout.getTabAt(2)!!.customView!!.findViewById<ImageView>(R.id.photoViewerTabImg))
        // The label is one-based: page 0 of 3 reads 1/3.
        assertEquals("1/3", binding.photoCurrentPositionLabel.text.toString())

        // swipe one page to the left
        binding.photoViewerPager.apply { beginFakeDrag(); fakeDragBy(-width * 0.8f); endFakeDrag() }
        // A second of looper time lets the pager settle on the next page after the fake drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, binding.photoViewerPager.currentItem)
        // Page index 1 is shown as 2/3.
        assertEquals("2/3", binding.photoCurrentPositionLabel.text.toString())

        // a tap on the photo zooms; back first collapses, then closes
        val pages = binding.photoViewerPager.getChildAt(0) as RecyclerView
        pages.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The zoom runs as a MotionLayout transition, which drawUntil advances until it reaches
        // the end state.
        drawUntil(activity) { binding.photoViewerMotionLayout.currentState == R.id.end }
        // drawUntil doesn't fail on its own, so this assert reports a zoom that never finished.
        assertEquals(R.id.end, binding.photoViewerMotionLayout.currentState)
        activity.onBackPressed()
        // The first back only resets the zoom to progress 0 and keeps the activity.
        assertEquals(0f, binding.photoViewerMotionLayout.progress)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    fun tabIndicatorIsFortyPercentOfTheScreenOnADenseScreen() {
        val activity = open()
        @Suppress("DEPRECATION")
        val screenHeight = DisplayMetrics().also { activity.windowManager.defaultDisplay.getMetrics(it) }.heightPixels
        // The indicator is 40 percent of the display height, truncated: a 1920 px tall screen
        // gives (1920 * 0.4).toInt() = 768.
        assertEquals((screenHeight * 0.4f).toInt(), PhotoViewerActivity.getViewBinding(activity).photoViewerTabLayout.tabSelectedIndicator.bounds.height())
    }

    @Test
    fun closeButtonFinishes() {
        val activity = open()
        PhotoViewerActivity.getViewBinding(activity).photoViewerBackImg.performClick()
        assertTrue(activity.isFinishing)
    }
}
