/*
 * Parses the headframe list endpoint's reply body into an AvatarFrameListResponse.
 */
package com.android.youzhuan.v2.presenter.user

import app.data.model.AvatarFrameListResponse
import app.net.http.BaseResultParser

class AvatarFrameListTypeToken : BaseResultParser<AvatarFrameListResponse>()
