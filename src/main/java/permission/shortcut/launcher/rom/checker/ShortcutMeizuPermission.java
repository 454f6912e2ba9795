package permission.shortcut.launcher.rom.checker;

/**
 * Shortcut permission on Meizu launchers, which follow the standard pinned-shortcut check.
 */
public class ShortcutMeizuPermission extends ShortcutDefaultPermission {
}
