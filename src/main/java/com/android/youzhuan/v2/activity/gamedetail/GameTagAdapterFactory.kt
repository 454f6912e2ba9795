/*
 * Each invoke call returns a new GameTagAdapter constructed with a null argument.
 */
package com.android.youzhuan.v2.activity.gamedetail

import adapter.home.game.GameTagAdapter

object GameTagAdapterFactory : Function0<GameTagAdapter> {
    override fun invoke(): GameTagAdapter {
        return GameTagAdapter(null)
    }

}
