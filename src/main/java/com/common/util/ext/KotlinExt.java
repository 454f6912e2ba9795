package com.common.util.ext;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Kotlin helpers for Java code.
 */
public final class KotlinExt {

    private KotlinExt() {
    }

    /** A value made by initializer on first use (thread-safe). */
    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
