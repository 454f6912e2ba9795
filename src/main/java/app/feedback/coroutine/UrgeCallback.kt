/*
 * Parser type for BaseResponse2, used by the urge request.
 */
package app.feedback.coroutine

import app.data.model.BaseResponse2
import app.net.http.BaseResultParser

class UrgeCallback : BaseResultParser<BaseResponse2>()
