/*
 * Implements X509TrustManager by passing every check and the accepted-issuer list to the
 * platform's default trust manager. That default manager is looked up once for each instance, when
 * its field is initialized. Construction fails with IllegalStateException if the default
 * TrustManagerFactory cannot be created or initialized, or if it returns no X509TrustManager. A
 * rejected chain surfaces as the CertificateException thrown by the system manager, so callers get
 * the same outcome as with default platform trust.
 */
package app.net.http;

import kotlin.jvm.internal.Intrinsics;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

// 证书校验委托给系统默认的 X509TrustManager
public final class DefaultTrustManager implements X509TrustManager {

    /**
     * Filled during construction, so a failure in loadSystemTrustManager makes the constructor
     * throw instead of leaving a null delegate.
     */
    private final X509TrustManager systemTrustManager = loadSystemTrustManager();

    private static X509TrustManager loadSystemTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory fall back to the system's default trust store.
            factory.init((KeyStore) null);
            // The first X509TrustManager in the returned array is used, and any later ones are
            // ignored.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        // Reached only when init succeeded but none of the returned managers implements
        // X509TrustManager.
        throw new IllegalStateException("No X509TrustManager available");
    }

    @Override
    public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
        // Null arguments fail here with an exception before the system manager is consulted.
        Intrinsics.checkNotNullParameter(x509Certificates, "x509Certificates");
        Intrinsics.checkNotNullParameter(s, "s");
        systemTrustManager.checkClientTrusted(x509Certificates, s);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
        Intrinsics.checkNotNullParameter(x509Certificates, "x509Certificates");
        Intrinsics.checkNotNullParameter(s, "s");
        systemTrustManager.checkServerTrusted(x509Certificates, s);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return systemTrustManager.getAcceptedIssuers();
    }
}
