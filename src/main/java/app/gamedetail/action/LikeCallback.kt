/*
 * Parser type for BaseResponse2, used by the like request.
 */
package app.gamedetail.action

import app.data.model.BaseResponse2
import app.net.http.BaseResultParser

class LikeCallback : BaseResultParser<BaseResponse2>()
