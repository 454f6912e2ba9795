package com.android.youzhuan.v2.presenter.invite

import app.data.model.InviteStatsResult
import app.net.http.BaseResultParser

/**
 * 收益
 */
class InviteProfitTypeToken :
    BaseResultParser<InviteStatsResult>()
