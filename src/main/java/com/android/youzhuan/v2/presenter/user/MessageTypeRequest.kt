/*
 * Parses the message type response into an ApiResult holding a MessageTypeData list.
 */
package com.android.youzhuan.v2.presenter.user

import app.data.model.ApiResult
import app.data.model2.MessageTypeData
import app.net.http.BaseResultParser

class MessageTypeRequest : BaseResultParser<ApiResult<List<MessageTypeData>>>()
