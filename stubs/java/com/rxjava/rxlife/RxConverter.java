// Stand-in for rxlife (not served here): only the members this app calls.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;
import io.reactivex.Observable;
import io.reactivex.ObservableConverter;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** What RxLife.asOnMain returns: turns an Observable into an ObservableLife bound to the owner, delivering on the main thread. */
public final class RxConverter<T> implements ObservableConverter<T, ObservableLife<T>> {

    private final LifecycleOwner owner;

    RxConverter(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public ObservableLife<T> apply(Observable<T> upstream) {
        return new ObservableLife<>(upstream.observeOn(AndroidSchedulers.mainThread()), owner.getLifecycle());
    }
}
