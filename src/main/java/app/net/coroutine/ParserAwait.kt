package app.net.coroutine

import rxhttp.IRxHttp
import rxhttp.toParser
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.parse.Parser

/**
 * A request paired with the parser of its reply: await() sends it and returns what the parser
 * makes of the answer (see rxhttp's toParser).
 */
class ParserAwait<T>(
    private val http: IRxHttp,
    private val parser: Parser<T>
) : Await<T> {

    override suspend fun await(): T = http.toParser(parser).await()
}
