/*
 * Each invoke call returns a new GameTaskAdapter constructed with a null argument.
 */
package com.android.youzhuan.v2.activity.gamedetail

import app.client.main.module.game.task.GameTaskAdapter

object GameTaskAdapterFactory : Function0<GameTaskAdapter> {
    override fun invoke(): GameTaskAdapter {
        return GameTaskAdapter(null)
    }

}
