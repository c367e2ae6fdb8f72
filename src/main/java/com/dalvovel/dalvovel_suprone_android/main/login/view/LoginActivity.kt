/*
 * Login screen that builds its view binding by hand, logs a screen view and sends an already
 * logged-in user straight to MainActivity. Otherwise it wires the two buttons to
 * LoginClickListener and registers observers for the auth code, token and user data. When the
 * screen opens from an ACTION_VIEW link, the code query parameter is posted to codeData, and its
 * observer carries the login forward. The observers receive the activity so they can reach its
 * view models and dialog.
 */
package com.dalvovel.dalvovel_suprone_android.main.login.view

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.PromoBinding as ActivityLoginBinding
import app.dialog.LoadingDialog
import app.login.coroutine.LoginCodeObserver
import app.login.coroutine.LoginTokenObserver
import app.login.coroutine.LoginUserObserver
import app.login.model.LoginCodeViewModel
import app.login.model.LoginViewModel
import app.file.PreferencesDataStoreUtil
import com.dalvovel.dalvovel_suprone_android.R
import com.dalvovel.dalvovel_suprone_android.SuproneApplication
import com.dalvovel.dalvovel_suprone_android.main.main.view.MainActivity
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import app.login.LoginClickListener
import kotlinx.coroutines.MainScope
import app.util.ViewUtils
import kotlin.coroutines.CoroutineContext

class LoginActivity : AppCompatActivity(),
    CoroutineScope {

    companion object{
        /**
         * Static access for callers without a Kotlin reference to the field. Valid only after
         * onCreate has set viewModel, or lateinit throws.
         */
        @JvmStatic
        fun getViewModel(activity: LoginActivity): LoginCodeViewModel {
            return activity.viewModel
        }
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    val scope = MainScope()
    @JvmField
    val loadingDialog = LoadingDialog.newInstance()
    lateinit var viewBinding: ActivityLoginBinding
    lateinit var viewModel: LoginCodeViewModel
    lateinit var apiViewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent so the root becomes the content view unchanged.
        val view = layoutInflater.inflate(R.layout.activity_login, null, false)
        // Builds an exception naming the resource of a missing view, so a layout mismatch fails at
        // once with a readable id.
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )
        val companyLogoImg = view.findViewById<ImageView>(R.id.companyLogoImg)
            ?: throw missingView(R.id.companyLogoImg)
        val guideline3 = view.findViewById<Guideline>(R.id.guideline3)
            ?: throw missingView(R.id.guideline3)
        val loginBtn = view.findViewById<Button>(R.id.loginBtn)
            ?: throw missingView(R.id.loginBtn)
        val logoImg = view.findViewById<ImageView>(R.id.logoImg)
            ?: throw missingView(R.id.logoImg)
        val needAnAccountLabel = view.findViewById<TextView>(R.id.needAnAccountLabel)
            ?: throw missingView(R.id.needAnAccountLabel)
        val registeredLabel = view.findViewById<TextView>(R.id.registeredLabel)
            ?: throw missingView(R.id.registeredLabel)
        val sloganLabel = view.findViewById<TextView>(R.id.sloganLabel)
            ?: throw missingView(R.id.sloganLabel)
        // The cast needs the layout root to be a ConstraintLayout, or it throws
        // ClassCastException.
        viewBinding = ActivityLoginBinding(
            view as ConstraintLayout, companyLogoImg, guideline3, loginBtn,
            logoImg, needAnAccountLabel, registeredLabel, sloganLabel
        )
        // Content is set before the logged-in check, so the screen exists even if the activity
        // finishes right after.
        setContentView(viewBinding.root)
        val analytics: FirebaseAnalytics = SuproneApplication.firebaseAnalytics
        ViewUtils.logScreenView(analytics, this.javaClass.simpleName)

        // ViewModelProvider keys the instance to this activity, so it survives configuration
        // changes.
        viewModel = ViewModelProvider(this).get(LoginCodeViewModel::class.java)

        // Missing values become "", so the check below needs both a token and user info to be
        // non-empty.
        val token = PreferencesDataStoreUtil.instance.getToken() ?: ""
        val userInfo = PreferencesDataStoreUtil.instance.getUserInfo() ?: ""

        // Already logged in: go straight to the main screen
        if (token != "" && userInfo != "") {
            val intent = Intent()
            intent.setClass(this, MainActivity::class.java)
            startActivity(intent)
            // finish does not return from onCreate, so the setup below still runs for this
            // instance.
            finish()
        }

        apiViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)

        viewBinding.run {
            // Underlines the label so it reads as a link.
            registeredLabel.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            // The first argument tells the shared listener which view was clicked: 0 for the login
            // button, 1 for the label.
            loginBtn.setOnClickListener(LoginClickListener(
                0, this@LoginActivity
            ))
            registeredLabel.setOnClickListener(LoginClickListener(
                1, this@LoginActivity
            ))
        }

        // All three observers follow this activity's lifecycle and are removed on destroy.
        viewModel.codeData.observe(this, LoginCodeObserver(this))

        apiViewModel.tokenLiveData.observe(this, LoginTokenObserver(this))

        apiViewModel.userLiveData.observe(this, LoginUserObserver(this))

        // Login callback: take the authorization code from the deep link
        if (intent != null) {
            val action = intent.action
            if (Intent.ACTION_VIEW == action) {
                val uri = intent.data
                if (uri != null) {
                    val code = uri.getQueryParameter("code")
                    // postValue delivers on the main thread later, after the observer above is
                    // registered.
                    if (code != null) viewModel.codeData.postValue(
                        code
                    )
                }
            }
        }

    }

}
