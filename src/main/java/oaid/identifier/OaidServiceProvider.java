/*
 * Binds a service given by package, optional class and optional action, then reads the identifier
 * with transaction code 1. isSupported checks that the package is installed with a positive
 * version code; init binds, waits for the binder and wraps it in an OaidProxy; getOaid sends the
 * caller's package name, the hex SHA-1 of its signing certificate and the id type "OUID", and
 * unbinds once a non-empty value returns. Calls must follow that order, since getOaid sends
 * nothing until init has set a proxy.
 */
package oaid.identifier;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Binds a vendor service and reads the OAID over a raw binder transaction. The cached OAID and
 * support flags are static, so every instance shares them.
 */
public class OaidServiceProvider implements OaidProvider {
    public static final CountDownLatch connectLatch = new CountDownLatch(1);
    public static String cachedOaid;
    public static boolean supported;
    public static boolean checked;
    public String servicePackage;
    public String serviceClass;
    public String serviceAction;
    public String interfaceDescriptor;
    /**
     * Filled from the context on first use when empty; the same value goes into the transaction
     * and the signature lookup.
     */
    public String packageName;
    /**
     * Hex SHA-1 of the first signing certificate, computed once; it stays null when the lookup
     * fails, so the next call tries again.
     */
    public String signatureHash;
    public OaidServiceConnection connection;

    @Override
    public boolean isSupported(Context context) {
        // checked and supported are static, so once any instance records a result, every instance
        // returns it.
        if (checked) {
            return supported;
        }
        // A missing context or package is recorded as checked, unlike an exception, which returns
        // false and lets a later call try again.
        if (context == null || TextUtils.isEmpty(servicePackage)) {
            supported = false;
            checked = true;
            return supported;
        }
        try {
            PackageManager pm = context.getPackageManager();
            // getPackageInfo throws NameNotFoundException when the package is not installed, and
            // the catch turns that into false.
            PackageInfo packInfo = pm.getPackageInfo(servicePackage, 0);
            if (Build.VERSION.SDK_INT >= 28) {
                // This result is not cached
                if (packInfo == null || packInfo.getLongVersionCode() < 1) {
                    return false;
                } else {
                    return true;
                }
            } else {
                if (packInfo == null || packInfo.versionCode < 1)
                    supported = false;
                else
                    supported = true;
            }
        } catch (Throwable t) {
            return false;
        }
        checked = true;
        return supported;
    }

    @Override
    public boolean init(Context context) {
        if (context == null || TextUtils.isEmpty(servicePackage)) {
            return false;
        }

        // A connection without a proxy is released and replaced, so each bind waits on its own
        // latch. A connection with a proxy is reused.
        if (connection != null && connection.proxy == null) {
            try {
                context.unbindService(connection);
            } catch (Throwable t) {
            }
            connection = null;
        }
        if (connection == null) {
            connection = new OaidServiceConnection(interfaceDescriptor, new CountDownLatch(1));
        }

        Intent intent = new Intent();
        if (TextUtils.isEmpty(serviceClass)) {
            intent.setPackage(servicePackage);
        } else {
            intent.setComponent(new ComponentName(servicePackage, serviceClass));
        }

        if (!TextUtils.isEmpty(serviceAction)) {
            intent.setAction(serviceAction);
        }

        boolean initSuccess = false;
        if (connection.proxy == null) {
            try {
                // await gives up after 5 s, so a service that never connects leaves no binder and
                // init fails. Each connection has its own latch with a count of one.
                boolean bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
                // Wait until onServiceConnected delivers the binder
                if (bound) {
                    connection.latch.await(5, TimeUnit.SECONDS);
                }
                IBinder binder = connection.binder;
                OaidProxy proxy;
                if (binder == null) {
                    proxy = null;
                } else {
                    // queryLocalInterface returns a local object when the service runs in this
                    // process; otherwise the binder is wrapped in a new proxy using the
                    // descriptor.
                    IInterface iInterface = binder.queryLocalInterface(connection.descriptor);
                    proxy = iInterface instanceof OaidProxy
                            ? (OaidProxy) iInterface
                            : new OaidProxy(binder, connection.descriptor);
                }
                // A null proxy is stored as well, so the next init unbinds this connection and
                // starts a new one.
                connection.proxy = proxy;
                // Success needs both a successful bind and a proxy.
                initSuccess = bound && proxy != null;
            } catch (Throwable t) {
            }
        } else {
            initSuccess = true;
        }
        return initSuccess;
    }

    @Override
    public String getOaid(Context context) {
        if (!TextUtils.isEmpty(cachedOaid)) {
            return cachedOaid;
        }

        // Without a connection and proxy from init, nothing is sent and the cached value, possibly
        // null, is returned.
        if (connection == null) {
            return cachedOaid;
        }

        OaidProxy proxy = connection.proxy;
        if (proxy == null) {
            return cachedOaid;
        }

        try {
            if (TextUtils.isEmpty(packageName)) {
                packageName = context.getPackageName();
            }
            // The result is stored even when empty; transactString returns an empty string on
            // failure, so the next call sends again.
            cachedOaid = proxy.transactString(packageName, this.getSignatureHash(context), "OUID", 1);
            if (!TextUtils.isEmpty(cachedOaid)) {
                // The service is unbound only after a non-empty value, which later calls return
                // from the cache without touching the connection.
                context.unbindService(connection);
            }
        } catch (Throwable t) {
        }

        return cachedOaid;
    }

    public OaidServiceProvider(String servicePackage, String serviceClass, String serviceAction, String interfaceDescriptor) {
        this.servicePackage = servicePackage;
        this.serviceClass = serviceClass;
        this.serviceAction = serviceAction;
        this.interfaceDescriptor = interfaceDescriptor;
    }

    public String getSignatureHash(Context context) {
        if (!TextUtils.isEmpty(signatureHash)) {
            return signatureHash;
        }
        try {
            if (TextUtils.isEmpty(packageName)) {
                packageName = context.getPackageName();
            }
            PackageManager packageManager = context.getPackageManager();
            @SuppressLint("PackageManagerGetSignatures")
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;

            if (signatures != null && signatures.length > 0) {
                MessageDigest md = MessageDigest.getInstance("SHA1");
                byte[] digest = md.digest(signatures[0].toByteArray());
                StringBuilder hexString = new StringBuilder();
                for (byte data : digest) {
                    // Each digest byte becomes two lowercase hex digits: OR-ing 0x100 forces three
                    // digits and substring(1, 3) drops the leading 1, so 0x0A gives "10a", then
                    // "0a".
                    hexString.append(Integer.toHexString(0x00FF & data | 0x100).substring(1, 3));
                }
                signatureHash = hexString.toString();
            }
        } catch (Throwable t) {
        }
        return signatureHash;
    }
}
