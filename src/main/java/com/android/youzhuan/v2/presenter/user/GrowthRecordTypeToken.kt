/*
 * Parses growth or points log pages into an ApiResult wrapping a nullable GrowthRecordListData.
 */
package com.android.youzhuan.v2.presenter.user

import app.data.model.ApiResult
import app.data.model2.GrowthRecordListData
import app.net.http.BaseResultParser

class GrowthRecordTypeToken : BaseResultParser<ApiResult<GrowthRecordListData?>>()
