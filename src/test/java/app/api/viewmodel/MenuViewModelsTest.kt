/*
 * Runs two view models against StandIn under Robolectric. StandIn is reset before each test and
 * given setDown(false) after it, so a test that turns it down does not affect the next one.
 * CategoriesViewModel must first post a successful category list and then a failure after
 * setDown(true); LoginViewModel must post the signed-in user after signIn.
 */
package app.api.viewmodel

import app.login.model.LoginViewModel
import com.dalvovel.dalvovel_suprone_android.dto.Status
import com.dalvovel.dalvovel_suprone_android.main.menu.view.signIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StandIn

/** The view models the menu uses: categories and the signed-in user. */
@RunWith(RobolectricTestRunner::class)
class MenuViewModelsTest {
    private val standIn = StandIn.start()

    @Before
    fun setUp() = standIn.reset()

    @After
    fun tearDown() = standIn.setDown(false)

    @Test
    fun fetchCategoriesPostsEachCategoryWithItsApi() = runBlocking {
        val viewModel = CategoriesViewModel()
        viewModel.fetchCategories()
        val categories = viewModel.categories.value!!
        assertEquals(Status.SUCCESS, categories.status)
        assertTrue(categories.data!!.isNotEmpty())
        // Each category's more-endpoint api must end with /api/v2/home/category/ followed by that
        // category's own name.
        assertTrue(categories.data!!.all { it.endpoints.more.api.endsWith("/api/v2/home/category/" + it.name) })

        // The same view model is reused, so the failed fetch replaces the earlier success in
        // categories.
        standIn.setDown(true)
        viewModel.fetchCategories()
        assertEquals(Status.FAILED, viewModel.categories.value!!.status)
    }

    @Test
    fun fetchUserInfoPostsTheSignedInUser() = runBlocking {
        signIn(standIn)
        val viewModel = LoginViewModel()
        viewModel.fetchUserInfo()
        val user = viewModel.userLiveData.value!!
        assertEquals(Status.SUCCESS, user.status)
        // signIn makes u1 the user that fetchUserInfo returns.
        assertEquals("u1", user.data!!.id)
    }
}
