/*
 * Walks the app's entry screens in Robolectric: the login screen and its browser callback, the
 * main screen's pages and top bar, the menu, the web control centre with its navigation and logout
 * links, and the docked audio player with its back-button sequence. Each test starts from empty
 * stored login data and a new pending-playlist channel. Tests that need a user call logIn, which
 * stores a StandIn token and then the profile fetched with it. Network work runs off the main
 * thread, so waitUntil polls the main looper. Activities the app launches are not run; the tests
 * read them from Robolectric's record of started intents.
 */
package com.dalvovel.dalvovel_suprone_android.main

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import com.dalvovel.dalvovel_suprone_android.main.media.service.AudioPlayerService
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.widget.TextView
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.menu.CategoryAdapter
import app.file.PreferencesDataStoreUtil
import app.file.TokenSaver
import app.file.removeAll
import app.deeplink.PreferenceFlows
import app.menu.CustomWebViewClient
import app.player.media.PlayerStateHolder
import app.search.dialog.SearchDialogFragment
import com.dalvovel.dalvovel_suprone_android.R
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity
import com.dalvovel.dalvovel_suprone_android.main.login.view.LoginActivity
import com.dalvovel.dalvovel_suprone_android.main.main.view.MainActivity
import com.dalvovel.dalvovel_suprone_android.main.menu.view.ControlCenterActivity
import com.dalvovel.dalvovel_suprone_android.main.menu.view.MenuActivity
import com.dalvovel.dalvovel_suprone_android.main.menu.view.PrivateSettingActivity
import com.dalvovel.dalvovel_suprone_android.main.menu.view.UserInfoSettingActivity
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubs.StandIn

/** The start, login, main screen, menu, control centre and logout, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartScreensTest {
    private val standIn = StandIn.start()

    @Before
    fun setUp() = runBlocking {
        standIn.reset()
        // removeAll empties the stored token and profile, so no test starts signed in.
        removeAll()
        // a fresh process: no playlist left over from an earlier test (the channel keeps its last value)
        PlayerStateHolder.pendingPlaylists = kotlinx.coroutines.channels.ConflatedBroadcastChannel()
    }

    @After
    fun tearDown() = standIn.setDown(false)

    /**
     * Unlike waitFor, idle only runs tasks already due and does not move the clock. The condition
     * is checked before each turn, so one that already holds returns without idling, and the 10 s
     * limit is on wall time.
     */
    private fun waitUntil(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Stores the token first, then GETs the user with it and stores the answer's success object as
     * the user info JSON. The menu's name label and getUserInfo read that stored JSON later.
     */
    private fun logIn() = runBlocking {
        @Suppress("UNCHECKED_CAST")
        PreferencesDataStoreUtil.profileStore.edit(TokenSaver(standIn.login(), null) as suspend (MutablePreferences) -> Unit)
        // getToken must return what TokenSaver just wrote; the !! fails the test if it doesn't.
        val user = OkHttpClient().newCall(Request.Builder().url("https://service.example/api/v2/me")
            .header("Authorization", PreferencesDataStoreUtil.getToken()!!).build()).execute().body!!.string()
        val success = Gson().fromJson(user, com.google.gson.JsonObject::class.java).getAsJsonObject("success")
        PreferencesDataStoreUtil.instance.let { it.profileStore.edit { prefs -> prefs[it.userInfoKey] = success.toString() } }
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    /**
     * nextStartedActivity removes the intent it returns, so each call consumes one start and
     * returns null when none is left.
     */
    private fun started(activity: Activity) = shadowOf(activity).nextStartedActivity

    @Test
    fun loginScreenOpensTheLoginPageInTheBrowser() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertEquals(login.getString(R.string.login), text(login, R.id.loginBtn))
        assertEquals(login.getString(R.string.register), text(login, R.id.registeredLabel))
        // Both the login button and the register label open the same login page as a VIEW intent;
        // each loop pass consumes its own intent.
        for (id in listOf(R.id.loginBtn, R.id.registeredLabel)) {
            login.findViewById<TextView>(id)!!.performClick()
            val browser = started(login)
            assertEquals(Intent.ACTION_VIEW, browser.action)
            assertEquals("https://service.example/auth/app/login", browser.dataString)
        }
    }

    @Test
    fun callbackStoresTheLoginAndOpensTheMainScreen() {
        // Redirects are not followed, so the code can be read from the Location header that a
        // browser would receive.
        val code = Uri.parse(OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url("https://service.example/auth/app/login").build()).execute()
            .header("Location")).getQueryParameter("code")
        val callback = Intent(Intent.ACTION_VIEW, Uri.parse("suprone://auth/callback?code=$code"))
        val login = Robolectric.buildActivity(LoginActivity::class.java, callback).setup().get()
        // The loading dialog counts as shown whether it is found as a fragment by its tag or only
        // through its dialog.
        assertNotNull(login.supportFragmentManager.findFragmentByTag(login.loadingDialog.tag) ?: login.loadingDialog.dialog)
        var main: Intent? = null
        // The intent is assigned inside the condition because started() consumes it, and the
        // asserts still need it.
        waitUntil { main = started(login); main != null }
        assertEquals(MainActivity::class.java.name, main!!.component!!.className)
        assertTrue(login.isFinishing)
        assertNotNull(PreferencesDataStoreUtil.getToken())
        // The stored profile must be the seeded user's, matched by its display name.
        assertTrue(PreferencesDataStoreUtil.getUserInfo()!!.contains("Avery Stone"))
    }

    @Test
    fun unknownCodeShowsTheErrorAndStaysOnLogin() {
        // StandIn never issued this code, so the code exchange fails.
        val callback = Intent(Intent.ACTION_VIEW, Uri.parse("suprone://auth/callback?code=never-issued"))
        val login = Robolectric.buildActivity(LoginActivity::class.java, callback).setup().get()
        // The error comes as a snackbar after the failed request, so it is polled for.
        waitUntil { login.window.decorView.findViewById<SnackbarContentLayout?>(R.id.snackbar_text) != null }
        assertEquals(login.getString(R.string.toast_internet_error), text(login, R.id.snackbar_text))
        // No activity started and the screen stays, so the user can try again.
        assertNull(started(login))
        assertFalse(login.isFinishing)
    }

    @Test
    fun storedLoginGoesStraightToTheMainScreen() {
        logIn()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // With a token and profile already stored, LoginActivity forwards during setup, so there
        // is nothing to wait for.
        assertEquals(MainActivity::class.java.name, started(login).component!!.className)
        assertTrue(login.isFinishing)
    }

    @Test
    fun bottomNavigationSwitchesPagesAndTitleAndTheTopBarOpensSearchAndMenu() {
        logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val binding = MainActivity.getViewBinding(main)
        // Swiping is off, so pages change only through the bottom navigation.
        assertFalse(binding.mainViewPager.isUserInputEnabled)
        // The items map to pages 0 to 3 in this order. The title is the home string on page 0 and
        // the menu item's own title on the others.
        for ((index, item) in listOf(R.id.home, R.id.mine, R.id.play, R.id.favorite).withIndex()) {
            binding.bottomNavigationView.selectedItemId = item
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(index, binding.mainViewPager.currentItem)
            val title = if (index == 0) main.getString(R.string.home) else binding.bottomNavigationView.menu.findItem(item).title
            assertEquals(title, binding.titleLabel.text.toString())
        }
        binding.leftIcon.performClick()
        // The left icon must start no activity.
        assertNull(started(main))
        binding.rightIcon.performClick()
        // The search dialog is added as a fragment once the looper runs the transaction.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.supportFragmentManager.fragments.any { it is SearchDialogFragment })
        binding.menuImg.performClick()
        assertEquals(MenuActivity::class.java.name, started(main).component!!.className)
    }

    @Test
    fun menuShowsTheUserAndCategoriesOpensItsEntriesAndAPickedCategoryTitlesHome() {
        logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The main activity must exist, because the category pick is later checked in its title.
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        assertEquals("Avery Stone", text(menu, R.id.accountNameLabel))
        // The categories load asynchronously; the rows can only be clicked once some have arrived.
        waitUntil { menu.menuAdapter.itemCount > 0 }
        for ((id, target) in listOf(R.id.userSettingLabel to UserInfoSettingActivity::class.java,
                R.id.centerControlBtn to ControlCenterActivity::class.java, R.id.privateSettingLabel to PrivateSettingActivity::class.java)) {
            menu.findViewById<TextView>(id)!!.performClick()
            val opened = started(menu)
            assertEquals(target.name, opened.component!!.className)
            // The control centre gets its page URL through the ControlCenter extra.
            if (id == R.id.centerControlBtn) assertEquals("https://service.example/page/me/m", opened.getStringExtra("ControlCenter"))
        }
        // Kept before the click so its message can be compared with the main title afterwards.
        val category = menu.menuAdapter.categories[0]
        menu.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.menuRecyclerView)!!.let {
            // Nothing lays this list out by itself here; measuring and laying it out at 400 by 800
            // creates the ViewHolder for position 0.
            it.measure(0, 0); it.layout(0, 0, 400, 800)
            it.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.categoryNameLabel)!!.performClick()
        }
        // The pick finishes the menu and sets the main title to the category's message. Both
        // happen after asynchronous work, so they are polled together.
        waitUntil { menu.isFinishing && MainActivity.getViewBinding(main).titleLabel.text == category.message }
        assertEquals(0, MainActivity.getViewBinding(main).mainViewPager.currentItem)
        // Back on its own finishes the menu.
        menu.onBackPressed()
        assertTrue(menu.isFinishing)
    }

    @Test
    fun controlCentreLoadsWithTheBearerTokenAndItsLinksLogOutOrOpenFavorites() {
        logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val url = "https://service.example/page/me/m"
        val centre = Robolectric.buildActivity(ControlCenterActivity::class.java,
            Intent().putExtra("ControlCenter", url)).setup().get()
        val web = centre.findViewById<android.webkit.WebView>(R.id.controlCenterWebView)
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // The page request carries the stored token as a Bearer Authorization header.
        assertEquals("Bearer " + PreferencesDataStoreUtil.getToken(), shadowOf(web).lastAdditionalHttpHeaders["Authorization"])

        val client = shadowOf(web).webViewClient as CustomWebViewClient
        // The archive navigation link closes the control centre and moves the main screen to page
        // 3, with favorite selected.
        client.shouldOverrideUrlLoading(web, "suprone://navigation/go/archive")
        waitUntil { centre.isFinishing }
        assertEquals(3, MainActivity.getViewBinding(main).mainViewPager.currentItem)
        assertEquals(R.id.favorite, MainActivity.getViewBinding(main).bottomNavigationView.selectedItemId)

        // The logout link first asks for confirmation in an alert dialog.
        client.shouldOverrideUrlLoading(web, "suprone://logout")
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(centre.getString(R.string.is_logout), dialog.findViewById<TextView>(R.id.logoutTitle)!!.text.toString())
        dialog.findViewById<TextView>(R.id.confirmLogoutLabel)!!.performClick()
        // The login screen is started through the application, so its intent is recorded there.
        // Its flags clear the task, so no earlier screen stays behind.
        val login = shadowOf(centre.application).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, login.flags)
        // Confirming clears both the stored token and the profile.
        assertNull(PreferencesDataStoreUtil.getToken())
        assertNull(PreferencesDataStoreUtil.getUserInfo())
    }

    @Test
    fun audioFromAnywhereDocksThePlayerAndBackCollapsesItThenAsksBeforeLeaving() {
        logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The audio with id a1 is fetched as JSON, and its success object becomes the single
        // Entity played.
        val audio = Gson().fromJson(OkHttpClient().newCall(Request.Builder().url("https://service.example/api/v2/audio/a1").build())
            .execute().body!!.string(), com.google.gson.JsonObject::class.java).getAsJsonObject("success")
        val entities = listOf(Gson().fromJson(audio, Entity::class.java))
        // Robolectric runs no service on its own: the one the player binds to is built here
        val intent = Intent(main, AudioPlayerService::class.java).putExtra("Position", 0).putExtra("List", ArrayList(entities))
        // Registers the built service's binder for bindService, so the player's bind connects to
        // it.
        shadowOf(main.application).setComponentNameAndServiceForBindService(ComponentName(main, AudioPlayerService::class.java),
            Robolectric.buildService(AudioPlayerService::class.java, intent).create().get().onBind(intent))
        // Index 0 and the list sent on the channel make MainActivity dock the player fragment.
        runBlocking { PlayerStateHolder.pendingPlaylists.send(Pair(0, entities)) }
        waitUntil { MainActivity.getAudioPlayerFragment(main)?.isAdded == true }
        // The player is placed in frameContainer, not in a page.
        assertEquals(MainActivity.getViewBinding(main).frameContainer.id, MainActivity.getAudioPlayerFragment(main)!!.id)
        // a purchase elsewhere (replyNoticeFlow) rebuilds the pages
        val pages = MainActivity.getViewBinding(main).mainViewPager.adapter
        PreferenceFlows.replyNoticeFlow.offer(true)
        // Compared by identity: rebuilt pages mean a new adapter object.
        waitUntil { MainActivity.getViewBinding(main).mainViewPager.adapter !== pages }

        // the service's connection expands the player (readyFlow); back first collapses it
        val motion = MainActivity.getAudioPlayerFragment(main)!!.viewBinding.audioPlayerMotionLayout
        // The player is expanded when its MotionLayout reaches the end state.
        waitUntil { motion.currentState == R.id.end }
        main.onBackPressed()
        // The first back collapses the player to progress 0 and keeps the screen.
        assertEquals(0f, motion.progress)
        assertFalse(main.isFinishing)
        main.onBackPressed()
        // The second back only warns with the exit toast, and the third finishes.
        assertEquals(main.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
