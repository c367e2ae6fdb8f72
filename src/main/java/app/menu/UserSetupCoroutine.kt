/*
 * Saves the User through MenuActivity's view model and reads the stored user info into the
 * activity's userJson, then binds it in a main-thread coroutine launched in the caller's scope.
 */
package app.menu

import app.file.PreferencesDataStoreUtil
import com.dalvovel.dalvovel_suprone_android.dto.home.response.User
import com.dalvovel.dalvovel_suprone_android.main.menu.view.MenuActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserSetupCoroutine(private val user: User, private val host: MenuUserObserver) {
    suspend fun run(scope: CoroutineScope) {
        with(host.activity) {
            MenuActivity.getViewModel(this).saveUser(this@UserSetupCoroutine.user)
            // A missing stored value becomes an empty string, which bindUser then receives.
            userJson = PreferencesDataStoreUtil.instance.getUserInfo() ?: ""
            scope.launch(Dispatchers.Main) {
                bindUser(userJson)
            }
        }
    }
}
