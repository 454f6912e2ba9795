/*
 * Declares a SimpleParser that reads the withdrawal log response into PagedList.
 */
package com.android.youzhuan.v2.presenter.wallet

import app.data.model.PagedList
import rxhttp.wrapper.parse.SimpleParser

class WithdrawLogTypeToken : SimpleParser<PagedList>()
