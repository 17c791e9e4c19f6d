package com.lannoren.appmakerstorenative;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.lannoren.appmakerstorenative.data.network.ApiSpiceHttpsService;
import com.lannoren.appmakerstorenative.data.network.ApiSpiceService;
import com.lannoren.appmakerstorenative.data.network.ApiSpiceSingleThreadService;
import com.octo.android.robospice.SpiceService;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import stubs.backend.BackendServer;

/**
 * Runs the app against a fresh backend replacement on a free loopback port, as the host would: the API
 * setting points at it and the RoboSpice services answer the app's bindService calls.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestCase {

    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer().start(0);
        System.setProperty("ams.api.domain", backend.getUrl());
        Application app = RuntimeEnvironment.getApplication();
        for (Class<? extends SpiceService> service : new Class[]{ApiSpiceService.class,
                ApiSpiceSingleThreadService.class, ApiSpiceHttpsService.class}) {
            Intent intent = new Intent(app, service);
            SpiceService instance = Robolectric.setupService(service);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                    new ComponentName(app, service), instance.onBind(intent));
        }
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Runs the main looper until the condition holds (the app's requests answer on it). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
