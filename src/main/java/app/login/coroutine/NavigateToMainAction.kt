/*
 * Saves a logged-in user through the login view model, then switches from the login screen to the
 * main screen on the main dispatcher and closes the login screen.
 */
package app.login.coroutine

import android.content.Intent
import com.dalvovel.dalvovel_suprone_android.dto.home.response.User
import com.dalvovel.dalvovel_suprone_android.main.login.view.LoginActivity
import com.dalvovel.dalvovel_suprone_android.main.main.view.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NavigateToMainAction(
    private val user: User,
    private val observer: LoginUserObserver,
) {
    /**
     * A member extension: callers need this action in scope, e.g. with(action) { scope.run() },
     * and the navigation coroutine is launched in that receiver scope.
     */
    suspend fun CoroutineScope.run(
    ) {
        observer.activity.apply {
            LoginActivity.getViewModel(this).let { loginViewModel ->
                loginViewModel.saveUser(this@NavigateToMainAction.user)
            }
            launch(Dispatchers.Main) {
                LoginActivity.getViewModel(this@apply).let { loginViewModel ->
                    val intentMainActivity = Intent().apply {
                        setClass(observer.activity, MainActivity::class.java)
                    }
                    this@apply.startActivity(intentMainActivity)
                    this@apply.finish()
                }
            }
        }
    }
}
