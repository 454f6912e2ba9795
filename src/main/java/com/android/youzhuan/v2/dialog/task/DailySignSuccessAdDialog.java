/*
 * Shows a sign-in success dialog that holds one express ad. When the "task_result" TaskRewardData
 * has is_watch 1, it also shows a button that starts the daily-sign reward video and closes the
 * dialog. onViewInitialized sets up the close and video buttons first and then requests one ad;
 * the load callback renders the first ad, and the render callback puts its view in the container.
 * Load errors, empty answers and render failures go to closeWithoutAd, which reads the video
 * button's visibility, so the buttons must be set before the ad request starts.
 */
package com.android.youzhuan.v2.dialog.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.base.BasePresenter;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.gson.Gson;
import com.zw.youpai.R;

import java.util.List;

import app.cyratra.utils.AdManager;
import app.data.model2.TaskRewardData;
import ui.base.dialog.BaseDialogFragment;
import ui.base.dialog.DialogView;

/**
 * Shown after signing in: an ad (express ad rendered by the ad SDK) with a close button, and the
 * reward video when the sign answer ("task_result" argument, a TaskRewardData as JSON) has is_watch 1.
 * When no ad can be loaded or rendered and no video is offered the dialog closes itself.
 */
public final class DailySignSuccessAdDialog extends BaseDialogFragment<BasePresenter<DialogView>, DailySignSuccessAdDialog.Views> {

    /**
     * Code id of the ad slot requested for this dialog.
     */
    public static final String AD_CODE_ID = "YOUR_AD_CODE_ID";

    @Override
    public Views createBinding(LayoutInflater inflater) {
        return new Views(inflater.inflate(R.layout.dialog_daily_sign_success_ad, null, false));
    }

    @Override
    public BasePresenter<DialogView> createPresenter() {
        return new BasePresenter<DialogView>(this);
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public boolean isDialogCancelable() {
        return true;
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        getBinding().close.setOnClickListener(v -> dismiss());
        Bundle args = getArguments();
        TaskRewardData reward = new Gson().fromJson(args == null ? null : args.getString("task_result"), TaskRewardData.class);
        // Any other value, or a missing or unreadable argument, leaves the video button's
        // visibility as the layout sets it.
        if (reward != null && reward.is_watch() == 1) {
            getBinding().watchVideo.setVisibility(View.VISIBLE);
            // the video's end posts AdWatched, on which the sign page claims the video reward
            getBinding().watchVideo.setOnClickListener(v -> {
                AdManager.showRewardVideo(requireActivity(), AdManager.AdScene.SCENE_DAILY_SIGN);
                // The dialog closes as soon as the video starts; nothing here waits for the video
                // to end.
                dismiss();
            });
        }
        // Asks for one ad, with deep links allowed, at an accepted express size of 300 by 250.
        AdSlot slot = new AdSlot.Builder().setCodeId(AD_CODE_ID).setSupportDeepLink(true).setAdCount(1)
                .setExpressViewAcceptedSize(300.0F, 250.0F).build();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(requireContext().getApplicationContext());
        adNative.loadNativeExpressAd(slot, new AdManager.ExpressErrorListener() {
            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                closeWithoutAd();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // isAdded covers a load that finishes after the dialog has left its host; that
                // case is handled like an empty answer.
                if (list == null || list.isEmpty() || !isAdded()) {
                    closeWithoutAd();
                    return;
                }
                TTNativeExpressAd ad = list.get(0);
                ad.setExpressInteractionListener(new AdManager.ExpressInteractionListener() {
                    @Override
                    public void onRenderFail(View view, String error, int errorCode) {
                        closeWithoutAd();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        FrameLayout container = getBinding().container;
                        // An ad view that already has a parent is detached first, because
                        // ViewGroup.addView throws for a child that still has one.
                        if (view.getParent() instanceof ViewGroup) {
                            ((ViewGroup) view.getParent()).removeView(view);
                        }
                        // Clears the container so that only the latest rendered ad is shown.
                        container.removeAllViews();
                        container.addView(view);
                    }
                });
                // render answers through onRenderSuccess or onRenderFail above.
                ad.render();
            }
        });
    }

    /** With no ad to show, the dialog stays only while it offers the video. */
    private void closeWithoutAd() {
        if (getBinding().watchVideo.getVisibility() != View.VISIBLE) {
            // dismissAllowingStateLoss is used because the callback can arrive after the host has
            // saved its state, when dismiss would throw.
            dismissAllowingStateLoss();
        }
    }

    /**
     * The dialog's views.
     */
    public static final class Views implements ViewBinding {
        public final View root;

        public final FrameLayout container;

        public final View close;

        public final View watchVideo;

        public Views(View root) {
            this.root = root;
            this.container = root.findViewById(R.id.layout_sign_ad_container);
            this.close = root.findViewById(R.id.iv_sign_ad_close);
            this.watchVideo = root.findViewById(R.id.tv_sign_watch_video);
        }

        @Override
        public View getRoot() {
            return root;
        }
    }
}
