package com.app.client.ui.contract.task;

import java.util.List;

import app.data.model.ApiResult;
import app.data.model2.SignCalendarResultData;
import app.data.model2.SignedUserLogData;
import app.data.model2.TaskRewardData;

import com.rxjava.rxlife.RxLifeScope;

/**
 * The daily sign-in page as its presenter sees it.
 */
public interface DailySignView {

    /** The scope the page's requests run in; null once the page is gone. */
    RxLifeScope getLifeScope();

    /** The month's sign-in calendar, streak and remind switch (null when the reply had none). */
    void bindSignInfo(SignCalendarResultData signInfo);

    /** The users who signed in lately. */
    void showSignRows(List<SignedUserLogData> rows);

    /** Today's sign-in was accepted, with its rewards. */
    void onSignSuccess(ApiResult<TaskRewardData> result);

    /** The gold paid for the watched video (null or 0: none). */
    void onVideoAdReward(Integer gold);

    /** The month's request ended: the pull-to-refresh is finished. */
    void onRewardDialogDismissed();

    /** The remind switch request ended: true when the server took it. */
    void onRemindSwitchResult(boolean ok);
}
