/*
 * Parser subclass binding BaseResultParser to ApiResult<GameList> for the game list call.
 */
package app.home.action

import app.data.model.ApiResult
import app.data.model2.GameList
import app.net.http.BaseResultParser

class GameListTypeToken: BaseResultParser<ApiResult<GameList>>()
