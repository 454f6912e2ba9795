/*
 * Parses the reply of the share-image request into a UserShareInfo result.
 */
package com.android.youzhuan.v2.fragment.other

import app.data.model.UserShareInfo
import app.net.http.BaseResultParser

class ShareImgCallback : BaseResultParser<UserShareInfo>()
