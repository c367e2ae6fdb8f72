/*
 * Checks that HomeViewModel's pages LiveData, filled by getHomeCoroutine, carries StandIn's home
 * pages with SUCCESS status, and carries FAILED status when StandIn is set down. tearDown clears
 * the down flag so later tests are unaffected.
 */
package app.home.viewmodel

import android.os.Looper
import com.dalvovel.dalvovel_suprone_android.dto.Status
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StandIn

@RunWith(RobolectricTestRunner::class)
class HomeDataTest {
    private val standIn = StandIn.start()

    @Before
    fun setUp() = standIn.reset()

    @After
    fun tearDown() = standIn.setDown(false)

    @Test
    fun postsTheStandInsPages() = runBlocking {
        val viewModel = HomeViewModel()
        getHomeCoroutine(viewModel, null)
        // Idling the main looper delivers the value posted to the LiveData before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val pages = viewModel.getPages().value!!
        assertEquals(Status.SUCCESS, pages.status)
        val titles = pages.data!!.success.pages.map { it.title }
        assertTrue(titles.isNotEmpty())
        // Every page must carry at least one section, not just a title.
        assertTrue(pages.data!!.success.pages.all { it.sections.isNotEmpty() })
    }

    @Test
    fun postsTheErrorWhenTheServiceIsDown() = runBlocking {
        standIn.setDown(true)
        val viewModel = HomeViewModel()
        getHomeCoroutine(viewModel, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Status.FAILED, viewModel.getPages().value!!.status)
    }
}
