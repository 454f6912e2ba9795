// Plain stand-in for the MSA OAID SDK (com.bun.miitmdid; not served here, not its code): only the members this app calls.
package com.bun.miitmdid.core;

import android.content.Context;
import android.util.Base64;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.pojo.IdSupplierImpl;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.UUID;

/**
 * Reads the device's OAID through the vendor's id service. Here the device's OAID is made once per
 * process: once InitCert has accepted a certificate, InitSdk hands it to the listener before it
 * returns and answers 1008610 (result ok, sync); without one it answers 1008616 and does not call
 * the listener: the caller reports the failure itself. InitCert checks that the text is a PEM
 * X.509 certificate.
 */
public class MdidSdkHelper {
    /** InitSdk result: the listener already has the ids. */
    private static final int RESULT_OK = 1008610;
    /** InitSdk result: no valid certificate was given to InitCert. */
    private static final int CERT_NOT_VALID = 1008616;

    private static final String OAID = UUID.randomUUID().toString();

    private static volatile boolean certAccepted;

    /** True when pem holds a parsable X.509 certificate; it is then kept for InitSdk. */
    public static boolean InitCert(Context context, String pem) {
        boolean ok = parses(pem);
        if (ok) {
            certAccepted = true;
        }
        return ok;
    }

    /** See the class comment; isDebug is accepted and ignored. */
    public static int InitSdk(Context context, boolean isDebug, IIdentifierListener listener) {
        if (!certAccepted) {
            return CERT_NOT_VALID;
        }
        listener.onSupport(new IdSupplierImpl(OAID));
        return RESULT_OK;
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
