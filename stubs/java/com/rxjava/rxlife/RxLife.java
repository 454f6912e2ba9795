// Stand-in for rxlife (not served here): only the members this app calls.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

/** Ties RxJava subscriptions to a LifecycleOwner: observable.as(RxLife.asOnMain(owner)).subscribe(...). */
public final class RxLife {

    private RxLife() {
    }

    /** A converter whose ObservableLife delivers on the main thread and disposes its subscription when owner is destroyed. */
    public static <T> RxConverter<T> asOnMain(LifecycleOwner owner) {
        if (owner == null) throw new NullPointerException("owner == null");
        return new RxConverter<>(owner);
    }
}
