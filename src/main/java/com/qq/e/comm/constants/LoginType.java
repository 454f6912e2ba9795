/*
 * Enumerates login types, each carrying a fixed integer value.
 */
package com.qq.e.comm.constants;

public enum LoginType {
    Unknow(0),
    WeiXin(1),
    QQ(2);

    public int value;
    LoginType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
