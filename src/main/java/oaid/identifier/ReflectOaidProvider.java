/*
 * Loads a platform class by name through reflection, creates an instance and calls its
 * getOAID(Context) method. isSupported only checks that the class loads and records it, init does
 * nothing, and a non-empty result is kept per instance.
 */
package oaid.identifier;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class ReflectOaidProvider implements OaidProvider {
    public Class providerClass = null;
    public String oaid;

    @Override
    public boolean init(Context context) {
        return true;
    }

    @Override
    public boolean isSupported(Context context) {
        try {
            providerClass = Class.forName("com.android.id.impl.IdProviderImpl");
        } catch (Throwable t) {
            return false;
        }
        return true;
    }

    @Override
    public String getOaid(Context context) {
        if (TextUtils.isEmpty(oaid)) {
            try {
                // providerClass is set only by isSupported, so getOaid before a successful check
                // throws here and the catch returns null.
                Object idProvider = providerClass.newInstance();

                Method getOAID = providerClass.getMethod("getOAID", Context.class);
                Object oaidObj = getOAID.invoke(idProvider, context);
                oaid = oaidObj == null ? null : String.valueOf(oaidObj);
            } catch (Throwable t) {
                oaid = null;
            }
        }
        return oaid;
    }
}
