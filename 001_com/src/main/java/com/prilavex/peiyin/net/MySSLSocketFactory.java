/*
 * Builds a TLS setup that trusts only the certificate shipped in the app's assets as release.cer.
 * getSocketFactory lazily loads that certificate into an empty key store and passes the store to
 * the private constructor. The constructor derives an X509 trust manager from the store and
 * initializes a TLS SSLContext with it. The resulting singleton is then read through getSslContext
 * and getTrustManager, so an HTTP client can be given both as a matching pair.
 */
package com.prilavex.peiyin.net;

import com.prilavex.peiyin.IShowDubbingApplication;
import com.lidroid.xutils.util.LogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class MySSLSocketFactory extends SSLSocketFactory {
    private X509TrustManager trustManager;
    /**
     * Created by the field initializer, which Java runs right after super(trustStore), so the
     * context already exists when the constructor body calls init on it.
     */
    private SSLContext sslContext = SSLContext.getInstance("TLS");
    private static MySSLSocketFactory instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    private MySSLSocketFactory(KeyStore trustStore) throws UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException, KeyManagementException {
        super(trustStore);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trustStore);
        // Only the first manager from the default-algorithm factory is kept, cast to
        // X509TrustManager, for callers that need it next to the socket factory.
        trustManager = (X509TrustManager) tmf.getTrustManagers()[0];
        // No key managers are passed, so no client certificate is presented during the handshake.
        sslContext.init(null, tmf.getTrustManagers(), new SecureRandom());
    }

    public static MySSLSocketFactory getSocketFactory() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object)null, changeQuickRedirect, true, 25693, new Class[0], MySSLSocketFactory.class);
        if(result.isSupported) {
            return (MySSLSocketFactory)result.result;
        } else {
            if(instance == null) {
                try {
                    // trust store holding only the bundled release certificate
                    CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                    InputStream caInput = IShowDubbingApplication.getInstance().getAppContext().getAssets().open("release.cer");
                    KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
                    // Loading with a null stream creates an empty store, which has to happen
                    // before any entry can be added.
                    trustStore.load((InputStream)null, (char[])null);
                    trustStore.setCertificateEntry("ca", certificateFactory.generateCertificate(caInput));
                    caInput.close();
                    instance = new MySSLSocketFactory(trustStore);
                } catch (Throwable e) {
                    // Any failure is logged and null is returned; instance stays null, so a later
                    // call tries the whole load again.
                    LogUtils.e(e.getMessage(), e);
                }
            }

            return instance;
        }
    }

    public SSLContext getSslContext() {
        return sslContext;
    }

    public X509TrustManager getTrustManager() {
        return trustManager;
    }
}
