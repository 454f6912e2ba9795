/*
 * Binds BaseResultParser to ApiResult of FeedbackTemplateData for template-rule replies.
 */
package app.feedback.coroutine

import app.data.model.ApiResult
import app.data.model2.FeedbackTemplateData
import app.net.http.BaseResultParser

class FeedbackRulesResponseType : BaseResultParser<ApiResult<FeedbackTemplateData>>()
