package app.program

import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import app.file.PreferencesDataStoreUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import stubs.StandIn

/** Runs the main looper (and its clock) while the app's network coroutines answer, until cond holds (10 s at most). */
fun waitFor(what: String, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (cond()) return
        Thread.sleep(20)
    }
    assertTrue("timed out waiting for $what", cond())
}

/** Lets pending work settle for a while (for things that must NOT happen). */
fun settle() = repeat(25) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }

/** Signs the seed user in the way the app keeps its token. */
fun signIn(standIn: StandIn) = runBlocking {
    val token = standIn.login()
    PreferencesDataStoreUtil.profileStore.edit { it[PreferencesDataStoreUtil.tokenKey] = token }
    Unit
}

/** Shows fragment alone in a plain activity, as the search and favourites pages hold these lists. */
fun host(fragment: Fragment): AppCompatActivity {
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    activity.setContentView(FrameLayout(activity).apply { id = 4242 })
    activity.supportFragmentManager.beginTransaction().add(4242, fragment).commitNow()
    return activity
}
