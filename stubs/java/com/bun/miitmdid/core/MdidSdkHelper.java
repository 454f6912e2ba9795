// Plain stand-in for the MSA OAID SDK (com.bun.miitmdid; not served here, not its code): only the members this app calls.
package com.bun.miitmdid.core;

import android.content.Context;
import android.util.Base64;

import com.bun.miitmdid.interfaces.IIdentifierListener;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

/**
 * Reads the device's OAID through the vendor's id service. This JVM build has no such service,
 * so InitSdk answers 1008612, device not supported (or 1008616 when no valid certificate was
 * given to InitCert) and does not call the listener: the caller reports the failure
 * itself. InitCert checks that the text is a PEM X.509 certificate.
 */
public class MdidSdkHelper {
    /** InitSdk result: this device offers no id service. */
    private static final int DEVICE_NOT_SUPPORTED = 1008612;
    /** InitSdk result: no valid certificate was given to InitCert. */
    private static final int CERT_NOT_VALID = 1008616;

    private static volatile boolean certAccepted;

    /** True when pem holds a parsable X.509 certificate; it is then kept for InitSdk. */
    public static boolean InitCert(Context context, String pem) {
        boolean ok = parses(pem);
        if (ok) {
            certAccepted = true;
        }
        return ok;
    }

    /** See the class comment; isDebug and listener are accepted but the listener is not called. */
    public static int InitSdk(Context context, boolean isDebug, IIdentifierListener listener) {
        return certAccepted ? DEVICE_NOT_SUPPORTED : CERT_NOT_VALID;
    }

    private static boolean parses(String pem) {
        if (pem == null) {
            return false;
        }
        int begin = pem.indexOf("-----BEGIN CERTIFICATE-----");
        int end = pem.indexOf("-----END CERTIFICATE-----");
        if (begin < 0 || end <= begin) {
            return false;
        }
        String body = pem.substring(begin + "-----BEGIN CERTIFICATE-----".length(), end).replaceAll("\\s", "");
        try {
            byte[] der = Base64.decode(body, Base64.DEFAULT);
            CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der));
            return true;
        } catch (IllegalArgumentException | CertificateException e) {
            return false;
        }
    }
}
