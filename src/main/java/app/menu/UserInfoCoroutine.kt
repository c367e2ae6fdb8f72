/*
 * Saves the given User through the host activity's viewModel, then launches a main-thread step
 * that reloads the user info and clears the input field's focus; run does not wait for that step.
 */
package app.menu

import com.dalvovel.dalvovel_suprone_android.dto.home.response.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserInfoCoroutine(private val user: User, private val host: UserInfoObserver) {
    suspend fun run(scope: CoroutineScope) {
        with(host.activity) {
            viewModel.saveUser(this@UserInfoCoroutine.user)
            scope.launch(Dispatchers.Main) {
                loadUserInfo()
                viewBinding.run {
                    inputField.clearFocus()
                }
            }
        }
    }
}
