/*
 * Reads and writes one string in an MMKV store as a Kotlin property delegate; getter and setter
 * resolve the key the same way, so a delegate always reads back what it wrote.
 */
package app.ui.activitystack;

import com.tencent.mmkv.MMKV;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * String property delegate backed by MMKV, taking mmkv first like StringSetPref. A null key falls
 * back to the property name.
 */
public final class StringPref implements ReadWriteProperty<Object, String> {
    public final MMKV mmkv;
    public final String key;
    public final Object defaultValue;

    /**
     * defaultValue is typed Object but is cast to String on every read, so a non-String default
     * throws ClassCastException in getValue.
     */
    public StringPref(MMKV mmkv, String key, Object defaultValue) {
        this.mmkv = mmkv;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, String value) {
        MMKV mMKV = mmkv;
        String string = key;
        if (string == null) {
            string = property.getName();
        }
        mMKV.encode(string, (String) value);
    }

    @Override
    public String getValue(Object thisRef, KProperty<?> property) {
        MMKV mMKV = mmkv;
        String string = key;
        if (string == null) {
            string = property.getName();
        }
        // When nothing is stored under the key, MMKV returns the given default.
        return mMKV.decodeString(string, (String) defaultValue);
    }
}
