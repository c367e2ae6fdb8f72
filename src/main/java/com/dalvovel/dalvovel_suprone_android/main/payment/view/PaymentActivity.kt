/*
 * Hosts a payment web page in a WebView and relays its results back to the app. onCreate reads the
 * entity id, optional post id and title from the intent, builds an entrance URL from them, and
 * loads it with a Bearer header, but only when a stored token exists. The page reports results
 * through a JavaScript bridge, whose JSON is parsed into a PaymentDto and passed to
 * PaymentResultHandler with the entity id and view model. API errors are observed through
 * LiveData, and three collectors are launched for page status, loading and closing. Back presses
 * go to the view model, and the companion exposes the loading dialog and close timer.
 */
package com.dalvovel.dalvovel_suprone_android.main.payment.view

import android.os.Bundle
import android.os.CountDownTimer
import android.webkit.JavascriptInterface
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.dalvovel.dalvovel_suprone_android.R
import com.dalvovel.dalvovel_suprone_android.SuproneApplication
import app.ui.binding.PaymentBinding as ActivityPaymentBinding
import com.dalvovel.dalvovel_suprone_android.dto.payment.response.PaymentDto
import app.file.PreferencesDataStoreUtil
import com.dalvovel.dalvovel_suprone_android.main.base.BaseActivity
import app.payment.result.PaymentResultHandler
import app.payment.viewmodel.PaymentResourceViewModel as PaymentApiViewModel
import app.payment.viewmodel.PaymentViewModel
import app.payment.view.*
import app.payment.view.PaymentClickListener
import com.google.gson.Gson
import kotlinx.coroutines.launch
import app.util.ViewUtils

class PaymentActivity : BaseActivity() {

    lateinit var viewBinding: ActivityPaymentBinding

    lateinit var apiViewModel: PaymentApiViewModel

    lateinit var viewModel: PaymentViewModel

    /**
     * An empty postId selects the plain payment flow route instead of the entrance route.
     */
    private var postId = ""
    private var entityId = ""

    private lateinit var timer: CountDownTimer
    @JvmField var toast: Toast? = null

    override fun onBackPressed() {
        viewModel.handleBack(viewBinding.paymentWebView, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityPaymentBinding.inflate(layoutInflater)
        ViewUtils.logScreenView(SuproneApplication.firebaseAnalytics, javaClass.simpleName)
        apiViewModel = ViewModelProvider(this)[PaymentApiViewModel::class.java]
        viewModel = ViewModelProvider(this)[PaymentViewModel::class.java]
        overridePendingTransition(
            R.anim.bottom_to_top_dialog_slid_up,
            R.anim.anim_no
        )

        // The timer runs for 4000 ms and ticks every 1000 ms; it is only created here, and
        // onDestroy cancels it.
        timer = PaymentCloseTimer(this, 4000L, 1000L)

        val title: String?
        intent.let {
            entityId = it.getStringExtra("Id") ?: ""
            postId = it.getStringExtra("PostId") ?: ""
            title = it.getStringExtra("Title")
        }

        lateinit var entranceUrl: String
        if(postId != "") {
            viewModel.isInitialLoad = true
            entranceUrl = "https://app.example/" + entityId + "/payment_flow/entrance/" + postId
        }else {
            viewModel.isInitialLoad = false
            entranceUrl = "https://app.example/" + entityId + "/payment_flow"
        }

        viewBinding.paymentTitleLabel.text = title

        // Both buttons use one listener class and differ only in the first argument.
        viewBinding.goBackImg.setOnClickListener(PaymentClickListener(0, this))
        viewBinding.goHomeImg.setOnClickListener(PaymentClickListener(1, this))

        // HTML 透過 DalvovelAppBridge 向原生傳訊息
        val jsBridge = object {
            @JavascriptInterface
            fun prompt(params: String) {
                //將JSON資料作解析
                try {
                    // Any exception from parsing or handling is caught here, so nothing is thrown
                    // back into the page's JavaScript call.
                    val response =
                        Gson().fromJson(params, PaymentDto::class.java)
                    // entityId is read from the activity field when the page calls in, on the
                    // bridge thread.
                    PaymentResultHandler.handlePaymentResult(entityId, viewModel, response)
                } catch (e: Exception) {
                    e.toString()
                }
            }
        }
        // Pages call this object as DalvovelAppBridge.prompt(...). Only @JavascriptInterface methods
        // are exposed, and they run on the WebView's bridge thread, not the main thread.
        viewBinding.paymentWebView.addJavascriptInterface(jsBridge, "DalvovelAppBridge")

        // Set up webviewClient
        viewBinding.paymentWebView.webViewClient = PaymentWebViewClient(viewBinding.paymentWebView)

        // set header
        val token = PreferencesDataStoreUtil.instance.getToken() ?: ""

        // When no token is stored, no URL is loaded at all and the WebView stays blank.
        entranceUrl.let { url ->
            if (token != "") {
                val header = "Bearer " + token
                val authMap = mapOf("Authorization" to header)
                viewBinding.paymentWebView.loadUrl(url, authMap)
            }
        }

        /*
        api error callback
         */
        apiViewModel.getResourceLiveData().observe(this, PaymentStatusObserver<Any>(this))

        /*
        webview 狀態通知
         */
        launch {
            PaymentSucceededCollector(this@PaymentActivity).collect()
        }

        /*
        loading
         */
        launch {
            PaymentFailedObserver(this@PaymentActivity).collect()
        }

        /*
        關閉 Activity
         */
        launch {
            PaymentFlagObserver(this@PaymentActivity).collect()
        }

        // The binding was inflated at the start, so its views are fully configured before they are
        // attached here.
        setContentView(viewBinding.root)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops any pending tick or finish callback from running after the activity is
        // gone.
        timer.cancel()
    }

    companion object {
        /**
         * These static accessors let code outside the class reach the inherited loading dialog and
         * the private timer.
         */
        @JvmStatic fun getLoadingDialog(activity: PaymentActivity) = activity.loadingDialog
        @JvmStatic fun getTimer(activity: PaymentActivity) = activity.timer
    }
}
