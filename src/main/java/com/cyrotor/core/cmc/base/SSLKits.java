/*
 * Builds a TLS socket factory paired with the trust manager it was made from, since OkHttp's
 * sslSocketFactory takes both. With certificate streams, the trust manager accepts only chains
 * that the given certificates verify; with none, it is TrustAllManager.
 */
package com.cyrotor.core.cmc.base;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * SSL socket factory for OkHttp: trusts the given certificates, or every server when none are
 * given (the local devices serve self-signed certificates).
 */
public class SSLKits {

    public static class SSLParams {
        public SSLSocketFactory sslSocketFactory;
        public X509TrustManager trustManager;
    }

    public static SSLParams getSslSocketFactory() {
        // The cast picks the varargs overload with a null array, which leads to the no-certificate
        // branch.
        return getSslSocketFactory((InputStream[]) null);
    }

    public static SSLParams getSslSocketFactory(InputStream... certificates) {
        SSLParams sslParams = new SSLParams();
        try {
            X509TrustManager trustManager = certificates == null || certificates.length == 0
                    ? new TrustAllManager() : certTrustManager(certificates);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // No key managers, so no client certificate is offered; the null random source lets
            // the platform choose its default.
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            sslParams.sslSocketFactory = sslContext.getSocketFactory();
            sslParams.trustManager = trustManager;
            return sslParams;
        } catch (GeneralSecurityException | IOException e) {
            // Checked failures, such as an unparsable certificate, are rethrown unchecked, so
            // callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 信任指定证书
     */
    private static X509TrustManager certTrustManager(InputStream... certificates) throws GeneralSecurityException, IOException {
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // load(null) starts an empty key store, so only the given certificates become trust
        // anchors.
        keyStore.load(null);
        int index = 0;
        for (InputStream certificate : certificates) {
            // Each stream is closed once its certificate is read; the aliases are "0", "1" and so
            // on, in argument order.
            try (InputStream in = certificate) {
                Certificate cert = certificateFactory.generateCertificate(in);
                keyStore.setCertificateEntry(Integer.toString(index++), cert);
            }
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keyStore);
        // The factory's first X509 trust manager is the one used.
        for (TrustManager tm : tmf.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }
        throw new IllegalStateException("No X509TrustManager");
    }

    /**
     * 信任所有证书
     */
    private static class TrustAllManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // The empty array means no issuers are advertised.
            return new X509Certificate[0];
        }
    }
}
