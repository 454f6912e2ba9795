package permission.shortcut.launcher.rom.checker;

/**
 * Shortcut permission on Samsung launchers, which follow the standard pinned-shortcut check.
 */
public class ShortcutSamsungPermission extends ShortcutDefaultPermission {
}
