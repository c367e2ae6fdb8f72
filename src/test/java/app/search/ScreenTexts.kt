package app.search

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The texts a view tree shows, in layout order (only views that are shown). */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Runs the main looper (and its clock) until the condition holds, while the app's IO coroutines call the stand-in. */
fun waitFor(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        Thread.sleep(20)
    }
}

/** The titles of the entities a list shows, or null before it exists. */
fun titles(differ: AsyncListDiffer<Entity>?): List<String>? = differ?.currentList?.map { it.title }
