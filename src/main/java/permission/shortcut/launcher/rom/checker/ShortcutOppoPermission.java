package permission.shortcut.launcher.rom.checker;

/**
 * Shortcut permission on Oppo launchers, which follow the standard pinned-shortcut check.
 */
public class ShortcutOppoPermission extends ShortcutDefaultPermission {
}
