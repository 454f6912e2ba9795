/*
 * Lets a Kotlin property read and write a long in an MMKV store, using a default when the key is
 * missing.
 */
package app.ui.activitystack;

import com.tencent.mmkv.MMKV;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class LongPref implements ReadWriteProperty<Object, Long> {
    public final MMKV mmkv;
    public final String key;
    public final Object defaultValue;

    public LongPref(String key, MMKV mmkv, Object defaultValue) {
        this.key = key;
        this.mmkv = mmkv;
        this.defaultValue = defaultValue;
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, Long value) {
        MMKV mMKV = mmkv;
        String string = key;
        // A null key makes the property's name the storage key, the same rule as in the other
        // preference classes.
        if (string == null) {
            string = property.getName();
        }
        // The value is unboxed through Number, so a null value throws a NullPointerException.
        mMKV.encode(string, ((Number) value).longValue());
    }

    @Override
    public Long getValue(Object thisRef, KProperty<?> property) {
        String string = key;
        if (string == null) {
            string = property.getName();
        }
        // The default must be a non-null Number. An Integer default of 7 is widened and read as
        // 7L.
        return mmkv.decodeLong(string, ((Number) defaultValue).longValue());
    }
}
