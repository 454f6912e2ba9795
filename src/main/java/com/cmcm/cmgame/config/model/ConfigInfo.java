/*
 * Holds one configuration entry (a function type, section, priority and data string) that sorts by
 * priority and can travel in an Android Parcel or through Java serialization. writeToParcel and
 * the Parcel constructor, reached through CREATOR, must write and read the four fields in the same
 * order.
 */
package com.cmcm.cmgame.config.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ConfigInfo implements Comparable, Parcelable, Serializable {


    public int funcType;//功能类型

    public String section;//模块

    public int priority;//优先级

    public String data;//数据


    @Override
    public int compareTo(Object o) {
        ConfigInfo o2 = (ConfigInfo) o;
        // Sorts in ascending priority order: comparing priority 3 against priority 5 gives -2, so
        // the entry with priority 3 sorts first. Any argument that is not a ConfigInfo fails the
        // cast.
        return this.priority - o2.priority;
    }

    public ConfigInfo() {

    }

    public ConfigInfo(Parcel parcel) {
        funcType = parcel.readInt();
        section = parcel.readString();
        priority = parcel.readInt();
        data = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "ConfigInfo [func_type=" + funcType + ", section=" + section
                + ", priority=" + priority + ", data=" + data + "]";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(funcType);
        parcel.writeString(section);
        parcel.writeInt(priority);
        parcel.writeString(data);
    }

    public static final Creator<ConfigInfo> CREATOR = new Creator() {
        @Override
        public ConfigInfo createFromParcel(Parcel source) {
            return new ConfigInfo(source);
        }

        @Override
        public ConfigInfo[] newArray(int size) {
            return new ConfigInfo[size];
        }
    };
}
