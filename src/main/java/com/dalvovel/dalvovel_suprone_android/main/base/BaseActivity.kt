/*
 * Applies the saved theme and a status bar colour before a subclass builds its screen, and offers
 * a check for whether the audio player service is running. The activity is itself a CoroutineScope
 * whose context comes from a main-thread MainScope, so subclasses can call launch directly. The
 * loading dialog, countdown timer and player fragment fields are held here for subclasses to use.
 */
package com.dalvovel.dalvovel_suprone_android.main.base

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.dialog.LoadingDialog
import app.media.audio.timer.AudioPlayerFragment
import app.file.ThemeManager
import com.dalvovel.dalvovel_suprone_android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlin.coroutines.CoroutineContext

open class BaseActivity: AppCompatActivity(),
    CoroutineScope {

    /**
     * Read only on access, after construction, so the scope declared below is already set when a
     * coroutine is launched.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    val scope = MainScope()
    val loadingDialog = LoadingDialog.newInstance()
    var countDownTimer: CountDownTimer? = null
    var playerFragment: AudioPlayerFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subclasses that call super.onCreate before inflating their layout get the theme applied
        // first.
        ThemeManager.applyTheme(this)

        window.statusBarColor = ContextCompat.getColor(this, R.color.color_f9f9f9)
        // Cleared first so that below API 23, where the light status bar flag does not exist, no
        // earlier flags remain.
        window.decorView.systemUiVisibility = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //根據不同主題調整 statusBar 字色
            //DAY 黑色字
            //NIGHT 白色字
            if (ThemeManager.getThemeName() == ThemeManager.ThemeMode.DAY.name) {
                // DAY theme gets dark status bar icons and text over the light bar colour.
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                window.decorView.systemUiVisibility = 0
            }
        }
    }

    /**
     * Walks the running services and returns true on the first entry whose class name equals the
     * full AudioPlayerService name, otherwise false.
     */
    fun isAudioServiceRunning(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Int.MAX_VALUE asks for every entry, so a match is not cut off by a size limit.
        val serviceList = manager.getRunningServices(Int.MAX_VALUE)

        if (serviceList?.size!! > 0) {
            for (i in serviceList.indices) {
                val service = serviceList[i].service
                if (service.className == "com.dalvovel.dalvovel_suprone_android.main.media.service.AudioPlayerService") {
                    return true
                }
            }
        }
        return false
    }
}
