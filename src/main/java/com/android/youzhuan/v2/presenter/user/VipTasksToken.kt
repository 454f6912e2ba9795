/*
 * Declares the parser that reads the user-center task response into ApiResult of
 * DailyTaskListData.
 */
package com.android.youzhuan.v2.presenter.user

import app.data.model.ApiResult
import app.data.model2.DailyTaskListData
import app.net.http.BaseResultParser

class VipTasksToken : BaseResultParser<ApiResult<DailyTaskListData>>()
