/*
 * Fetches task statistics from the game stats endpoint and turns them into reward red-dot counts
 * for the header view. fetchTaskStat uses inProgress to drop calls while a request is outstanding.
 * requestTaskStat builds the JSON body (common device and account fields plus scene ids) and posts
 * it, and both HTTP callbacks clear inProgress. On a response with ret 0, scene 1's unrewarded
 * count and the sum over the other scenes are posted through RewardRedPointUpdater.
 */
package app.game.misc;

import app.cmgame.AccountManager;
import app.cmgame.ApiUrls;
import com.google.gson.Gson;
import app.stats.GameUtils;
import gameviews.RewardRedPointUpdater;

import android.content.Context;
import android.util.Log;

import com.cmcm.cmgame.bean.ChallengeStatBean;
import com.cmcm.cmgame.common.view.CmGameHeaderView;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JiliTaskManager {
    /**
     * Static, so shared by every instance; these ids are sent after scene 1, which is always
     * included.
     */
    public static final ArrayList<Integer> sceneIds = new ArrayList<>();
    /**
     * True from the start of a request until its HTTP callback runs, or until building the request
     * throws.
     */
    public final AtomicBoolean inProgress = new AtomicBoolean();

    public TaskStatListener listener;

    public interface TaskStatListener {
    }

    public JiliTaskManager(TaskStatListener listener) {
        this.listener = listener;
    }

    public final void fetchTaskStat() {
        try {
            // A call made while a request is outstanding is logged and dropped, not queued.
            if (inProgress.get()) {
                Log.i("JiliTaskManager", "get task stat in progress");
            } else {
                inProgress.set(true);
                requestTaskStat();
            }
        } catch (Exception e) {
            // Clears the flag when building or posting throws before any callback could, so later
            // calls are not blocked.
            inProgress.set(false);
            Log.e("JiliTaskManager", "get task failure", e);
        }
    }


    public final void requestTaskStat() throws JSONException {
        JSONObject testObj = new JSONObject();
        JSONArray sceneIdArray = new JSONArray();
        sceneIdArray.put(1);
        if (sceneIds.size() > 0) {
            for (Integer id : sceneIds) {
                sceneIdArray.put((int) id);
            }
        }
        JSONObject commonObj = new JSONObject();
        Context context = MiniGameState.getContext();


        // A failure here is only logged; the request goes on with whatever common fields were
        // added before it.
        try {
            commonObj.put("app_id", MiniGameState.getAppId());
            commonObj.put("device_id", AdHelper.getDeviceId(context));
            commonObj.put("client_ver", Integer.toString(AppInfoUtils.getVersionCode(context)));
            commonObj.put("client_cn", "");
            commonObj.put("client_iid", "202110211134");
            commonObj.put("token", AccountManager.Holder.INSTANCE.getToken2());
            commonObj.put("uid", new StringBuilder().append(MiniGameState.getAppId()).append(":").append(MiniGameState.getUserId()).toString());
            commonObj.put("echo_token", Long.toString(System.currentTimeMillis() / 1000));
            // The value is hex millis and a random hex int joined by "-", e.g. millis 380 and
            // random 42 give "17c-2a"; echo_token above is in seconds.
            commonObj.put("request_id", Long.toHexString(System.currentTimeMillis()) + "-" + Integer.toHexString(new Random().nextInt(Integer.MAX_VALUE)));
        } catch (JSONException payload) {
            Log.e("CommonParamBuilder", "getPayload ", payload);
        }

        testObj.put("common", commonObj);
        testObj.put("app_id", "xiaoyouxijili");
        testObj.put("ver", 1);
        testObj.put("scene_ids", sceneIdArray);
        testObj.put("ignore_unreward_count_of_undone", true);
        HttpClient.post(ApiUrls.gameStatsUrl, RequestBody.create(HttpClient.MEDIA_TYPE_JSON, testObj.toString()), new HttpClient.HttpCallback() {

            @Override
            public void onFailure(Throwable t) {
                inProgress.set(false);
                Log.e("JiliTaskManager", "onFailure: ");
            }

            @Override
            public void onSuccess(String data) {
                inProgress.set(false);
                Log.d("JiliTaskManager", "onSuccess: " + data);

                ChallengeStatBean statBean = GameUtils.classOf(ChallengeStatBean.class).cast(new Gson().fromJson(data, ChallengeStatBean.class));
                // A null bean, a non-zero ret or a missing listener leaves the red dots untouched;
                // inProgress is already cleared either way.
                if (statBean != null && statBean.getResp_common().getRet() == 0 && listener != null) {
                    int reward = 0;
                    int unreward = 0;
                    for (ChallengeStatBean.StatsBean.ScenesBean bean : statBean.getStats().getScenes()) {
                        // Scene 1's count replaces reward, while every other scene adds to
                        // unreward. Example: scenes {1:2, 5:3, 7:1} give reward 2, unreward 4.
                        if (bean.getId() == 1) {
                            reward = bean.getTotal_unreward_task_count();
                        } else {
                            unreward += bean.getTotal_unreward_task_count();
                        }
                    }
                    // The listener must be a CmGameHeaderView.TaskStatCallback; owner is the view
                    // whose post runs the update.
                    CmGameHeaderView.TaskStatCallback headerCallback = (CmGameHeaderView.TaskStatCallback) listener;
                    // 切回头部控件所在线程刷新红点
                    headerCallback.owner.post(new RewardRedPointUpdater(headerCallback, unreward, reward));
                }
            }
        });
    }
}
