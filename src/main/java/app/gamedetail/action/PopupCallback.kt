/*
 * Parser type for ItemResponse, used by the popup request.
 */
package app.gamedetail.action

import app.data.model.ItemResponse
import app.net.http.BaseResultParser

class PopupCallback : BaseResultParser<ItemResponse>()
