/*
 * IntentService work runs on a worker thread, one intent at a time, so the blocking Retrofit calls
 * and a thread-bound Realm are allowed here. The Realm is opened and closed within each
 * onHandleIntent, and the result goes out only after it is closed.
 */
package com.lannoren.appmakerstorenative

import android.app.Activity
import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.os.ResultReceiver
import com.lannoren.appmakerstorenative.managers.RealmContentManager
import io.realm.Realm
import retrofit.RetrofitError

/**
 * Refreshes the stored gadgets in the background: loads the app status from the server, then
 * reloads every gadget that RealmContentManager.getWidgetUpdates reports as new or changed (and
 * so drops the ones the status no longer lists). The receiver, if given, gets RESULT_OK when all
 * of it worked and RESULT_CANCELED when a request failed.
 */
class GadgetUpdateService : IntentService("GadgetUpdateService") {

    override fun onHandleIntent(intent: Intent?) {
        // A null intent or a missing extra leaves the receiver null, and then no result is sent at
        // all.
        val receiver = intent?.getParcelableExtra<ResultReceiver>(EXTRA_RECEIVER)
        val apiVersion = getString(R.string.api_version)
        val appUid = getString(R.string.api_key)
        val api = AMSApplication.get(this).apiComponent.api
        val contentManager = RealmContentManager.getInstance()
        // Starts as success; a failure only ever turns it to RESULT_CANCELED. E.g. of three
        // updates with the second failing, the first and third are stored and the receiver still
        // gets RESULT_CANCELED.
        var resultCode = Activity.RESULT_OK

        val realm = Realm.getDefaultInstance()
        try {
            val status = api.getAppStatusRequest(apiVersion, appUid)
            for (update in contentManager.getWidgetUpdates(realm, status)) {
                // One failing gadget does not keep the others from being refreshed.
                try {
                    contentManager.addGadgetToRealm(realm, api.getGadget(apiVersion, appUid, update.id))
                } catch (e: RetrofitError) {
                    resultCode = Activity.RESULT_CANCELED
                }
            }
        } catch (e: RetrofitError) {
            resultCode = Activity.RESULT_CANCELED
        } finally {
            // Runs on failure too; an exception other than RetrofitError still escapes after this,
            // and then no result is sent.
            realm.close()
        }

        receiver?.send(resultCode, null)
    }

    companion object {
        private const val EXTRA_RECEIVER = "receiver"

        fun start(context: Context, receiver: ResultReceiver?) {
            val intent = Intent(context, GadgetUpdateService::class.java)
            intent.putExtra(EXTRA_RECEIVER, receiver)
            context.startService(intent)
        }

        fun stop(context: Context) {
            context.stopService(Intent(context, GadgetUpdateService::class.java))
        }
    }
}
