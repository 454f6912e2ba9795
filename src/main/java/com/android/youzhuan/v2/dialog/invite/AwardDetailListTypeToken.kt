package com.android.youzhuan.v2.dialog.invite

import app.data.model.ApiResult
import app.data.model.InviteAwardDetailList
import app.net.http.BaseResultParser

/**
 * Parses the invited-record detail response into ApiResult<InviteAwardDetailList> for
 * InviteAwardDetailDialog.
 */
class AwardDetailListTypeToken : BaseResultParser<ApiResult<InviteAwardDetailList>>()
