/*
 * Lets a Kotlin property read and write an int in an MMKV store, using a default when the key is
 * missing.
 */
package app.ui.activitystack;

import com.tencent.mmkv.MMKV;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class IntPref implements ReadWriteProperty<Object, Integer> {
    public final MMKV mmkv;
    public final String key;
    public final Object defaultValue;

    public IntPref(String key, MMKV mmkv, Object defaultValue) {
        this.key = key;
        this.mmkv = mmkv;
        this.defaultValue = defaultValue;
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, Integer value) {
        MMKV mMKV = mmkv;
        String string = key;
        // A null key makes the property's name the storage key.
        if (string == null) {
            string = property.getName();
        }
        // The value is unboxed through Number, so a null value throws before anything is written.
        mMKV.encode(string, ((Number) value).intValue());
    }

    @Override
    public Integer getValue(Object thisRef, KProperty<?> property) {
        String string = key;
        if (string == null) {
            string = property.getName();
        }
        // The default must be a non-null Number, or every read throws. For example, a Long default
        // of 5 is read as 5.
        return mmkv.decodeInt(string, ((Number) defaultValue).intValue());
    }
}
