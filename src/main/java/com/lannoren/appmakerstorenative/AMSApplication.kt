package com.lannoren.appmakerstorenative

import android.app.Application
import android.content.Context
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
    }

    companion object {

        /**
         * The application behind any context of this app.
         */
        fun get(context: Context) = context.applicationContext as AMSApplication
    }
}
