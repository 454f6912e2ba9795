// Plain stand-in for the GDT ad SDK (com.qq.e; not served here, not its code): only the members this app calls.
package com.qq.e.comm.util;

/**
 * Checks a plugin's signature against the MD5 of its file. The stand-in ships no signing key, so
 * a signature is accepted only when it is that MD5 itself (hex, case ignored); a null or empty
 * signature or digest is rejected.
 */
public class PluginSignatureChecker {
    private static final PluginSignatureChecker INSTANCE = new PluginSignatureChecker();

    private PluginSignatureChecker() {
    }

    public static PluginSignatureChecker getInstance() {
        return INSTANCE;
    }

    public boolean verify(String signature, String md5) {
        if (StringUtil.isEmpty(signature) || StringUtil.isEmpty(md5)) {
            return false;
        }
        return signature.trim().equalsIgnoreCase(md5.trim());
    }
}
