package app.core.main.coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the app's requests run on. */
object AppDispatchers {
    @JvmField
    val IO: CoroutineDispatcher = Dispatchers.IO

    @JvmField
    val Main: CoroutineDispatcher = Dispatchers.Main
}
