package com.android.youzhuan.v2.presenter.invite

import common.app.module.data.invite.InviteRecordResult
import app.net.http.BaseResultParser

/**
 * 邀请
 */
class InviteRecordTypeToken :
    BaseResultParser<InviteRecordResult>()
