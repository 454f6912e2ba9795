/*
 * Supplies a new HomeGameProvider, built with a null argument, on each call.
 */
package com.android.youzhuan.v2.fragment.home

import adapter.home.game.HomeGameProvider

object PresenterFactory : () -> HomeGameProvider {
    override fun invoke(): HomeGameProvider = HomeGameProvider(null)
}
