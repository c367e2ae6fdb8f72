/*
 * Hosts a web view that opens the URL from the "ControlCenter" intent extra, sending the saved
 * token as a bearer header. System back and the companion entry point go through goBackOrFinish,
 * so web history is walked before the screen closes. onCreate binds the layout, logs the screen
 * view, starts the slide-up transition, loads the page and starts ControlCenterObserver in a
 * coroutine.
 */
package com.dalvovel.dalvovel_suprone_android.main.menu.view

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.file.PreferencesDataStoreUtil
import app.ui.binding.WebViewBinding as ActivityControlCenterBinding
import app.menu.ControlCenterObserver
import app.menu.CustomWebViewClient
import app.api.viewmodel.EmptyViewModel as ControlCenterViewModel
import com.dalvovel.dalvovel_suprone_android.R
import com.dalvovel.dalvovel_suprone_android.SuproneApplication
import com.dalvovel.dalvovel_suprone_android.main.base.BaseActivity
import com.dalvovel.dalvovel_suprone_android.widget.CustomWebView
import kotlinx.coroutines.launch
import app.menu.ControlCenterClickListener
import app.util.ViewUtils

class ControlCenterActivity : BaseActivity() {

	private lateinit var binding: ActivityControlCenterBinding

	companion object {
		// The title bar's back image goes back in the web view, or closes the screen.
		@JvmStatic
		fun onGoBackClicked(activity: ControlCenterActivity) {
			activity.goBackOrFinish()
		}
	}

	/**
	 * Pops one page of web history when there is any, and finishes the activity when none is left.
	 * For example, after two in-page navigations it takes three presses to close.
	 */
	fun goBackOrFinish() {
		if (!binding.controlCenterWebView.canGoBack()) {
			finish()
		} else {
			binding.controlCenterWebView.goBack()
		}
	}

	/**
	 * System back follows the same rule instead of closing at once.
	 */
	override fun onBackPressed() {
		goBackOrFinish()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Bind the layout by hand; a missing required view fails with its resource name
		val view = layoutInflater.inflate(R.layout.activity_control_center, null, false)
		// Each lookup first records its id in missingId, so the exception names the first view
		// that is not found.
		var missingId = R.id.constraintLayout2
		var inflated: ActivityControlCenterBinding? = null
		val titleBar = view.findViewById<ConstraintLayout>(R.id.constraintLayout2)
		if (titleBar != null) {
			missingId = R.id.controlCenterTitleLabel
			val titleLabel = view.findViewById<TextView>(R.id.controlCenterTitleLabel)
			if (titleLabel != null) {
				missingId = R.id.controlCenterWebView
				val webView = view.findViewById<CustomWebView>(R.id.controlCenterWebView)
				if (webView != null) {
					missingId = R.id.goBackImg
					val goBackImg = view.findViewById<ImageView>(R.id.goBackImg)
					if (goBackImg != null) {
						missingId = R.id.goHomeImg
						val goHomeImg = view.findViewById<ImageView>(R.id.goHomeImg)
						if (goHomeImg != null) {
							inflated = ActivityControlCenterBinding(view as ConstraintLayout, titleBar, titleLabel, webView, goBackImg, goHomeImg)
						}
					}
				}
			}
		}
		binding = inflated
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
		val viewModel = ViewModelProvider(this)[ControlCenterViewModel::class.java]
		ViewUtils.logScreenView(SuproneApplication.firebaseAnalytics, ControlCenterActivity::class.java.simpleName)
		overridePendingTransition(R.anim.bottom_to_top_dialog_slid_up, R.anim.anim_no)
		// ControlCenterClickListener tells the two images apart by the number passed with the
		// activity.
		binding.closeImage.setOnClickListener(ControlCenterClickListener(1, this))
		binding.backImage.setOnClickListener(ControlCenterClickListener(0, this))
		val openUrl = intent.getStringExtra("ControlCenter")
		// The client is set before loadUrl, so it handles the first page load.
		binding.controlCenterWebView.webViewClient = CustomWebViewClient(binding.controlCenterWebView)
		openUrl?.let { url ->
			val token = PreferencesDataStoreUtil.getToken() ?: ""
			if (token != "") {
				val headers = hashMapOf("Authorization" to "Bearer $token")
				binding.controlCenterWebView.loadUrl(url, headers)
			}
		}
		// launch is called on the activity itself, which acts as the coroutine scope for the
		// observer.
		launch {
			ControlCenterObserver(this@ControlCenterActivity).observe()
		}
		setContentView(binding.rootView)
	}
}
