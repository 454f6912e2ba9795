/*
 * Binds BaseResultParser to BaseResponse2 so append-info replies parse into that model.
 */
package app.feedback.coroutine

import app.data.model.BaseResponse2
import app.net.http.BaseResultParser

class AppendInfoResponseType : BaseResultParser<BaseResponse2>()
