// Stand-in for rxlife-coroutine (not served here): only the members this app calls.
package androidx.lifecycle

import com.rxjava.rxlife.RxLifeScope
import java.util.WeakHashMap

private val scopes = WeakHashMap<Lifecycle, RxLifeScope>()

/**
 * The RxLifeScope of this lifecycle (one per lifecycle), cancelled when it reaches ON_DESTROY.
 * On a lifecycle that is already destroyed the scope is cancelled at once.
 */
val Lifecycle.rxLifeScope: RxLifeScope
    get() = synchronized(scopes) {
        scopes.getOrPut(this) { RxLifeScope(this, Lifecycle.Event.ON_DESTROY) }
    }

/** The RxLifeScope of this owner's lifecycle. */
val LifecycleOwner.rxLifeScope: RxLifeScope
    get() = lifecycle.rxLifeScope
