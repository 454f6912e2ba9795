/*
 * Fetches the user's achievement list and user centre data from two separate endpoints. Each fetch
 * runs in the view's lifecycle scope and hands the data to the view only when the result is ok.
 */
package com.android.youzhuan.v2.presenter.user

import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import com.android.youzhuan.base.base.BasePresenter
import app.data.model.ApiResult
import app.data.model2.AchievementData
import app.data.model2.UserCenterData
import app.net.http.AdConstants
import app.net.http.BaseResultParser
import com.android.youzhuan.v2.view.user.AchievementView

class AchievementPresenter(view: AchievementView) : BasePresenter<AchievementView>(view) {
    fun loadAchievementList() {
        view?.lifeScope?.launch({

            val request = RxHttp.get("/v2/user/achievement/list").toParser(AchievementListTypeToken())

            val result = request.await()

            // A failed result leaves the view unchanged, with no error shown.
            if (result.isOk) {
                view?.showAchievements(result.data)
            }
        }, AdConstants.dispatcher)
    }

    fun loadUserInfo() {
        view?.lifeScope?.launch({

            val request = RxHttp.get("/v2/user/index").toParser(UserInfoTypeToken())

            val result = request.await()

            if (result.isOk) {
                view?.showUserInfo(result.data)
            }
        }, AdConstants.dispatcher)
    }

    /**
     * These parser types set the response shape that each request decodes into.
     */
    class AchievementListTypeToken : BaseResultParser<ApiResult<List<AchievementData>>>()
    class UserInfoTypeToken : BaseResultParser<ApiResult<UserCenterData>>()
}
