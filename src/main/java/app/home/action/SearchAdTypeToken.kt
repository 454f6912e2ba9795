/*
 * Parser subclass binding BaseResultParser to ListResponse for the recommended apps call.
 */
package app.home.action

import app.data.model.ListResponse
import app.net.http.BaseResultParser

class SearchAdTypeToken: BaseResultParser<ListResponse>()
