/*
 * Parser type that reads the new-user claim reply as BaseResponse2.
 */
package app.task.coroutine

import app.data.model.BaseResponse2
import app.net.http.BaseResultParser

class NewUserReceiveTypeToken : BaseResultParser<BaseResponse2>()
