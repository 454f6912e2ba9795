/*
 * Handles the popup config response. It parses the text, builds a popup-id map and a
 * scene-to-popup-ids map, swaps both into the manager under its lock, and, if a callback was
 * given, shows the popups for scene "1". A response that parses to null leaves the manager's maps
 * unchanged.
 */
package app.magic;

import app.cmgame.PopActivityHolder;
import app.game.misc.HttpClient;
import app.game.misc.ResponseParser;

import com.cmcm.cmgame.magicdialog.bean.PopConfig;
import com.cmcm.cmgame.magicdialog.bean.PopItemBean;
import com.cmcm.cmgame.magicdialog.bean.PopSceneBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 加载配置callback
 */
public class PopConfigLoadCallback implements HttpClient.HttpCallback {
    public final MagicDialogManager manager;
    public final MagicDialogManager.MagicDialogCallback callback;
    public PopConfigLoadCallback(MagicDialogManager manager, MagicDialogManager.MagicDialogCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String config) {
        PopConfig popConfig = ResponseParser.parse(PopConfig.class, config);
        if (popConfig == null) {
            return;
        }

        Map<String, PopItemBean> popItems = new HashMap<>();
        List<PopItemBean> items = popConfig.getList();
        if (items != null) {
            for (PopItemBean item : items) {
                // If two items share a popup id, the later one replaces the earlier.
                popItems.put(item.getPopups_id(), item);
            }
        }

        Map<String, List<String>> sceneToPopIds = new HashMap<>();
        List<PopSceneBean> scenes = popConfig.getScenes();
        if (scenes != null) {
            for(PopSceneBean scene : scenes) {
                // Each scene's id list is stored as given. A null list makes showMagicDialog treat
                // that scene as having no popups.
                sceneToPopIds.put(scene.getScene_id(), scene.getPopups_ids());
            }
        }

        // Both maps are fully built before this point, so a reader holding the lock never sees a
        // half-filled map.
        synchronized (manager.lock) {
            manager.popItems = popItems;
            manager.sceneToPopIds = sceneToPopIds;
        }

        if (callback != null) {
            // The callback must be a PopActivityHolder, or this cast throws. Display goes through
            // the singleton rather than the manager field.
            MagicDialogManager.getInstance().showMagicDialog(((PopActivityHolder) callback).activity, "1");
        }
    }

    @Override
    public void onFailure(Throwable ex) {
        if (callback != null) {
            ex.getMessage();
        }
    }
}
