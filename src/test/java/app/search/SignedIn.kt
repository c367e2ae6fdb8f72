package app.search

import androidx.appcompat.app.AppCompatActivity
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import app.file.PreferencesDataStoreUtil
import app.file.TokenSaver
import app.file.removeAll
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import stubs.StandIn

/** Signs in as the stand-in's user u1, storing the token as the app does; returns the token. */
fun signIn(standIn: StandIn): String = runBlocking {
    removeAll()
    val token = standIn.login()
    @Suppress("UNCHECKED_CAST")
    PreferencesDataStoreUtil.profileStore.edit(TokenSaver(token, null) as suspend (MutablePreferences) -> Unit)
    token
}

/** Bookmarks (or un-bookmarks) a programme or post of the signed-in user in the stand-in. */
fun bookmark(token: String, kind: String, id: String, on: Boolean) {
    val request = Request.Builder().url("https://app.example/api/v2/me/fav/$kind/$id").header("Authorization", token)
        .method(if (on) "POST" else "DELETE", if (on) ByteArray(0).toRequestBody() else null).build()
    OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) { it.toString() } }
}

/** Shows a fragment as the content of a new activity. */
fun <F : Fragment> host(fragment: F): F {
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
    return fragment
}
