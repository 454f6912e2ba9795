/*
 * Binds the shared result parser to UserDetail for SMS code responses.
 */
package app.login.task

import app.data.model.UserDetail
import app.net.http.BaseResultParser

class SendVerifyCodeTypeToken : BaseResultParser<UserDetail>()
