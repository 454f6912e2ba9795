/*
 * Parser type that reads the sign log reply as a list result.
 */
package app.task.coroutine

import app.data.model.ApiResult
import app.data.model2.SignedUserLogData
import app.net.http.BaseResultParser

class SignLogTypeToken : BaseResultParser<ApiResult<List<SignedUserLogData>>>()
