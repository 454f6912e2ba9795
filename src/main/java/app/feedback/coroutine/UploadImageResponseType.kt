/*
 * Binds BaseResultParser to UpgradeResponse so image-upload replies parse into that model.
 */
package app.feedback.coroutine

import app.data.model.UpgradeResponse
import app.net.http.BaseResultParser

class UploadImageResponseType : BaseResultParser<UpgradeResponse>()
