/*
 * Mutable state for one shortcut prompt. The activity and game id are set at construction, while
 * hasPrompted and isPinnable are filled in later by ShortcutPromptQuery.
 */
package app.shortcut.game;

import app.shortcut.model.ShortcutInfo;
import app.shortcut.ui.ShortcutDialog;

import android.app.Activity;

import androidx.annotation.NonNull;

public class ShortcutRequest {
    public Activity activity;
    public ShortcutInfo source;

    public String gameId;

    public boolean isPinnable;

    public boolean hasPrompted;

    public ShortcutDialog config;

    public long startTime;

    public ShortcutRequest(@NonNull Activity activity, @NonNull String gameId) {
        this.activity = activity;
        this.gameId = gameId;
    }
}
