/*
 * Stores a login token and then starts loading the user's profile in the activity's view model
 * scope; run returns once that fetch is launched, not when it completes.
 */
package app.login.coroutine

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import app.file.PreferencesDataStoreUtil
import app.file.TokenSaver
import app.login.model.UserInfoFetchCoroutine
import com.dalvovel.dalvovel_suprone_android.main.login.view.LoginActivity
import kotlinx.coroutines.launch

class SaveTokenAction(
    private val token: String,
    private val observer: LoginTokenObserver,
) {

    suspend fun run() {
        observer.activity.apply {
            LoginActivity.getViewModel(this).let { viewModel ->
                // Store the token first, then load the user's profile with it
                @Suppress("UNCHECKED_CAST")
                PreferencesDataStoreUtil.profileStore.edit(TokenSaver(token, null) as suspend (MutablePreferences) -> Unit)
                // edit suspends until the write commits, so this fetch cannot start before the
                // token is stored.
                apiViewModel.viewModelScope.launch {
                    UserInfoFetchCoroutine(viewModel = apiViewModel).run()
                }
            }
        }
    }
}
