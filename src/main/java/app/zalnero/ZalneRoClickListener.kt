/*
 * Handles taps on the subscribe button of each listed ZalneRoData row, branching on the row's
 * btn_status. Statuses 3 and 4 only toast and stop, 2 opens the game details screen or a tip
 * dialog, and 0 and 1 ask the fragment's presenter to toggle the subscription with the fragment's
 * current state, with 0 also logging an analytics event first.
 */
package app.zalnero

import android.view.View
import app.data.model.ZalneRoData
import app.sync.util.CommonUtils
import app.ui.activitystack.Logger2
import com.android.youzhuan.application.YouzhuanApplication
import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity
import com.android.youzhuan.v2.dialog.common.SimpleTipDialog
import com.android.youzhuan.v2.presenter.trailer.ZalneRoFragmentPresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.umeng.analytics.MobclickAgent
import com.zw.youpai.R

class ZalneRoClickListener(val fragment: ZalneRoFragment) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast expects every adapter item to be ZalneRoData, indexed by the clicked position.
        val data = adapter.data[position] as ZalneRoData

        // Clicks on other child views, and statuses outside 0 to 4, take no action.
        if (view.id == R.id.tv_game_trailer_subscribe) {
            when (data.btn_status) {
                4 -> {
                    CommonUtils.showToast("该游戏还在准备中 换个游戏吧")
                    return
                }
                3 -> {
                    CommonUtils.showToast("该游戏已满员，换个游戏吧")
                    return
                }
                2 -> {
                    // Rows whose game_class equals this string get a tip dialog and return before
                    // the details screen is launched.
                    if (data.game_class == "") {
                        SimpleTipDialog.Companion.newInstance(StringBuilder("该游戏为页游，请在").append(YouzhuanApplication.appName).append("").toString(), "", "").show(
                            fragment.parentFragmentManager, "SimpleTipDialog"
                        )
                        return
                    }
                    GameDetailsV3Activity.Launcher.start(fragment.context, data.advert_id.toString())
                }
                // Status 0 records a trailerReserve event with user id, game id and state as
                // strings, then toggles with false; status 1 passes true instead.
                0 -> {
                    val context = fragment.context
                    val userId = YouzhuanApplication.userId
                    val advertId = data.advert_id
                    val state = fragment.state
                    Logger2.logWithTag("UMEvent", "trailerReserve")
                    val userIdText = userId.toString()
                    val gameIdText = advertId.toString()
                    val stateText = state.toString()
                    // The Pair array is spread into mapOf, giving the three-key map passed to
                    // onEvent.
                    val params = arrayOf(Pair("userId", userIdText), Pair("gameId", gameIdText), Pair("state", stateText))
                    MobclickAgent.onEvent(context, "trailerReserve", mapOf(*params))
                    (fragment.presenter as ZalneRoFragmentPresenter).toggleSubscription(
                        data.advert_id.toString(), false, fragment.state
                    )
                }
                1 -> {
                    (fragment.presenter as ZalneRoFragmentPresenter).toggleSubscription(
                        data.advert_id.toString(), true, fragment.state
                    )
                }
                else -> {
                }
            }
        }
    }
}
