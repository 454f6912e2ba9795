// Plain stand-in for the MSA OAID SDK (com.bun.miitmdid; not served here, not its code): only the members this app calls.
package com.bun.miitmdid.interfaces;

/** Gets the ids once the SDK has them (or knows it cannot). */
public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
