package app.userstate

import OooOo0O.OooOOOO.OooO.OooO0O0
import app.data.model.ApiResult
import app.data.model2.UserBadgeData

// Parser for the badge response body
class BadgeResponseType : OooO0O0<ApiResult<UserBadgeData>>()
