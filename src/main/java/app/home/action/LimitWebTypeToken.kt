/*
 * Parser subclass binding BaseResultParser to DataResponse for the bootstrap activity call.
 */
package app.home.action

import app.data.model.DataResponse
import app.net.http.BaseResultParser

class LimitWebTypeToken: BaseResultParser<DataResponse>()
