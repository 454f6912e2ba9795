/*
 * Creates a home-screen shortcut for a game. It first registers the session callback and marks the
 * game pending, so later callbacks can match it. It then records the click and picks a permission
 * checker from the device manufacturer. If that checker allows it and an icon drawable is present,
 * it builds ShortcutData with an intent to the delegate activity and hands it to
 * ShortcutAdManager. Otherwise it shows a toast, opening settings when permission is denied.
 */
package app.shortcut.game;

import permission.shortcut.launcher.rom.DeviceRom;
import permission.shortcut.launcher.rom.checker.ShortcutDefaultPermission;
import permission.shortcut.launcher.rom.checker.ShortcutHuaweiPermission;
import permission.shortcut.launcher.rom.checker.ShortcutMeizuPermission;
import permission.shortcut.launcher.rom.checker.ShortcutOppoPermission;
import permission.shortcut.launcher.rom.checker.ShortcutSamsungPermission;
import permission.shortcut.launcher.rom.checker.ShortcutVivoPermission;
import permission.shortcut.launcher.rom.checker.ShortcutXiaomiPermission;

import app.cmgame.sdk.logging.local.BaseLogger;
import app.shortcut.model.ShortcutInfo;
import app.stats.GameUtils;
import app.ads.shortcut.AdCallback;
import app.game.shortcut.compat.ShortcutAdManager;
import app.ads.shortcut.ShortcutData;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.gameshortcut.activity.GameShortcutDelegateActivity;

public class ShortcutCreator {

    public void create(@NonNull Context context, @NonNull ShortcutInfo shortcutInfo, Drawable drawable) {
        //优先设置回调
        ShortcutCreateSession session = ShortcutCreateSession.FACTORY.get();
        String pendingGameId = shortcutInfo.getGameIdHash();
        ShortcutAdManager manager = ShortcutAdManager.Holder.INSTANCE;
        AdCallback callback = session.callback;
        if (callback != null) {
            // Locks the shared callback list so that repeated create calls add the same session
            // callback only once.
            synchronized (manager.callbacks) {
                if (!manager.callbacks.contains(callback)) {
                    manager.callbacks.add(callback);
                }
            }
        }
        session.pendingGames.add(pendingGameId);
        String clickedGameId = shortcutInfo.getGameIdHash();
        String clickedGames = GameUtils.getString("click_create_shortcut_game", "");
        // The stored list grows with a leading comma, e.g. "" becomes ",g1" and then ",g1,g2".
        if (!clickedGames.contains(clickedGameId)) {
            clickedGames = clickedGames + "," + clickedGameId;
            GameUtils.putString("click_create_shortcut_game", clickedGames);
        }
        String manufacturer = DeviceRom.manufacturer;
        Log.i("ShortcutPermission", "manufacturer = " + manufacturer + ", api level= " + Build.VERSION.SDK_INT);

        Toast toast;
        // -1 means the launcher denies creating shortcuts
        if (-1 != (manufacturer.contains("huawei") ? new ShortcutHuaweiPermission()
                : manufacturer.contains("xiaomi") ? new ShortcutXiaomiPermission()
                : manufacturer.contains("oppo") ? new ShortcutOppoPermission()
                : manufacturer.contains("vivo") ? new ShortcutVivoPermission()
                : manufacturer.contains("samsung") ? new ShortcutSamsungPermission()
                : manufacturer.contains("meizu") ? new ShortcutMeizuPermission()
                : new ShortcutDefaultPermission()).checkPermission(context)) {
            // A null drawable means no icon is available, and the user is told there is no
            // network.
            if (drawable != null) {
                ShortcutData shortcutData = new ShortcutData();
                shortcutData.context = context;
                shortcutData.id = shortcutInfo.getGameIdHash();
                shortcutData.icon = null;
                shortcutData.drawable = drawable;
                Intent intent = new Intent();
                intent.setClass(context, GameShortcutDelegateActivity.class);
                intent.putExtra("router", shortcutInfo.router);
                intent.putExtra("label", shortcutInfo.gameName);
                // A new Intent has no action, so VIEW is always set here.
                if (TextUtils.isEmpty(intent.getAction())) {
                    intent.setAction("android.intent.action.VIEW");
                }
                shortcutData.intent = intent;
                shortcutData.alwaysBadged = true;
                String label = shortcutInfo.gameName;
                shortcutData.label = label;
                shortcutData.longLabel = label;
                // These checks run outside the try below, so an empty game name throws out of
                // create instead of being logged.
                if (TextUtils.isEmpty(label)) {
                    throw new IllegalArgumentException("Shortcut must have a non-empty label");
                }
                if (shortcutData.intent == null) {
                    throw new IllegalArgumentException("Shortcut must have an intent");
                }
                // Failures in createShortcut are only logged. The return skips the shared
                // toast.show, since this branch built no toast.
                try {
                    manager.createShortcut(context, shortcutData);
                } catch (Exception e) {
                    BaseLogger.defaultInstance.errorWithThrowable("GameShortcutCreateInvoker", "创建快捷方式异常", e);
                }
                return;
            } else {
                toast = Toast.makeText(context, R.string.cmgame_sdk_fail_no_network, Toast.LENGTH_SHORT);
            }
        } else {
            // On denial, the shortcut settings are opened and a long tip is shown.
            manager.openSettings(context);
            toast = Toast.makeText(context, R.string.cmgame_sdk_create_game_shortcut_open_setting_tips, Toast.LENGTH_LONG);
        }
        toast.show();
    }
}
