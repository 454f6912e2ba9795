// Plain stand-in for the GDT ad SDK (com.qq.e; not served here, not its code): only the members this app calls.
package com.qq.e.comm.constants;

/**
 * Where a bundled ad plugin would sit in the app's assets. The app ships no such asset, so
 * AssetPluginLoader finds nothing to copy; no XOR key is set, so a plugin would be copied as is.
 */
public class CustomPkgConstants {
    private static final String ASSET_PLUGIN_DIR = "gdt_plugin";
    private static final String ASSET_PLUGIN_NAME = "gdt_plugin.jar";
    private static final String ASSET_PLUGIN_XOR_KEY = "";

    public static String getAssetPluginDir() {
        return ASSET_PLUGIN_DIR;
    }

    public static String getAssetPluginName() {
        return ASSET_PLUGIN_NAME;
    }

    public static String getAssetPluginXorKey() {
        return ASSET_PLUGIN_XOR_KEY;
    }
}
