/*
 * Contract for a screen that shows a game's detail together with its feedback template, shows a
 * plain text message and dismisses its dialog. It also opens activities through the inherited
 * DialogView contract.
 */
package app.ui.state.page;

import app.data.model2.GameDetailData;
import app.data.model2.FeedbackTemplateData;

import ui.base.dialog.DialogView;

import android.content.Context;
import android.os.Bundle;

import kotlin.reflect.KClass;

public interface PageActionView extends DialogView {
    void dismissDialog();

    @Override
    Context getContext();

    void showDetail(GameDetailData gameDetailData, FeedbackTemplateData feedbackTemplateData);

    void showMessage(String str);

    @Override
    void startActivity(KClass<?> activityClass, Bundle bundle);
}
