package com.dalvovel.dalvovel_suprone_android.main.payment.view

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.deeplink.PreferenceFlows
import app.file.PreferencesDataStoreUtil
import app.file.TokenSaver
import app.file.removeAll
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity
import com.google.gson.Gson
import common.util.ViewUtils
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.StandIn
import java.time.Duration

/** The web payment flow against the stand-in's billing pages (programme c6 sells, its post p9 is locked). */
@RunWith(RobolectricTestRunner::class)
class PaymentActivityTest {
    private val standIn = StandIn.start()
    /**
     * The token from the last logIn. The first test expects it in the web view's Authorization
     * header.
     */
    private var token = ""

    @Before
    fun setUp() = runBlocking {
        standIn.reset()
        // The first test relies on there being no stored token here, since it expects nothing to
        // load before logIn.
        removeAll()
    }

    private fun logIn() = runBlocking {
        token = standIn.login()
        // TokenSaver is cast to edit's transform type. The cast is unchecked because the target is
        // a generic function type.
        @Suppress("UNCHECKED_CAST")
        PreferencesDataStoreUtil.profileStore.edit(TokenSaver(token, null) as suspend (MutablePreferences) -> Unit)
    }

    private fun start(intent: Intent) = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()

    private fun open(postId: String?): PaymentActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PaymentActivity::class.java)
            .putExtra("Id", "c6").putExtra("Title", "Subscription plan")
        if (postId != null) intent.putExtra("PostId", postId)
        return start(intent)
    }

    /**
     * Advances the main looper's clock by time and runs the tasks due within it. With ZERO it runs
     * only the tasks already due.
     */
    private fun idle(time: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(time)

    /** What the page's script does: fetch the page as the web view would and hand its JSON to the bridge. */
    private fun pageReports(activity: PaymentActivity) {
        val web = shadowOf(activity.viewBinding.paymentWebView)
        val request = Request.Builder().url(web.lastLoadedUrl)
        web.lastAdditionalHttpHeaders.forEach { (k, v) -> request.header(k, v) }
        val html = OkHttpClient().newCall(request.build()).execute().use { it.body!!.string() }
        // The text between "JSON.stringify(" and "));</script>" is the object the page's script
        // would pass to the bridge.
        val json = html.substringAfter("JSON.stringify(").substringBefore("));</script>")
        val bridge = web.getJavascriptInterface("DalvovelAppBridge")
        // The bridge's class is not known here, so prompt is found by reflection. isAccessible
        // lets invoke call it even if that class is not public.
        bridge.javaClass.getMethod("prompt", String::class.java).apply { isAccessible = true }.invoke(bridge, json)
    }

    /**
     * Polls for up to 10 s, idling the main looper each round so posted results are delivered. It
     * returns the first non-null value, or null on timeout. The 20 ms sleep gives background
     * network calls time to finish.
     */
    private fun <T> await(what: () -> T?): T? {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            idle()
            what()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun lockedPostBuyButtonOpensItsPaymentPageWithTheBearerTokenOnlyWhenLoggedIn() {
        val card = Robolectric.buildActivity(Activity::class.java).setup().get()
        val post = Gson().fromJson("""{"id":"p9","campaign":{"id":"c6"}}""", Entity::class.java)
        // A plain activity hosts the card view, so the intent the click starts can be taken from
        // its shadow.
        ViewUtils.onLockedPostClick(View(card), post)
        val intent = shadowOf(card).nextStartedActivity
        // Without a token the web view loads nothing.
        assertNull(shadowOf(start(intent).viewBinding.paymentWebView).lastLoadedUrl)

        logIn()
        val web = shadowOf(start(intent).viewBinding.paymentWebView)
        // With a token and the post id from the card, the entrance page of post p9 is loaded.
        assertEquals("https://app.example/c6/payment_flow/entrance/p9", web.lastLoadedUrl)
        assertEquals(mapOf("Authorization" to "Bearer $token"), web.lastAdditionalHttpHeaders)
        val activity = open(null)
        // Without PostId the programme's own payment page is loaded.
        assertEquals("https://app.example/c6/payment_flow", shadowOf(activity.viewBinding.paymentWebView).lastLoadedUrl)
        assertEquals("Subscription plan", activity.viewBinding.paymentTitleLabel.text.toString())
    }

    @Test
    fun unpaidCountsDownAndClosesWithNothingUnlocked() {
        logIn()
        // Subscribed before the activity opens, so any post the activity sends is caught.
        val cards = PreferenceFlows.entityFlow.openSubscription()
        val activity = open("p9")
        pageReports(activity)
        idle(Duration.ofMillis(1500))
        // 1.5 s after an unpaid report, the countdown toast is showing but the screen is still
        // open.
        assertTrue(ShadowToast.getTextOfLatestToast().matches(Regex("Closing in \\d seconds")))
        assertFalse(activity.isFinishing)
        idle(Duration.ofSeconds(3))
        assertTrue(activity.isFinishing)
        // Three more seconds close it, and no post was sent to the cards.
        assertNull(cards.tryReceive().getOrNull())
    }

    @Test
    fun paidPostIsFetchedAgainAndSentUnlockedToItsCards() {
        logIn()
        standIn.markPaid("p9")
        val cards = PreferenceFlows.entityFlow.openSubscription()
        val activity = open("p9")
        pageReports(activity)
        // Waits for the post that the activity fetches again and sends.
        val post = await { cards.tryReceive().getOrNull() }!!
        assertEquals("p9", post.id)
        assertTrue(post.canAccess)
        // Five seconds cover the closing countdown.
        idle(Duration.ofSeconds(5))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun paidProgrammeFiresTheReloadNotice() {
        logIn()
        standIn.markPaid("c6")
        val notices = PreferenceFlows.replyNoticeFlow.openSubscription()
        val activity = open(null)
        pageReports(activity)
        // The notice channel must receive true once the paid programme is reported.
        assertEquals(true, await { notices.tryReceive().getOrNull() })
        idle(Duration.ofSeconds(5))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backGoesBackInTheWebHistoryThenClosesAndHomeCloses() {
        logIn()
        val activity = open(null)
        val web = shadowOf(activity.viewBinding.paymentWebView)
        web.pushEntryToHistory("https://app.example/c6/payment_flow")
        // Two history entries give the web view a page to go back to.
        web.pushEntryToHistory("https://app.example/c6/payment_flow/plans")
        activity.viewBinding.goBackImg.performClick()
        assertEquals(1, web.goBackInvocations)
        assertFalse(activity.isFinishing)
        // The next back press closes the screen instead of going back again.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)

        val other = open(null)
        // The home image closes the screen directly, whatever the history.
        other.viewBinding.goHomeImg.performClick()
        assertTrue(other.isFinishing)
    }
}
