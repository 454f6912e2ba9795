/*
 * Lets a Kotlin property read and write a set of strings in an MMKV store, returning a default set
 * when the key is missing.
 */
package app.ui.activitystack;

import com.tencent.mmkv.MMKV;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import java.util.Set;

public final class StringSetPref implements ReadWriteProperty<Object, Set<String>> {
    public final MMKV mmkv;
    public final String key;
    public final Object defaultValue;

    /**
     * Unlike the other preference classes, the store comes before the key here, so arguments must
     * be passed in this order.
     */
    public StringSetPref(MMKV mmkv, String key, Object defaultValue) {
        this.mmkv = mmkv;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, Set<String> value) {
        MMKV mMKV = mmkv;
        String string = key;
        // A null key makes the property's name the storage key.
        if (string == null) {
            string = property.getName();
        }
        // The raw Set cast lets the generic set go to MMKV's encode for string sets.
        mMKV.encode(string, (Set) value);
    }

    @Override
    public Set<String> getValue(Object thisRef, KProperty<?> property) {
        MMKV mMKV = mmkv;
        String string = key;
        if (string == null) {
            string = property.getName();
        }
        // The default is cast to a Set, so it must be a Set or null.
        return mMKV.decodeStringSet(string, (Set) defaultValue);
    }
}
