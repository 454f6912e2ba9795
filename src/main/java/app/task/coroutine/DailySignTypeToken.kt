/*
 * Parser type that binds the sign trigger reply to ApiResult of TaskRewardData.
 */
package app.task.coroutine

import app.data.model.ApiResult
import app.data.model2.TaskRewardData
import app.net.http.BaseResultParser

class DailySignTypeToken : BaseResultParser<ApiResult<TaskRewardData>>()
