/*
 * Declares the parser that reads a wallet records response straight into EarningsPage.
 */
package com.android.youzhuan.v2.presenter.wallet

import app.data.model.EarningsPage
import app.net.http.BaseResultParser

class MyWalletTypeToken : BaseResultParser<EarningsPage>()
