/*
 * Single Robolectric test that asks the package manager for the launch intent of this package,
 * loads that activity class by name and builds it. It optionally stores a token and the matching
 * profile first. It then lets the app run for 100 rounds, switching to any activity the current
 * one starts, so the screen captured is the one the app ends on. Texts are printed by walking the
 * visible view tree depth-first. The decor view is drawn with native graphics into a bitmap saved
 * as PNG.
 */
package start

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.file.PreferencesDataStoreUtil
import app.file.TokenSaver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.StandIn
import java.io.File

/**
 * The start command (README): starts the stand-in, then the manifest's launcher activity under
 * Robolectric, prints the texts on screen and writes target/screenshots/start.png.
 * -Dstart.loggedIn=true stores a login first, as an earlier sign-in would have.
 * Not part of the default test run (pom: surefire excludes).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h760dp-mdpi")
class StartApp {
    @Test
    fun start() {
        val standIn = StandIn.start()
        val app = RuntimeEnvironment.getApplication()
        // fail throws, so the return never runs. It only lets the elvis branch type-check and end
        // the test.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: return fail("The manifest names no launcher activity")
        // A launcher that the manifest names but that is missing from the classpath is reported,
        // instead of surfacing as a raw ClassNotFoundException.
        val launcher = try {
            Class.forName(launch.component!!.className)
        } catch (e: ClassNotFoundException) {
            return fail("The launcher ${launch.component!!.className} is not in the build")
        }
        // Only "true" counts as logged in; any other value, or none, starts logged out.
        if (System.getProperty("start.loggedIn") == "true") runBlocking {
            @Suppress("UNCHECKED_CAST")
            PreferencesDataStoreUtil.profileStore.edit(TokenSaver(standIn.login(), null) as suspend (MutablePreferences) -> Unit)
            // and the profile that sign-in stores with it (the login screen wants both)
            val me = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url("https://service.example/api/v2/me")
                .header("Authorization", PreferencesDataStoreUtil.getToken()!!).build()).execute().body!!.string()
            // The profile is the "success" object of the reply, stored as a JSON string.
            val user = com.google.gson.JsonParser.parseString(me).asJsonObject.getAsJsonObject("success").toString()
            PreferencesDataStoreUtil.instance.let { it.profileStore.edit { prefs -> prefs[it.userInfoKey] = user } }
        }
        // Unchecked cast: the launcher class is assumed to be an Activity. The intent is a copy of
        // the launch intent.
        @Suppress("UNCHECKED_CAST")
        var activity: android.app.Activity = Robolectric.buildActivity(launcher as Class<android.app.Activity>, Intent(launch)).setup().get()
        // let the screens load from the stand-in, and follow an activity the launcher starts
        repeat(100) {
            // Each round runs the due main-looper tasks, then follows an activity started by the
            // current one. With the 30 ms sleeps, background loading gets about 3 s in all.
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let {
                @Suppress("UNCHECKED_CAST")
                activity = Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<android.app.Activity>, it).setup().get()
            }
            Thread.sleep(30)
        }
        val root = activity.window.decorView
        println("On screen (${activity.javaClass.simpleName}):")
        printTexts(root)
        // The decor view fills the 400x760 dp screen set by @Config. At mdpi that is 1 px per dp.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The screenshots.dir property overrides the default folder.
        val file = File(System.getProperty("screenshots.dir", "target/screenshots"), "start.png")
        file.parentFile.mkdirs()
        // PNG is lossless, so the quality argument of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    private fun printTexts(view: View) {
        // A view that is not VISIBLE, invisible or gone, hides its whole subtree from the
        // printout.
        if (view.visibility != View.VISIBLE) return
        // Any TextView subclass counts, such as buttons and edit fields, but only when its text is
        // not blank.
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
