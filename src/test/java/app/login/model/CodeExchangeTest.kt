/*
 * Exercises the login code exchange. A code is taken the way a browser would get it, from the
 * redirect of StandIn's login page. TokenFetchCoroutine turns the code into a token on
 * LoginViewModel, and UserInfoFetchCoroutine then fetches the profile. The order is fixed: the
 * token has to be saved to the profile store before the profile is asked for, and without it the
 * profile request fails. Other cases check that an unknown code gives FAILED with the
 * internet-error text and stores nothing, and that AuthInterceptor failing a callback leaves its
 * connection idle in the pool.
 */
package app.login.model

import android.net.Uri
import android.os.Looper
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.auth.AuthInterceptor
import app.file.PreferencesDataStoreUtil
import app.file.TokenSaver
import app.file.removeAll
import com.dalvovel.dalvovel_suprone_android.R
import com.dalvovel.dalvovel_suprone_android.SuproneApplication
import com.dalvovel.dalvovel_suprone_android.dto.Status
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StandIn
import java.io.IOException

/** The login code exchange: code → token (stored) → profile (stored), against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CodeExchangeTest {
    private val standIn = StandIn.start()

    @Before
    fun setUp() = runBlocking {
        standIn.reset()
        // Clears stored preferences, so getToken starts out null and the failure test can assert
        // it stays null.
        removeAll()
    }

    /** What the browser does: open the login page and follow its redirect to the app's link. */
    private fun codeFromLoginPage(): String {
        // Redirects are not followed, so the Location header pointing at the app's own scheme can
        // be read instead of being requested.
        val client = OkHttpClient.Builder().followRedirects(false).build()
        client.newCall(Request.Builder().url("https://service.example/auth/app/login").build()).execute().use {
            val link = Uri.parse(it.header("Location"))
            assertEquals("suprone", link.scheme)
            // The !! fails the test if the link carries no code parameter.
            return link.getQueryParameter("code")!!
        }
    }

    @Test
    fun issuedCodeStoresTokenAndThenProfile() = runBlocking {
        val viewModel = LoginViewModel()
        TokenFetchCoroutine(viewModel, codeFromLoginPage()).run()
        val token = viewModel.tokenLiveData.value!!
        assertEquals(Status.SUCCESS, token.status)
        @Suppress("UNCHECKED_CAST")
        PreferencesDataStoreUtil.profileStore.edit(TokenSaver(token.data, null) as suspend (MutablePreferences) -> Unit)
        assertEquals(token.data, PreferencesDataStoreUtil.getToken())

        UserInfoFetchCoroutine(viewModel).run()
        val user = viewModel.userLiveData.value!!
        assertEquals(Status.SUCCESS, user.status)
        // saveUser stores the profile; the check only asks that the stored text contains the
        // user's name.
        viewModel.saveUser(user.data!!)
        assertTrue(PreferencesDataStoreUtil.getUserInfo()!!.contains(user.data!!.name))
    }

    @Test
    fun unknownCodeGivesErrorAndStoresNothing() = runBlocking {
        val viewModel = LoginViewModel()
        TokenFetchCoroutine(viewModel, "never-issued").run()
        // Idling lets a value posted on the failure path reach the LiveData before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val token = viewModel.tokenLiveData.value!!
        assertEquals(Status.FAILED, token.status)
        // The message is the app's internet-error string.
        assertEquals(SuproneApplication.context.getString(R.string.toast_internet_error), token.message)
        assertNull(PreferencesDataStoreUtil.getToken())

        // without a token the profile is refused too
        UserInfoFetchCoroutine(viewModel).run()
        assertEquals(Status.FAILED, viewModel.userLiveData.value!!.status)
    }

    @Test
    fun refusedCodeGivesItsConnectionBack() {
        // AuthInterceptor(false) is the only interceptor, so the failure below comes from it or
        // from the callback's response.
        val client = OkHttpClient.Builder().addInterceptor(AuthInterceptor(false)).build()
        val call = client.newCall(Request.Builder().url("https://supr.one/auth/app/callback?code=never-issued").build())
        assertThrows(IOException::class.java) { call.execute() }
        // The call fails with IOException, yet exactly one idle connection is left in the pool:
        // the response that led to the failure was closed, so its connection stays reusable.
        assertEquals(1, client.connectionPool.idleConnectionCount())
    }
}
