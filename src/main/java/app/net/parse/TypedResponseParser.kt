package app.net.parse

import app.data.model.ApiResult
import app.net.http.BaseResultParser

/**
 * Parses a v2 reply whose data is a T: the result is the ApiResult envelope (its message shown
 * when not ok, as BaseResultParser does). Used as a type token: class X : TypedResponseParser<Foo>().
 */
abstract class TypedResponseParser<T> : BaseResultParser<ApiResult<T>>()
