// Stand-in for rxlife (not served here): only the members this app calls.
package com.rxjava.rxlife;

import java.util.concurrent.atomic.AtomicReference;

import android.os.Handler;
import android.os.Looper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * An Observable bound to a Lifecycle: its subscription is disposed when the lifecycle reaches
 * ON_DESTROY (and not made at all if it is already destroyed). Events are delivered on the thread
 * the upstream emits on.
 */
public final class ObservableLife<T> {

    private final Observable<T> upstream;
    private final Lifecycle lifecycle;

    ObservableLife(Observable<T> upstream, Lifecycle lifecycle) {
        this.upstream = upstream;
        this.lifecycle = lifecycle;
    }

    public Disposable subscribe() {
        return subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    public Disposable subscribe(Consumer<? super T> onNext) {
        return subscribe(onNext, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribe(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        return subscribe(onNext, onError, onComplete, Functions.emptyConsumer());
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError,
                                Action onComplete, Consumer<? super Disposable> onSubscribe) {
        if (onNext == null) throw new NullPointerException("onNext is null");
        if (onError == null) throw new NullPointerException("onError is null");
        if (onComplete == null) throw new NullPointerException("onComplete is null");
        if (onSubscribe == null) throw new NullPointerException("onSubscribe is null");
        return subscribeLife(new LambdaObserver<>(onNext, onError, onComplete, onSubscribe));
    }

    public void subscribe(Observer<? super T> observer) {
        if (observer == null) throw new NullPointerException("observer is null");
        subscribeLife(observer);
    }

    /** The returned Disposable is disposed by a dispose() call or by the lifecycle's end. */
    private Disposable subscribeLife(Observer<? super T> observer) {
        LifeObserver<T> life = new LifeObserver<>(observer, lifecycle);
        upstream.subscribe(life);
        return life;
    }

    /** Passes events on, and disposes the upstream when the lifecycle is destroyed. */
    private static final class LifeObserver<T> extends AtomicReference<Disposable>
            implements Observer<T>, Disposable, LifecycleEventObserver {

        private final Observer<? super T> downstream;
        private final Lifecycle lifecycle;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        LifeObserver(Observer<? super T> downstream, Lifecycle lifecycle) {
            this.downstream = downstream;
            this.lifecycle = lifecycle;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.setOnce(this, d)) {
                try {
                    downstream.onSubscribe(this);
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    d.dispose();
                    onError(e);
                    return;
                }
                onMain(() -> {
                    if (isDisposed()) return;
                    if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                        dispose();
                    } else {
                        lifecycle.addObserver(this);
                    }
                });
            }
        }

        @Override
        public void onNext(T t) {
            if (!isDisposed()) {
                try {
                    downstream.onNext(t);
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    get().dispose();
                    onError(e);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // After a dispose (e.g. the lifecycle was destroyed) nobody waits for the error.
            if (isDisposed()) return;
            lazySet(DisposableHelper.DISPOSED);
            removeObserver();
            try {
                downstream.onError(e);
            } catch (Throwable inner) {
                Exceptions.throwIfFatal(inner);
                RxJavaPlugins.onError(inner);
            }
        }

        @Override
        public void onComplete() {
            if (isDisposed()) return;
            lazySet(DisposableHelper.DISPOSED);
            removeObserver();
            try {
                downstream.onComplete();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
            removeObserver();
        }

        @Override
        public boolean isDisposed() {
            return get() == DisposableHelper.DISPOSED;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                dispose();
            }
        }

        private void removeObserver() {
            onMain(() -> lifecycle.removeObserver(this));
        }

        private void onMain(Runnable runnable) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                runnable.run();
            } else {
                mainHandler.post(runnable);
            }
        }
    }
}
