/*
 * Reads one string from a config section's cached JSON and returns defValue when the section is
 * absent, empty or unparsable or lacks the key. Non-string values come back as text.
 */
package telsalia;

import cache.ConfigJsonCache;

import java.util.Random;

import org.json.JSONObject;

public class CloudConfigReader {

    public static final int DEFAULT_FLAG = 0;

    private static final Random r = new Random();

    public static String getString(int funcType,
                                         String section, String key, String defValue) {
        String val = defValue;

        JSONObject jsonObject = ConfigJsonCache.getJson(funcType, section);
        if (jsonObject != null) {
            try {
                val = jsonObject.optString(key, defValue);
            } catch (Exception e) {}
        }

        return val;
    }

}
