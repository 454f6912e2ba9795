// Plain stand-in for the GDT ad SDK (com.qq.e; not served here, not its code): only the members this app calls.
package com.qq.e.comm.constants;

/** Signature of the bundled ad plugin; null, since the app bundles none. */
public class Sig {
    public static final String ASSET_PLUGIN_SIG = null;
}
