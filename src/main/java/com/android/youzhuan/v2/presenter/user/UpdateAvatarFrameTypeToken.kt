/*
 * Parses the headframe update reply into a BaseResponse2 for its isOk check.
 */
package com.android.youzhuan.v2.presenter.user

import app.data.model.BaseResponse2
import app.net.http.BaseResultParser

class UpdateAvatarFrameTypeToken : BaseResultParser<BaseResponse2>()
