/*
 * Parses the message detail response into an ApiResult wrapping MessageDetailResult.
 */
package com.android.youzhuan.v2.presenter.user

import app.data.model.ApiResult
import app.data.model2.MessageDetailResult
import app.net.http.BaseResultParser

class MessageListRequest : BaseResultParser<ApiResult<MessageDetailResult>>()
