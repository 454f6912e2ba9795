/*
 * Parser type that reads a response body as an ApiResult wrapping GameListTagData.
 */
package com.android.youzhuan.v2.presenter.home

import app.data.model2.GameListTagData
import app.data.model.ApiResult
import app.net.http.BaseResultParser

class GameTagsTypeToken : BaseResultParser<ApiResult<GameListTagData>>()
