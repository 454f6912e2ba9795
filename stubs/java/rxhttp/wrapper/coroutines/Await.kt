// Stand-in for rxhttp (not served here): only the members this app calls.
package rxhttp.wrapper.coroutines

/** A request ready to run from a coroutine: await() runs it and returns the parsed result. */
interface Await<T> {

    suspend fun await(): T
}
