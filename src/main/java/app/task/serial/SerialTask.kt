package app.task.serial

import rxhttp.IRxHttp
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.parse.Parser

/** Requests run from coroutines: execute pairs a request with the parser of its reply. */
object SerialTask {

    @JvmStatic
    fun <T> execute(request: IRxHttp, parser: Parser<T>): Await<T> = AppContext.toParser(request, parser)
}
