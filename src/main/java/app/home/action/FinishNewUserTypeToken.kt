/*
 * Parser subclass binding BaseResultParser to BaseResponse2 for the new-user task receive call.
 */
package app.home.action

import app.data.model.BaseResponse2
import app.net.http.BaseResultParser

class FinishNewUserTypeToken: BaseResultParser<BaseResponse2>()
