/*
 * Holds the integer resource id for the app name string.
 */
package com.talrario.gdtfit;

public final class R$string {
    private R$string() {
    }

    public static final int app_name = 2131820574;
}
