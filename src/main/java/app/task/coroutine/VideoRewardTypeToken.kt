/*
 * Parser type that reads the video reward reply as ApiResult of Int.
 */
package app.task.coroutine

import app.data.model.ApiResult
import app.net.http.BaseResultParser

class VideoRewardTypeToken : BaseResultParser<ApiResult<Int>>()
