// Plain stand-in for the MSA OAID SDK (com.bun.miitmdid; not served here, not its code): only the members this app calls.
package com.bun.miitmdid.pojo;

import com.bun.miitmdid.interfaces.IdSupplier;

/** The ids found: made with none, an empty answer (ids not supported, OAID ""). */
public class IdSupplierImpl implements IdSupplier {
    private final String oaid;

    public IdSupplierImpl() {
        this("");
    }

    public IdSupplierImpl(String oaid) {
        this.oaid = oaid;
    }

    @Override
    public boolean isSupported() {
        return !oaid.isEmpty();
    }

    @Override
    public String getOAID() {
        return oaid;
    }
}
