/*
 * Installs a plugin bundled in the app's assets and later validates the installed copy.
 * copyAssetPlugin writes an info file holding a version and the asset signature, separated by
 * "#####", then writes the asset to the plugin file. When an XOR key is configured, it XORs every
 * byte past the first 64 with the key; otherwise it copies the bytes unchanged. checkPlugin,
 * called afterwards on an instance built with the same two files, reads the info file back and
 * checks the signature against the plugin file's MD5. Only on success does it store the signature
 * and version in the instance.
 */
package com.qq.e.comm.managers.plugin;

import android.content.Context;
import android.content.res.AssetManager;

import com.qq.e.comm.constants.CustomPkgConstants;
import com.qq.e.comm.constants.Sig;
import com.qq.e.comm.util.FileUtil;
import com.qq.e.comm.util.GDTLogger;
import com.qq.e.comm.util.Md5Util;
import com.qq.e.comm.util.PluginSignatureChecker;
import com.qq.e.comm.util.StringUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Arrays;

public class AssetPluginLoader {
    public AssetPluginLoader(File pluginFile, File pluginVersionFile) {
        this.pluginFile = pluginFile;
        this.infoFile = pluginVersionFile;
    }

    /**
     * These stay null and 0 until checkPlugin succeeds.
     */
    public String signature;
    public int version;
    public final File pluginFile;
    public final File infoFile;

    public static boolean copyAssetPlugin(Context context, File pluginFile, File pluginVersionFile) {
        final AssetManager assetManager = context.getAssets();
        String[] assets;
        boolean result = false;
        try {
            assets = assetManager.list(CustomPkgConstants.getAssetPluginDir());
            // If the plugin name is not found among the listed asset entries, nothing is written
            // and the result stays false.
            if (Arrays.binarySearch(assets, CustomPkgConstants.getAssetPluginName()) >= 0) {

                String assetFile =
                        CustomPkgConstants.getAssetPluginDir() + File.separator + CustomPkgConstants.getAssetPluginName();
                // The info file is written first, in the version#####signature form that
                // checkPlugin splits; a null signature is written as empty text.
                StringUtil.writeTo("1180" + "#####"
                        + (Sig.ASSET_PLUGIN_SIG == null ? "" : Sig.ASSET_PLUGIN_SIG), pluginVersionFile);
                // With a key, the bytes are XOR-processed; without one, the asset is copied as-is.
                if (!StringUtil.isEmpty(CustomPkgConstants.getAssetPluginXorKey())) {
                    InputStream is = assetManager.open(assetFile);
                    try {
                        OutputStream os = new FileOutputStream(pluginFile);
                        try {
                            byte[] bKey = CustomPkgConstants.getAssetPluginXorKey().getBytes(Charset.forName("UTF-8"));
                            int maxRead = 1024;
                            byte[] buff = new byte[maxRead];
                            int read;
                            int i = 0;
                            // the first 64 bytes of the plugin are stored without XOR
                            final int HEAD_NOT_XOR_LEN = 64;
                            int keyLen = bKey.length;
                            while ((read = is.read(buff)) > 0) {
                                for (int j = 0; j < read; j++) {
                                    // i counts bytes across all reads and is incremented before
                                    // the key index is taken, so the byte at position 64 makes i
                                    // 65 and uses key index 0, position 65 uses index 1, and
                                    // indexes wrap modulo the key length.
                                    if ((i++) >= HEAD_NOT_XOR_LEN) {
                                        buff[j] = (byte) (buff[j] ^ bKey[(i - HEAD_NOT_XOR_LEN - 1) % keyLen]);
                                    }
                                }
                                os.write(buff, 0, read);
                            }
                        } finally {
                            os.close();
                        }
                    } finally {
                        is.close();
                    }
                    // True is reached only if every read and write finished without throwing.
                    result = true;
                } else {
                    result = FileUtil.copyTo(assetManager.open(assetFile), pluginFile);
                }
            }
        } catch (Throwable t) {
            // Any failure is logged and leaves the result false.
            GDTLogger.report("Exception while init default plugin manager", t);
        }
        return result;
    }

    public boolean checkPlugin() {
        try {
            if (infoFile.exists() && pluginFile.exists()) {
                String data = StringUtil.readAll(infoFile);
                String[] ss = data.split("#####");
                boolean rt = false;
                // Any other number of parts, such as data without the separator, leaves rt false.
                if (ss.length == 2) {
                    String signature = ss[1];
                    // A non-numeric version part falls back to 0.
                    int version = StringUtil.parseInteger(ss[0], 0);
                    PluginSignatureChecker checker = PluginSignatureChecker.getInstance();
                    File file = pluginFile;
                    // The verifier gets the stored signature and the MD5 of the plugin file's
                    // current bytes.
                    if (file != null && file.exists() ? checker.verify(signature, Md5Util.encode(file)) : false) {
                        this.signature = signature;
                        this.version = version;
                        rt = true;
                    }
                }
                return rt;
            } else {
                return false;
            }
        } catch (Throwable e) {
            // Errors while reading or verifying are logged and treated as a failed check, and the
            // fields keep their earlier values.
            GDTLogger.report("Exception while checking plugin", e);
            return false;
        }
    }
}
