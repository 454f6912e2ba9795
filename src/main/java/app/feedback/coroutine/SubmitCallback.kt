/*
 * Parser type for BaseResponse2, used by the feedback submit request.
 */
package app.feedback.coroutine

import app.data.model.BaseResponse2
import app.net.http.BaseResultParser

class SubmitCallback : BaseResultParser<BaseResponse2>()
