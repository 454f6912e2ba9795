// Plain stand-in for the MSA OAID SDK (com.bun.miitmdid; not served here, not its code): only the members this app calls.
package com.bun.miitmdid.interfaces;

/** The device ids the SDK found, if the device supports them. */
public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
