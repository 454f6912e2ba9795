/*
 * Contract a list screen implements so its driving code can clear and fill the list, set the
 * count, header and footer, switch the refresh and load-more indicators, and show toasts or a
 * tappable popup. It also carries the DialogView context and activity-launching methods.
 */
package app.ui.state.list;

import app.data.model.ApiResult;
import app.data.model.BaseResponse2;
import app.data.model.GameDownloadData;
import app.data.model2.CollectRewardData;
import app.data.model2.GameDetailData;
import app.data.model2.GameStepExtraData;

import ui.base.dialog.DialogView;

import android.content.Context;
import android.os.Bundle;

import kotlin.reflect.KClass;

public interface ListContentView extends DialogView {
    void clearList();

    @Override
    Context getContext();

    void setCount(Integer num);

    void setFooter(BaseResponse2 baseResponse2);

    void setLoadingMore(boolean z);

    void setRefreshing(GameStepExtraData gameStepExtraData, boolean z);

    void setStatus(GameDownloadData gameDownloadData, boolean z);

    void showToast(String str, String str2);

    void updateHeader(ApiResult<CollectRewardData> apiResult);

    /**
     * Takes the whole ApiResult wrapper rather than the GameDetailData inside it, so the view
     * itself deals with the result it holds.
     */
    void updateList(ApiResult<GameDetailData> apiResult);

    /**
     * The game's popup layer: an image that opens url when tapped.
     */
    void showPopup(String imgUrl, String url);

    @Override
    void startActivity(KClass<?> activityClass, Bundle bundle);
}
