// Plain stand-in for the MSA OAID SDK (com.bun.miitmdid; not served here, not its code): only the members this app calls.
package com.bun.miitmdid.pojo;

import com.bun.miitmdid.interfaces.IdSupplier;

/** An empty answer: ids not supported, OAID "". */
public class IdSupplierImpl implements IdSupplier {

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public String getOAID() {
        return "";
    }
}
