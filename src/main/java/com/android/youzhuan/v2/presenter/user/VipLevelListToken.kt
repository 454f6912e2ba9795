/*
 * Declares the parser that reads VIP level list responses into ApiResult of UserVipData.
 */
package com.android.youzhuan.v2.presenter.user

import app.data.model.ApiResult
import app.data.model2.UserVipData
import app.net.http.BaseResultParser

class VipLevelListToken : BaseResultParser<ApiResult<UserVipData>>()
