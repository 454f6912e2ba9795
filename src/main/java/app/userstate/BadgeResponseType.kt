package app.userstate

import rxhttp.wrapper.parse.SimpleParser
import app.data.model.ApiResult
import app.data.model2.UserBadgeData

// Parser for the badge response body
class BadgeResponseType : SimpleParser<ApiResult<UserBadgeData>>()
