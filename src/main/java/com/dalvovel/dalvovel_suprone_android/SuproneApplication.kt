package com.dalvovel.dalvovel_suprone_android

import android.content.Context

import androidx.multidex.MultiDexApplication

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/**
 * Application subclass that publishes a shared context and analytics instance for the whole app.
 */
class SuproneApplication : MultiDexApplication() {

    /**
     * Both are set only in onCreate, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        @JvmStatic
        lateinit var firebaseAnalytics: FirebaseAnalytics
            private set

        @JvmStatic
        lateinit var context: Context
            private set
    }

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        // The default app comes from the google-services values; where FirebaseInitProvider ran
        // first, this returns the app it made
        FirebaseApp.initializeApp(this)
        firebaseAnalytics = Firebase.analytics
    }

}
