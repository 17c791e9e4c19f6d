/*
 * Network service variant that uses a fixed HTTPS base URL and, when that URL points at the test
 * host, makes the OkHttp client trust a certificate bundled as a raw resource. getOkHttpClient
 * starts from the parent's client and, only in the test-host case, builds a one-entry KeyStore, a
 * TrustManagerFactory over it and a TLS SSLContext whose socket factory it sets on the client. Any
 * failure during that setup is logged, and the client is returned without the custom factory.
 */
package com.lannoren.appmakerstorenative.data.network;

import android.util.Log;

import com.lannoren.appmakerstorenative.R;
import com.squareup.okhttp.OkHttpClient;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class ApiSpiceHttpsService extends ApiSpiceService{

    private String httpsBaseUrl = "https://platform.example";

    @SuppressWarnings("deprecation")
    @Override
    protected OkHttpClient getOkHttpClient() {
        OkHttpClient client = super.getOkHttpClient();
        // Any base URL not starting with the test host skips the custom trust setup and returns
        // the parent's client as is.
        if(!httpsBaseUrl.startsWith("https://test.platform.example")){
            return client;
        }
        try {
            // Load CAs from an InputStream
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            InputStream caInput = getApplicationContext().getResources().openRawResource(R.raw.test_ams);
            Certificate ca;
            try {
                ca = cf.generateCertificate(caInput);
            } finally {
                // Closing in finally releases the resource stream even when certificate parsing
                // throws.
                caInput.close();
            }


            // Create a KeyStore containing our trusted CAs
            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // Loading with a null stream initializes an empty KeyStore; without this,
            // setCertificateEntry throws KeyStoreException.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", ca);

            // Create a TrustManager that trusts the CAs in our KeyStore
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(keyStore);

            // Create an SSLContext that uses our TrustManager
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered, and a null random source
            // selects the default one.
            context.init(null, tmf.getTrustManagers(), null);

            client.setSslSocketFactory(context.getSocketFactory());
        }catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException | KeyManagementException e) {
            Log.e("Retrofit", e.getMessage());
            e.printStackTrace();
        }
        return client;
    }

    @Override
    protected String getServerUrl() {
        return httpsBaseUrl;
    }
}
