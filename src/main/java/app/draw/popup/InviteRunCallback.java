/*
 * Handles the banner response for InviteFragment: on the UI thread it empties bannerList, and if
 * the server sent banners it refills the list, attaches a ShareRunAdapter with a horizontal layout
 * manager and posts the fragment's scroll runnable at once. It works only on the fragment's shared
 * fields, so runnable reads the same bannerList it fills.
 */
package app.draw.popup;

import app.util.StringUtils;
import app.ui.adapter.ShareRunAdapter;
import app.data.model.RecommendPage;
import app.net.ApiClient;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class InviteRunCallback implements ApiClient.ApiCallback {
    /**
     * Holds the fragment, not an Activity; the host activity is looked up again on each callback.
     */
    public final InviteFragment activity;

    public InviteRunCallback(InviteFragment inviteFragment) {
        this.activity = inviteFragment;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        // Skips the toast when the fragment is no longer attached.
        Activity host = activity.getActivity();
        if (host == null) {
            return;
        }
        host.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity.getContext(), "请求失败！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) {
        final RecommendPage page = (RecommendPage) StringUtils.parseResponse(response, RecommendPage.class);
        final Activity host = activity.getActivity();
        if (page != null && host != null) {
            host.runOnUiThread(new Runnable() {
                @Override
                @SuppressLint({"SetTextI18n"})
                public void run() {
                    activity.bannerList.clear();
                    // The old adapter is told about the cleared list before any new adapter is
                    // attached.
                    if (activity.runRecyclerView.getAdapter() != null) {
                        activity.runRecyclerView.getAdapter().notifyDataSetChanged();
                    }
                    // When the server sends no banners the list stays empty and the scroll loop is
                    // not started.
                    if (page.getBanner_run() != null && page.getBanner_run().size() > 0) {
                        activity.bannerList.addAll(page.getBanner_run());
                        activity.runRecyclerView.setAdapter(new ShareRunAdapter(activity.getContext(), activity.bannerList));
                        activity.runRecyclerView.setLayoutManager(new LinearLayoutManager(activity.getContext(), LinearLayoutManager.HORIZONTAL, false));
                        // Each successful response posts runnable again with no delay.
                        activity.handler.postDelayed(activity.runnable, 0L);
                    }
                }
            });
        }
    }
}
