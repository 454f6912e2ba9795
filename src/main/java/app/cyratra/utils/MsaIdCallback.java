package app.cyratra.utils;

import android.text.TextUtils;

import app.device.identity.DeviceIds;
import app.ui.activitystack.Logger2;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * Receives the MSA SDK's answer (from InitSdk, or from MsaIdHelper on a failure code). A supported
 * device's OAID is stored in DeviceIds; otherwise null is stored, so DeviceIds.getOAID may start
 * another init later (it tries at most three times).
 */
public final class MsaIdCallback implements IIdentifierListener {
    public static final MsaIdCallback INSTANCE = new MsaIdCallback();

    private MsaIdCallback() {
    }

    @Override
    public void onSupport(IdSupplier supplier) {
        if (supplier != null && supplier.isSupported() && !TextUtils.isEmpty(supplier.getOAID())) {
            Logger2.logInfo("MSA OAID:", supplier.getOAID());
            DeviceIds.setOAID(supplier.getOAID());
        } else {
            Logger2.logInfo("MSA OAID not supported");
            DeviceIds.setOAID(null);
        }
    }
}
