/*
 * Process start-up: initialises Realm and the saved sign-in, builds the Dagger ApiComponent around
 * an ApiModule that holds this application, and on Android 8 and later registers two notification
 * channels. Code elsewhere reaches the component through AMSApplication.get(context).apiComponent,
 * as GadgetUpdateService does.
 */
package com.lannoren.appmakerstorenative

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.lannoren.appmakerstorenative.dagger.ApiComponent
import com.lannoren.appmakerstorenative.dagger.ApiModule
import com.lannoren.appmakerstorenative.dagger.DaggerApiComponent
import com.lannoren.appmakerstorenative.data.user_realm.UserToken
import io.realm.Realm

/**
 * Application class: opens Realm for the whole process and keeps the one ApiComponent that the
 * spice services and the push registration share.
 */
class AMSApplication : Application() {

    /**
     * Assigned once in onCreate; reading it earlier throws UninitializedPropertyAccessException,
     * and the private setter leaves assignment to this class.
     */
    lateinit var apiComponent: ApiComponent
        private set

    override fun onCreate() {
        super.onCreate()
        // Realm must be ready before any screen or service reads the default instance.
        Realm.init(this)
        // A user who signed in earlier stays signed in.
        UserToken.init()
        apiComponent = DaggerApiComponent.builder()
                .apiModule(ApiModule(this))
                .build()
        // On Android 8 and later a notification shows only in a registered channel: the one of pushes, places
        // and downloads, and the radio's muted one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Creating a channel whose id already exists adds no second channel, so running this
            // on every start is fine.
            manager.createNotificationChannel(NotificationChannel("com.lannoren.appRadioTrassa" + "notification_channel",
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT))
            manager.createNotificationChannel(NotificationChannel("com.lannoren.appRadioTrassamuted_notification_channel",
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW))
        }
    }

    /**
     * get casts the application context, so it throws ClassCastException unless the manifest names
     * this class as the application.
     */
    companion object {

        /**
         * The application behind any context of this app.
         */
        fun get(context: Context) = context.applicationContext as AMSApplication
    }
}
