package com.android.youzhuan.v2.dialog.invite

import com.app.core.model.invite.InviteAwardDetailResponse
import app.net.http.BaseResultParser

/**
 * Parses the invited-record detail response into InviteAwardDetailResponse for
 * InviteAwardDetailDialog.
 */
class AwardDetailListTypeToken : BaseResultParser<InviteAwardDetailResponse>()
