package com.dalvovel.dalvovel_suprone_android.main.menu.view

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.file.PreferencesDataStoreUtil
import app.file.TokenSaver
import app.file.removeAll
import app.login.model.LoginViewModel
import app.login.model.UserInfoFetchCoroutine
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import stubs.StandIn
import java.time.Duration

/** Signs the seed user in as the login screen does: token, then the profile, in the app's DataStore. */
fun signIn(standIn: StandIn): String = runBlocking {
    removeAll()
    val token = standIn.login()
    @Suppress("UNCHECKED_CAST")
    PreferencesDataStoreUtil.profileStore.edit(TokenSaver(token, null) as suspend (MutablePreferences) -> Unit)
    val login = LoginViewModel()
    UserInfoFetchCoroutine(login).run()
    login.saveUser(login.userLiveData.value!!.data!!)
    token
}

/** Runs the main looper (and its frames) until the condition holds, while real requests go on. */
fun waitUntil(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (condition()) return
        Thread.sleep(20)
    }
    fail("timed out waiting for $what")
}

/** A call to the stand-in made outside the app (what another device or screen would do). */
fun callStandIn(token: String, method: String, path: String) {
    val body = if (method == "POST") ByteArray(0).toRequestBody() else null
    val request = Request.Builder().url("https://api.example$path").header("Authorization", token).method(method, body).build()
    OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) { "$method $path: ${it.code}" } }
}

/** Every text shown in the activity's windows, the snackbar's included. */
fun texts(activity: Activity): List<String> {
    fun walk(v: View): List<String> = when (v) {
        is TextView -> if (v.isShown) listOf(v.text.toString()) else emptyList()
        is ViewGroup -> (0 until v.childCount).flatMap { walk(v.getChildAt(it)) }
        else -> emptyList()
    }
    return walk(activity.window.decorView)
}
