/*
 * Lets a Kotlin property read and write a boolean in an MMKV store, falling back to a default when
 * the key is missing.
 */
package app.ui.activitystack;

import com.tencent.mmkv.MMKV;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class BooleanPref implements ReadWriteProperty<Object, Boolean> {
    public final MMKV mmkv;
    public final String key;
    public final Object defaultValue;

    public BooleanPref(String key, MMKV mmkv, Object defaultValue) {
        this.key = key;
        this.mmkv = mmkv;
        this.defaultValue = defaultValue;
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, Boolean value) {
        MMKV mMKV = mmkv;
        String string = key;
        // A null key makes the property's own name the storage key, so two properties with the
        // same name and no key share one entry.
        if (string == null) {
            string = property.getName();
        }
        mMKV.encode(string, (Boolean) value);
    }

    @Override
    public Boolean getValue(Object thisRef, KProperty<?> property) {
        String string = key;
        if (string == null) {
            string = property.getName();
        }
        // The default is cast to Boolean, so it must be a Boolean or null.
        return mmkv.decodeBool(string, (Boolean) defaultValue);
    }
}
