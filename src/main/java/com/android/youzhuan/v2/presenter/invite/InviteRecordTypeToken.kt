package com.android.youzhuan.v2.presenter.invite

import app.core.shared.data.model.InviteRecordResult
import app.net.http.BaseResultParser

/**
 * 邀请
 */
class InviteRecordTypeToken :
    BaseResultParser<InviteRecordResult>()
