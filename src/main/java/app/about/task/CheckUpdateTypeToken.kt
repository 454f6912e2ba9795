/*
 * Binds the shared result parser to VersionDialog for update checks.
 */
package app.about.task

import app.data.model.VersionDialog
import app.net.http.BaseResultParser

class CheckUpdateTypeToken : BaseResultParser<VersionDialog>()
