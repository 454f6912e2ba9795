package app.net.parse

import app.net.http.BaseResultParser

/**
 * Parses a reply into the model T itself (an envelope class such as BaseResponse2 or one of its
 * subclasses), as BaseResultParser does. Used as a type token: object : ModelParser<Foo>() {}.
 */
abstract class ModelParser<T> : BaseResultParser<T>()
